/*
 * Feeds a grid view with thumbnails of a list of file paths. Each cell is an ImageView whose
 * picture is fetched by the owning GalleryPicker's imageLoader with that picker's displayOptions.
 * The adapter only reads the list it was given and never changes it.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Photo grid of the selected album: one thumbnail cell per file path, loaded through the picker's
 * image loader.
 */
public class PhotoGridAdapter extends BaseAdapter {
    private final ArrayList paths;
    private final LayoutInflater inflater;
    final GalleryPicker owner;

    public PhotoGridAdapter(GalleryPicker galleryPicker, Context context, ArrayList paths) {
        this.owner = galleryPicker;
        this.inflater = LayoutInflater.from(context);
        this.paths = paths;
    }

    public int getCount() {
        return this.paths.size();
    }

    public Object getItem(int position) {
        return this.paths.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Cells are reused as the grid scrolls, so inflation happens only for a new cell. The
            // image is set again either way, so a reused cell never keeps its old photo.
            convertView = this.inflater.inflate(R.layout.gallery_photo_item, parent, false);
        }
        ImageView thumbnail = (ImageView) convertView.findViewById(R.id.imageViewPhoto);
        this.owner.imageLoader.displayImage("file://" + this.paths.get(position), thumbnail, this.owner.displayOptions);
        return convertView;
    }
}

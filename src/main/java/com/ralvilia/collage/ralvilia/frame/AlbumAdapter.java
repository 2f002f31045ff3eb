/*
 * Feeds GalleryPicker's album ListView, turning each AlbumItem into a row with a thumbnail, the
 * album name and a border when selected. Rows are recycled through a view holder kept in the
 * view's tag. Thumbnails are requested from the owner's image loader with the owner's display
 * options only while the owner's needsRefresh flag is true, a flag that AlbumClickListener and
 * GalleryScrollListener also change.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {
    /**
     * Held by reference, so a sort or a reselection that GalleryPicker applies to this list shows
     * up on the next redraw.
     */
    ArrayList albums;
    Context context;
    LayoutInflater inflater;
    final GalleryPicker owner;

    public AlbumAdapter(GalleryPicker galleryPicker, Context context, ArrayList albums) {
        this.owner = galleryPicker;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.albums = albums;
        notifyDataSetChanged();
    }

    public AlbumItem getAlbum(int position) {
        return (AlbumItem) this.albums.get(position);
    }

    public int getCount() {
        return this.albums.size();
    }

    public Object getItem(int position) {
        return getAlbum(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.c001671, null);
        }

        AlbumViewHolder holder = (AlbumViewHolder) convertView.getTag();

        // A missing tag means the row view was just inflated, so the flag is raised to make sure
        // the new row gets its thumbnail below.
        if (holder == null) {
            holder = new AlbumViewHolder(this);
            holder.container = (LinearLayout) convertView.findViewById(R.id.linearcontainer);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.imageViewStickerItem);
            holder.title = (TextView) convertView.findViewById(R.id.textviewAlbum);
            this.owner.needsRefresh = true;
        }

        // Both branches set the background because a recycled row still carries the previous
        // album's highlight.
        if (((AlbumItem) this.albums.get(position)).isSelected()) {
            holder.container.setBackgroundResource(R.drawable.btn_border);
        } else {
            holder.container.setBackgroundColor(Color.TRANSPARENT);
        }

        if (this.owner.needsRefresh) {
            this.owner.imageLoader.displayImage("file://" + ((AlbumItem) this.albums.get(position)).path,
                    holder.thumbnail, this.owner.displayOptions, new AlbumImageListener(this));
        }

        holder.title.setText(((AlbumItem) this.albums.get(position)).name);
        convertView.setTag(holder);
        return convertView;
    }
}

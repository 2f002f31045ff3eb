/*
 * Collects the PNG files that sit directly in the app's DCIM folder, sorts them by last-modified
 * time, and shows each in a grid cell that the universal image loader fills from a file URI.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The user's creations: a grid of the PNG collages saveToGallery wrote to DCIM/<app name>/ on
 * external storage, newest first.
 */
public class CreationsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creations);

        File folder = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name) + "/");
        List<File> creations = new ArrayList<File>();
        File[] files = folder.listFiles();
        // listFiles gives null when the folder is missing or unreadable; the grid is then empty.
        if (files != null) {
            for (File file : files) {
                // Subfolders are skipped, and the suffix test ignores case, so "a.PNG" is listed
                // too.
                if (file.isFile() && file.getName().toLowerCase().endsWith(".png")) {
                    creations.add(file);
                }
            }
        }
        Collections.sort(creations, new Comparator<File>() {
            public int compare(File a, File b) {
                // Comparing b to a gives descending order: with a modified at 100 and b at 200 the
                // result is positive, so b comes first. Long.compare avoids the int overflow a
                // subtraction cast could give.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        GridView grid = (GridView) findViewById(R.id.gridCreations);
        grid.setAdapter(new CreationAdapter(this, creations));
    }

    /** One cell per saved collage; the image is decoded in the background, scaled to the cell. */
    static class CreationAdapter extends ArrayAdapter<File> {
        CreationAdapter(Context context, List<File> creations) {
            super(context, R.layout.item_creation, creations);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View cell = convertView;
            // A recycled cell is reused as is; only its image is replaced below.
            if (cell == null) {
                cell = LayoutInflater.from(getContext()).inflate(R.layout.item_creation, parent, false);
            }
            ImageView image = (ImageView) cell.findViewById(R.id.imageCreationItem);
            // The loader works on URIs, so the absolute path is prefixed with the file scheme.
            ImageLoader.getInstance().displayImage("file://" + getItem(position).getAbsolutePath(), image);
            return cell;
        }
    }
}

/*
 * Fills a grid with app icons whose URLs come from AppListStore.appIcons, loading each through the
 * shared image loader with a progress bar in each cell. Each cell's tag holds its position, which
 * AppLinkClickListener reads back to find the matching entry in AppListStore.appLinks. Both static
 * lists must therefore share indexes with the results list that sets the count.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import ad.my.network.AppListStore;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AppGridAdapter extends BaseAdapter {
    private ArrayList items;
    final Act_Slash activity;

    public AppGridAdapter(Act_Slash activity, ArrayList results) {
        this.activity = activity;
        this.items = results;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // A fresh cell is inflated on every call and the recycled convertView is ignored; if
            // inflation fails, the incoming view is returned unchanged.
            convertView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.c00142, null);
        } catch (Exception e) {
            return convertView;
        }

        try {
            ImageView icon = (ImageView) convertView.findViewById(R.id.imageviewe);
            // Sizes the icon to just under a third of the screen width: a 1080-pixel screen gives
            // 1080 / 3.1 = 348.4, truncated to 348 pixels per side.
            icon.getLayoutParams().width = (int) (AppConfig.screenWidth / 3.1d);
            icon.getLayoutParams().height = (int) (AppConfig.screenWidth / 3.1d);
            ProgressBar pb = (ProgressBar) convertView.findViewById(R.id.progressbar1);
            ImageLoader.getInstance().displayImage((String) AppListStore.appIcons.get(position), icon, this.activity.iconDisplayOptions, new ImageLoadListener(this, pb), new ImageProgressListener(this, pb));
            convertView.setTag(Integer.valueOf(position));
            convertView.setOnClickListener(new AppLinkClickListener(this));
        } catch (Exception e) {
        }

        return convertView;
    }
}

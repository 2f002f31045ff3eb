package com.ralvilia.collage.ralvilia.frame;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Font grid of the text dialog: one cell per entry of fontAssetPaths, showing sample text in that
 * font. A tap makes it the font of the dialog's text.
 */
public class FontAdapter extends BaseAdapter implements View.OnClickListener {
    private final FrameEditorActivity activity;

    FontAdapter(FrameEditorActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return activity.fontAssetPaths.length;
    }

    public Object getItem(int position) {
        return activity.fontAssetPaths[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(activity).inflate(R.layout.font_item, parent, false);
            view.setOnClickListener(this);
        }
        view.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontAssetPaths[position]));
        view.setTag(activity.fontAssetPaths[position]);
        return view;
    }

    public void onClick(View view) {
        activity.fontPath = (String) view.getTag();
        activity.setFontFromAsset(activity.fontPath);
    }
}

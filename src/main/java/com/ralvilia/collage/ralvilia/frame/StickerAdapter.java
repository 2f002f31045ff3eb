package com.ralvilia.collage.ralvilia.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * Emoji grid of the sticker dialog. Shows the emojis of one category; a tap on one hands its
 * drawable id to the listener.
 */
public class StickerAdapter extends ArrayAdapter<Integer> implements View.OnClickListener {
    private final int layout;
    private final StickerActionListener listener;

    public StickerAdapter(Context context, int layout, int[] ids, StickerActionListener listener) {
        super(context, layout);
        this.layout = layout;
        this.listener = listener;
        for (int id : ids) {
            add(id);
        }
    }

    /** Replaces the emojis shown with those of the given category. */
    public void selectOption(ToolOption option) {
        clear();
        for (int id : option.emojiIds) {
            add(id);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = (ImageView) LayoutInflater.from(getContext()).inflate(layout, parent, false);
            view.setOnClickListener(this);
        }
        view.setImageResource(getItem(position));
        view.setTag(getItem(position));
        return view;
    }

    public void onClick(View view) {
        listener.addStickerResource((Integer) view.getTag());
    }
}

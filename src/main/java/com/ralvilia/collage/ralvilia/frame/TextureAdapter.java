/*
 * Lists FrameApplication.transparentImageIds as image cells. Each cell carries its resource id in
 * the view tag and has this adapter as its click listener. A click passes the id to the
 * StickerView, which retextures its text. It also puts the same texture as a repeating shader on
 * the text editor's paint, so the typed preview looks like the result.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Texture grid of the text dialog, one cell per entry of FrameApplication.transparentImageIds. A
 * tap makes that texture the fill of the collage's text and shows it in the dialog's text.
 */
public class TextureAdapter extends BaseAdapter implements View.OnClickListener {
    private final FrameEditorActivity activity;

    TextureAdapter(FrameEditorActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return FrameApplication.transparentImageIds.length;
    }

    public Object getItem(int position) {
        return FrameApplication.transparentImageIds[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = (ImageView) LayoutInflater.from(activity).inflate(R.layout.sticker_item, parent, false);
            // The listener is set once, on a new cell; a recycled cell keeps it and only gets a
            // new image and tag.
            view.setOnClickListener(this);
        }
        view.setImageResource(FrameApplication.transparentImageIds[position]);
        view.setTag(FrameApplication.transparentImageIds[position]);
        return view;
    }

    public void onClick(View view) {
        int resId = (Integer) view.getTag();
        activity.stickerView.applyTexture(resId);
        // Decoded again here, apart from the copy that applyTexture keeps for the canvas.
        Bitmap texture = BitmapFactory.decodeResource(activity.getResources(), resId);
        activity.textEditor.getPaint().setShader(new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        // Changing the paint's shader does not redraw the field by itself, so the field is redrawn
        // here.
        activity.textEditor.invalidate();
    }
}

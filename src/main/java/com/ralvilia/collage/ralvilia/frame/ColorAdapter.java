/*
 * Backs one colour grid of the text dialog: each cell is a recycled TextView painted with one
 * colour of the array it was given and tagged with that colour, and a tap reports that colour to
 * the activity as a text colour or a background colour, chosen by the flag fixed at construction.
 * ColorClickListener builds one adapter of each kind.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Colour swatches of the text dialog, for the text colour or for the background colour. Marker
 * colours stand for the custom picker (#123123 among text colours, #f2f1f0 among background
 * colours) and for no background (#123123 among background colours); their cells show a word.
 */
public class ColorAdapter extends BaseAdapter implements View.OnClickListener {
    static final int[] TEXT_COLORS = {
        Color.parseColor("#123123"), Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW,
        Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA, 0xFF795548, Color.GRAY};
    static final int[] BACKGROUND_COLORS = {
        Color.parseColor("#f2f1f0"), Color.parseColor("#123123"), Color.WHITE, Color.BLACK, Color.RED,
        0xFFFF9800, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA};

    private final FrameEditorActivity activity;
    private final int[] colors;
    private final boolean background;

    ColorAdapter(FrameEditorActivity activity, int[] colors, boolean background) {
        this.activity = activity;
        this.colors = colors;
        this.background = background;
    }

    public int getCount() {
        return colors.length;
    }

    public Object getItem(int position) {
        return colors[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(activity).inflate(R.layout.color_item, parent, false);
            // The listener is set only on freshly inflated cells; recycled cells already carry it.
            view.setOnClickListener(this);
        }
        int color = colors[position];
        String word = "";
        // The background check for #f2f1f0 runs first, so #f2f1f0 is a plain swatch among text
        // colours. #123123 reads "None" for backgrounds and "Custom" for text. Every other colour
        // gets an empty word, which also clears the word a recycled cell showed before.
        if (background && color == Color.parseColor("#f2f1f0")) {
            word = "Custom";
        } else if (color == Color.parseColor("#123123")) {
            word = background ? "None" : "Custom";
        }
        view.setBackgroundColor(color);
        // #123123 is a dark swatch, so its word is drawn in white; all others use black.
        view.setTextColor(color == Color.parseColor("#123123") ? Color.WHITE : Color.BLACK);
        view.setText(word);
        // The tag carries the colour to onClick, which unboxes it as an Integer.
        view.setTag(color);
        return view;
    }

    public void onClick(View view) {
        if (background) {
            activity.onBackgroundColorChanged((Integer) view.getTag());
        } else {
            activity.onTextColorChanged((Integer) view.getTag());
        }
    }
}

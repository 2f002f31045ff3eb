package com.ralvilia.collage.ralvilia.frame;

import android.view.View;

/**
 * Colour button of the text dialog: hides the keyboard and the font grid and shows the text
 * colours and, with the opacity bar, the background colours.
 */
class ColorClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;

    ColorClickListener(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        FrameEditorActivity.hideKeyboard(this.activity, this.activity.textEditor);
        this.activity.colorAdapter = new ColorAdapter(this.activity, ColorAdapter.TEXT_COLORS, false);
        this.activity.colorGrid.setAdapter(this.activity.colorAdapter);
        this.activity.colorGrid1.setAdapter(new ColorAdapter(this.activity, ColorAdapter.BACKGROUND_COLORS, true));
        this.activity.fontList.setVisibility(View.GONE);
        this.activity.colorGrid.setVisibility(View.VISIBLE);
        this.activity.colorRowLayout.setVisibility(View.VISIBLE);
    }
}

package com.ralvilia.collage.ralvilia.frame;

import android.view.View;

/**
 * Font button of the text dialog: hides the keyboard and the colour grids and shows the font grid.
 */
class FontClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;

    FontClickListener(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        FrameEditorActivity.hideKeyboard(this.activity, this.activity.textEditor);
        this.activity.fontAdapter = new FontAdapter(this.activity);
        this.activity.fontList.setAdapter(this.activity.fontAdapter);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.colorRowLayout.setVisibility(View.GONE);
        this.activity.fontList.setVisibility(View.VISIBLE);
    }
}

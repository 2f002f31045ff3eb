package com.ralvilia.collage.ralvilia.frame;

import android.view.View;

/**
 * Texture button of the text dialog: hides the keyboard and the colour grids and shows the
 * textures in the dialog's font grid.
 */
class TextureClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;

    TextureClickListener(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        FrameEditorActivity.hideKeyboard(this.activity, this.activity.textEditor);
        this.activity.textureAdapter = new TextureAdapter(this.activity);
        this.activity.fontList.setAdapter(this.activity.textureAdapter);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.colorRowLayout.setVisibility(View.GONE);
        this.activity.fontList.setVisibility(View.VISIBLE);
    }
}

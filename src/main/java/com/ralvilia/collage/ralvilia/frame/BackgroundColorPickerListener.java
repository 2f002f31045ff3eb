/*
 * Color picker callback that stores the picked color as the activity's backgroundColor, which
 * AlphaSeekBarListener reuses. It also paints the text editor background with that color, and
 * cancel does nothing.
 */
package com.ralvilia.collage.ralvilia.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameEditorActivity activity;

    BackgroundColorPickerListener(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.activity.backgroundColor = color;
        this.activity.textEditor.setBackgroundColor(color);
    }
}

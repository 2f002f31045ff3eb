/*
 * Color picker callback that sets the text editor's text color to the picked color. Cancel leaves
 * the color unchanged.
 */
package com.ralvilia.collage.ralvilia.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameEditorActivity activity;

    TextColorPickerListener(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.activity.textEditor.setTextColor(color);
    }
}

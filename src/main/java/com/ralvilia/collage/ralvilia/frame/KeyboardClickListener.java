/*
 * Keyboard button of the text dialog: hides the font grid and colour rows that the other dialog
 * buttons show, then brings up the soft keyboard for the dialog's text field.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard button of the text dialog: hides the grids and shows the soft keyboard for the text.
 */
class KeyboardClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;

    KeyboardClickListener(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.fontList.setVisibility(View.GONE);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.colorRowLayout.setVisibility(View.GONE);
        // showSoftInput works on the focused view, so the text field takes focus first.
        this.activity.textEditor.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this.activity.textEditor, InputMethodManager.SHOW_IMPLICIT);
    }
}

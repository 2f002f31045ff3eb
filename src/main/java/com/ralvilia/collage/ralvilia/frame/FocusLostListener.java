/*
 * Hides the soft keyboard through the activity whenever the watched view loses focus. Gaining
 * focus does nothing.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.view.View;

class FocusLostListener implements View.OnFocusChangeListener {
    final FrameEditorActivity activity;

    FocusLostListener(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            this.activity.hideSoftKeyboard();
        }
    }
}

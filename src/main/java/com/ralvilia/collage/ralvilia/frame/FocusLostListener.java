package com.ralvilia.collage.ralvilia.frame;

import android.view.View;

class FocusLostListener implements View.OnFocusChangeListener {
    final FrameEditorActivity activity;

    FocusLostListener(FrameEditorActivity frameeditoractivity) {
        super();
        this.activity = frameeditoractivity;
    }

    public void onFocusChange(View view, boolean flag) {
        // The keyboard is hidden only when focus leaves the view, not when focus arrives.
        if (!flag) {
            this.activity.hideSoftKeyboard();
        }
    }
}

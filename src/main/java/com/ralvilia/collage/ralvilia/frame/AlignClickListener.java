package com.ralvilia.collage.ralvilia.frame;

import android.view.Gravity;
import android.view.View;

/**
 * Alignment button of the text dialog: each tap moves the text from centre to left to right and
 * back to centre.
 */
class AlignClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;

    AlignClickListener(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        int horizontal = this.activity.textEditor.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            this.activity.textEditor.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (horizontal == Gravity.LEFT) {
            this.activity.textEditor.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            this.activity.textEditor.setGravity(Gravity.CENTER);
        }
    }
}

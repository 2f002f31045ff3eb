/*
 * Tells the activity's stickerAdapter to select ToolOption.OPTION_C when clicked. It has no other
 * effect on the activity.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.view.View;

class ToolbarOptionCListener implements View.OnClickListener {
    final FrameEditorActivity activity;

    ToolbarOptionCListener(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.stickerAdapter.selectOption(ToolOption.OPTION_C);
    }
}

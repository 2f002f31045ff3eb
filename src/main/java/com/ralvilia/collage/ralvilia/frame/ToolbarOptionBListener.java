/*
 * Click handler that asks the activity's stickerAdapter to select ToolOption.OPTION_B. Each
 * sibling toolbar listener does the same for its own option.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.view.View;

class ToolbarOptionBListener implements View.OnClickListener {
    final FrameEditorActivity activity;

    ToolbarOptionBListener(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.stickerAdapter.selectOption(ToolOption.OPTION_B);
    }
}

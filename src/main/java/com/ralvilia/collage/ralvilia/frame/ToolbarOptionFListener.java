package com.ralvilia.collage.ralvilia.frame;

import android.view.View;

/**
 * Click handler that selects OPTION_F in the activity's sticker adapter.
 */
class ToolbarOptionFListener implements View.OnClickListener {
        final FrameEditorActivity activity;

        ToolbarOptionFListener(FrameEditorActivity frameeditoractivity) {
            super();
            this.activity = frameeditoractivity;
        }

        public void onClick(View view) {
            this.activity.stickerAdapter.selectOption(ToolOption.OPTION_F);
        }
    }

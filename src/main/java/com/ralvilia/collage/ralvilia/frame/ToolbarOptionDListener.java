package com.ralvilia.collage.ralvilia.frame;

import android.view.View;

/**
 * Click handler that selects OPTION_D in the activity's sticker adapter.
 */
class ToolbarOptionDListener implements View.OnClickListener {
        final FrameEditorActivity activity;

        ToolbarOptionDListener(FrameEditorActivity frameeditoractivity) {
            super();
            this.activity = frameeditoractivity;
        }

        public void onClick(View view) {
            this.activity.stickerAdapter.selectOption(ToolOption.OPTION_D);
        }
    }

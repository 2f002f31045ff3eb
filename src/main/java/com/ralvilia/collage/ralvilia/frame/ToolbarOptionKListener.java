/*
 * Toolbar click handler that only passes ToolOption.OPTION_K to the activity's stickerAdapter
 * through selectOption.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.view.View;

class ToolbarOptionKListener implements View.OnClickListener {
        final FrameEditorActivity activity;

        ToolbarOptionKListener(FrameEditorActivity activity) {
            super();
            this.activity = activity;
        }

        public void onClick(View view) {
            this.activity.stickerAdapter.selectOption(ToolOption.OPTION_K);
        }
    }

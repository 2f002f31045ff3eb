package com.ralvilia.collage.ralvilia.frame;

import android.view.View;

/**
 * Click handler that selects OPTION_A in the activity's sticker adapter.
 */
class EmojiType1Listener implements View.OnClickListener {
    final FrameEditorActivity activity;

    EmojiType1Listener(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.stickerAdapter.selectOption(ToolOption.OPTION_A);
    }
}

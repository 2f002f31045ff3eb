/*
 * Click handler that removes the given item from the sticker view, redraws it, then closes the
 * dialog. The constructor takes the item before the dialog, unlike the other dialog listeners.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.app.Dialog;
import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {
        final FrameEditorActivity activity;
        private final Dialog dialog;
        private final Object item;

        RemoveItemClickListener(FrameEditorActivity activity, Object item, Dialog dialog) {
            super();
            this.activity = activity;
            this.item = item;
            this.dialog = dialog;
        }

        public void onClick(View view) {
            this.activity.stickerView.removeSticker(this.item);
            this.activity.stickerView.invalidate();
            this.dialog.dismiss();
        }
    }

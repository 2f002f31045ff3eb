/*
 * Dismisses the dialog given at construction on each click, with the same effect as
 * CancelDialogClickListener. No activity state changes.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
        final FrameEditorActivity activity;
        private final Dialog dialog;

        CloseDialogClickListener(FrameEditorActivity activity, Dialog dialog) {
            super();
            this.activity = activity;
            this.dialog = dialog;
        }

        public void onClick(View view) {
            this.dialog.dismiss();
        }
    }

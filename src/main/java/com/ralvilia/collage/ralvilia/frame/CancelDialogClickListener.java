/*
 * Click handler that closes the dialog passed to its constructor and does nothing more. Dismissing
 * it changes no activity state.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
        final FrameEditorActivity activity;
        private final Dialog dialog;

        CancelDialogClickListener(FrameEditorActivity activity, Dialog dialog) {
            super();
            this.activity = activity;
            this.dialog = dialog;
        }

        public void onClick(View view) {
            this.dialog.dismiss();
        }
    }

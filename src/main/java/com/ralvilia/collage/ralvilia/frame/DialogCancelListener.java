/*
 * Dialog button handler that just cancels the dialog whose button was pressed, which also fires
 * any cancel listener that dialog has.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final Act_Slash activity;

    DialogCancelListener(Act_Slash activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}

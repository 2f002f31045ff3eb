/*
 * View click handler that dismisses the Dialog passed in at construction whenever the view it is
 * set on is clicked.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    final Act_Slash activity;
    
    DialogDismissListener(Act_Slash activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

/*
 * Dialog button handler that finishes the owning Act_Slash activity when pressed; any exception
 * thrown by finish is caught and ignored.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final Act_Slash activity;

    FinishClickListener(Act_Slash activity) {
        this.activity = activity;
    }

    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int id) {
        try {
            this.activity.finish();
        } catch (Exception e) {
        }
    }
}

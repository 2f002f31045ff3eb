/*
 * Seek bar listener that fades the text editor's background by the bar's progress while keeping
 * the activity's stored background color.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FrameEditorActivity activity;

    AlphaSeekBarListener(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used unchanged as the alpha channel. Only the red, green and blue of
        // backgroundColor are kept, and its own alpha is dropped.
        this.activity.textEditor.setBackgroundColor(Color.argb(progress, Color.red(this.activity.backgroundColor), Color.green(this.activity.backgroundColor), Color.blue(this.activity.backgroundColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

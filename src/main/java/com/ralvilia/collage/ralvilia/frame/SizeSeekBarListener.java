package com.ralvilia.collage.ralvilia.frame;

import android.widget.SeekBar;

class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        final FrameEditorActivity activity;

        SizeSeekBarListener(FrameEditorActivity activity) {
            super();
            this.activity = activity;
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress below 10 is raised to 10, so the stroke size never goes under that floor.
            // For example, 3 becomes 10 and 40 stays 40.
            if (progress < 10) {
                progress = 10;
            }
            // The clamped value is stored in drawSize before being applied to stickerView.
            this.activity.drawSize = progress;
            this.activity.stickerView.setSize(this.activity.drawSize);
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

/*
 * Color picker callback that saves the picked color to shared preferences under one of two keys.
 * The activity's useSecondColor flag chooses the key, and cancel does nothing.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorSavePrefsListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
        final FrameEditorActivity activity;
        private final SharedPreferences prefs;

        ColorSavePrefsListener(FrameEditorActivity activity, SharedPreferences prefs) {
            super();
            this.activity = activity;
            this.prefs = prefs;
        }

        public void onCancel(AmbilWarnaDialog dialog) {
        }

        public void onOk(AmbilWarnaDialog dialog, int color) {
            // With useSecondColor set, the color goes to color_2 only. Otherwise it goes to
            // color_1 and also becomes the sticker view's color at once.
            if (this.activity.useSecondColor) {
                SharedPreferences.Editor editor = this.prefs.edit();
                editor.putInt("color_2", color);
                editor.commit();
                return;
            } else {
                SharedPreferences.Editor editor = this.prefs.edit();
                editor.putInt("color_1", color);
                editor.commit();
                this.activity.stickerView.setColor(color);
                return;
            }
        }
    }

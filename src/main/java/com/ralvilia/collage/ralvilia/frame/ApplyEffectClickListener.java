/*
 * Click handler for a dialog choice. It dismisses the dialog, decodes the chosen image scaled to
 * the display size into the activity's baseBitmap, and starts a FlipImageTask on a flipped copy.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import com.shape.collage.image.BitmapDecoder;

class ApplyEffectClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;
    private final Dialog dialog;
    private final Object item;

    ApplyEffectClickListener(FrameEditorActivity activity, Dialog dialog, Object item) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        Point point = this.activity.getDisplaySize();
        // item must be an ImageItem, or this cast throws.
        this.activity.baseBitmap = BitmapDecoder.decodeScaled(this.activity, point.x, point.y, true, null, ((ImageItem) item).getPath());
        try {
            if (this.activity.baseBitmap != null) {
                // Nothing starts when decoding gives null, and exceptions thrown here are only
                // printed.
                new FlipImageTask(this.activity, FrameEditorActivity.flipBitmap(this.activity.baseBitmap, FlipDirection.Aaadis)).execute(new String[]{this.activity.savedPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

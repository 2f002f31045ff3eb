/*
 * Click handler for texture items. It uses the clicked view's id as an index into
 * FrameApplication.transparentImageIds, and either opens a color picker or applies that texture.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class FrameItemClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;

    FrameItemClickListener(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        // The last texture opens a color picker instead of applying an image
        if (FrameApplication.transparentImageIds[view.getId()] == R.drawable.text_font_12) {
            (new AmbilWarnaDialog(this.activity, Color.RED, true, new FrameColorPickedListener(this))).show();
            return;
        } else {
            // The resource id is remembered in textureResId, then its mask goes through
            // createShadow before setImages. View ids must be valid indexes into the array, or
            // this throws.
            this.activity.textureResId = FrameApplication.transparentImageIds[view.getId()];
            this.activity.stickerView.setImages(this.activity.createShadow(this.activity.drawableMask(FrameApplication.transparentImageIds[view.getId()])));
            return;
        }
    }
}

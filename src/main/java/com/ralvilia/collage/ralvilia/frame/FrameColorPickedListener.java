package com.ralvilia.collage.ralvilia.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class FrameColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameItemClickListener itemListener;

    FrameColorPickedListener(FrameItemClickListener itemListener) {
        super();
        this.itemListener = itemListener;
    }

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    /**
     * Builds a solid mask from the picked color and sends it through the same createShadow path as
     * image textures.
     */
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.itemListener.activity.stickerView.setImages(this.itemListener.activity.createShadow(this.itemListener.activity.colorMask(color)));
    }
}

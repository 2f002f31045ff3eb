package com.ralvilia.collage.ralvilia.frame;

/** Callbacks from the collage canvas and the emoji and font pickers. */
public interface StickerActionListener {
    void onSlotSelected(int position, int slotIndex);

    void onStickerLongPress(Object sticker, TouchState touchState, int drawResId);

    void addStickerResource(int resId);

    void setFontFromAsset(Object fontObj);
}

package com.ralvilia.collage.ralvilia.frame;

/** Told which swatch was picked in the text dialog's colour grids. */
public interface ColorChangeListener {
    void onTextColorChanged(int colorCode);

    void onBackgroundColorChanged(int colorCode);
}

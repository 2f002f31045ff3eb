/*
 * Two flip directions passed to FrameEditorActivity.flipBitmap.
 */
package com.ralvilia.collage.ralvilia.frame;

public enum FlipDirection {
    Ubhais,
    Aaadis
}

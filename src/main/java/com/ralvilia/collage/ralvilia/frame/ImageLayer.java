package com.ralvilia.collage.ralvilia.frame;

/**
 * Which photo slot of the frame a slot photo sits in (0-based), and the order it was placed in.
 */
public class ImageLayer {
    int slot;
    int index;

    ImageLayer(int slot) {
        this.slot = slot;
    }
}

package com.ralvilia.collage.ralvilia.frame;

/** Told which frame the user picked, by its drawable id. */
public interface FrameSelectListener {
    void applyFrame(int frameId);
}

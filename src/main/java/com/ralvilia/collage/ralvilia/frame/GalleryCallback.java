package com.ralvilia.collage.ralvilia.frame;

/** Receives the path of the photo picked in a GalleryPicker. */
public interface GalleryCallback {
    void onImageSelected(String path);
}

package com.ralvilia.collage.ralvilia.frame;

/**
 * Scrolls the album list to the selected album once the list has been laid out.
 */
class AlbumSelectionRunnable implements Runnable {
    final GalleryPicker owner;
    private final int index;

    AlbumSelectionRunnable(GalleryPicker galleryPicker, int index) {
        this.owner = galleryPicker;
        this.index = index;
    }

    public void run() {
        this.owner.albumList.setSelection(this.index);
    }
}

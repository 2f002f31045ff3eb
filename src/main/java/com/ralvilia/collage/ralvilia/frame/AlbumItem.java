/*
 * One album in the picker: its bucket id, display name, the path of the image used as its
 * thumbnail, and a selected flag that GalleryPicker.selectAlbum sets and AlbumAdapter reads for
 * the row highlight.
 */
package com.ralvilia.collage.ralvilia.frame;

public class AlbumItem {
    public String bucketId;
    String name;
    String path;
    private boolean selected;

    final GalleryPicker owner;

    public AlbumItem(GalleryPicker galleryPicker) {
        this.owner = galleryPicker;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean value) {
        this.selected = value;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return this.selected;
    }
}

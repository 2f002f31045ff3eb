/*
 * Orders AlbumItems alphabetically by name with case ignored, so "camera" and "Camera" compare
 * equal; GalleryPicker sorts its album list with it before choosing a default album.
 */
package com.ralvilia.collage.ralvilia.frame;

import java.util.Comparator;

class AlbumNameComparator implements Comparator {
    final GalleryPicker owner;

    AlbumNameComparator(GalleryPicker galleryPicker) {
        this.owner = galleryPicker;
    }

    public int compareAlbumNames(AlbumItem album1, AlbumItem album2) {
        return album1.getName().compareToIgnoreCase(album2.getName());
    }

    public int compare(Object o1, Object o2) {
        return compareAlbumNames((AlbumItem) o1, (AlbumItem) o2);
    }
}

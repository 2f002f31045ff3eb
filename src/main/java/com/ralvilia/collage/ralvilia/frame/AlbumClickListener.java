/*
 * Handles a tap on an album row: once albums are loaded it marks that album selected, fills the
 * photo grid with its bucket's images, then clears needsRefresh so album rows redrawn after the
 * tap skip reloading their thumbnails.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.view.View;
import android.widget.AdapterView;

class AlbumClickListener implements AdapterView.OnItemClickListener {
    final GalleryPicker owner;

    AlbumClickListener(GalleryPicker galleryPicker) {
        this.owner = galleryPicker;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (this.owner.albumsLoaded) {
            this.owner.selectAlbum(position);
            this.owner.loadPhotos(((AlbumItem) this.owner.albums.get(position)).bucketId);
            this.owner.needsRefresh = false;
        }
    }
}

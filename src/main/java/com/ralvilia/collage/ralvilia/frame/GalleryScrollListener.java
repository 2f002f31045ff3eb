/*
 * Raises GalleryPicker's needsRefresh on every scroll-state change of the album list, so rows
 * drawn after scrolling load their thumbnails again even after an album tap cleared the flag.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.widget.AbsListView;

class GalleryScrollListener implements AbsListView.OnScrollListener {
    final GalleryPicker owner;

    GalleryScrollListener(GalleryPicker galleryPicker) {
        this.owner = galleryPicker;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.owner.needsRefresh = true;
    }
}

/*
 * Callback passed with each album thumbnail request; it only forwards a finished load to the
 * library's default handler and adds no behavior of its own.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.graphics.Bitmap;
import android.view.View;

class AlbumImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final AlbumAdapter owner;

    AlbumImageListener(AlbumAdapter adapter) {
        this.owner = adapter;
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
    }
}

package com.ralvilia.collage.ralvilia.frame;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Overrides only the Bitmap overload and forwards it unchanged to the superclass.
 */
class AlbumImageListener extends com.a.a.b.f.c {
    final AlbumAdapter owner;

    AlbumImageListener(AlbumAdapter adapter) {
        this.owner = adapter;
    }

    public void a(String imageUri, View view, Bitmap loadedImage) {
        super.a(imageUri, view, loadedImage);
    }
}

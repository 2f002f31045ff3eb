package com.ralvilia.collage.ralvilia.frame;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Drives the cell's progress bar. The two-argument a resets it to 0 and shows it; the Bitmap and
 * failure-reason overloads both hide it.
 */
class ImageLoadListener extends com.a.a.b.f.c {
    final AppGridAdapter adapter;

    private final ProgressBar progressBar;

    ImageLoadListener(AppGridAdapter adapter, ProgressBar pb) {
        this.adapter = adapter;
        this.progressBar = pb;
    }

    public void a(String imageUri, View view) {
        this.progressBar.setProgress(0);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    public void a(String imageUri, View view, Bitmap loadedImage) {
        this.progressBar.setVisibility(View.GONE);
    }

    public void a(String imageUri, View view, com.a.a.b.a.b failReason) {
        this.progressBar.setVisibility(View.GONE);
    }
}

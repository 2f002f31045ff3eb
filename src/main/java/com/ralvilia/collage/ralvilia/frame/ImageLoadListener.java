/*
 * Loading callback that AppGridAdapter attaches to each app icon, paired with an
 * ImageProgressListener on the same progress bar, so the bar appears when a load starts, fills as
 * bytes arrive and disappears once the icon loads or fails.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Drives the cell's progress bar. onLoadingStarted resets it to 0 and shows it; onLoadingComplete
 * and onLoadingFailed both hide it.
 */
class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final AppGridAdapter adapter;

    private final ProgressBar progressBar;

    ImageLoadListener(AppGridAdapter adapter, ProgressBar pb) {
        this.adapter = adapter;
        this.progressBar = pb;
    }

    public void onLoadingStarted(String imageUri, View view) {
        // Starting from 0 keeps the bar empty until the first progress update arrives.
        this.progressBar.setProgress(0);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.progressBar.setVisibility(View.GONE);
    }

    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        this.progressBar.setVisibility(View.GONE);
    }
}

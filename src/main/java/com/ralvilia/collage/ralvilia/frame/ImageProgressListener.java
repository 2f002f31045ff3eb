/*
 * Converts the image loader's byte counts into a whole percentage on the cell's progress bar.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.view.View;
import android.widget.ProgressBar;

class ImageProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    final AppGridAdapter adapter;

    private final ProgressBar progressBar;

    ImageProgressListener(AppGridAdapter adapter, ProgressBar pb) {
        this.adapter = adapter;
        this.progressBar = pb;
    }

    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Example: 300 of 1200 bytes gives 300 * 100 / 1200 = 25.0, rounded to 25.
        this.progressBar.setProgress(Math.round(current * 100.0f / total));
    }
}

/*
 * Click handler that closes its dialog and opens CropActivity with the chosen item's path under
 * the inputpath extra. It then calls showInterstitial on the activity.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenCropActivityClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;
    private final Dialog dialog;
    private final Object item;

    OpenCropActivityClickListener(FrameEditorActivity activity, Dialog dialog, Object item) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, CropActivity.class);
        intent.putExtra("inputpath", ((ImageItem)this.item).getPath());
        // Request code 101 lets the activity tell the crop result apart from other results, such
        // as the gallery's 105.
        this.activity.startActivityForResult(intent, 101);
        this.activity.showInterstitial();
    }
}

/*
 * Click handler that dismisses its dialog and starts GalleryActivity for a result. The result
 * comes back to the activity tagged with request code 105.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenGalleryClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;
    private final Dialog dialog;

    OpenGalleryClickListener(FrameEditorActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(this.activity, GalleryActivity.class);
        this.activity.startActivityForResult(intent, 105);
    }
}

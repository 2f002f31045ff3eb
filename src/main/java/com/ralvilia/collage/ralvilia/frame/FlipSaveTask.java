package com.ralvilia.collage.ralvilia.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Runs replacePhoto on the saved path in the background, then closes the dialog that
 * FlipImageTask opened.
 */
class FlipSaveTask extends AsyncTask{
    private final String path;
    final FrameEditorActivity activity;

    FlipSaveTask(FrameEditorActivity activity, String path) {
        super();
        this.activity = activity;
        this.path = path;
    }

    protected Bitmap saveFlipped(String[] paths) {
    	// selectedSticker must be non-null when this runs, or it throws on the background thread.
    	this.activity.replacePhoto(path, this.activity.selectedSticker.getClip(), this.activity.selectedSticker);
        return null;
    }

    protected void onFlipSaved(Bitmap bitmap) {
        // progressDialog must have been created by FlipImageTask.onPreExecute, or this dismiss
        // throws.
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
        this.activity.stickerView.invalidate();
    }

    @SuppressWarnings("unchecked")
	protected Object doInBackground(Object[] params) {
        return saveFlipped((String[]) params);
    }

    protected void onPostExecute(Object result) {
        onFlipSaved((Bitmap) result);
    }

    protected void onPreExecute() {
    }
}

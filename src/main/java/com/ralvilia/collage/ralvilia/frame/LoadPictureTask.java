/*
 * Adds a sticker from an image path in the background while its own progress dialog shows. It then
 * dismisses the dialog and redraws the sticker view.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureTask extends AsyncTask{
    ProgressDialogHelper progress;
    final FrameEditorActivity activity;

    LoadPictureTask(FrameEditorActivity activity) {
        super();
        this.activity = activity;
    }

    protected Bitmap loadPicture(String[] paths) {
    	// Only paths[0] is used. Executing with no arguments throws ArrayIndexOutOfBoundsException.
    	this.activity.addStickerFromPath(paths[0]);
        return null;
    }

    protected void onPictureLoaded(Bitmap bitmap) {
        // progress is set in onPreExecute, which AsyncTask runs before the background step, so it
        // is not null here.
        progress.dismiss();
        this.activity.stickerView.invalidate();
    }

    @SuppressWarnings("unchecked")
	protected Object doInBackground(Object[] params) {
        // The cast works only when execute receives a String array as its argument array.
        return loadPicture((String[]) params);
    }

    protected void onPostExecute(Object result) {
        onPictureLoaded((Bitmap) result);
    }

    protected void onPreExecute() {
        progress = new ProgressDialogHelper(this.activity);
        progress.setMessage("Loading picture in frame");
        progress.show();
    }
}

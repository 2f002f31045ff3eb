/*
 * Does the same background swap as LoadFrameTask, but shows its progress dialog without setting a
 * message.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Puts the photo at the given path in place of the selected slot photo in the background, then
 * redraws the sticker view.
 */
class ProcessFrameTask extends AsyncTask{
    ProgressDialogHelper progress;
    private final String path;
    final FrameEditorActivity activity;

    ProcessFrameTask(FrameEditorActivity activity, String path) {
        super();
        this.activity = activity;
        this.path = path;
    }

    protected Bitmap processFrame(String[] paths) {
    	// The execute arguments are ignored. The path comes from the constructor, and
    	// selectedSticker must be non-null.
    	this.activity.replacePhoto(path, this.activity.selectedSticker.getClip(), this.activity.selectedSticker);
        return null;
    }

    protected void onFrameProcessed(Bitmap bitmap) {
        // progress comes from onPreExecute, which AsyncTask runs before this.
        progress.dismiss();
        this.activity.stickerView.invalidate();
    }

    @SuppressWarnings("unchecked")
	protected Object doInBackground(Object[] params) {
        return processFrame((String[]) params);
    }

    protected void onPostExecute(Object result) {
        onFrameProcessed((Bitmap) result);
    }

    protected void onPreExecute() {
        // With no setMessage call, the text view keeps the visibility and text that the layout
        // gives it.
        progress = new ProgressDialogHelper(this.activity);
        progress.show();
    }
}

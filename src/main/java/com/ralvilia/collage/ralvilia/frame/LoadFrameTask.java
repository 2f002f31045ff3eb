/*
 * Runs replacePhoto off the UI thread between opening and closing its own progress dialog. That
 * dialog is kept in this task's progress field rather than on the activity.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Puts the photo at path in place of the selected slot photo while a loading dialog is shown, then
 * redraws.
 */
class LoadFrameTask extends AsyncTask{
    private final String path;
    ProgressDialogHelper progress;
    final FrameEditorActivity activity;

    LoadFrameTask(FrameEditorActivity activity, String path) {
        super();
        this.activity = activity;
        this.path = path;
    }

    protected Bitmap loadFrame(String[] paths) {
        // Uses the constructor's path and ignores the execute arguments. selectedSticker must be
        // set before execute, or this throws.
        this.activity.replacePhoto(path, this.activity.selectedSticker.getClip(), this.activity.selectedSticker);
        return null;
    }

    protected void onFrameLoaded(Bitmap bitmap) {
        // progress is set by onPreExecute, which AsyncTask runs before this step.
        progress.dismiss();
        this.activity.stickerView.invalidate();
    }

    @SuppressWarnings("unchecked")
	protected Object doInBackground(Object[] params) {
        return loadFrame((String[]) params);
    }

    protected void onPostExecute(Object result) {
        onFrameLoaded((Bitmap) result);
    }

    protected void onPreExecute() {
        progress = new ProgressDialogHelper(this.activity);
        progress.setMessage("Loading picture in frame");
        progress.show();
    }
}

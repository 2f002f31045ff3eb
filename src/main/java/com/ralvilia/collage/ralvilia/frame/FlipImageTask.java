/*
 * First half of a flip. On the UI thread it opens a progress dialog on the activity. In the
 * background it writes the flipped bitmap as a PNG under the temp folder and records the file path
 * in savedPath. It then hands that path to FlipSaveTask, which puts the photo in the selected slot
 * and closes the same dialog.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class FlipImageTask extends AsyncTask{
    private final Bitmap bitmap;
    final FrameEditorActivity activity;

    FlipImageTask(FrameEditorActivity activity, Bitmap bitmap) {
        super();
        this.activity = activity;
        this.bitmap = bitmap;
    }

    protected Bitmap flipImage(String[] paths) {
        File file = new File(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        String fileName = "temp_" + Calendar.getInstance().getTimeInMillis();
        if (!file.exists())
            file.mkdirs();
        file = new File(file, fileName + "." + ".png");
        try {
            // savedPath is set before the write, so it holds the path even when the write fails.
            this.activity.savedPath = file.getAbsolutePath();
            FileOutputStream fileoutputstream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileoutputstream);
                fileoutputstream.flush();
            } finally {
                fileoutputstream.close();
            }
            // isFlipSaved becomes true only after a successful write, false when the write throws.
            this.activity.isFlipSaved = true;
        } catch (Exception exception) {
            exception.printStackTrace();
            this.activity.isFlipSaved = false;
        }
        // The decoded base bitmap is recycled and cleared once the write has been tried. The
        // flipped bitmap passed in is not recycled here.
        if (this.activity.baseBitmap != null) {
            this.activity.baseBitmap.recycle();
            this.activity.baseBitmap = null;
        }
        return null;
    }

    protected void onFlipFinished(Bitmap result) {
        try {
            // The background step sets savedPath before this runs, so the second task starts with
            // the file just written.
            if (this.activity.savedPath != null) {
                new FlipSaveTask(this.activity, this.activity.savedPath).execute(new String[]{this.activity.savedPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
	protected Object doInBackground(Object[] params) {
        return flipImage((String[]) params);
    }

    protected void onPostExecute(Object result) {
        onFlipFinished((Bitmap) result);
    }

    /**
     * The dialog is stored on the activity, not on this task, because FlipSaveTask dismisses it
     * later.
     */
    protected void onPreExecute() {
        this.activity.progressDialog = new ProgressDialogHelper(this.activity);
        this.activity.progressDialog.setMessage("Fliping Photo...");
        this.activity.progressDialog.show();
    }
}

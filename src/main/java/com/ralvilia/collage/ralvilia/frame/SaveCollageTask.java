package com.ralvilia.collage.ralvilia.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import android.app.Activity;

import java.util.Calendar;

/**
 * Crops transparent margins from the collage, saves it to the gallery, and opens CreationsActivity
 * on success.
 */
public class SaveCollageTask extends AsyncTask<Void, Void, Void>{
    private Bitmap bitmap;
    private Context context;
    private int height;
    final FrameEditorActivity activity;
    private ProgressDialogHelper progressDialog;
    private boolean saved;
    private int width;

    public SaveCollageTask(FrameEditorActivity activity, Context context, Bitmap bitmap) {
        super();
        this.activity = activity;
        this.context = context;
        // The dimensions are read at construction. A zero width or height skips the save, leaves
        // saved false, and reports failure.
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    // Crops the bitmap to the bounds of its non-transparent pixels
    private Bitmap cropTransparent(Bitmap bitmap) {
        int x;
        int right;
        int bottom;
        // top and left start at height and width and shrink toward the topmost and leftmost opaque
        // pixel. bottom and right grow toward the bottommost and rightmost.
        int top = bitmap.getHeight();
        int left = bitmap.getWidth();
        right = 0;
        bottom = 0;
        // Checks every pixel with getPixel, so the cost grows with width times height.
        for (x=0; x<bitmap.getWidth(); x++) {
	            for (int y=0; y<bitmap.getHeight(); y++)
	                if (bitmap.getPixel(x, y) != 0) {
	                    if (top > y)
	                        top = y;
	                    if (bottom < y)
	                        bottom = y;
	                    if (left > x)
	                        left = x;
	                    if (right < x)
	                        right = x;
	                }
            }
        // The size is the far edge minus the near edge, plus one. For example, opaque columns 2
        // through 5 give x = 2 and width 4.
        int croppedWidth = right - left + 1;
        int croppedHeight = bottom - top + 1;
        // A fully transparent bitmap gives a size of zero or less here, and returns uncropped.
        if (croppedWidth > 0 && croppedHeight > 0)
            return Bitmap.createBitmap(bitmap, left, top, croppedWidth, croppedHeight);
        else
            return bitmap;
    }

    protected Void composeAndSave(Void[] params) {
        if (width != 0 && height != 0) {
            bitmap = cropTransparent(bitmap);
            // The file name is the app name, an underscore, and a millisecond timestamp. It is set
            // in a static field before saveToGallery runs.
            FrameApplication.imageName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            // saved is read in onSaveFinished to choose between the success path and the failure
            // path.
            saved = this.activity.saveToGallery("", 100, bitmap);
        }
        return null;
    }
    
    @Override
    protected Void doInBackground(Void... params) {
       return composeAndSave(params);
    }


    protected void onSaveFinished(Void result) {
        // progressDialog is null only if onPreExecute did not run.
        if (progressDialog != null)
            progressDialog.dismiss();
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            // startTab is set to 2 before CreationsActivity is launched.
            AppConfig.startTab = 2;
            Intent intent = new Intent(context, CreationsActivity.class);
            context.startActivity(intent);
            this.activity.showInterstitial();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }
    @Override
    protected void onPostExecute(Void result) {
        onSaveFinished(result);
    }

    protected void onPreExecute() {
        // The dialog is built with the context passed in, not the activity field.
        progressDialog = new ProgressDialogHelper((Activity) context);
        progressDialog.setMessage("Saving Photo...");
        progressDialog.show();
        super.onPreExecute();
    }

}

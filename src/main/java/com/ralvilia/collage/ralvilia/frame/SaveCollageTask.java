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

    public SaveCollageTask(FrameEditorActivity frameeditoractivity, Context context1, Bitmap bitmap1) {
        super();
        this.activity = frameeditoractivity;
        context = context1;
        // The dimensions are read at construction. A zero width or height skips the save, leaves
        // saved false, and reports failure.
        width = bitmap1.getWidth();
        height = bitmap1.getHeight();
        bitmap = bitmap1;
    }

    // Crops the bitmap to the bounds of its non-transparent pixels
    private Bitmap cropTransparent(Bitmap bitmap1) {
        int i;
        int k;
        int l;
        // obj and obj1 start at height and width and shrink toward the topmost and leftmost opaque
        // pixel. l and k grow toward the bottommost and rightmost.
        Object obj = bitmap1.getHeight();
        Object obj1 = bitmap1.getWidth();
        k = 0;
        l = 0;
        // Checks every pixel with getPixel, so the cost grows with width times height.
        for (i=0; i<bitmap1.getWidth(); i++) {
	            for (int i1=0; i1<bitmap1.getHeight(); i1++)
	                if (bitmap1.getPixel(i, i1) != 0) {
	                    if (((Integer)(obj)).intValue() > i1)
	                        obj = Integer.valueOf(i1);
	                    if (l < i1)
	                        l = i1;
	                    if (((Integer)(obj1)).intValue() > i)
	                        obj1 = Integer.valueOf(i);
	                    if (k < i)
	                        k = i;
	                }
            }
        // The size is the far edge minus the near edge, plus one. For example, opaque columns 2
        // through 5 give x = 2 and width 4.
        i = k - ((Integer)obj1).intValue() + 1;
        int k1 = l - ((Integer)(obj)).intValue() + 1;
        // A fully transparent bitmap gives a size of zero or less here, and returns uncropped.
        if (i > 0 && k1 > 0)
            return Bitmap.createBitmap(bitmap1, ((Integer)obj1).intValue(), ((Integer)(obj)).intValue(), i, k1);
        else
            return bitmap1;
    }

    protected Void composeAndSave(Void avoid[]) {
        if (width != 0 && height != 0) {
            bitmap = cropTransparent(bitmap);
            // The file name is the app name, an underscore, and a millisecond timestamp. It is set
            // in a static field before saveToGallery runs.
            FrameApplication.imageName = (new StringBuilder(String.valueOf(context.getString(R.string.app_name)))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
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


    protected void onSaveFinished(Void void1) {
        // progressDialog is null only if onPreExecute did not run.
        if (progressDialog != null)
            progressDialog.dismiss();
        if (saved) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "Saving photo in your Creations", 0).show();
            // startTab is set to 2 before CreationsActivity is launched.
            AppConfig.startTab = 2;
            Intent intent1 = new Intent(context, CreationsActivity.class);
            context.startActivity(intent1);
            this.activity.showInterstitial();
        } else {
            Toast.makeText(context, "Saving Failed", 0).show();
        }
        super.onPostExecute(void1);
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

package com.shape.collage.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes photo files at a reduced size, so a large camera picture does not have to be held in
 * memory at full resolution.
 */
public class BitmapDecoder {

    /**
     * Decodes the file at path, subsampled by a power of two to about width x height. With fitInside
     * the sample size grows until the picture fits within width x height; otherwise it stays the
     * largest that still leaves both sides at least that big. options are the decode options to
     * fill in (null: new ones). Returns null when the file can't be decoded.
     */
    public static Bitmap decodeScaled(Context context, int width, int height, boolean fitInside,
                                      BitmapFactory.Options options, String path) {
        BitmapFactory.Options opts = options != null ? options : new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        if (fitInside) {
            while (opts.outWidth / sample > width || opts.outHeight / sample > height) {
                sample *= 2;
            }
        } else {
            while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }
}

/*
 * Renders an activity's window into target/screenshots/<name>.png and returns that file. If the
 * decor view has not been laid out yet, it is first measured and laid out at the display's pixel
 * size.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;

/** Renders an activity's decor view into a PNG file. */
final class Shots {
    static File save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        // A zero width or height would make Bitmap.createBitmap throw, so a view that has not been
        // laid out gets an exact display-sized measure and layout first.
        if (w == 0 || h == 0) {
            w = activity.getResources().getDisplayMetrics().widthPixels;
            h = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // The relative path resolves against the working directory of the test run.
        File out = new File("target/screenshots/" + name + ".png");
        // Creates the screenshots folder so the first save does not fail on a missing directory.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}

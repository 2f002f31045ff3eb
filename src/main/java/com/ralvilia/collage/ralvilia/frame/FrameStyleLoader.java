package com.ralvilia.collage.ralvilia.frame;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Fills the frame panel with one thumbnail per frame in FrameApplication.frameImageIds. Tapping a
 * thumbnail hands its drawable id to the listener.
 */
public class FrameStyleLoader {

    public static void load(Activity activity, LinearLayout container, final FrameSelectListener listener, int type) {
        container.removeAllViews();
        int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
        for (final int frameId : FrameApplication.frameImageIds) {
            ImageView thumbnail = new ImageView(activity);
            thumbnail.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            thumbnail.setImageResource(frameId);
            thumbnail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    listener.applyFrame(frameId);
                }
            });
            container.addView(thumbnail);
        }
    }
}

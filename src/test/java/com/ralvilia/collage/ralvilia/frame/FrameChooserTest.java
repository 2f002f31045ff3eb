/*
 * Covers the frame chooser grid and the saved-creations screen. The first test renders every
 * adapter cell and compares its bitmap with the frame drawable at the same index, then taps one
 * cell and inspects the editor intent it starts. The second test writes three solid-colour PNGs
 * with staggered modification times into the app's DCIM folder. It then polls the creations grid
 * until the cells show those colours newest first.
 */
package com.ralvilia.collage.ralvilia.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The frame chooser (Act_Family) and the creations screen. */
@RunWith(RobolectricTestRunner.class)
public class FrameChooserTest {

    @Test
    public void chooserShowsFramesInOrderAndTapOpensEditorWithThatFrame() {
        Act_Family activity = Robolectric.buildActivity(Act_Family.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridFamilyFrames);
        // The adapter must hold exactly as many entries as the 35 frames compared below, one per
        // index of FrameDrawableIds.frameDrawableIds.
        assertEquals(35, grid.getAdapter().getCount());
        for (int i = 0; i < 35; i++) {
            // getView is called directly with no recycled view, so each cell is built fresh and
            // the check does not depend on which cells the grid has laid out.
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.imageFrameItem);
            Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), FrameDrawableIds.frameDrawableIds[i]);
            // sameAs compares size, config and every pixel, so a cell showing the wrong frame or a
            // resized copy fails, and the message names its index.
            assertTrue("frame " + i, bitmap(cell.getDrawable()).sameAs(expected));
        }

        // Clicking position 4 should start the editor with the drawable id at index 4 as its
        // "frame" extra.
        grid.performItemClick(grid.getChildAt(4), 4, grid.getAdapter().getItemId(4));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameEditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(FrameDrawableIds.frameDrawableIds[4], intent.getIntExtra("frame", 0));
    }

    @Test
    public void creationsShowsSavedPngsNewestFirst() throws Exception {
        // The photos go into DCIM/<app name> under external storage, the folder the creations
        // screen is expected to list.
        File dir = new File(Environment.getExternalStorageDirectory(),
                "DCIM/" + RuntimeEnvironment.getApplication().getString(R.string.app_name));
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        long[] ages = {2, 0, 1}; // minutes before now: green newest, then blue, red oldest
        for (int i = 0; i < 3; i++) {
            File png = TestSupport.writePhoto(dir, "collage" + i + ".png", colors[i], 60, 60);
            // Each age is turned into milliseconds: red at 2 minutes is now − 120000, blue at 1
            // minute is now − 60000, and green keeps the current time.
            png.setLastModified(System.currentTimeMillis() - ages[i] * 60000);
        }

        CreationsActivity activity = Robolectric.buildActivity(CreationsActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridCreations);
        int[] newestFirst = {Color.GREEN, Color.BLUE, Color.RED};
        // Polling is used because the cells may fill in after setup returns. The check fails until
        // all three children exist and each centre pixel matches the expected colour in order.
        TestSupport.waitUntil(() -> {
            for (int i = 0; i < 3; i++) {
                if (i >= grid.getChildCount()) {
                    return false;
                }
                Bitmap b = bitmap(((ImageView) grid.getChildAt(i).findViewById(R.id.imageCreationItem)).getDrawable());
                if (b.getPixel(b.getWidth() / 2, b.getHeight() / 2) != newestFirst[i]) {
                    return false;
                }
            }
            return true;
        });
        // Once the order matches, this also rules out any extra cell beyond the three files
        // written.
        assertEquals(3, grid.getChildCount());
    }

    /**
     * The cast assumes the image view holds a BitmapDrawable and throws ClassCastException for any
     * other drawable type.
     */
    private static Bitmap bitmap(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }
}

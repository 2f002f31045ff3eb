/*
 * Drives the frame editor's emoji sticker flow end to end. The test opens the editor on one frame
 * and taps the sticker button to get the emoji dialog, then walks every category tab and checks
 * the three drawables each shows. It picks one emoji and checks the dialog closes and a sticker
 * item is added. The same item is then dragged and pinched and its fields checked, and finally
 * long-pressed twice to see that answering no keeps it and yes removes it.
 */
package com.ralvilia.collage.ralvilia.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The qualifiers fix the screen size and density the activity lays out against, so pixel offsets
 * and scale ratios in the test stay the same from run to run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EmojiTest {
    @Test
    public void emojiGoesOnCollageMovesScalesAndDeletesOnYes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameEditorActivity.class).putExtra("frame", R.drawable.pss1_1);
        FrameEditorActivity activity = Robolectric.buildActivity(FrameEditorActivity.class, intent).setup().get();
        activity.findViewById(R.id.imageViewSticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gv_emoji);
        Resources res = activity.getResources();
        String pkg = activity.getPackageName();
        // From the last category to the first, so the first is not merely the opening state
        for (int n = 11; n >= 1; n--) {
            dialog.findViewById(res.getIdentifier("emoji_type_" + n, "id", pkg)).performClick();
            // Idling the main looper lets the grid lay out its new children before they are
            // counted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, grid.getChildCount());
            for (int k = 0; k < 3; k++) {
                // The resource name pairs a category letter with a position: n = 3 and k = 0 give
                // "emoji_c1", and n = 11 and k = 2 give "emoji_k3".
                int emoji = res.getIdentifier("emoji_" + (char) ('a' + n - 1) + (k + 1), "drawable", pkg);
                ImageView cell = (ImageView) grid.getChildAt(k);
                assertEquals(emoji, shadowOf(cell.getDrawable()).getCreatedFromResId());
            }
        }
        // Tapping the middle cell should both close the dialog and add exactly one sticker item.
        grid.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        List<Object> items = activity.stickerView.getPhoto();
        assertEquals(1, items.size());
        ImageItem sticker = (ImageItem) items.get(0);
        assertTrue(sticker.isSticker());

        // The starting values are copied out first, because the gestures change these same fields
        // on the sticker object.
        float x = sticker.centerX, y = sticker.centerY, scale = sticker.scale;
        TestSupport.drag(activity.stickerView, x, y, x + 100, y + 60);
        // A 2 px tolerance allows for rounding between touch coordinates and the stored centre.
        assertEquals(x + 100, sticker.centerX, 2);
        assertEquals(y + 60, sticker.centerY, 2);
        // Spreading the fingers from 100 px apart to 200 px apart should double the scale, within
        // 10 percent of the starting scale.
        TestSupport.pinch(activity.stickerView, x + 100, y + 60, 100, 200);
        assertEquals(scale * 2, sticker.scale, scale * 0.1);
        Shots.save(activity, "emoji_sticker");

        // The long press targets the moved position, because the sticker no longer sits at its
        // original centre.
        TestSupport.longPress(activity.stickerView, x + 100, y + 60);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewNo).performClick();
        // These checks read the list captured earlier, so they pass only if getPhoto returns the
        // list the view keeps changing.
        assertEquals(1, items.size());
        TestSupport.longPress(activity.stickerView, x + 100, y + 60);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        assertTrue(items.isEmpty());
    }
}

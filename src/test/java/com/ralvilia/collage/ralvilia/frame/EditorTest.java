/*
 * Robolectric tests that drive FrameEditorActivity through its real views. They open it on a
 * frame, then tap, drag and click as a user would, and check the results by rendering the
 * StickerView into a bitmap and reading pixels. Photos reach the editor when the test answers the
 * gallery activity it starts with a file written by TestSupport. The editor adds each photo from
 * background work, so every fill waits until the canvas holds one more item. Frame-pixel points
 * become canvas points through imageBounds, with the frames taken as 600 px wide.
 */
package com.ralvilia.collage.ralvilia.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Builds the activity and runs it through its lifecycle, with the frame's drawable id in the
     * "frame" extra.
     */
    private static FrameEditorActivity open(int frameId) {
        return Robolectric.buildActivity(FrameEditorActivity.class,
                new Intent().putExtra("frame", frameId)).setup().get();
    }

    private static Bitmap canvasOf(FrameEditorActivity activity) {
        StickerView view = activity.stickerView;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw runs the whole onDraw, so the bitmap holds photos, frame, overlay, buttons,
        // stickers and strokes as the screen shows them.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int pixelAt(FrameEditorActivity activity, float[] point) {
        // Coordinates are truncated to whole pixels, and every call renders the canvas afresh so
        // it shows the latest change.
        return canvasOf(activity).getPixel((int) point[0], (int) point[1]);
    }

    /** Taps the empty slot and answers the gallery it opens with a photo of that colour. */
    private static void fill(FrameEditorActivity activity, int frameId, int slot, int color) throws Exception {
        float[] point = TestSupport.slotPoint(activity.stickerView, frameId, slot);
        TestSupport.tap(activity.stickerView, point[0], point[1]);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = TestSupport.writePhoto(activity.getCacheDir(), "photo" + slot + ".png", color, 90, 60);
        // Counted before the result arrives, so the wait below can't pass on a photo that was
        // already there.
        int before = activity.stickerView.getPhoto().size();
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        // The photo is added from background work, so the test polls instead of checking at once.
        TestSupport.waitUntil(() -> activity.stickerView.getPhoto().size() == before + 1);
    }

    /** The colour of the texture the editor picked at random on start. */
    private static int textureColor(FrameEditorActivity activity) {
        // Only the texture's first pixel is read; it is compared with a pixel on the frame's ring.
        return BitmapFactory.decodeResource(activity.getResources(), activity.textureResId).getPixel(0, 0);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void editorShowsFrameOverlayAndAnAddButtonOnEverySlot() throws Exception {
        // Each entry is a frame id and the slot count the editor must report for it.
        int[][] frames = {{R.drawable.pss1_1, 4}, {R.drawable.pss1_33, 8}};
        for (int[] frame : frames) {
            FrameEditorActivity activity = open(frame[0]);
            StickerView view = activity.stickerView;
            assertEquals(frame[1], view.getSlotCount());
            for (int slot = 0; slot < frame[1]; slot++) {
                // On an empty slot the add-photo button is drawn centred on the slot point, so
                // every slot point must show the button's colour.
                assertEquals(Color.rgb(46, 160, 67), pixelAt(activity, TestSupport.slotPoint(view, frame[0], slot)));
            }
            // the ring shows the texture, and its shadow darkens the inside next to it
            float scale = view.imageBounds.width() / 600;
            // The frame-pixel distances 5 and 26 from the left edge are scaled to the frame's
            // drawn size.
            assertEquals(textureColor(activity), pixelAt(activity, new float[] {view.imageBounds.left + 5 * scale, view.imageBounds.centerY()}));
            int shadow = pixelAt(activity, new float[] {view.imageBounds.left + 26 * scale, view.imageBounds.centerY()});
            assertTrue(Color.alpha(shadow) > 0 && Color.red(shadow) < 100);
        }
        Shots.save(open(R.drawable.pss1_33), "editor");
    }

    @Test
    public void drawPanelStrokesUndoRedoAndClose() {
        FrameEditorActivity activity = open(R.drawable.pss1_1);
        StickerView view = activity.stickerView;
        // Opens the draw panel, after which touches on the view become strokes.
        click(activity, R.id.imageViewDraw);
        activity.stickerView.setColor(Color.MAGENTA);
        activity.<android.widget.SeekBar>findViewById(R.id.dummy2).setProgress(3);
        float y = view.imageBounds.centerY();
        // A horizontal drag across the frame's middle from x 60 to x 260, so x 160 lies on the
        // stroke.
        TestSupport.drag(view, 60, y, 260, y);
        Bitmap drawn = canvasOf(activity);
        assertEquals(Color.MAGENTA, drawn.getPixel(160, (int) y));
        // size 3 is raised to 10: 4 px off the line is still the stroke, 8 px off is not
        assertEquals(Color.MAGENTA, drawn.getPixel(160, (int) y + 4));
        assertNotEquals(Color.MAGENTA, drawn.getPixel(160, (int) y + 8));
        // The test expects a click on dummy8 to take the stroke off the canvas and a click on
        // dummy10 to put it back.
        click(activity, R.id.dummy8);
        assertNotEquals(Color.MAGENTA, pixelAt(activity, new float[] {160, y}));
        click(activity, R.id.dummy10);
        assertEquals(Color.MAGENTA, pixelAt(activity, new float[] {160, y}));
        // A click on dummy12 must close the panel; a vertical drag through the same place
        // afterwards must leave no new stroke.
        click(activity, R.id.dummy12);
        assertEquals(View.GONE, activity.findViewById(R.id.dummy3).getVisibility());
        TestSupport.drag(view, 160, y - 40, 160, y + 40);
        assertNotEquals(Color.MAGENTA, pixelAt(activity, new float[] {160, y - 30}));
    }

    @Test
    public void tapOnSlotFillsItAndLongPressOpensPhotoOptions() throws Exception {
        FrameEditorActivity activity = open(R.drawable.pss1_1);
        // Fills the third slot (index 2) of the four-slot frame.
        fill(activity, R.drawable.pss1_1, 2, Color.YELLOW);
        float[] point = TestSupport.slotPoint(activity.stickerView, R.drawable.pss1_1, 2);
        assertEquals(Color.YELLOW, pixelAt(activity, point));
        // A long-press on a filled slot reaches the tap listener with the photo, which must open a
        // dialog holding R.id.linear_flip.
        TestSupport.longPress(activity.stickerView, point[0], point[1]);
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.linear_flip));
        Shots.save(activity, "filled");

        // a photo stays inside its own slot's outline: the fourth slot of pss1_35 ends short of
        // the second, and the second of pss1_24 ends short of the frame's right side
        int[][] cases = {{R.drawable.pss1_35, 3, 190, 105}, {R.drawable.pss1_24, 1, 520, 120}};
        // Each case holds the frame, the slot to fill, and a frame-pixel point outside that slot
        // which must not turn red.
        for (int[] c : cases) {
            activity = open(c[0]);
            fill(activity, c[0], c[1], Color.RED);
            StickerView view = activity.stickerView;
            float scale = view.imageBounds.width() / 600;
            assertNotEquals(Color.RED, pixelAt(activity, new float[] {view.imageBounds.left + c[2] * scale, view.imageBounds.top + c[3] * scale}));
        }
    }

    @Test
    public void textureItemsRebuildTheOverlayFromTheirTexture() {
        FrameEditorActivity activity = open(R.drawable.pss1_1);
        click(activity, R.id.imageViewTexture);
        LinearLayout items = activity.findViewById(R.id.containerTextures);
        // The texture panel must offer three items.
        assertEquals(3, items.getChildCount());
        StickerView view = activity.stickerView;
        // Two pixels in from the frame's left edge, on the ring, where the texture shows.
        float[] ring = {view.imageBounds.left + 2, view.imageBounds.centerY()};
        items.getChildAt(1).performClick();
        assertEquals(Color.rgb(30, 136, 229), pixelAt(activity, ring));
        items.getChildAt(0).performClick();
        assertEquals(Color.rgb(121, 85, 72), pixelAt(activity, ring));
        // The first item's texture is the one kept as textureResId.
        assertEquals(R.drawable.trans1, activity.textureResId);
        // the last texture asks for a colour instead: the picker starts at red
        items.getChildAt(2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the main looper run the work posted by the dialog's button before the canvas is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, pixelAt(activity, ring));
        // Choosing a colour leaves textureResId as it was.
        assertEquals(R.drawable.trans1, activity.textureResId);
    }

    @Test
    public void changingTheFrameMovesThePhotosIntoItsSlotsInOrder() throws Exception {
        FrameEditorActivity activity = open(R.drawable.pss1_1);
        // Slot 3 is filled before slot 0, so the order checked below is the order of filling, not
        // of the old slot numbers.
        fill(activity, R.drawable.pss1_1, 3, Color.RED);
        fill(activity, R.drawable.pss1_1, 0, Color.GREEN);
        click(activity, R.id.imageViewFrame);
        LinearLayout frames = activity.findViewById(R.id.linear_frame);
        assertEquals(35, frames.getChildCount());
        // The test takes child 32 to be pss1_33, whose eight slots are checked below.
        frames.getChildAt(32).performClick();
        StickerView view = activity.stickerView;
        assertEquals(8, view.getSlotCount());
        assertEquals(View.GONE, activity.findViewById(R.id.include_layout_style).getVisibility());
        // The red photo, filled first, must land in slot 0 and the green one in slot 1, while slot
        // 2 stays empty and shows the button colour.
        assertEquals(Color.RED, pixelAt(activity, TestSupport.slotPoint(view, R.drawable.pss1_33, 0)));
        assertEquals(Color.GREEN, pixelAt(activity, TestSupport.slotPoint(view, R.drawable.pss1_33, 1)));
        assertEquals(Color.rgb(46, 160, 67), pixelAt(activity, TestSupport.slotPoint(view, R.drawable.pss1_33, 2)));
        // The ring must still show the texture after the frame change.
        assertEquals(textureColor(activity), pixelAt(activity, new float[] {view.imageBounds.left + 2, view.imageBounds.centerY()}));
        Shots.save(activity, "frame-changed");
    }

    @Test
    public void saveWritesTheCroppedCollageOnlyWhenEverySlotIsFilled() throws Exception {
        FrameEditorActivity activity = open(R.drawable.pss1_1);
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + activity.getString(R.string.app_name));
        int[] colors = {Color.RED, Color.GREEN, Color.YELLOW, Color.CYAN};
        // Fills three of the four slots, leaving one empty.
        for (int slot = 0; slot < 3; slot++) {
            fill(activity, R.drawable.pss1_1, slot, colors[slot]);
        }
        click(activity, R.id.imageViewSave);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        // Nothing may be written while a slot is empty.
        assertFalse(dir.exists() && dir.list().length > 0);

        fill(activity, R.drawable.pss1_1, 3, colors[3]);
        // Drops the gallery launches made by fill, so the next activity seen is the one the save
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        click(activity, R.id.imageViewSave);
        // Saving runs in the background, so the test waits for the activity it starts when done.
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CreationsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        File saved = new File(dir, FrameApplication.imageName + ".png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        StickerView view = activity.stickerView;
        // The PNG is cropped, so it is smaller than the view in both directions.
        assertTrue(png.getWidth() < view.getWidth() && png.getHeight() < view.getHeight());
        // the PNG is exactly the canvas's opaque bounds, last column and row included
        Bitmap canvas = canvasOf(activity);
        // Finds the bounding box of the non-transparent pixels: left and top start past the far
        // edge and right and bottom at -1, so the first opaque pixel sets all four. Example:
        // opaque columns 24 to 1055 give a width of 1055 - 24 + 1 = 1032.
        int left = canvas.getWidth(), top = canvas.getHeight(), right = -1, bottom = -1;
        for (int x = 0; x < canvas.getWidth(); x++) {
            for (int y = 0; y < canvas.getHeight(); y++) {
                if (canvas.getPixel(x, y) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        assertEquals(right - left + 1, png.getWidth());
        assertEquals(bottom - top + 1, png.getHeight());
        // The bottom-right opaque pixel must match the PNG's last pixel, which shows the crop kept
        // the last row and column.
        assertEquals(canvas.getPixel(right, bottom), png.getPixel(png.getWidth() - 1, png.getHeight() - 1));
        assertEquals("Saving photo in your Creations", ShadowToast.getTextOfLatestToast());

        // a second save under the same name replaces the file; one whose file can't be opened fails
        Bitmap small = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        // A 7 x 5 bitmap saved under the same imageName must replace the earlier file.
        assertTrue(activity.saveToGallery("", 100, small));
        assertEquals(7, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        FrameApplication.imageName = "folder";
        // A directory with the target file's name makes the write fail, so saveToGallery must
        // return false.
        new File(dir, "folder.png").mkdirs();
        assertFalse(activity.saveToGallery("", 100, small));
    }

    @Test
    public void backClosesOnePanelPerPressThenLeaves() {
        FrameEditorActivity activity = open(R.drawable.pss1_1);
        click(activity, R.id.imageViewDraw);
        // Each back press closes the open panel and leaves the activity running; only a press with
        // no panel open finishes it.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.dummy3).getVisibility());
        click(activity, R.id.imageViewFrame);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.include_layout_style).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void frameTablesAnswerForEveryFrameIdAndNoOther() {
        // The frame id tables of FrameApplication and FrameDrawableIds must match element by
        // element.
        assertArrayEquals(FrameApplication.frameImageIds, FrameDrawableIds.frameDrawableIds);
        FrameApplication tables = new FrameApplication();
        for (int id : FrameDrawableIds.frameDrawableIds) {
            // Every frame has as many button points as outline polygons, which StickerView needs
            // because emptySlotAt counts the polygons but reads slotPoints at the same index.
            assertEquals(FrameApplication.getFramePolygons(id).length, tables.getFramePoints(id).length);
        }
        // An id that is not a frame gets null tables, and so does 0.
        assertNull(tables.getFramePoints(R.drawable.transpertant_image));
        assertNull(FrameApplication.getFramePolygons(0));
    }
}

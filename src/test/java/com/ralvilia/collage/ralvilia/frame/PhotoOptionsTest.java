/*
 * Checks the options dialog a long-pressed slot photo opens. The test writes a two-tone photo
 * (green left, blue right) and a yellow one into external storage, where ImageMediaProvider finds
 * them, then puts the two-tone photo into slot 0. It then runs Cancel, Flip, Effect (a crop) and
 * Change photo in order. Each step checks that one photo still fills slot 0, and samples pixels
 * either side of the slot's middle to see the photo's new content. Each later step reads the path
 * the step before it left behind.
 */
package com.ralvilia.collage.ralvilia.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import mediastore.ImageMediaProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The options of a long-pressed slot photo. */
@RunWith(RobolectricTestRunner.class)
public class PhotoOptionsTest {
    /**
     * Set by the test before any helper runs: option, photo, sides and waitForNewPhoto all read
     * it.
     */
    private FrameEditorActivity editor;
    /**
     * Canvas coordinates of slot 0's add-photo point, used both to tap the empty slot and to
     * long-press its photo.
     */
    private float[] slot;

    /** Long-presses the slot photo and taps one of the options. */
    private void option(int id) {
        // The long press must open a dialog, and the chosen option must close it; otherwise the
        // asserts below fail.
        TestSupport.longPress(editor.stickerView, slot[0], slot[1]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
    }

    private ImageItem photo() {
        // One photo that still sits in slot 0 shows that an option replaced the slot's photo
        // rather than adding a second layer.
        assertEquals(1, editor.stickerView.getPhoto().size());
        ImageItem photo = (ImageItem) editor.stickerView.getPhoto().get(0);
        assertEquals(0, editor.stickerView.findLayer(photo).slot);
        return photo;
    }

    /** The photo's colours left and right of the first slot's middle (x 308). */
    private int[] sides() {
        // Both points lie at y 135, so one falls in each colour half of a photo that fills the
        // slot.
        return new int[] {GalleryTest.pixel(editor, 250, 135), GalleryTest.pixel(editor, 370, 135)};
    }

    private void waitForNewPhoto(String oldPath) throws Exception {
        // The check on size comes first so that photo(), which asserts, only runs once one photo
        // exists. The path check is needed because the size is already 1 before an option's new
        // image arrives.
        TestSupport.waitUntil(() -> editor.stickerView.getPhoto().size() == 1 && !oldPath.equals(photo().getPath()));
    }

    @Test
    public void slotPhotoIsFlippedCroppedAndChangedInItsSlot() throws Exception {
        // Registered before the editor opens, since the gallery lists photos by querying authority
        // "media".
        Robolectric.setupContentProvider(ImageMediaProvider.class, "media");
        File ext = Environment.getExternalStorageDirectory();
        Bitmap twoTone = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        twoTone.eraseColor(Color.GREEN);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // Green covers x 0..200 and blue covers 200..400, which is why sides() reads green then
        // blue.
        new Canvas(twoTone).drawRect(200, 0, 400, 300, blue);
        new File(ext, "DCIM/Camera").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(ext, "DCIM/Camera/two.png"))) {
            twoTone.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestSupport.writePhoto(new File(ext, "Beach"), "sand.png", Color.YELLOW, 300, 300);
        editor = GalleryTest.editor();
        slot = TestSupport.slotPoint(editor.stickerView, R.drawable.pss1_1, 0);
        TestSupport.tap(editor.stickerView, slot[0], slot[1]);
        GalleryActivity gallery = GalleryTest.gallery(editor);
        // Hands the gallery's pick back to the editor as the result of the intent the tap started.
        shadowOf(editor).receiveResult(gallery.getIntent(), Activity.RESULT_OK, GalleryTest.pick(gallery, "Camera"));
        TestSupport.waitUntil(() -> editor.stickerView.getPhoto().size() == 1);
        assertEquals(Color.GREEN, sides()[0]);
        assertEquals(Color.BLUE, sides()[1]);

        // Cancel: nothing changes
        String path = photo().getPath();
        // Cancel must keep the same file and must start no activity; the check at 85 covers the
        // second.
        option(R.id.layoutcancel);
        assertEquals(path, photo().getPath());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());

        // Flip mirrors the photo left to right
        option(R.id.linear_flip);
        waitForNewPhoto(path);
        Shots.save(editor, "photo-flipped");
        // Flip swaps the halves, so the left point now shows blue.
        assertEquals(Color.BLUE, sides()[0]);
        assertEquals(Color.GREEN, sides()[1]);

        // Effect: the rectangle dragged over the (now green) right half comes back into the slot
        path = photo().getPath();
        option(R.id.linear_effect);
        // Effect asks for a crop of the current file through the "inputpath" extra.
        Intent asked = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(path, asked.getStringExtra("inputpath"));
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, asked).setup().get();
        View cropView = crop.findViewById(R.id.cropView);
        float w = cropView.getWidth();
        float h = cropView.getHeight();
        // The drag covers 60–90% of the width, inside the right half, which after the flip is
        // green. The cropped result is therefore green on both sides.
        TestSupport.drag(cropView, w * 0.6f, h * 0.4f, w * 0.9f, h * 0.6f);
        Shots.save(crop, "crop");
        crop.findViewById(R.id.buttonCropDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop's result intent is fed back to the editor as the answer to the request it made.
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        waitForNewPhoto(path);
        assertEquals(Color.GREEN, sides()[0]);
        assertEquals(Color.GREEN, sides()[1]);

        // Change photo: another photo from the gallery takes the same slot
        path = photo().getPath();
        option(R.id.linear_changephoto);
        gallery = GalleryTest.gallery(editor);
        shadowOf(editor).receiveResult(gallery.getIntent(), Activity.RESULT_OK, GalleryTest.pick(gallery, "Beach"));
        waitForNewPhoto(path);
        Shots.save(editor, "photo-changed");
        // The Beach photo is solid yellow, so both sample points turn yellow in the same slot.
        assertEquals(Color.YELLOW, sides()[0]);
        assertEquals(Color.YELLOW, sides()[1]);
    }
}

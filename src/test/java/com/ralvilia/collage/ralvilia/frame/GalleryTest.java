/*
 * Tests picking photos from the gallery into frame slots, and the album rules and bitmap decoder
 * that flow relies on. Each test registers the media content provider and writes solid-colour
 * image files under external storage. The static helpers are then chained in order: editor builds
 * and lays out the frame editor, gallery opens the activity the editor asked for, pick chooses an
 * album and its first photo, and pixel reads the editor's drawn canvas. The later tests open the
 * gallery directly to check album ordering, the empty-album text and same-named folders, and call
 * the decoder alone for scaling and unreadable files.
 */
package com.ralvilia.collage.ralvilia.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import com.shape.collage.image.BitmapDecoder;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import mediastore.ImageMediaProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Photos from the gallery into the slots, and the gallery rules and decoder it rests on. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The external storage root, set before each test and used as the base folder for every photo
     * written.
     */
    File ext;

    @Before
    public void media() {
        // Registering ImageMediaProvider under the "media" authority makes media queries from the
        // app resolve to it during the test.
        Robolectric.setupContentProvider(ImageMediaProvider.class, "media");
        ext = Environment.getExternalStorageDirectory();
    }

    /**
     * Waits until the sticker view has a nonzero width, so layout has run before any slot
     * coordinates or canvas sizes are computed from it.
     */
    static FrameEditorActivity editor() throws Exception {
        Intent intent = new Intent().putExtra("frame", R.drawable.pss1_1);
        FrameEditorActivity editor = Robolectric.buildActivity(FrameEditorActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> editor.stickerView.getWidth() > 0);
        return editor;
    }

    /** Opens the gallery the editor asked for (after a tap or a menu), as the user sees it. */
    static GalleryActivity gallery(Activity editor) {
        // The intent the editor started for a result is reused to build the gallery, so the
        // gallery receives the same extras the editor sent.
        Intent asked = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity.class.getName(), asked.getComponent().getClassName());
        return Robolectric.buildActivity(GalleryActivity.class, asked).setup().get();
    }

    /** Taps the album called name, then the first photo; returns what the gallery hands back. */
    static Intent pick(GalleryActivity gallery, String name) {
        ListView albums = gallery.findViewById(R.id.listview_gallery);
        // Every album whose name matches is clicked, so with duplicate names the last match is the
        // one left selected.
        for (int i = 0; i < albums.getCount(); i++) {
            if (((AlbumItem) albums.getItemAtPosition(i)).getName().equals(name)) {
                shadowOf(albums).performItemClick(i);
            }
        }
        shadowOf((GridView) gallery.findViewById(R.id.gv_gallery)).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        return shadowOf(gallery).getResultIntent();
    }

    /** The editor's canvas as drawn. */
    static Bitmap canvas(FrameEditorActivity editor) {
        StickerView view = editor.stickerView;
        // The bitmap matches the view's current size, so the helper needs a laid-out view; a zero
        // width makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static int pixel(FrameEditorActivity editor, float frameX, float frameY) {
        StickerView view = editor.stickerView;
        // Frame coordinates are mapped into view pixels with one scale taken from the widths. With
        // bounds 540 wide and an image 1080 wide, scale is 0.5, so frame point (318, 147) reads
        // view pixel (left + 159, top + 73).
        float scale = view.imageBounds.width() / view.getImage().getWidth();
        return canvas(editor).getPixel((int) (view.imageBounds.left + frameX * scale), (int) (view.imageBounds.top + frameY * scale));
    }

    @Test
    public void tappedEmptySlotIsFilledWithThePhotoPickedInTheGallery() throws Exception {
        TestSupport.writePhoto(new File(ext, "DCIM/Camera"), "cam.png", Color.BLUE, 300, 300);
        TestSupport.writePhoto(new File(ext, "Pictures/Beach"), "sea.png", Color.GREEN, 400, 300);
        TestSupport.writePhoto(new File(ext, "Pictures/Beach"), "sand.png", Color.YELLOW, 400, 300);
        FrameEditorActivity editor = editor();
        // slotPoint gives a view point inside slot 0 of this frame, and tapping it should make the
        // editor ask for the gallery.
        float[] slot = TestSupport.slotPoint(editor.stickerView, R.drawable.pss1_1, 0);
        TestSupport.tap(editor.stickerView, slot[0], slot[1]);

        GalleryActivity gallery = gallery(editor);
        ListView albums = gallery.findViewById(R.id.listview_gallery);
        GridView photos = gallery.findViewById(R.id.gv_gallery);
        // The two albums are DCIM/Camera and Pictures/Beach, one per folder holding photos.
        assertEquals(2, albums.getCount());
        // Camera is chosen first although Beach holds more photos
        assertEquals(new File(ext, "DCIM/Camera/cam.png").getPath(), photos.getAdapter().getItem(0));
        Shots.save(gallery, "gallery");
        // Beach holds two photos, and the expected path shows sand.png listed first within that
        // album.
        Intent picked = pick(gallery, "Beach");
        assertEquals(new File(ext, "Pictures/Beach/sand.png").getPath(), picked.getStringExtra("path"));

        // The picked intent is handed back to the editor as the gallery's result, which is what
        // triggers loading the photo into the tapped slot.
        shadowOf(editor).receiveResult(gallery.getIntent(), Activity.RESULT_OK, picked);
        // The photo is added asynchronously, so the test waits until the editor holds exactly one
        // item.
        TestSupport.waitUntil(() -> editor.stickerView.getPhoto().size() == 1);
        Shots.save(editor, "slot-photo");
        // The photo covers the outline's bounds (x 219..397); (190, 135) is under the photo but
        // outside the outline
        assertEquals(Color.YELLOW, pixel(editor, 318, 147));
        assertNotEquals(Color.YELLOW, pixel(editor, 190, 135));
    }

    @Test
    public void withoutCameraTheFullestAlbumOpensAndAnAlbumOfEmptyFilesShowsTheEmptyText() throws Exception {
        // Album A has one photo, B has two, and C has only a zero-byte file that cannot be read as
        // an image.
        TestSupport.writePhoto(new File(ext, "A"), "1.png", Color.RED, 50, 50);
        TestSupport.writePhoto(new File(ext, "B"), "1.png", Color.GREEN, 50, 50);
        TestSupport.writePhoto(new File(ext, "B"), "2.png", Color.BLUE, 50, 50);
        new File(ext, "C").mkdirs();
        new File(ext, "C/broken.jpg").createNewFile();
        // The gallery is opened with no intent from the editor, so it picks its starting album on
        // its own.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        ListView albums = gallery.findViewById(R.id.listview_gallery);
        GridView photos = gallery.findViewById(R.id.gv_gallery);
        View empty = gallery.findViewById(R.id.textviewGallery);
        assertEquals("B", ((AlbumItem) albums.getItemAtPosition(1)).getName());
        // Two photos in the grid means B, the fullest album, opened first, even though A sorts
        // before it at position 0.
        assertEquals(2, photos.getCount());
        assertEquals(View.GONE, empty.getVisibility());

        // C is still listed as an album at position 2, but selecting it shows no photos and brings
        // up the empty text.
        shadowOf(albums).performItemClick(2);
        assertEquals(0, photos.getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        Shots.save(gallery, "gallery-empty");
    }

    @Test
    public void twoFoldersWithOneNameAreTwoAlbumsEachListingItsOwnPhotos() throws Exception {
        File first = TestSupport.writePhoto(new File(ext, "DCIM/Screenshots"), "a.png", Color.RED, 50, 50);
        // Both folders are named Screenshots but sit under different parents, so their names alone
        // cannot tell them apart.
        File second = TestSupport.writePhoto(new File(ext, "Pictures/Screenshots"), "b.png", Color.GREEN, 50, 50);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        ListView albums = gallery.findViewById(R.id.listview_gallery);
        GridView photos = gallery.findViewById(R.id.gv_gallery);
        assertEquals(2, albums.getCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            assertEquals("Screenshots", ((AlbumItem) albums.getItemAtPosition(i)).getName());
            shadowOf(albums).performItemClick(i);
            assertEquals(1, photos.getCount());
            shown.add((String) photos.getAdapter().getItem(0));
        }
        // Each album must list its own photo; the order of the two albums is not asserted.
        assertTrue(shown.contains(first.getPath()) && shown.contains(second.getPath()));
    }

    @Test
    public void decoderSubsamplesToTheRequestedSizeAndGivesNullForWhatItCannotRead() throws Exception {
        File photo = TestSupport.writePhoto(ext, "big.png", Color.GREEN, 800, 600);
        // A 300 × 300 request on an 800 × 600 source should give 200 × 150, which is the source
        // divided by 4 on each side and within the request.
        Bitmap small = BitmapDecoder.decodeScaled(null, 300, 300, true, null, photo.getPath());
        assertEquals(200, small.getWidth());
        assertEquals(150, small.getHeight());
        File broken = new File(ext, "broken.jpg");
        broken.createNewFile();
        // A zero-byte file should give null rather than throw.
        assertNull(BitmapDecoder.decodeScaled(null, 300, 300, true, null, broken.getPath()));
    }
}

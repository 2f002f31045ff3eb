/*
 * Runs a frame collage editor. onCreate decodes the frame resource named by the "frame" extra into
 * a StickerView, lays a randomly chosen texture over it through drawableMask and createShadow, and
 * wires the toolbar panels and ad views. Tapping a slot stores its number and opens
 * GalleryActivity with request 100, and the returned path is handed to LoadPictureTask.
 * addStickerFromPath and refillFrameImages clip photos to slot polygons given in frame-image
 * coordinates. mapToCanvas must run before any outline is built, because it sets the scaleX and
 * scaleY fields that turn vertices into screen points. Saving draws the StickerView into a bitmap
 * and hands it to SaveCollageTask.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.shape.collage.image.BitmapDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * StickerView, the emoji adapter and FrameStyleLoader are each handed this activity, so the
 * overridden callbacks below run on their events, while onClick dispatches the toolbar buttons by
 * view id.
 */
public class FrameEditorActivity extends Activity implements View.OnClickListener, FrameSelectListener, StickerActionListener, ColorChangeListener {

    public static String websiteUrl = "http://photoframes.example/";
    /**
     * When true, addStickerResource applies the chosen resource to the canvas as a texture instead
     * of adding it as a movable sticker; the constructor starts it at false.
     */
    boolean useStickerMode;
    StickerAdapter stickerAdapter;
    private ArrayList stickerList;
    String savedPath;
    private Bitmap frameBitmap;
    /**
     * Filled in onCreate from the default display. decodeScaled receives it for each picked photo,
     * and mapToCanvas fits the frame image into it.
     */
    private Point screenSize;
    /**
     * A drawable resource id. loadBitmap decodes it, and it is also the key for getFramePoints and
     * getFramePolygons; 0 means no frame was requested.
     */
    private int frameId;
    /**
     * Slot number kept from onSlotSelected. addStickerFromPath and replacePhoto read index
     * selectedIndex - 1, so it must be at least 1 before either runs, or the array lookup throws.
     */
    private int selectedIndex;
    private View drawLayout;
    /**
     * Replaced on each long press of a photo; replacePhoto tests this touch point against the slot
     * outline.
     */
    private TouchState touchState;
    private FrameApplication frameLayouts;
    private LinearLayout textTypeLayout;
    private LinearLayout textureContainer;
    private LinearLayout textLayout;
    private View stickerLayout;
    private TextSticker textSticker;
    private MultiTouchHandler touchHandler;
    private SeekBar textSizeBar;
    private EditText textInput;
    private View textureLayout;
    private View frameLayout;
    String fontPath;
    private ImageView emojiType1;
    private ImageView emojiType2;
    private ImageView emojiType3;
    private ImageView emojiType4;
    private ImageView emojiType5;
    private ImageView emojiType6;
    private ImageView emojiType7;
    private ImageView emojiType8;
    private ImageView emojiType9;
    private ImageView emojiType10;
    private ImageView emojiType11;
    /**
     * Read from the "type" extra and passed to FrameStyleLoader at the end of onCreate.
     */
    private int collageType;

    /**
     * Runs before onCreate, so the string tables and flags set here are ready by the time any view
     * callback fires.
     */
    public FrameEditorActivity() {
        stickerList = new ArrayList<>();
        isFirstLaunch = true;
        loveWords = new String[]{
            "Love", "Love", "Love", "Love",
            "Love", "Love", "Love", "Love",
            "Love", "Love", "Love", "Love",
            "Love", "Love", "Love", "Love",
            "Love", "Love", "Love", "Love",
            "Love", "Love", "Love", "Love",
            "Love", "Love", "Love", "Love",
            "Love", "Love", "Love", "Love",
            "Love", "Love", "Love", "Love",
            "Love", "Love", "Love",};
        // Paths relative to the app's assets folder, the form Typeface.createFromAsset expects, as
        // setFontFromAsset uses.
        fontAssetPaths = new String[]{
            "fonts/typeface_font_1.ttf",
            "fonts/typeface_font_2.otf",
            "fonts/typeface_font_3.TTF",
            "fonts/typeface_font_4.otf",
            "fonts/typeface_font_5.ttf",
            "fonts/typeface_font_6.otf",
            "fonts/typeface_font_7.TTF",
            "fonts/typeface_font_8.ttf",
            "fonts/typeface_font_9.ttf",
            "fonts/typeface_font_10.ttf",
            "fonts/typeface_font_11.otf",
            "fonts/typeface_font_12.ttf",
            "fonts/typeface_font_13.ttf",
            "fonts/typeface_font_14.otf",
            "fonts/typeface_font_15.ttf",
            "fonts/typeface_font_16.ttf",
            "fonts/typeface_font_17.ttf",
            "fonts/typeface_font_18.otf",
            "fonts/typeface_font_19.ttf",
            "fonts/typeface_font_20.ttf",
            "fonts/typeface_font_21.ttf",
            "fonts/typeface_font_22.ttf",
            "fonts/typeface_font_23.ttf",
            "fonts/typeface_font_24.ttf",
            "fonts/typeface_font_25.otf",
            "fonts/typeface_font_26.ttf",
            "fonts/typeface_font_27.ttf",
            "fonts/typeface_font_28.ttf",
            "fonts/typeface_font_29.otf",
            "fonts/typeface_font_30.otf",
            "fonts/typeface_font_31.ttf",
            "fonts/typeface_font_32.ttf",
            "fonts/typeface_font_33.otf",
            "fonts/typeface_font_34.otf",
            "fonts/typeface_font_35.ttf",
            "fonts/typeface_font_36.ttf",
            "fonts/typeface_font_37.ttf",
            "fonts/typeface_font_38.ttf",};
        useStickerMode = false;
    }

    /**
     * Starts at 1 and grows by one per addStickerFromPath call. The save button needs it above
     * stickerView.getSlotCount(), so a 3-slot frame can be saved once three photos were added and
     * the count reads 4. replacePhoto and refillFrameImages leave it unchanged.
     */
    private int stickerCount = 1;
    // The photo decoded for a flip, the clamped drawing size, and whether the last flip was written
    Bitmap baseBitmap;
    int drawSize;
    boolean isFlipSaved;

    /**
     * Uniform choice: nextInt(length) yields an index from 0 to length - 1. An empty array makes
     * nextInt throw IllegalArgumentException.
     */
    public static int pickRandom(final int[] intArray) {
        Random rand = new Random();
        int n = rand.nextInt(intArray.length);
        return intArray[n];
    }

    /**
     * Frames are decoded with inScaled, so the decoder may resize them for the screen density;
     * other images keep their stored pixel size. RGB_565 is only a preference the decoder may
     * override.
     */
    private Bitmap loadBitmap(int idRes, boolean isFrame) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inDither = true;
        bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        if (isFrame) {
            bmOptions.inScaled = true;
        } else {
            bmOptions.inScaled = false;
        }
        return BitmapFactory.decodeResource(getResources(), idRes, bmOptions);
    }

    /**
     * Ubhais mirrors top to bottom through preScale(1, -1) and Aaadis mirrors left to right
     * through preScale(-1, 1), so in a 100-pixel-wide image column 0 lands on column 99. Any other
     * direction returns the same instance, not a copy.
     */
    public static Bitmap flipBitmap(Bitmap bitmap, FlipDirection direction) {
        Matrix matrix = new Matrix();
        if (direction == FlipDirection.Ubhais) {
            matrix.preScale(1f, -1f);
        } else if (direction == FlipDirection.Aaadis) {
            matrix.preScale(-1f, 1f);
        } else {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * Uses the view's current size when it has been measured. Otherwise it measures and lays the
     * view out at the origin first. A zero width or height makes Bitmap.createBitmap throw.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bitmap = Bitmap.createBitmap(
                    view.getMeasuredWidth(),
                    view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
        } else {
            bitmap = Bitmap.createBitmap(
                    view.getWidth(),
                    view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(c);
        }
        return bitmap;
    }

    /**
     * Display.getSize is tried first; on a platform lacking that method the NoSuchMethodError is
     * caught and the older getWidth and getHeight fill the point.
     */
    @Deprecated
    @SuppressLint("NewApi")
    private static Point getScreenSize(Display display) {
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (NoSuchMethodError e) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size;
    }

    /**
     * Hides the soft keyboard for whatever window holds mView; the flag value 0 requests no
     * special hide behavior.
     */
    public static void hideKeyboard(Context mContext, View mView) {
        InputMethodManager mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }

    StickerView stickerView;
    ProgressDialogHelper progressDialog;
    /**
     * Last per-axis scale computed by mapToCanvas. Every polygon vertex is multiplied by these, so
     * a stale value from another frame skews outlines if mapToCanvas is skipped.
     */
    private float scaleX;
    private float scaleY;
    Context appContext;
    /**
     * Display density, read in onCreate; addTextSticker sizes new text at 35 times this.
     */
    private float density;

    /** Fills the slot picked last with the photo at path (LoadPictureTask's background work). */
    void addStickerFromPath(String path) {
        float[][] boundingBoxes = frameLayouts.getFramePoints(frameId);
        float[][][] polygonCoords = FrameApplication.getFramePolygons(frameId);
        Path clipPath = new Path();
        // Each entry of the point table is a slot's top-left in frame-image coordinates. The
        // rectangle built from it has zero width and height.
        float left = boundingBoxes[selectedIndex - 1][0];
        float top = boundingBoxes[selectedIndex - 1][1];
        RectF boundingBox = new RectF(left, top, left, top);
        Bitmap loadedBitmap = BitmapDecoder.decodeScaled(this, screenSize.x, screenSize.y, true, null, path);
        // Besides mapping the slot rectangle, this call refreshes scaleX and scaleY, which the
        // vertex loop just below reads; moving the loop above it would use old factors.
        RectF frameArea = mapToCanvas(screenSize, boundingBox);
        float[][] polygon = polygonCoords[selectedIndex - 1];
        // The first vertex starts the outline, every later one extends it
        boolean moveToMode = true;
        for (int pointIdx = 0; pointIdx < polygon.length; pointIdx++) {
            if (moveToMode) {
                moveToMode = false;
                // A vertex (400, 300) with imageBounds at (20, 40) and scales 0.5 and 0.5 maps to
                // (220, 190). The contour is not closed explicitly, and a filled or clipping path
                // closes it implicitly.
                clipPath.moveTo(
                        stickerView.imageBounds.left + polygon[pointIdx][0] * scaleX,
                        stickerView.imageBounds.top + polygon[pointIdx][1] * scaleY);
            } else {
                clipPath.lineTo(
                        stickerView.imageBounds.left + polygon[pointIdx][0] * scaleX,
                        stickerView.imageBounds.top + polygon[pointIdx][1] * scaleY);
            }
        }
        ImageItem photo = new ImageItem(loadedBitmap, getResources());
        photo.setBounds(boundingBox);
        photo.setMovable(false);
        photo.setSourcePath(path);
        photo.setVisible(false);
        // The photo is added before placeSticker, which receives the mapped area and outline.
        // bringToFront gets the 0-based slot index.
        stickerView.addSticker(photo);
        stickerView.placeSticker(getBaseContext(), frameArea, clipPath);
        stickerView.bringToFront(selectedIndex - 1);
        // Each photo gets the current counter as its layer value, so later photos get higher
        // numbers.
        stickerView.setLayerIndex(stickerCount);
        stickerCount = stickerCount + 1;
    }

    /** Puts the photo at path in place of previousSticker, inside the slot outline clipPath. */
    void replacePhoto(String path, Path clipPath, Object previousSticker) {
        float[][] boundingBoxes = frameLayouts.getFramePoints(frameId);
        float left = boundingBoxes[selectedIndex - 1][0];
        float top = boundingBoxes[selectedIndex - 1][1];
        RectF boundingBox = new RectF(left, top, left, top);
        Bitmap loadedBitmap = BitmapDecoder.decodeScaled(this, screenSize.x, this.screenSize.y, true, null, path);
        RectF frameArea = mapToCanvas(screenSize, boundingBox);
        Region region = new Region();
        RectF ringRegion = new RectF();
        clipPath.computeBounds(ringRegion, true);
        // The clip region takes the outline's bounds truncated to ints, so bounds of 10.7 to 200.9
        // become 10 to 200 before the path is intersected with them.
        region.setPath(clipPath, new Region((int) ringRegion.left, (int) ringRegion.top, (int) ringRegion.right, (int) ringRegion.bottom));
        for (int i = 0; i < boundingBoxes.length; i++) {
            if (region.contains((int) touchState.getTouchX(), (int) touchState.getTouchY())) {
                ImageItem photo = new ImageItem(loadedBitmap, getResources());
                photo.setBounds(boundingBox);
                // previousSticker must be an ImageItem, or this cast throws. Its layer is taken
                // from the item or, failing that, looked up in the view, and is reattached after
                // placement so the new photo sits where the old one did.
                ImageLayer layer = ((ImageItem) previousSticker).getLayer();
                if (layer == null) {
                    layer = stickerView.findLayer(previousSticker);
                }
                // The old photo is removed from the view's photo list before the new one is added,
                // so the slot never holds both.
                stickerView.getPhoto().remove(previousSticker);
                photo.setSourcePath(path);
                photo.setMovable(false);
                photo.setVisible(false);
                stickerView.addSticker(photo);
                stickerView.placeSticker(getBaseContext(), frameArea, clipPath);
                if (layer != null) {
                    photo.setLayer(layer);
                }
                break;
            }
        }
    }

    private void saveBitmapAsync(Bitmap bitmap) {
        SaveCollageTask saveTask = new SaveCollageTask(this, this, bitmap);
        saveTask.execute(new Void[0]);
    }

    /**
     * textInput must already be found, which onCreate does just before calling this.
     */
    private void bindTextListeners() {
        textInput.addTextChangedListener(new TextChangeWatcher(this));
        textInput.setOnFocusChangeListener(new FocusLostListener(this));
    }

    /**
     * Uses textInput's window token, unlike the static hideKeyboard, which takes any view.
     */
    final void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    @SuppressLint("InflateParams")
    private void populateTextures() {
        if (textureContainer != null) {
            textureContainer.removeAllViews();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < FrameApplication.transparentImageIds.length; i++) {
            RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.grid_item_mask, null);
            layout.setId(i);
            layout.setOnClickListener(new FrameItemClickListener(this));
            ImageView maskView = (ImageView) layout.findViewById(R.id.imageView9);
            maskView.setImageResource(FrameApplication.transparentImageIds[i]);
            textureContainer.addView(layout);
        }
    }

    /**
     * Full display pixel size from DisplayMetrics, separate from the screenSize field that
     * onCreate reads through Display.
     */
    final Point getDisplaySize() {
        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        return new Point(mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
    }

    /**
     * Request code 100 is the one onActivityResult routes to LoadPictureTask.
     */
    private void openPhotoPicker() {
        startActivityForResult(new Intent(this, GalleryActivity.class), 100);
    }

    /**
     * Reflows existing photos into a new frame's slots in list order. The list is copied first
     * because clearPhotos empties the view's own list. Items that are not ImageItem, or that
     * report isSticker, are skipped by the inner loop, and photos beyond the new frame's polygon
     * count are not added back. With four photos and a three-slot frame, photos one to three fill
     * slots 0 to 2 and the fourth is dropped. The outer loop ends only through the return when the
     * copy is exhausted.
     */
    private void refillFrameImages(int frameId) {
        float[][] boundingBoxes = frameLayouts.getFramePoints(frameId);
        float[][][] polygonCoords = FrameApplication.getFramePolygons(frameId);
        ArrayList<Object> photos = new ArrayList<>(stickerView.getPhoto());
        stickerView.clearPhotos();
        int slotIndex = 0;
        Iterator photoIterator = photos.iterator();
        while (true) {
            Object photo;
            do {
                if (!(photoIterator.hasNext())) {
                    return;
                }
                photo = photoIterator.next();
            } while (!(photo instanceof ImageItem) || ((ImageItem) photo).isSticker());
            ImageItem photoImage = (ImageItem) photo;
            if (slotIndex >= polygonCoords.length) {
                continue;
            }
            float childLeft = boundingBoxes[slotIndex][0];
            float childTop = boundingBoxes[slotIndex][1];
            // Called before the outline loop for the same reason as in addStickerFromPath: it sets
            // scaleX and scaleY for this slot's vertices.
            RectF frameArea = mapToCanvas(screenSize, new RectF(childLeft, childTop, childLeft, childTop));
            boolean moveToMode = true;
            Path clipPath = new Path();
            float[][] polygon = polygonCoords[slotIndex];
            for (int pointIdx = 0; pointIdx < polygon.length; pointIdx++) {
                if (moveToMode) {
                    moveToMode = false;
                    clipPath.moveTo(
                        stickerView.imageBounds.left + polygon[pointIdx][0] * scaleX,
                        stickerView.imageBounds.top + polygon[pointIdx][1] * scaleY);
                } else {
                    clipPath.lineTo(
                        stickerView.imageBounds.left + polygon[pointIdx][0] * scaleX,
                        stickerView.imageBounds.top + polygon[pointIdx][1] * scaleY);
                }
            }
            photoImage.setBounds(frameArea);
            photoImage.setVisible(false);
            stickerView.addSticker(photoImage);
            stickerView.placeSticker(getBaseContext(), frameArea, clipPath);
            stickerView.bringToFront(slotIndex);
            stickerView.invalidate();
            slotIndex++;
        }
    }

    /**
     * Alpha is kept, and %08X pads to all eight digits, so 0xFFF31919 formats as "#FFF31919" and
     * 0x00123456 as "#00123456".
     */
    private String colorToHex(int colorValue) {
        return String.format("#%08X", colorValue);
    }

    /**
     * Closes only the first visible panel in this fixed order, one per back press: with both the
     * text and draw panels shown, the first press hides text only. isShown also needs every
     * ancestor visible. Drawing is turned off in every case, and the activity's own back handling
     * runs only when no panel is showing.
     */
    private void dismissPanels() {
        stickerView.setDrawingEnabled(false);
        if (textLayout.isShown()) {
            textLayout.setVisibility(View.GONE);
        } else if (drawLayout.isShown()) {
            drawLayout.setVisibility(View.GONE);
        } else if (textureLayout.isShown()) {
            textureLayout.setVisibility(View.GONE);
        } else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(View.GONE);
        } else if (textTypeLayout.isShown()) {
            textTypeLayout.setVisibility(View.GONE);
        } else if (frameLayout.isShown()) {
            frameLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Draws the StickerView at its current size into a new ARGB_8888 bitmap; each call allocates a
     * fresh bitmap.
     */
    private Bitmap captureCanvas() {
        Bitmap canvasBitmap = Bitmap.createBitmap(
                stickerView.getWidth(),
                stickerView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvasDrawing = new Canvas(canvasBitmap);
        stickerView.draw(canvasDrawing);
        return canvasBitmap;
    }
    Dialog textDialog;
    ImageView keyboardIcon;
    ImageView fontIcon;
    ImageView colorIcon;
    ImageView textureIcon;
    ImageView alignIcon;
    ImageView doneIcon;
    TextEditorView textEditor;
    GridView fontList;
    FontAdapter fontAdapter;
    TextureAdapter textureAdapter;
    GridView colorGrid;
    ColorAdapter colorAdapter;
    GridView colorGrid1;
    LinearLayout colorRowLayout;
    private SeekBar opacityBar;
    int backgroundColor;
    private GridView emojiGrid;

    /**
     * Builds a new full-screen dialog on every call and rebinds the editor, grid and seek-bar
     * fields to its views. onTextColorChanged, onBackgroundColorChanged and setFontFromAsset act
     * on textEditor and opacityBar, which only this method assigns, so a text dialog must have
     * been opened first.
     */
    private void showTextDialog() {
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.dialog_text_editor);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();
        RelativeLayout bottomPart = (RelativeLayout) textDialog.findViewById(R.id.relativeBottom);
        // The lower panel of the text dialog is fixed to half of AppConfig.screenHeight.
        bottomPart.getLayoutParams().height = AppConfig.screenHeight / 2;
        keyboardIcon = (ImageView) textDialog.findViewById(R.id.imageView_keyboard);
        fontIcon = (ImageView) textDialog.findViewById(R.id.imageView_font);
        colorIcon = (ImageView) textDialog.findViewById(R.id.imageView_color);
        textureIcon = (ImageView) textDialog.findViewById(R.id.imageView_texture);
        alignIcon = (ImageView) textDialog.findViewById(R.id.imageView_alighment);
        doneIcon = (ImageView) textDialog.findViewById(R.id.imageView_dones);
        textEditor = (TextEditorView) textDialog.findViewById(R.id.mainEditText);
        fontList = (GridView) textDialog.findViewById(R.id.gv_font_list);
        colorGrid = (GridView) textDialog.findViewById(R.id.gv_font_colors);
        colorGrid1 = (GridView) textDialog.findViewById(R.id.gvColors1);
        colorRowLayout = (LinearLayout) textDialog.findViewById(R.id.linearColors1);
        opacityBar = (SeekBar) textDialog.findViewById(R.id.seekbarOpacity);
        textEditor.setGravity(Gravity.CENTER);
        opacityBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        doneIcon.setOnClickListener(new DoneTextClickListener(this));
        textureIcon.setOnClickListener(new TextureClickListener(this));
        alignIcon.setOnClickListener(new AlignClickListener(this));
        colorIcon.setOnClickListener(new ColorClickListener(this));
        fontIcon.setOnClickListener(new FontClickListener(this));
        keyboardIcon.setOnClickListener(new KeyboardClickListener(this));
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Forces the soft keyboard up for typing, with HIDE_IMPLICIT_ONLY as the hide flag of the
        // toggle.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Builds a new emoji dialog each time, with an adapter over ToolOption.emojis that reports
     * picks to this activity, and eleven category buttons each with its own listener.
     * addStickerResource dismisses emojiDialog, which only this method assigns.
     */
    private void showEmojiDialog() {
        emojiDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        emojiDialog.setContentView(R.layout.emoji_dialog);
        emojiDialog.setCancelable(true);
        emojiDialog.setCanceledOnTouchOutside(true);
        emojiGrid = (GridView) emojiDialog.findViewById(R.id.gv_emoji);
        stickerAdapter = new StickerAdapter(FrameEditorActivity.this, R.layout.sticker_item, ToolOption.emojis, this);
        emojiGrid.setAdapter(stickerAdapter);
        emojiType1 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_1);
        emojiType2 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_2);
        emojiType3 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_3);
        emojiType4 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_4);
        emojiType5 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_5);
        emojiType6 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_6);
        emojiType7 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_7);
        emojiType8 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_8);
        emojiType9 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_9);
        emojiType10 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_10);
        emojiType11 = (ImageView) emojiDialog.findViewById(R.id.emoji_type_11);
        emojiType1.setOnClickListener(new EmojiType1Listener(this));
        emojiType2.setOnClickListener(new ToolbarOptionBListener(this));
        emojiType3.setOnClickListener(new ToolbarOptionCListener(this));
        emojiType4.setOnClickListener(new ToolbarOptionDListener(this));
        emojiType5.setOnClickListener(new ToolbarOptionEListener(this));
        emojiType6.setOnClickListener(new ToolbarOptionFListener(this));
        emojiType7.setOnClickListener(new ToolbarOptionGListener(this));
        emojiType8.setOnClickListener(new ToolbarOptionHListener(this));
        emojiType9.setOnClickListener(new ToolbarOptionIListener(this));
        emojiType10.setOnClickListener(new ToolbarOptionJListener(this));
        emojiType11.setOnClickListener(new ToolbarOptionKListener(this));
        emojiDialog.show();
    }
    private Dialog emojiDialog;

    private InterstitialAd interstitialAd;

    /**
     * Shows the interstitial when one is ready; otherwise it requests a load, so a later call can
     * show it.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Skips the request while an ad is already loaded. Each request is tagged for child-directed
     * treatment.
     */
    final void loadInterstitial() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Returns a copy of the same size with a black halo behind the opaque parts. extractAlpha with
     * a SOLID blur of radius 15 spreads the alpha mask outward and reports in offset where the
     * mask lines up with the original. The mask is painted black at that offset, then the original
     * is drawn on top. Any halo beyond the original's edges is cut off by the same-size canvas,
     * and the temporary mask is recycled.
     */
    public Bitmap createShadow(Bitmap originalBitmap) {
        Bitmap shadowBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasShadow = new Canvas(shadowBitmap);
        canvasShadow.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint mPaint = new Paint();
        mPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
        int[] offset = new int[2];
        Bitmap shadowBitmapTwo = originalBitmap.extractAlpha(mPaint, offset);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvasShadow.drawBitmap(shadowBitmapTwo, offset[0], offset[1], paint);
        shadowBitmapTwo.recycle();
        canvasShadow.drawBitmap(originalBitmap, 0, 0, null);
        return shadowBitmap;
    }

    // Maps a rectangle given in frame image coordinates onto the screen and stores the scale factors
    public RectF mapToCanvas(Point point, RectF rectF) {
        RectF result = new RectF();
        Bitmap frameImage = stickerView.getImage();
        float screenWidth = point.x;
        float screenHeight = point.y;
        int imageHeight = frameImage.getHeight();
        int imageWidth = frameImage.getWidth();
        // The margins imageBounds.left and imageBounds.top are taken off both sides. With a
        // 1080x1920 screen and margins of 40 and 100, the image gets 1000 by 1720 pixels.
        int availableHeight = (int) (screenHeight - stickerView.imageBounds.top * 2.0F);
        int availableWidth = (int) (screenWidth - stickerView.imageBounds.left * 2.0F);
        // The axes scale independently, so the frame is stretched to fill the area. A 500x860
        // image in 1000x1720 gives 2.0 on both axes; a zero-sized image gives an infinite float.
        float screenScaleOffsetY = availableHeight * 1.0F / imageHeight;
        float screenScaleOffsetX = availableWidth * 1.0F / imageWidth;
        scaleY = screenScaleOffsetY;
        scaleX = screenScaleOffsetX;
        // Continuing that example, a rectangle whose left and top are 50 and 30 maps to a left of
        // 40 + 100 = 140 and a top of 100 + 60 = 160. Right and bottom are offset from
        // imageBounds.right and imageBounds.bottom.
        result.set(
                stickerView.imageBounds.left + rectF.left * scaleX,
                stickerView.imageBounds.top + rectF.top * scaleY,
                stickerView.imageBounds.right + rectF.right * scaleX,
                stickerView.imageBounds.bottom + rectF.bottom * scaleY);
        return result;
    }

    /**
     * Chooses the preference key that openColorPicker starts from: true reads "color_2", which
     * addTextSticker uses for text, and false reads "color_1", which onCreate uses for the canvas.
     * onClick sets it just before opening the picker.
     */
    boolean useSecondColor;

    /**
     * The picker starts at the stored color, or 0xFFF31919 when nothing is stored yet.
     * ColorSavePrefsListener receives the same SharedPreferences instance.
     */
    public void openColorPicker() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(FrameEditorActivity.this);
        int lastColor;
        if (useSecondColor) {
            lastColor = pref.getInt("color_2", 0xFFF31919);
        } else {
            lastColor = pref.getInt("color_1", 0xFFF31919);
        }
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, lastColor, true, new ColorSavePrefsListener(this, pref));
        colorPicker.show();
    }

    /**
     * Reloads only when the id differs; choosing the current frame again just hides the frame
     * panel. The texture is rebuilt from the same textureResId, so the chosen texture survives a
     * frame change. refillFrameImages then looks up slots by the new this.frameId.
     */
    @Override
    public void applyFrame(int frameId) {
        if (this.frameId != frameId) {
            this.frameId = frameId;
            this.stickerView.setBaseImage(loadBitmap(this.frameId, true), this.frameId);
            this.stickerView.setImages(createShadow(drawableMask(textureResId)));
            refillFrameImages(this.frameId);
            stickerView.invalidate();
        }
        this.frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSlotSelected(int position, int slotIndex) {
        this.selectedIndex = slotIndex;
        this.textLayout.setVisibility(View.GONE);
        this.drawLayout.setVisibility(View.GONE);
        this.stickerView.setDrawingEnabled(false);
        openPhotoPicker();
    }

    @Override
    public void setFontFromAsset(Object fontObj) {
        Typeface tf = Typeface.createFromAsset(getAssets(), fontObj.toString());
        this.textEditor.setTypeface(tf);
    }
    ImageItem selectedSticker;

    @Override
    public void onStickerLongPress(Object sticker, TouchState touchState, int drawResId) {
        if (sticker != null) {
            if (!(sticker instanceof ImageItem) || ((ImageItem) sticker).isSticker()) {
                final Dialog deleteDialog = new Dialog(this);
                deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                deleteDialog.setContentView(R.layout.dialog_layout_add_to_slot_photo);
                deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Touches outside do not close this dialog; only its two buttons do.
                deleteDialog.setCanceledOnTouchOutside(false);
                Button buttonYes = (Button) deleteDialog.findViewById(R.id.imageviewYes);
                Button buttonNo = (Button) deleteDialog.findViewById(R.id.imageviewNo);
                buttonYes.setOnClickListener(new RemoveItemClickListener(this, sticker, deleteDialog));
                buttonNo.setOnClickListener(new CancelDialogClickListener(this, deleteDialog));
                deleteDialog.show();
            } else {
                this.selectedSticker = (ImageItem) sticker;
                this.touchState = touchState;
                Dialog optionsDialog = new Dialog(this);
                optionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                optionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                optionsDialog.setContentView(R.layout.linear_layout_effect);
                // Not cancelable, so the back key leaves it open and the cancel entry has to be
                // used.
                optionsDialog.setCancelable(false);
                optionsDialog.show();
                LinearLayout effectsOption = (LinearLayout) optionsDialog.findViewById(R.id.linear_effect);
                LinearLayout changePhotoOption = (LinearLayout) optionsDialog.findViewById(R.id.linear_changephoto);
                LinearLayout cancelOption = (LinearLayout) optionsDialog.findViewById(R.id.layoutcancel);
                cancelOption.setOnClickListener(new CloseDialogClickListener(this, optionsDialog));
                LinearLayout flipOption = (LinearLayout) optionsDialog.findViewById(R.id.linear_flip);
                flipOption.setOnClickListener(new ApplyEffectClickListener(this, optionsDialog, sticker));
                effectsOption.setOnClickListener(new OpenCropActivityClickListener(this, optionsDialog, sticker));
                changePhotoOption.setOnClickListener(new OpenGalleryClickListener(this, optionsDialog));
            }
        }
    }
    static private File appFolder;

    /**
     * Writes a PNG to DCIM/<app_name>/ under external storage, always named
     * FrameApplication.imageName plus ".png", so a repeated name overwrites the earlier file.
     * Returns false when any IOException, including FileNotFoundException, is thrown, for example
     * when the folder could not be created.
     */
    public boolean saveToGallery(String fileName, int quality, Bitmap bitmap) {
        boolean isSaved = true;
        String filePath = Environment.getExternalStorageDirectory()
                .toString()
                + "/DCIM"
                + "/"
                + getApplicationContext()
                .getResources()
                .getString(R.string.app_name)
                + "/";

        try {
            File dir = new File(filePath);
            if (!dir.exists())
                dir.mkdirs();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            Intent scanMediaIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(filePath, FrameApplication.imageName + ".png");
            Uri contentUri = Uri.fromFile(file);
            scanMediaIntent.setData(contentUri);

            file.createNewFile();
            FileOutputStream fo = new FileOutputStream(file);

            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            try {
                fo.write(bos.toByteArray());
            } finally {
                fo.close();
            }
            // The media-scan broadcast follows the write inside the try, so it is sent only after
            // the file was written.
            sendBroadcast(scanMediaIntent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            isSaved = false;
        } catch (IOException e) {
            e.printStackTrace();
            isSaved = false;
        }
        return isSaved;
    }

    /**
     * Empty text shows a toast and adds nothing. Text takes the "color_2" preference color. With
     * density 3 on a 1080x1920 screen, the size is 105 pixels and the placement rectangle runs
     * from (540 - 210, 960 - 50) to (640, 960), that is (330, 910, 640, 960).
     */
    public void addTextSticker() {
        stickerView.setDrawingEnabled(false);
        String sourceText = textInput.getText().toString();
        if (TextUtils.isEmpty(sourceText)) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            int startX = screenSize.x / 2;
            int startY = screenSize.y / 2;
            Resources res = getResources();
            int textColor = PreferenceManager.getDefaultSharedPreferences(FrameEditorActivity.this).getInt("color_2", 0xFFF31919);
            int textSize = (int) (35.0f * this.density);
            textSticker = new TextSticker(sourceText, fontPath, textSize, textColor, colorToHex(textColor), res, getBaseContext());
            textSticker.setShadowEnabled(true);
            textSticker.setCentered(true);
            stickerView.addSticker(textSticker);
            stickerView.placeSticker(this, new RectF((float) startX - (textSize * 2), startY - 50, startX + 100, startY), null);
            stickerView.invalidate();
        }
    }

    @Override
    public void addStickerResource(final int resId) {
        if (useStickerMode) {
            stickerView.applyTexture(resId);
        } else {
            ImageItem newSticker = new ImageItem(BitmapFactory.decodeResource(getResources(), resId), getResources());
            stickerView.addSticker(newSticker);
            newSticker.setSelectable(false);
            newSticker.setMovable(true);
            stickerView.placeSticker(this, true, new int[]{stickerView.getImage().getWidth(), stickerView.getImage().getHeight()});
            if (emojiDialog.isShowing()) {
                emojiDialog.dismiss();
            }
        }
        stickerView.invalidate();
    }

    @Override
    public void onTextColorChanged(int colorCode) {
        if (Color.parseColor("#123123") == colorCode) {
            AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, Color.RED, true, new TextColorPickerListener(this));
            colorPicker.show();
        } else {
            textEditor.setTextColor(colorCode);
        }
    }

    @Override
    public void onBackgroundColorChanged(int colorCode) {
        // Any background change resets opacity to fully opaque. The reset comes first, because the
        // opacity bar's listener repaints the background from backgroundColor.
        opacityBar.setProgress(255);
        if (Color.parseColor("#f2f1f0") == colorCode) {
            AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorPickerListener(this));
            colorPicker.show();
        } else if (Color.parseColor("#123123") == colorCode) {
            backgroundColor = Color.TRANSPARENT;
            textEditor.setBackgroundColor(Color.TRANSPARENT);
        } else {
            backgroundColor = colorCode;
            textEditor.setBackgroundColor(colorCode);
        }
    }
    /**
     * The drawable behind the current texture. onCreate picks it at random, and applyFrame reuses
     * it.
     */
    int textureResId;
    int nextId = 1;
    int selectedPosition;

    // Draws the drawable over the frame's size and clears every pixel that is transparent in the frame
    protected Bitmap drawableMask(int drawableRes) {
        Bitmap maskBitmap = stickerView.getImage();
        Rect destRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        BitmapDrawable mBD = (BitmapDrawable) getResources().getDrawable(drawableRes);
        Bitmap maskBitmap2 = Bitmap.createBitmap(destRect.width(), destRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(maskBitmap2);
        mBD.setBounds(destRect);
        mBD.draw(canvas2);
        int mw = destRect.width(), mh = destRect.height();
        int[] masks = new int[mw * mh];
        int[] bits = new int[mw * mh];
        maskBitmap.getPixels(bits, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());
        maskBitmap2.getPixels(masks, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());
        for (int i = 0; i < bits.length; i++) {
            if (bits[i] == Color.TRANSPARENT) {
                masks[i] = Color.TRANSPARENT;
            }
        }
        maskBitmap2.setPixels(masks, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());
        return maskBitmap2;
    }

    /**
     * Works like drawableMask, but fills with one solid color instead of a drawable.
     */
    protected Bitmap colorMask(int color) {
        Bitmap maskBitmap = stickerView.getImage();
        Rect destRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        Bitmap maskBitmap2 = Bitmap.createBitmap(destRect.width(), destRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(maskBitmap2);
        canvas2.drawColor(color);
        int mw = destRect.width(), mh = destRect.height();
        int[] masks = new int[mw * mh];
        int[] bits = new int[mw * mh];
        maskBitmap.getPixels(bits, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());
        maskBitmap2.getPixels(masks, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());
        for (int i = 0; i < bits.length; i++) {
            if (bits[i] == Color.TRANSPARENT) {
                masks[i] = Color.TRANSPARENT;
            }
        }
        maskBitmap2.setPixels(masks, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());
        return maskBitmap2;
    }
    Bitmap loadedBitmap;
    boolean isChanged;
    boolean isFirstLaunch = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean changed = true;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (resultCode == RESULT_OK) {
                        if (data != null && data.getStringExtra("path") != null) {
                            new LoadPictureTask(this).execute(new String[]{data.getStringExtra("path")});
                            return;
                        }
                        return;
                    }
                    return;
                case 101:
                    // A missing intent or extras throws inside this try, and the exception is
                    // printed and the result ignored.
                    try {
                        String newSavePath = data.getExtras().getString("savepath");
                        if (newSavePath != null) {
                            new LoadFrameTask(this, newSavePath).execute(new String[]{newSavePath});
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 105:
                    if (resultCode == RESULT_OK && data != null) {
                        String pathName = data.getStringExtra("path");
                        if (pathName != null) {
                            new ProcessFrameTask(this, pathName).execute(new String[]{pathName});
                            return;
                        }
                        return;
                    }
                    return;
                case 200:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            changed = extras.getBoolean("bitmapchanged");
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onBackPressed() {
        dismissPanels();
    }
    private String[] loveWords;
    String[] fontAssetPaths;

    /**
     * Each toolbar toggle hides the other panels before showing its own. Sticker and text open
     * dialogs instead of panels. Drawing is enabled only by the draw toggle and the undo, redo,
     * size and color buttons.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.imageViewDraw) {
            if (drawLayout.isShown()) {
                stickerView.setDrawingEnabled(false);
                drawLayout.setVisibility(View.GONE);
            } else {
                stickerView.setDrawingEnabled(true);
                textLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.VISIBLE);
                Animation topEnd = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
                this.drawLayout.startAnimation(topEnd);
            }
        } else if (v.getId() == R.id.imageViewSticker) {
            stickerView.setDrawingEnabled(false);
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                showEmojiDialog();
            }
        } else if (v.getId() == R.id.imageViewDoneEmoji) {
            stickerLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imageViewFrame) {
            stickerView.setDrawingEnabled(false);
            if (frameLayout.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                Animation topEnd = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
                this.frameLayout.startAnimation(topEnd);
            }
        } else if (v.getId() == R.id.imageViewTexture) {
            stickerView.setDrawingEnabled(false);
            if (textureLayout.getVisibility() == View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
            } else {
                Animation topEnd = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
                this.textureLayout.startAnimation(topEnd);
                textLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.imageView_DoneColor) {
            textureLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imageViewText) {
            stickerView.setDrawingEnabled(false);
            if (textLayout.getVisibility() == View.VISIBLE) {
                textLayout.setVisibility(View.GONE);
            } else {
                textTypeLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                showTextDialog();
            }
        } else if (v.getId() == R.id.dummy8) {
            stickerView.setDrawingEnabled(true);
            stickerView.undoDrawing();
        } else if (v.getId() == R.id.dummy10) {
            stickerView.setDrawingEnabled(true);
            stickerView.redoDrawing();
        } else if (v.getId() == R.id.dummy12) {
            stickerView.setDrawingEnabled(false);
            if (drawLayout.isShown()) {
                this.drawLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.dummy4) {
            stickerView.setDrawingEnabled(true);
            // INVISIBLE rather than GONE, so hiding the size bar keeps its space in the layout.
            if (textSizeBar.isShown()) {
                textSizeBar.setVisibility(View.INVISIBLE);
            } else {
                textSizeBar.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.dummy6) {
            stickerView.setDrawingEnabled(true);
            useSecondColor = false;
            openColorPicker();
        } else if (v.getId() == R.id.imageViewDone) {
            addTextSticker();
            textLayout.setVisibility(View.INVISIBLE);
            Animation topEnd = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end);
            this.textLayout.startAnimation(topEnd);
            textTypeLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.colorText) {
            stickerView.setDrawingEnabled(false);
            useSecondColor = true;
            openColorPicker();
        } else if (v.getId() == R.id.imgTextDone) {
            textTypeLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imageViewSave) {
            try {
                // The counter starts at 1, so with two slots, one photo leaves it at 2 and shows
                // the toast, while two photos make it 3 and the save proceeds.
                if (this.stickerCount > stickerView.getSlotCount()) {
                    if (captureCanvas() != null) {
                        saveBitmapAsync(captureCanvas());
                    } else {
                        Toast.makeText(FrameEditorActivity.this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        }

    }

    /**
     * View callback that does what the back key does.
     */
    public void onClickBack(View v) {
        dismissPanels();
    }
    private NativeExpressAdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_main);

        backgroundColor = 0;
        AppConfig.isAdEnabled = true;

        // The interstitial is created and a load requested at once, so a later showInterstitial
        // can find it ready.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        loadInterstitial();
        // Online, the native ad view loads a child-directed request. Offline, its height is set to
        // 0 so it takes no space. Any exception here is dropped so the editor still opens.
        try {
            boolean isNetworkOn = AppConfig.isNetworkAvailable(getApplicationContext());
            if (isNetworkOn) {
                adView = (NativeExpressAdView) findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder()
                        .tagForChildDirectedTreatment(true)
                        .build();
                adView.loadAd(adRequest);
            } else {
                adView = (NativeExpressAdView) findViewById(R.id.adView);
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }

        appContext = this;
        frameLayouts = new FrameApplication();
        // Creates the app and temp folders when absent.
        appFolder = new File(AppConfig.appFolderPath);
        if (!appFolder.exists()) {
            appFolder.mkdirs();
        }
        File tempFolder = new File(AppConfig.tempFolderPath);
        if (!tempFolder.exists()) {
            tempFolder.mkdirs();
        }
        frameLayout = findViewById(R.id.include_layout_style);
        frameId = 0;
        // Without a "frame" extra, frameId stays 0 and no frame bitmap is loaded below.
        Bundle extras = getIntent().getExtras();
        // Both extras are read only when "frame" is present; a missing "type" reads as 0 from
        // Bundle.getInt.
        if (extras != null && extras.containsKey("frame")) {
            this.collageType = extras.getInt("type");
            this.frameId = extras.getInt("frame");
        }

        stickerView = (StickerView) findViewById(R.id.stickeViewPath);
        stickerView.setOnTapListener(this);
        stickerView.setOnButtonClickListener(this);
        // The canvas color comes from the "color_1" preference, which the draw color picker reads
        // from, defaulting to 0xFFF31919.
        int canvasColor = PreferenceManager.getDefaultSharedPreferences(FrameEditorActivity.this).getInt("color_1", 0xFFF31919);
        stickerView.setCanvasColor(canvasColor);

        textSizeBar = (SeekBar) findViewById(R.id.dummy2);
        // Size bar range is 0 to 50, starting at 10.
        textSizeBar.setMax(50);
        textSizeBar.setProgress(10);
        textSizeBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));
        textureLayout = findViewById(R.id.include_layout_texture);
        stickerLayout = findViewById(R.id.include_layout_sticker);
        textTypeLayout = (LinearLayout) findViewById(R.id.include_layout_texttype);
        textureContainer = (LinearLayout) findViewById(R.id.containerTextures);
        populateTextures();
        textureLayout.setVisibility(View.GONE);
        drawLayout = findViewById(R.id.dummy3);
        screenSize = getScreenSize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        // The add-photo image is decoded without density scaling and handed to stickerView.setup.
        Bitmap gridBitmap = loadBitmap(R.drawable.btn_add_photo, false);

        if (frameId != 0) {
            this.frameBitmap = loadBitmap(frameId, true);
            this.stickerView.setFrameImage(frameBitmap);
            this.stickerView.invalidate();
        }
        textInput = (EditText) findViewById(R.id.textEdit);
        bindTextListeners();
        stickerList.clear();
        textLayout = (LinearLayout) findViewById(R.id.linearText);
        textLayout.setVisibility(View.INVISIBLE);
        stickerView.setup(frameId, gridBitmap, screenSize);
        density = getResources().getDisplayMetrics().density;
        // text_font_12 is swapped for trans1, so the first texture is never that drawable.
        int randomTextureId = pickRandom(FrameApplication.transparentImageIds);
        if (randomTextureId == R.drawable.text_font_12) {
            randomTextureId = R.drawable.trans1;
        }
        textureResId = randomTextureId;
        stickerView.setImages(createShadow(drawableMask(textureResId)));
        stickerView.invalidate();
        LinearLayout frameContainer = (LinearLayout) findViewById(R.id.linear_frame);
        // This activity is passed both as the context and as the listener argument.
        FrameStyleLoader.load(this, frameContainer, this, collageType);
    }

    @Override
    protected void onDestroy() {
        try {
            FileDeleter.delete(Environment.getExternalStorageDirectory() + "/dcim/" + AppConfig.folderName + "/temp");
        } catch (Exception e) {
        }

        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }
}

/*
 * Holds one list of photos, stickers and text plus the frame's slot tables, and both drawing and
 * touch handling read that shared state. While drawing is enabled a touch becomes a freehand
 * stroke. Otherwise it is sorted into a tap on an empty slot, a long-press on an item, or a drag
 * and pinch of a sticker passed to MultiTouchHandler. A photo is added with addSticker, then
 * positioned by placeSticker and bringToFront, which act on the item added last, so they must
 * follow that addSticker call with no other add in between. Slot geometry is kept in frame pixels
 * and mapped through toCanvas on each use.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The collage canvas. Draws, bottom to top: the slot photos clipped to their slot outlines, the
 * frame, its texture overlay, an add-photo button on every empty slot, the stickers and text, and
 * the freehand drawing. The frame sits in imageBounds, centred on the screen, so that a frame
 * point p lands on imageBounds.left/top + p * (drawn size / frame size), as the editor's
 * mapToCanvas computes it.
 */
public class StickerView extends View {
    /**
     * Where the frame is drawn on the canvas; slot points, slot outlines and sticker placement are
     * all measured from it.
     */
    public RectF imageBounds = new RectF();
    private Bitmap frameImage;
    private Bitmap overlay;
    private Bitmap addPhotoBitmap;
    private Point screenSize;
    /**
     * One point per slot, in frame pixels, where that slot's add-photo button is centred.
     */
    private float[][] slotPoints;
    /**
     * One polygon per slot, each a list of frame-pixel points giving the slot's outline; its
     * length is the slot count.
     */
    private float[][][] slotPolygons;
    // Photos, stickers and text in the order they were added. Photos are added from background
    // tasks while the canvas draws, so iteration works on a snapshot.
    private final List<Object> items = new CopyOnWriteArrayList<Object>();
    /**
     * Both listeners may be null: every call on them checks for null first.
     */
    private StickerActionListener tapListener;
    private StickerActionListener buttonListener;
    private final MultiTouchHandler touchHandler = new MultiTouchHandler();
    private final TouchState touchState = new TouchState();
    /**
     * The item under the finger at ACTION_DOWN, or null; it gets true as its draw flag and is
     * cleared on ACTION_UP.
     */
    private ImageItem touched;
    /**
     * Set once the finger passes the touch slop or a second finger comes down, so the following
     * ACTION_UP is no tap.
     */
    private boolean moved;
    /**
     * Set when the long-press runnable has run, so a touch that already counted as a long-press
     * does not also select a slot.
     */
    private boolean longPressed;
    /**
     * Posted at every ACTION_DOWN and removed on movement, a second finger, lift or cancel, so it
     * runs only when the finger rests for the long-press timeout. With nothing under the finger it
     * still sets longPressed, which suppresses the slot tap.
     */
    private final Runnable longPress = new Runnable() {
        public void run() {
            longPressed = true;
            if (touched != null && tapListener != null) {
                tapListener.onStickerLongPress(touched, touchState, 0);
            }
        }
    };
    /**
     * The last texture from applyTexture, kept so that text added afterwards gets it too.
     */
    private Bitmap texture;
    private boolean drawingEnabled;
    private int drawColor = Color.RED;
    private float drawSize = 10;
    private Path stroke;
    /**
     * Finished strokes, each a two-element array of a Path and the Paint it was drawn with; undone
     * holds strokes taken off by undoDrawing, newest last.
     */
    private final List<Object[]> strokes = new ArrayList<Object[]>();
    private final List<Object[]> undone = new ArrayList<Object[]>();
    /**
     * Passed to each item's draw; this view only sets its style, colour and width.
     */
    private final Paint outline = new Paint();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline.setStyle(Paint.Style.STROKE);
        outline.setColor(Color.WHITE);
        outline.setStrokeWidth(2);
    }

    public void setup(int frameId, Bitmap addPhoto, Point screen) {
        this.addPhotoBitmap = addPhoto;
        this.screenSize = screen;
        // Uses the frameImage that is already set, so setFrameImage must come before setup or
        // imageBounds stays unset.
        setBaseImage(frameImage, frameId);
    }

    public void setFrameImage(Bitmap frame) {
        this.frameImage = frame;
    }

    public void setBaseImage(Bitmap frame, int frameId) {
        this.frameImage = frame;
        // The slot tables load even for a null frame, so the slot count is known before the
        // bitmap; imageBounds then keeps its old value.
        this.slotPoints = new FrameApplication().getFramePoints(frameId);
        this.slotPolygons = FrameApplication.getFramePolygons(frameId);
        if (frame == null || screenSize == null) {
            return;
        }
        // The frame keeps its shape and fits the screen's width, leaving room for the bars above
        // and below it.
        float density = getResources().getDisplayMetrics().density;
        // Example: a 1080 x 1920 screen at density 3 with a 600 x 600 frame gives min(1032/600,
        // 1344/600) = 1.72, so the frame is drawn 1032 px square from (24, 444) to (1056, 1476).
        float scale = Math.min((screenSize.x - 16 * density) / frame.getWidth(),
                (screenSize.y - 2 * 96 * density) / frame.getHeight());
        float width = frame.getWidth() * scale;
        float height = frame.getHeight() * scale;
        imageBounds.set((screenSize.x - width) / 2, (screenSize.y - height) / 2,
                (screenSize.x + width) / 2, (screenSize.y + height) / 2);
    }

    public Bitmap getImage() {
        return frameImage;
    }

    /** The texture overlay drawn over the frame. */
    public void setImages(Bitmap overlay) {
        this.overlay = overlay;
    }

    public int getSlotCount() {
        // Zero until a frame's tables have been loaded.
        return slotPolygons == null ? 0 : slotPolygons.length;
    }

    public void addSticker(Object item) {
        // Text added after applyTexture gets the same texture as the text already there.
        if (item instanceof TextSticker && texture != null) {
            ((TextSticker) item).setTexture(texture);
        }
        items.add(item);
    }

    /**
     * Places the item added last: a photo fills its slot outline clip, text (no clip) is centred
     * on the area.
     */
    public void placeSticker(Context context, RectF area, Path clip) {
        // Throws if the list is empty or if its last entry is not an ImageItem, because lastItem
        // casts it.
        ImageItem item = lastItem();
        if (clip != null) {
            RectF clipBounds = new RectF();
            // The clip path is already in canvas coordinates, so its bounds are the rectangle the
            // photo must cover.
            clip.computeBounds(clipBounds, true);
            item.setClip(clip);
            item.cover(clipBounds);
        } else {
            item.centerX = area.centerX();
            item.centerY = area.centerY();
        }
    }

    /**
     * Places the sticker added last at a quarter of the drawn frame's width, in the frame's middle
     * or its top-left corner. frameSize is the frame bitmap's width and height, which imageBounds
     * already holds at its drawn size.
     */
    public void placeSticker(Context context, boolean centered, int[] frameSize) {
        ImageItem item = lastItem();
        // Example: a frame drawn 1032 px wide gives the sticker 258 px, so a 129 px wide bitmap
        // gets scale 2.
        item.scale = imageBounds.width() / 4 / item.bitmap.getWidth();
        RectF drawn = item.getDrawnRect();
        // Offsetting the centre by half of getDrawnRect's size, read after the new scale, puts the
        // sticker's left and top edges on the frame's.
        item.centerX = centered ? imageBounds.centerX() : imageBounds.left + drawn.width() / 2;
        item.centerY = centered ? imageBounds.centerY() : imageBounds.top + drawn.height() / 2;
    }

    /** The photo added last belongs to slot (0-based). */
    public void bringToFront(int slot) {
        // Replaces any slot the item had. isSlotFilled then counts that slot as filled, which
        // hides its add-photo button.
        lastItem().setLayer(new ImageLayer(slot));
    }

    public void setLayerIndex(int index) {
        ImageLayer layer = lastItem().getLayer();
        if (layer != null) {
            // A photo without a slot is left as it is.
            layer.index = index;
        }
    }

    /** The item's slot; for a photo without one, the slot whose outline holds its middle. */
    public ImageLayer findLayer(Object item) {
        ImageItem photo = (ImageItem) item;
        if (photo.getLayer() != null) {
            return photo.getLayer();
        }
        // Slots are tried in index order, so where outlines overlap the lowest index wins. The
        // returned ImageLayer is new and is not stored on the photo.
        for (int i = 0; i < getSlotCount(); i++) {
            if (ImageItem.inside(slotPath(i), photo.centerX, photo.centerY)) {
                return new ImageLayer(i);
            }
        }
        return null;
    }

    /** The live list of photos, stickers and text. */
    public List<Object> getPhoto() {
        return items;
    }

    /** Takes the slot photos off; stickers and text stay. */
    public void clearPhotos() {
        // The list hands the loop a snapshot, so removing items inside the loop is allowed and
        // each photo is checked once.
        for (Object item : items) {
            if (isPhoto(item)) {
                items.remove(item);
            }
        }
    }

    public void removeSticker(Object item) {
        items.remove(item);
    }

    public void setDrawingEnabled(boolean enabled) {
        this.drawingEnabled = enabled;
    }

    public void setColor(int color) {
        this.drawColor = color;
    }

    public void setCanvasColor(int color) {
        this.drawColor = color;
    }

    public void setSize(int size) {
        this.drawSize = size;
    }

    public void undoDrawing() {
        if (!strokes.isEmpty()) {
            // The removed stroke goes to undone so that redoDrawing can restore it, newest first.
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redoDrawing() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    /** Fills the letters of every text sticker, and of those added later, with the texture. */
    public void applyTexture(int resId) {
        // Decoded once here and shared by every text sticker.
        texture = BitmapFactory.decodeResource(getResources(), resId);
        for (Object item : items) {
            if (item instanceof TextSticker) {
                ((TextSticker) item).setTexture(texture);
            }
        }
        invalidate();
    }

    /** Told of long-presses on photos, stickers and text. */
    public void setOnTapListener(StickerActionListener listener) {
        this.tapListener = listener;
    }

    /** Told of taps on empty slots and their add-photo buttons. */
    public void setOnButtonClickListener(StickerActionListener listener) {
        this.buttonListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Photos are drawn first, so the frame and the overlay are painted over them.
        for (Object item : items) {
            if (isPhoto(item)) {
                ((ImageItem) item).draw(canvas, false, outline);
            }
        }
        if (frameImage != null) {
            canvas.drawBitmap(frameImage, null, imageBounds, null);
        }
        if (overlay != null) {
            canvas.drawBitmap(overlay, null, imageBounds, null);
        }
        // The buttons also need the frame bitmap, through toCanvas.
        if (addPhotoBitmap != null && slotPoints != null) {
            for (int i = 0; i < slotPoints.length; i++) {
                if (!isSlotFilled(i)) {
                    float[] point = toCanvas(slotPoints[i]);
                    canvas.drawBitmap(addPhotoBitmap, point[0] - addPhotoBitmap.getWidth() / 2f,
                            point[1] - addPhotoBitmap.getHeight() / 2f, null);
                }
            }
        }
        for (Object item : items) {
            // Stickers and text are drawn above the frame in the order they were added, so a later
            // one covers an earlier one.
            if (item instanceof ImageItem && !isPhoto(item)) {
                ((ImageItem) item).draw(canvas, item == touched, outline);
            }
        }
        // Each finished stroke uses the paint saved with it, so a later colour or size change
        // affects only the stroke in progress.
        for (Object[] done : strokes) {
            canvas.drawPath((Path) done[0], (Paint) done[1]);
        }
        if (stroke != null) {
            canvas.drawPath(stroke, strokePaint());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // In drawing mode no item is picked, moved or long-pressed.
        if (drawingEnabled) {
            return draw(event, x, y);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchState.set(x, y);
                touched = itemAt(x, y);
                moved = false;
                longPressed = false;
                // Every ACTION_DOWN posts the runnable again, and each way a gesture ends below
                // removes it.
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                moved = true;
                removeCallbacks(longPress);
                break;
            case MotionEvent.ACTION_MOVE:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // The distance is measured from the ACTION_DOWN point, not from the previous move,
                // so slow drift adds up until it passes the slop.
                if (Math.hypot(x - touchState.getTouchX(), y - touchState.getTouchY()) > slop) {
                    moved = true;
                    removeCallbacks(longPress);
                }
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                // Example: a tap on the third slot (index 2) reports position 2 and slotIndex 3.
                if (!moved && !longPressed) {
                    int slot = emptySlotAt(x, y);
                    if (slot >= 0 && buttonListener != null) {
                        buttonListener.onSlotSelected(slot, slot + 1);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                break;
            default:
                break;
        }
        // Only stickers and text follow drag and pinch; slot photos can be long-pressed but stay
        // where placeSticker put them.
        if (touched != null && touched.isSticker()) {
            touchHandler.onTouchEvent(event, touched);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Cleared only after the handler has seen the lift, so the final drag step is still
            // applied.
            touched = null;
        }
        invalidate();
        // Returning true claims the whole gesture, so later events of it keep arriving here.
        return true;
    }

    private boolean draw(MotionEvent event, float x, float y) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new Path();
                stroke.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) {
                    stroke.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (stroke != null) {
                    stroke.lineTo(x, y);
                    // A Paint built from the current colour and size is stored with the path, and
                    // a new stroke empties the redo list.
                    strokes.add(new Object[] {stroke, strokePaint()});
                    undone.clear();
                    stroke = null;
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private Paint strokePaint() {
        // Built anew on each call, so every stored stroke keeps its own Paint.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(drawColor);
        paint.setStrokeWidth(drawSize);
        return paint;
    }

    /** The topmost item under the point: stickers and text first, then slot photos. */
    private ImageItem itemAt(float x, float y) {
        // Both passes go from the last item added to the first, so the newest item wins, and all
        // stickers and text are tried before any photo.
        for (int i = items.size() - 1; i >= 0; i--) {
            Object item = items.get(i);
            if (item instanceof ImageItem && !isPhoto(item) && ((ImageItem) item).contains(x, y)) {
                return (ImageItem) item;
            }
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            Object item = items.get(i);
            if (isPhoto(item) && ((ImageItem) item).contains(x, y)) {
                return (ImageItem) item;
            }
        }
        return null;
    }

    private int emptySlotAt(float x, float y) {
        for (int i = 0; i < getSlotCount(); i++) {
            if (isSlotFilled(i)) {
                continue;
            }
            float[] point = toCanvas(slotPoints[i]);
            boolean onButton = addPhotoBitmap != null
                    && Math.hypot(x - point[0], y - point[1]) <= addPhotoBitmap.getWidth() / 2f;
            // Filled slots are skipped, so a tap on a photo never opens the gallery for its slot;
            // -1 means no empty slot lies there.
            if (onButton || ImageItem.inside(slotPath(i), x, y)) {
                return i;
            }
        }
        return -1;
    }

    private boolean isSlotFilled(int slot) {
        for (Object item : items) {
            // Only photos with a slot count. A photo not yet given a slot by bringToFront leaves
            // the slot empty.
            if (isPhoto(item) && ((ImageItem) item).getLayer() != null && ((ImageItem) item).getLayer().slot == slot) {
                return true;
            }
        }
        return false;
    }

    private Path slotPath(int slot) {
        // Rebuilt from imageBounds on every call, so it follows a new frame size.
        Path path = new Path();
        float[][] polygon = slotPolygons[slot];
        for (int i = 0; i < polygon.length; i++) {
            float[] point = toCanvas(polygon[i]);
            if (i == 0) {
                path.moveTo(point[0], point[1]);
            } else {
                path.lineTo(point[0], point[1]);
            }
        }
        return path;
    }

    private float[] toCanvas(float[] framePoint) {
        // One scale serves both axes because the frame keeps its shape. With the bounds above,
        // frame point (300, 150) maps to (24 + 300 x 1.72, 444 + 150 x 1.72) = (540, 702). Needs
        // frameImage to be set.
        float scale = imageBounds.width() / frameImage.getWidth();
        return new float[] {imageBounds.left + framePoint[0] * scale, imageBounds.top + framePoint[1] * scale};
    }

    private static boolean isPhoto(Object item) {
        return item instanceof ImageItem && !((ImageItem) item).isSticker();
    }

    private ImageItem lastItem() {
        return (ImageItem) items.get(items.size() - 1);
    }
}

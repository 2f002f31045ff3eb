package com.ralvilia.collage.ralvilia.frame;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * One picture on the collage canvas: a slot photo (not movable, drawn inside its slot outline) or
 * a sticker (movable and scalable). centerX and centerY are where its middle is drawn, in canvas
 * coordinates, and scale is its size against the bitmap's own pixels.
 */
public class ImageItem {
    Bitmap bitmap;
    float centerX;
    float centerY;
    float scale = 1f;
    private RectF bounds;
    private boolean movable;
    private boolean selectable = true;
    private boolean visible = true;
    private String sourcePath;
    private ImageLayer layer;
    private Path clip;

    public ImageItem(Bitmap bitmap, Resources res) {
        this.bitmap = bitmap;
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /** Whether the selection outline is drawn while the item is being moved. */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSourcePath(String path) {
        this.sourcePath = path;
    }

    public String getPath() {
        return sourcePath;
    }

    public ImageLayer getLayer() {
        return layer;
    }

    public void setLayer(ImageLayer layer) {
        this.layer = layer;
    }

    /** Stickers move and scale; slot photos stay in their slot. */
    public boolean isSticker() {
        return movable;
    }

    /** The slot outline the photo is clipped to, in canvas coordinates. */
    public Path getClip() {
        return clip;
    }

    void setClip(Path clip) {
        this.clip = clip;
    }

    /** Scales the bitmap to cover the area and centres it there. */
    void cover(RectF area) {
        scale = Math.max(area.width() / bitmap.getWidth(), area.height() / bitmap.getHeight());
        centerX = area.centerX();
        centerY = area.centerY();
    }

    RectF getDrawnRect() {
        float halfWidth = bitmap.getWidth() * scale / 2;
        float halfHeight = bitmap.getHeight() * scale / 2;
        return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    boolean contains(float x, float y) {
        return clip == null ? getDrawnRect().contains(x, y) : inside(clip, x, y);
    }

    static boolean inside(Path outline, float x, float y) {
        RectF outlineBounds = new RectF();
        outline.computeBounds(outlineBounds, true);
        Region region = new Region();
        region.setPath(outline, new Region((int) outlineBounds.left, (int) outlineBounds.top, (int) outlineBounds.right, (int) outlineBounds.bottom));
        return region.contains((int) x, (int) y);
    }

    void draw(Canvas canvas, boolean selected, Paint outline) {
        if (bitmap == null) {
            return;
        }
        canvas.save();
        if (clip != null) {
            canvas.clipPath(clip);
        }
        Matrix matrix = new Matrix();
        matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(centerX, centerY);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.restore();
        if (selected && visible && selectable) {
            canvas.drawRect(getDrawnRect(), outline);
        }
    }
}

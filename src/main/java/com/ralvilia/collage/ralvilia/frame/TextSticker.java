/*
 * Renders a string into the bitmap that ImageItem holds, so the canvas draws, moves and scales it
 * like a picture sticker. The constructor sets up the paint and renders once. Each of the shadow,
 * alignment and texture setters changes one setting and renders again, replacing the bitmap, so
 * every style change builds a new bitmap the size of the text.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Text on the collage canvas, drawn once into a bitmap in its font, size and colour (or texture),
 * so that it moves and scales like any other sticker.
 */
public class TextSticker extends ImageItem {
    private final String text;
    /**
     * Carries the size, colour and typeface into every render; render adds the shader, shadow and
     * alignment on top.
     */
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean shadowEnabled;
    private boolean centered;
    private Bitmap texture;

    public TextSticker(String text, String fontPath, int size, int color, String colorHex, Resources res, Context context) {
        // Starts with no bitmap; render below sets one.
        super(null, res);
        this.text = text;
        paint.setTextSize(size);
        paint.setColor(color);
        if (fontPath != null) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        }
        setMovable(true);
        render();
    }

    public void setShadowEnabled(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
        render();
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        render();
    }

    /** Fills the letters with the texture instead of the plain colour. */
    void setTexture(Bitmap texture) {
        this.texture = texture;
        render();
    }

    private void render() {
        // The padding grows with the text: size 40 gives 40/4 + 4 = 14 px on each side, leaving
        // room around the letters for the shadow.
        int pad = (int) (paint.getTextSize() / 4) + 4;
        String[] lines = text.split("\n");
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this is the full height of a line; each line of the split text
        // sits one such height below the one before.
        float lineHeight = metrics.descent - metrics.ascent;
        Bitmap rendered = Bitmap.createBitmap((int) Math.ceil(width) + 2 * pad,
                (int) Math.ceil(lineHeight * lines.length) + 2 * pad, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rendered);
        paint.setShader(texture == null ? null : new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        if (shadowEnabled) {
            paint.setShadowLayer(3, 2, 2, Color.argb(160, 0, 0, 0));
        } else {
            paint.clearShadowLayer();
        }
        paint.setTextAlign(centered ? Paint.Align.CENTER : Paint.Align.LEFT);
        // Centred lines are anchored at the bitmap's middle; left-aligned lines start at the
        // padding.
        float x = centered ? rendered.getWidth() / 2f : pad;
        for (int i = 0; i < lines.length; i++) {
            // The baseline sits at pad minus ascent, so the first line's tallest letters start
            // right at the padding.
            canvas.drawText(lines[i], x, pad - metrics.ascent + i * lineHeight, paint);
        }
        bitmap = rendered;
    }
}

package com.ralvilia.collage.ralvilia.frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.shape.collage.image.BitmapDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the photo given as the "inputpath" extra: the user drags a rectangle over it (the whole
 * photo at first), and Done writes that part as a PNG into the temp folder and returns its path as
 * the "savepath" extra.
 */
public class CropActivity extends Activity implements View.OnClickListener {
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Bitmap photo = BitmapDecoder.decodeScaled(this, metrics.widthPixels, metrics.heightPixels, true, null,
                getIntent().getStringExtra("inputpath"));
        if (photo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_crop);
        this.cropView = (CropView) findViewById(R.id.cropView);
        this.cropView.setPhoto(photo);
        findViewById(R.id.buttonCropDone).setOnClickListener(this);
    }

    public void onClick(View view) {
        File folder = new File(AppConfig.tempFolderPath);
        folder.mkdirs();
        File file = new File(folder, "crop_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            this.cropView.getCrop().compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK, new Intent().putExtra("savepath", file.getAbsolutePath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Shows the photo fitted into the view, shades everything outside the crop rectangle, and sets
     * the rectangle from the corner where a drag starts to where the finger is.
     */
    public static class CropView extends View {
        private Bitmap photo;
        // The crop rectangle in photo pixels
        private final RectF crop = new RectF();
        // Where the photo is drawn, and its scale there
        private final RectF shown = new RectF();
        private float scale;
        private float anchorX;
        private float anchorY;
        private final Paint shade = new Paint();
        private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.shade.setColor(0x99000000);
            this.outline.setColor(Color.WHITE);
            this.outline.setStyle(Paint.Style.STROKE);
            this.outline.setStrokeWidth(3);
        }

        void setPhoto(Bitmap photo) {
            this.photo = photo;
            this.crop.set(0, 0, photo.getWidth(), photo.getHeight());
            invalidate();
        }

        Bitmap getCrop() {
            int left = Math.round(this.crop.left);
            int top = Math.round(this.crop.top);
            return Bitmap.createBitmap(this.photo, left, top,
                    Math.max(1, Math.round(this.crop.right) - left), Math.max(1, Math.round(this.crop.bottom) - top));
        }

        private void fitPhoto() {
            this.scale = Math.min((float) getWidth() / this.photo.getWidth(), (float) getHeight() / this.photo.getHeight());
            float w = this.photo.getWidth() * this.scale;
            float h = this.photo.getHeight() * this.scale;
            this.shown.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            fitPhoto();
            canvas.drawBitmap(this.photo, null, this.shown, null);
            float left = Math.round(this.shown.left + this.crop.left * this.scale);
            float top = Math.round(this.shown.top + this.crop.top * this.scale);
            float right = Math.round(this.shown.left + this.crop.right * this.scale);
            float bottom = Math.round(this.shown.top + this.crop.bottom * this.scale);
            canvas.drawRect(this.shown.left, this.shown.top, this.shown.right, top, this.shade);
            canvas.drawRect(this.shown.left, bottom, this.shown.right, this.shown.bottom, this.shade);
            canvas.drawRect(this.shown.left, top, left, bottom, this.shade);
            canvas.drawRect(right, top, this.shown.right, bottom, this.shade);
            canvas.drawRect(left, top, right, bottom, this.outline);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            fitPhoto();
            // The finger's place in photo pixels, kept on the photo
            float x = Math.max(0, Math.min(this.photo.getWidth(), (event.getX() - this.shown.left) / this.scale));
            float y = Math.max(0, Math.min(this.photo.getHeight(), (event.getY() - this.shown.top) / this.scale));
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.anchorX = x;
                this.anchorY = y;
            } else if (Math.abs(x - this.anchorX) >= 1 && Math.abs(y - this.anchorY) >= 1) {
                // A drag too short to enclose a pixel leaves the rectangle as it was
                this.crop.set(Math.min(x, this.anchorX), Math.min(y, this.anchorY), Math.max(x, this.anchorX), Math.max(y, this.anchorY));
                invalidate();
            }
            return true;
        }
    }
}

package com.ralvilia.collage.ralvilia.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * Photo picker screen: albums on the left, the chosen album's photos on the right. A tapped photo
 * is returned to the caller as the "path" extra.
 */
public class GalleryActivity extends Activity implements GalleryCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        new GalleryPicker(this, (LinearLayout) findViewById(R.id.galleryContainer), this);
    }

    public void onImageSelected(String path) {
        setResult(RESULT_OK, new Intent().putExtra("path", path));
        finish();
    }
}

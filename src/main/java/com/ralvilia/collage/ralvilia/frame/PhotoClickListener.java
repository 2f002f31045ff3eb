/*
 * Passes the file path at the tapped grid position in GalleryPicker.photoPaths to the picker
 * callback; the grid's adapter is built from that same list.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.view.View;
import android.widget.AdapterView;

class PhotoClickListener implements AdapterView.OnItemClickListener {
    final GalleryPicker owner;

    PhotoClickListener(GalleryPicker galleryPicker) {
        this.owner = galleryPicker;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        this.owner.pickerCallback.onImageSelected((String) this.owner.photoPaths.get(position));
    }
}

/*
 * Caches one album row's container, thumbnail and title views in the row's tag so recycled rows
 * skip findViewById.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AlbumViewHolder {
    public LinearLayout container;
    public ImageView thumbnail;
    public TextView title;

    final AlbumAdapter owner;

    AlbumViewHolder(AlbumAdapter adapter) {
        this.owner = adapter;
    }
}

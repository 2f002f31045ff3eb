/*
 * Builds an image picker inside a given layout: it reads every image from the device's MediaStore,
 * groups the images into albums by bucket, and shows the albums in a ListView and the chosen
 * album's photos in a GridView. A tapped photo's file path goes to the GalleryCallback. The
 * constructor does all setup up front: it loads albums, sets up the image loader and adapters,
 * wires the click and scroll listeners, sorts by name, then picks a default album. The album and
 * photo lists and the needsRefresh and albumsLoaded flags are package fields shared with the
 * adapter and listener classes.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class GalleryPicker {
    private LinearLayout container;
    private TextView emptyView;
    GalleryCallback pickerCallback;

    ListView albumList;
    /**
     * Sorted by name after loading; its indexes are the album row positions used by selectAlbum
     * and AlbumClickListener.
     */
    ArrayList albums;
    /**
     * Set true at the start of loadAlbums; AlbumClickListener ignores taps until it is true.
     */
    boolean albumsLoaded;
    private ArrayList pendingAlbums = new ArrayList();
    private GridView photoGrid;
    /**
     * Rebuilt by every loadPhotos call; PhotoClickListener reads it by grid position.
     */
    ArrayList photoPaths;
    protected ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    private PhotoGridAdapter gridAdapter;
    private AlbumAdapter albumAdapter;
    /**
     * When true, AlbumAdapter requests each drawn row's thumbnail; new rows and scroll-state
     * changes set it, and album taps clear it.
     */
    boolean needsRefresh = true;

    public GalleryPicker(Context context, LinearLayout container, GalleryCallback pickerCallback) {
        this.container = container;
        this.pickerCallback = pickerCallback;
        // Must run after container is stored, since the query uses the container's context; the
        // album list it builds is handed to the adapter below.
        loadAlbums();
        this.imageLoader = ImageLoader.getInstance();
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().showImageOnLoading(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery);
        builder.cacheInMemory(true);
        this.displayOptions = builder.build();
        this.albumAdapter = new AlbumAdapter(this, this.container.getContext(), this.albums);
        this.albumList = (ListView) this.container.findViewById(R.id.listview_gallery);
        this.photoGrid = (GridView) this.container.findViewById(R.id.gv_gallery);
        this.emptyView = (TextView) this.container.findViewById(R.id.textviewGallery);
        this.albumList.setAdapter(this.albumAdapter);
        this.albumList.setOnScrollListener(new GalleryScrollListener(this));
        this.albumList.setOnItemClickListener(new AlbumClickListener(this));
        this.photoGrid.setOnItemClickListener(new PhotoClickListener(this));

        // Sorting after the adapter is built still works because the adapter holds this same list
        // object.
        if (this.albums.size() > 0) {
            Collections.sort(this.albums, new AlbumNameComparator(this));
        }

        // Runs last because it needs the album list, the photo grid and the empty-text view set up
        // above.
        selectDefaultAlbum();
    }

    private void loadAlbums() {
        this.albumsLoaded = true;
        this.albums = new ArrayList();
        Cursor imageCursor = this.container.getContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "bucket_display_name", "bucket_id"},
                null, null, "datetaken DESC");
        HashSet<String> albumSet = new HashSet();

        for (int i = 0; i < imageCursor.getCount(); i++) {
            AlbumItem album = new AlbumItem(this);
            imageCursor.moveToPosition(i);
            int dataColumn = imageCursor.getColumnIndex("_data");
            int bucketColumn = imageCursor.getColumnIndex("bucket_display_name");
            int bucketIdColumn = imageCursor.getColumnIndex("bucket_id");
            String name = imageCursor.getString(bucketColumn);
            album.setName(name);
            album.setPath(imageCursor.getString(dataColumn));
            album.bucketId = imageCursor.getString(bucketIdColumn);

            // Albums are keyed by bucket id, so two folders with one name stay two entries.
            // Because the query sorts by newest first, the path kept is that bucket's newest photo.
            if (albumSet.add(album.bucketId)) {
                this.albums.add(album);
            }
        }
        imageCursor.close();
    }

    /**
     * Marks only the album at index as selected and redraws the list; index must be a valid
     * position, and a null or empty list makes the call do nothing.
     */
    void selectAlbum(int index) {
        if (this.albums == null || this.albums.size() <= 0) {
            return;
        }

        for (int i = 0; i < this.albums.size(); i++) {
            ((AlbumItem) this.albums.get(i)).setSelected(false);
        }

        ((AlbumItem) this.albums.get(index)).setSelected(true);

        if (this.albumAdapter != null && this.albumList != null) {
            this.albumAdapter.notifyDataSetChanged();
            this.albumList.post(new AlbumSelectionRunnable(this, index));
        }
    }

    private void addPhotoPath(Cursor cursor, int columnIndex) {
        // File.length() is 0 for a missing or empty file, so such paths stay out of the grid.
        if (new File(cursor.getString(columnIndex)).length() != 0) {
            this.photoPaths.add(cursor.getString(columnIndex));
        }
    }

    /**
     * Replaces the grid's content with the bucket's photos, newest first, building a new adapter
     * on each call.
     */
    void loadPhotos(String bucketId) {
        Cursor cursor = this.container.getContext().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, "bucket_id=?",
                        new String[]{bucketId}, "datetaken DESC");
        this.photoPaths = new ArrayList();

        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            addPhotoPath(cursor, cursor.getColumnIndex("_data"));
        }
        cursor.close();

        this.emptyView.setVisibility(View.GONE);
        this.photoGrid.setVisibility(View.VISIBLE);
        this.gridAdapter = new PhotoGridAdapter(this, this.container.getContext(), this.photoPaths);
        this.photoGrid.setAdapter(this.gridAdapter);

        // With no usable photos, the grid is set INVISIBLE, which keeps its layout space, and the
        // empty-text view shows in its place.
        if (this.photoPaths == null || this.photoPaths.size() <= 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.photoGrid.setVisibility(View.INVISIBLE);
        }
    }

    private int countPhotos(String bucketId) {
        Cursor cursor = this.container.getContext().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, "bucket_id=?",
                        new String[]{bucketId}, "datetaken DESC");
        if (cursor == null) {
            // -1 never beats the starting maximum of 0 in selectDefaultAlbum, so an album whose
            // query returns no cursor is never chosen there.
            return -1;
        }
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    // Prefers the "camera" album, otherwise the album holding the most photos.
    private void selectDefaultAlbum() {
        // Example: sorted albums Downloads (12 photos), Pictures (40) and Screenshots (40) give
        // index 1, because a later album must beat the maximum strictly; an album named Camera in
        // any case wins as soon as it is reached.
        int maxCountIndex = -1;
        int maxCount = 0;

        if (this.albums != null) {
            for (int i = 0; i < this.albums.size(); i++) {
                if (!((AlbumItem) this.albums.get(i)).getName().equalsIgnoreCase("camera")) {
                    if (countPhotos(((AlbumItem) this.albums.get(i)).bucketId) > maxCount) {
                        maxCount = countPhotos(((AlbumItem) this.albums.get(i)).bucketId);
                        maxCountIndex = i;
                    }
                } else {
                    maxCountIndex = i;
                    break;
                }
            }
        } else {
            maxCountIndex = -1;
        }

        // If no album is named camera and none has photos, nothing is selected and the grid keeps
        // its initial state.
        if (maxCountIndex != -1 && this.albumList != null) {
            selectAlbum(maxCountIndex);
            loadPhotos(((AlbumItem) this.albums.get(maxCountIndex)).bucketId);
            this.albumList.post(new AlbumSelectionRunnable(this, maxCountIndex));
        }
    }
}

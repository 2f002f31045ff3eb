/*
 * Opens the link behind a tapped app icon: it reads the cell's position from the view tag, records
 * the index and link in AppListStore, and fires a view intent for that URL, showing a toast when
 * no app can handle it.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ad.my.network.AppListStore;

class AppLinkClickListener implements View.OnClickListener {
    final AppGridAdapter adapter;

    AppLinkClickListener(AppGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        try {
            // The tag is the Integer position set by AppGridAdapter, and an Integer's hashCode is
            // its own value, so tag 4 gives index 4.
            AppListStore.selectedIndex = view.getTag().hashCode();
            AppListStore.selectedLink = (String) AppListStore.appLinks.get(AppListStore.selectedIndex);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppListStore.selectedLink));

            try {
                this.adapter.activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(this.adapter.activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
        }
    }
}

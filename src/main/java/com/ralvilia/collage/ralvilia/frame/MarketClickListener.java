/*
 * Opens this app's own store page when clicked, but only after AppConfig reports a network
 * connection; otherwise it shows a short toast asking the user to check their data connection.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MarketClickListener implements View.OnClickListener {
    final Act_Slash activity;

    MarketClickListener(Act_Slash activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        try {
            if (AppConfig.isNetworkAvailable(this.activity.getApplicationContext())) {
                // The details URI carries the activity's own package name, so the store page
                // opened always matches the installed app.
                Uri marketUri = Uri.parse("market://details?id=" + this.activity.getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);

                try {
                    this.activity.startActivity(marketIntent);
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "Please check your data connection...",
                        Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
        }
    }
}

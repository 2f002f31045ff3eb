/*
 * Click handler on the splash screen. When a network is available it opens AppConfig.moreAppsUrl
 * in a viewer, and otherwise it shows a toast asking the user to check the connection.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppClickListener implements View.OnClickListener {
    final Act_Slash splash;

    RateAppClickListener(Act_Slash splash) {
        super();
        this.splash = splash;
    }

    public void onClick(View view) {
        try {
        	if (AppConfig.isNetworkAvailable(this.splash.getApplicationContext())) {
                String url = AppConfig.moreAppsUrl;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                	this.splash.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                	Toast.makeText(this.splash, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
                }
        	} else {
        		Toast.makeText(this.splash.getApplicationContext(), "Please check your data connection...", Toast.LENGTH_SHORT).show();
        	}
        } catch (Exception e) {
        }
    }
}

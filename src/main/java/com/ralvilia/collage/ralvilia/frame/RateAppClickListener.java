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

    /**
     * Opens moreAppsUrl with a VIEW intent. Without a network it only shows a toast.
     */
    public void onClick(View view) {
        try {
        	if (AppConfig.isNetworkAvailable(this.splash.getApplicationContext())) {
                String url = AppConfig.moreAppsUrl;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                try {
                	this.splash.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                	// 1 is Toast.LENGTH_LONG.
                	Toast.makeText(this.splash, "You don't have Google Play installed OR Internet connection", 1).show();
                }
        	} else {
        		// Any other exception in this handler is swallowed by the outer catch.
        		Toast.makeText(this.splash.getApplicationContext(), "Please check your data connection...", 0).show();
        	}
        } catch (Exception e) {
        }
    }
}

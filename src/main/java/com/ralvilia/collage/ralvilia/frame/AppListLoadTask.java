/*
 * Downloads the app list as JSON on a background thread and fills the parallel static lists
 * AppListStore.appLinks and AppListStore.appIcons. It then tells Act_Slash on the main thread
 * through onAppListLoaded. doInBackground delegates to loadApps and onPostExecute to onAppsLoaded,
 * and the string result is always null.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.os.AsyncTask;

import ad.my.network.AppListStore;
import ad.my.network.JsonFetcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListLoadTask extends AsyncTask<String, Void, String> {
    final Act_Slash activity;

    JSONArray applications = null;

    public AppListLoadTask(Act_Slash activity) {
        this.activity = activity;
    }

    protected void onPreExecute() {
    }

    protected String loadApps(String... args) {
        try {
            JSONObject jsonobject = new JsonFetcher().fetchJson(AppConfig.tickStartUrl);
            // Both lists are replaced before parsing, so a null response or a parse error leaves
            // them empty or holding only the entries read so far.
            AppListStore.appLinks = new ArrayList();
            AppListStore.appIcons = new ArrayList();

            if (jsonobject != null) {
                this.applications = jsonobject.getJSONArray("Applications");

                for (int i = 0; i < this.applications.length(); i++) {
                    JSONObject c = this.applications.getJSONObject(i);

                    // An entry whose link matches storeUrlPrefixAlt, case ignored, is stored as
                    // storeUrlPrefix with extraUrl as its icon; each branch adds one link and one
                    // icon, keeping the two lists index-aligned.
                    if (AppConfig.storeUrlPrefixAlt.equalsIgnoreCase(c.getString("ap_link"))) {
                        AppListStore.appLinks.add(AppConfig.storeUrlPrefix);
                        AppListStore.appIcons.add(AppConfig.extraUrl);
                    } else {
                        AppListStore.appLinks.add(c.getString("ap_link"));
                        AppListStore.appIcons.add(c.getString("ap_icon"));
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    protected void onAppsLoaded(String result) {
        try {
            activity.onAppListLoaded();
        } catch (Exception e) {
        }
    }

    @Override
    protected String doInBackground(String... urls) {
        return loadApps(urls);
    }

    @Override
    protected void onPostExecute(String result) {
        onAppsLoaded(result);
    }
}

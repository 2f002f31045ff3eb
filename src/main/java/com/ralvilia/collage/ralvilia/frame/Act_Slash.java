package com.ralvilia.collage.ralvilia.frame;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

import ad.my.network.AppListStore;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Launcher: Start, My creations, Rate and More apps buttons. It loads the app list in the
 * background and, when there is one, shows its icons in a dialog. Back asks before exiting.
 */
public class Act_Slash extends Activity {
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // Read by AppGridAdapter for every icon it shows
    DisplayImageOptions iconDisplayOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slash);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppConfig.screenWidth = metrics.widthPixels;
        AppConfig.screenHeight = metrics.heightPixels;

        iconDisplayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();

        findViewById(R.id.buttonSlashStart).setOnClickListener(new OpenFamilyClickListener(this));
        findViewById(R.id.buttonSlashCreations).setOnClickListener(new OpenSecondaryClickListener(this));
        findViewById(R.id.buttonSlashRate).setOnClickListener(new MarketClickListener(this));
        findViewById(R.id.buttonSlashMoreApps).setOnClickListener(new RateAppClickListener(this));

        new AppListLoadTask(this).execute();
    }

    /** Called by AppListLoadTask on the UI thread once AppListStore holds the fetched list. */
    void onAppListLoaded() {
        if (AppListStore.appLinks.size() > 0) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_app_list);
            GridView grid = (GridView) dialog.findViewById(R.id.gridAppList);
            grid.setAdapter(new AppGridAdapter(this, AppListStore.appLinks));
            dialog.findViewById(R.id.buttonAppListClose).setOnClickListener(new DialogDismissListener(this, dialog));
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** True when both storage permissions are granted; otherwise asks for them and says no. */
    boolean canProceed() {
        for (String permission : STORAGE_PERMISSIONS) {
            if (checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(STORAGE_PERMISSIONS, 1);
                return false;
            }
        }
        return true;
    }

    void finishSplash() {
        finish();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new FinishClickListener(this))
                .setNegativeButton("No", new DialogCancelListener(this))
                .show();
    }
}

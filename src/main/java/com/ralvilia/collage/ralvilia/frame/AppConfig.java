/*
 * Holds app-wide static settings that other classes read: a default screen size, store and remote
 * links, the folder for saved images and its temp subfolder, the start tab and an ad flag. It also
 * has a network check.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public class AppConfig extends Application {

	public static int screenWidth = 1080;
	public static int screenHeight = 1920;
	public static float scaleFactor;
	
	public static String moreAppsUrl = "market://search?q=pub:Example+Apps";
	public static String exitAdUrl = "http://ads.example/api/getNetWork.php?Account_Id=YOUR_ACCOUNT_ID&Account_Type=exit";
	public static String extraUrl = "";
	public static String storeUrlPrefix = "market://details?id=";
	public static String tickStartUrl = "http://ads.example/api/getNetWork.php?Account_Id=YOUR_ACCOUNT_ID&Account_Type=ticktostart";
	public static String storeUrlPrefixAlt = "market://details?id=";

	public static String folderName = "Photo Frame Collage";
	/**
	 * Both paths are built once, when the class loads, from the external storage directory and
	 * folderName. Changing folderName later leaves them as they were.
	 */
	public static String appFolderPath = Environment.getExternalStorageDirectory() + "/DCIM/" + folderName;
	public static String tempFolderPath = Environment.getExternalStorageDirectory() + "/dcim/" + folderName + "/temp";
	public static int startTab;
	public static boolean isAdEnabled;

	/**
	 * Returns true only when an active network exists and is connected or connecting. No active
	 * network gives false.
	 */
	public static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null) {
			if (info.isConnectedOrConnecting()) {
				return true;
			}
		}
		return false;
	}

}

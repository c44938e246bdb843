/*
 * Static helper that starts the splash ad activity from any given activity.
 */
package com.vellalia.ad.uc;

import android.app.Activity;
import android.content.Intent;

import com.vellalia.ad.activity.UCSplashActivity;

public class UCComm {

	static String TAG = "UCComm";

	public static void showSplash(Activity activity) {
		activity.startActivity(new Intent(activity, UCSplashActivity.class));
	}
	
}

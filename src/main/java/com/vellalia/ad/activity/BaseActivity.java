/*
 * Base activity that can flip screen orientation, route a view click to the back action and ask at
 * runtime for a fixed set of permissions. requestPermission asks only for those not yet granted,
 * or calls onRequestPermissionSuccess at once if none are missing. Otherwise the system answers
 * through onRequestPermissionsResult, which calls the same hook when every denial is an optional
 * location permission.
 */
package com.vellalia.ad.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseActivity extends Activity {

	private static final int MY_PERMISSIONS_REQUEST = 1;
	private static boolean hasGetPermission = false;
	/**
	 * Arrays.binarySearch in isOptionalPermissions needs this array sorted in natural String
	 * order, which it is (COARSE before FINE); adding entries out of order breaks the lookup.
	 */
	final String[] mOptionalPermission = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected void setTitle(String title) {
	}

	/**
	 * 返回按钮事件对应的方法
	 */
	public void backPressed(View view) {
		onBackPressed();
	}

	/**
	 * 切换横竖屏
	 */
	public void switchOrientation(View view) {
		// Any orientation other than landscape, including unspecified or sensor, switches to
		// landscape.
		if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}
	
	public void requestPermission(){
		String[] permission = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.INTERNET
		, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE
		,Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
		checkPermission(this, permission, MY_PERMISSIONS_REQUEST);
	}
	
	private void checkPermission(Activity activity, String[] permission, int permissionCode) {
		Context context = activity.getApplicationContext();
		StringBuilder sb = new StringBuilder();
		for (String p : permission) {
			if (ContextCompat.checkSelfPermission(context, p)
					!= PackageManager.PERMISSION_GRANTED) {
				// Each missing permission is followed by a backtick; split drops the trailing
				// empty string, so "a`b`" becomes [a, b].
				sb.append(p + '`');
			}
		}
		if (sb.length() > 0) {
			ActivityCompat.requestPermissions(activity, sb.toString().split("`"),
					permissionCode);
		}else{
			hasGetPermission = true;
			onRequestPermissionSuccess();
		}
	}
	
	protected void onRequestPermissionSuccess(){};

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		List<String> denied = new ArrayList<String>();
		for (int i = 0; i < permissions.length; i++) {
			// grantResults is indexed in step with permissions; a cancelled dialog can return both
			// arrays empty, which leaves denied empty.
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
				denied.add(permissions[i]);
			}
		}
		// Only optional permissions, or none, were denied.
		if (requestCode == MY_PERMISSIONS_REQUEST && isOptionalPermissions(denied.toArray(new String[0]))) {
			hasGetPermission = true;
			onRequestPermissionSuccess();
		}
	}

	private boolean isOptionalPermissions(String[] permission) {
		boolean isOptionPer = true;
		for (String p : permission) {
			if (Arrays.binarySearch(mOptionalPermission, p) < 0) {
				isOptionPer = false;
				break;
			}
		}
		return isOptionPer;
	}

}

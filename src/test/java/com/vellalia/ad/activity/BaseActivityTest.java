/*
 * Robolectric tests of BaseActivity through the Screen subclass, which counts success callbacks.
 * The orientation button toggles between landscape and portrait, and back finishes the activity.
 * requestPermission succeeds at once when every permission is held, and otherwise asks for all
 * missing ones in one prompt. Denying the two location permissions still counts as success, but
 * denying READ_PHONE_STATE does not.
 */
package com.vellalia.ad.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	/**
	 * The successes counter lets a test assert how many times BaseActivity reported success; it
	 * starts at 0 because JUnit builds a new test instance for each test method.
	 */
	public static class Screen extends BaseActivity {
		int successes;

		@Override
		protected void onRequestPermissionSuccess() {
			successes++;
		}
	}

	private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
	private static final int DENIED = PackageManager.PERMISSION_DENIED;

	/**
	 * Each test gets a fresh activity that Robolectric has taken through create, start and resume.
	 */
	private final Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

	@Test
	public void backAndOrientation() {
		// A null view is passed because the handlers are called directly. The first toggle from
		// the start state gives landscape and the second gives portrait again.
		screen.switchOrientation(null);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
		screen.switchOrientation(null);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
		screen.backPressed(null);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void allGrantedSucceedsAtOnce() {
		// All seven permissions that the activity checks are granted here, so no prompt may be
		// made; that is why the last request must be null and the count must be 1.
		shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
				Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
		screen.requestPermission();
		assertNull(shadowOf(screen).getLastRequestedPermission());
		assertEquals(1, screen.successes);
	}

	@Test
	public void onePromptForAllMissingThenOnlyOptionalMayBeDenied() {
		// Only INTERNET is granted, so the single request must hold the other six permissions in
		// the order BaseActivity lists them. No success is counted until a result comes in.
		shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.INTERNET);
		screen.requestPermission();
		PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
		String[] asked = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
		assertArrayEquals(asked, request.requestedPermissions);
		assertEquals(0, screen.successes);

		screen.onRequestPermissionsResult(request.requestCode, asked,
				new int[] {GRANTED, GRANTED, GRANTED, GRANTED, GRANTED, GRANTED});
		assertEquals(1, screen.successes);
		// Only the last two entries, the location permissions, are denied here, and success is
		// still counted, taking the count to 2.
		screen.onRequestPermissionsResult(request.requestCode, asked,
				new int[] {GRANTED, GRANTED, GRANTED, GRANTED, DENIED, DENIED});
		assertEquals(2, screen.successes);
		// READ_PHONE_STATE is also denied here, so the count must stay at 2.
		screen.onRequestPermissionsResult(request.requestCode, asked,
				new int[] {DENIED, GRANTED, GRANTED, GRANTED, DENIED, DENIED});
		assertEquals(2, screen.successes);
	}
}

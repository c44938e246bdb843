/*
 * Robolectric tests of UCSplashActivity driven by the ad stub. With valid ids the welcome ad view
 * joins splash_container, the holder is hidden, and the splash finishes when the ad closes at 3 s.
 * With an empty appId the holder stays visible and the splash still finishes at 3 s. Back and home
 * are consumed.
 */
package com.vellalia.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vellalia.ad.uc.AdConfig;
import com.vellalia.lyzt.uc.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UCSplashActivityTest {

	/**
	 * AdConfig fields are static and shared by every test, so the appId is saved here and restored
	 * in tearDown. Without that, the empty id would leak into later tests.
	 */
	private final String appId = AdConfig.appId;

	@After
	public void tearDown() {
		AdConfig.appId = appId;
	}

	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void showsTheWelcomeAdAndClosesWithIt() {
		UCSplashActivity splash = Robolectric.buildActivity(UCSplashActivity.class).setup().get();
		ViewGroup container = splash.findViewById(R.id.splash_container);
		assertEquals(2, container.getChildCount());
		assertEquals(View.INVISIBLE, splash.findViewById(R.id.splash_holder).getVisibility());
		// The stub posts ticks at 1, 2 and 3 s and closes the ad at the 3 s tick, so at 2.9 s the
		// splash is open and by 3.1 s it is finishing.
		idle(2900);
		assertFalse(splash.isFinishing());
		idle(200);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void initFailureClosesOnTheTimer() {
		// An empty appId makes the stub's init call fail, so no ad is shown, yet the test expects
		// the same 3 s close.
		AdConfig.appId = "";
		UCSplashActivity splash = Robolectric.buildActivity(UCSplashActivity.class).setup().get();
		assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_holder).getVisibility());
		idle(2900);
		assertFalse(splash.isFinishing());
		idle(200);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backAndHomeAreSwallowed() {
		UCSplashActivity splash = Robolectric.buildActivity(UCSplashActivity.class).setup().get();
		// A true return means the key was consumed, and the activity must still not be finishing.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
		assertFalse(splash.isFinishing());
	}
}

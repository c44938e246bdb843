/*
 * Robolectric tests of DemoActivity, which reports ad results by printing to System.out. Both
 * buttons must show text. Either button plays a video ad to its end. When loading fails, an ad
 * that is still cached is played; with none cached, an error with code 1 is printed.
 * UCSplashActivity starts 2 s after launch.
 */
package com.vellalia.ad.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import com.vellalia.ad.activity.UCSplashActivity;
import com.vellalia.ad.uc.AdConfig;
import com.vellalia.lyzt.uc.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

	/**
	 * setUp captures System.out into this buffer. tearDown restores the stream and the static
	 * videoPosId so later tests are not affected.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private final String videoPosId = AdConfig.videoPosId;
	private DemoActivity activity;

	@Before
	public void setUp() {
		System.setOut(new PrintStream(out, true));
		activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		System.setOut(stdout);
		AdConfig.videoPosId = videoPosId;
	}

	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void startShowsBothButtons() {
		Button first = activity.findViewById(R.id.inter_ad_1);
		Button second = activity.findViewById(R.id.inter_ad_2);
		assertTrue(first.isShown() && first.getText().length() > 0);
		assertTrue(second.isShown() && second.getText().length() > 0);
	}

	@Test
	public void eitherButtonPlaysTheVideoToTheEnd() {
		activity.findViewById(R.id.inter_ad_1).performClick();
		idle(1500);
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts
		// occurrences: "x Finished, y Finished, " gives 3 pieces, which is 2 plays. Idling 1500 ms
		// covers the stub's 1000 ms play.
		assertEquals(1, out.toString().split("Finished, ", -1).length - 1);
		activity.findViewById(R.id.inter_ad_2).performClick();
		idle(1500);
		assertEquals(2, out.toString().split("Finished, ", -1).length - 1);
	}

	@Test
	public void adErrorPlaysTheCachedAdElseFails() {
		// The first click loads an ad that the stub's controller reports as cached until it has
		// played to the end. The second click, with an empty posId, fails to load, and the test
		// expects that cached ad to play with no code printed.
		activity.findViewById(R.id.inter_ad_1).performClick();
		AdConfig.videoPosId = "";
		activity.findViewById(R.id.inter_ad_1).performClick();
		idle(1500);
		assertTrue(out.toString().contains("Finished, "));
		assertFalse(out.toString().contains(",code="));

		// The cached ad has now played, so the stub reports no cache and the failed load prints
		// code=1, the stub's ERROR_NO_ID.
		activity.findViewById(R.id.inter_ad_1).performClick();
		assertTrue(out.toString().contains(",code=1,"));
	}

	@Test
	public void splashStartsAfterTwoSeconds() {
		// No activity may be started at 1.9 s, and UCSplashActivity must be started by 2.1 s.
		idle(1900);
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		idle(200);
		assertEquals(UCSplashActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}

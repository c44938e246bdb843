/*
 * Robolectric tests of QdSdk against the UCGameSdk stub. getInstance and getInstance_2 give one
 * object, whose onCreate reads gameId 123456 from the settings asset. Init is logged after 3 s, as
 * success or as failure when gameId is not positive. pay answers at once with a toast and a
 * cancel, while payment events from the channel SDK reach the callback of that pay call and store
 * the order. The exit dialog logs a cancel and finishes the game on confirm.
 */
package com.vellalia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;

import com.vellalia.callback.LcaoExitCallback;
import com.vellalia.callback.LcaoPayCallback;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QdSdkTest {

	/**
	 * payCallback writes what it receives into results as text, so each step compares one string
	 * and then clears it with setLength(0).
	 */
	private final StringBuilder results = new StringBuilder();
	private final LcaoPayCallback payCallback = new LcaoPayCallback() {
		@Override
		public void paySuccess(String orderId, String payCode) {
			results.append("success ").append(orderId).append(' ').append(payCode);
		}

		@Override
		public void payFaild(String msg) {
			results.append("failed ").append(msg);
		}

		@Override
		public void payCancel() {
			results.append("cancel");
		}
	};

	private Activity game;
	private QdSdk sdk;

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		sdk = QdSdk.getInstance_2();
		sdk.onCreate(game);
	}

	/**
	 * Matches the exact message among the entries logged under the tag UCGameSdk.
	 */
	private boolean logged(String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UCGameSdk")) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void startInitsTheChannelWithTheSettingsGameId() {
		assertSame(sdk, QdSdk.getInstance());
		assertEquals("123456", sdk.mJSONObject.optString("gameId"));
		// Init runs on a delay: it has not been logged at 2900 ms and has been logged by 3000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertFalse(logged("初始化成功"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(logged("初始化成功"));
	}

	@Test
	public void initFailsOnAGameIdThatIsNotPositive() throws Exception {
		// The settings are changed before the delay ends, and the test expects the delayed init to
		// read gameId 0 from them. The stub's initSdk rejects that value because it needs a gameId
		// above 0.
		sdk.mJSONObject.put("gameId", "0");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertTrue(logged("初始化失败"));
		assertFalse(logged("初始化成功"));
	}

	@Test
	public void payIsClosedAndPayEventsAnswerTheGame() {
		sdk.pay("order-1", "code-1", "gems", 600, payCallback);
		// pay shows a toast and calls payCancel at once, but QdSdk keeps the order id, pay code
		// and product name for the events below.
		assertEquals("功能未开放", ShadowToast.getTextOfLatestToast());
		assertEquals("cancel", results.toString());

		results.setLength(0);
		Bundle data = new Bundle();
		// The test expects event 7 with a Bundle to call paySuccess with the kept ids, put "00"
		// under result in the bundle, and store the order through markOrder.
		UCGameSdk.defaultSdk().sendEvent(7, data);
		assertEquals("success order-1 code-1", results.toString());
		assertEquals("00", data.getString("result"));
		assertEquals("code-1,gems", game.getSharedPreferences("qdsdk_orders", Context.MODE_PRIVATE)
				.getString("order-1", null));

		results.setLength(0);
		// The message sent with event 8 is not passed on; payFaild gets QdSdk's own fixed text
		// instead.
		UCGameSdk.defaultSdk().sendEvent(8, "failed");
		assertEquals("failed 支付失败！", results.toString());
	}

	@Test
	public void exitConfirmFinishesAndCancelGoesOn() {
		LcaoExitCallback exitCallback = new LcaoExitCallback() {
		};
		sdk.onExit(exitCallback);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The negative button makes the stub send EXIT_CANCELED with "cancel", which QdSdk logs;
		// idle runs any work posted to the main looper before the asserts.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("取消退出:cancel"));
		assertFalse(game.isFinishing());

		sdk.onExit(exitCallback);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The positive button sends EXIT_CONFIRMED, after which the game activity must be
		// finishing.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}
}

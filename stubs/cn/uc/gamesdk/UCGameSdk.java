// Stand-in for the game-channel SDK (its sign-in and billing are not rebuilt here): checks the init
// params, shows a plain exit dialog and hands the results to the registered receivers as events.
// It never reports a payment by itself: billing answers unpaid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

public class UCGameSdk {

	public static final int INIT_SUCCESS = 1;
	public static final int INIT_FAILED = 2;
	public static final int EXIT_CONFIRMED = 15;
	public static final int EXIT_CANCELED = 16;

	private static final UCGameSdk sdk = new UCGameSdk();

	private final Set<SDKEventReceiver> receivers = new LinkedHashSet<SDKEventReceiver>();

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.add(receiver);
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		GameParamInfo info = (GameParamInfo) params.get("gameParams");
		if (info != null && info.getGameId() > 0) {
			sendEvent(INIT_SUCCESS);
		} else {
			sendEvent(INIT_FAILED, "invalid gameId");
		}
	}

	public void exit(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						sendEvent(EXIT_CONFIRMED, "exit");
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						sendEvent(EXIT_CANCELED, "cancel");
					}
				})
				.show();
	}

	/**
	 * Calls each registered receiver's @Subscribe method of this event with the given arguments.
	 */
	public void sendEvent(int event, Object... args) {
		for (SDKEventReceiver receiver : receivers) {
			for (Method method : receiver.getClass().getDeclaredMethods()) {
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe != null && subscribe.event() == event) {
					try {
						method.setAccessible(true);
						method.invoke(receiver, args);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}

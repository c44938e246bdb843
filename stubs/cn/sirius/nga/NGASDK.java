// Stand-in for the ad SDK, which can't be had here: inits from the given app id and serves a plain
// local ad for a welcome or video request.
package cn.sirius.nga;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import java.util.Map;

public class NGASDK {

	public static final int ERROR_NO_ID = 1;
	static final int WELCOME_SECONDS = 3;

	public interface InitCallback {
		void success();

		void fail(Throwable throwable);
	}

	NGASDK() {
	}

	public void init(Activity context, Map<String, Object> params, InitCallback callback) {
		if (isEmpty((String) params.get("appId"))) {
			callback.fail(new IllegalArgumentException("appId is empty"));
		} else {
			callback.success();
		}
	}

	public void loadAd(final NGAWelcomeProperties properties) {
		final NGAWelcomeListener listener = properties.getListener();
		listener.onRequestAd();
		if (isEmpty(properties.getAppId()) || isEmpty(properties.getPosId())) {
			listener.onErrorAd(ERROR_NO_ID, "appId or posId is empty");
			return;
		}
		TextView ad = new TextView(properties.getContainer().getContext());
		ad.setText("AD");
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(Color.rgb(230, 81, 0));
		ad.setGravity(Gravity.CENTER);
		ad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClickAd();
			}
		});
		properties.getContainer().addView(ad);
		listener.onReadyAd(new NGAdController() {
		});
		listener.onShowAd();
		Handler handler = new Handler(Looper.getMainLooper());
		for (int i = 1; i <= WELCOME_SECONDS; i++) {
			final long left = WELCOME_SECONDS - i;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					listener.onTimeTickAd(left);
					if (left == 0) {
						listener.onCloseAd();
					}
				}
			}, i * 1000L);
		}
	}

	public void loadAd(NGAVideoProperties properties) {
		properties.getListener().onRequestAd();
		if (isEmpty(properties.getAppId()) || isEmpty(properties.getPosId())) {
			properties.getListener().onErrorAd(ERROR_NO_ID, "appId or posId is empty");
			return;
		}
		properties.getListener().onReadyAd(new NGAVideoController(properties.getListener()));
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}

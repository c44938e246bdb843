// Stand-in for the ad SDK, which can't be had here: a loaded video ad that plays for a short while.
package cn.sirius.nga.properties;

import android.os.Handler;
import android.os.Looper;

public class NGAVideoController implements NGAdController {

	static final long PLAY_MILLIS = 1000;

	private final NGAVideoListener listener;
	private boolean loaded = true;

	public NGAVideoController(NGAVideoListener listener) {
		this.listener = listener;
	}

	public boolean hasCacheAd() {
		return loaded;
	}

	public void showAd() {
		listener.onShowAd();
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				loaded = false;
				listener.onCompletedAd();
				listener.onCloseAd();
			}
		}, PLAY_MILLIS);
	}
}

// Stand-in for the ad SDK, which can't be had here: a welcome ad request.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAWelcomeProperties {

	private final String appId;
	private final String posId;
	private final ViewGroup container;
	private NGAWelcomeListener listener;

	public NGAWelcomeProperties(Activity activity, String appId, String posId, ViewGroup container) {
		this.appId = appId;
		this.posId = posId;
		this.container = container;
	}

	public void setListener(NGAWelcomeListener listener) {
		this.listener = listener;
	}

	public NGAWelcomeListener getListener() {
		return listener;
	}

	public String getAppId() {
		return appId;
	}

	public String getPosId() {
		return posId;
	}

	public ViewGroup getContainer() {
		return container;
	}
}

// Stand-in for the ad SDK, which can't be had here: what a video ad reports.
package cn.sirius.nga.properties;

public interface NGAVideoListener {
	void onRequestAd();

	<T extends NGAdController> void onReadyAd(T controller);

	void onShowAd();

	void onClickAd();

	void onCompletedAd();

	void onCloseAd();

	void onErrorAd(int errorCode, String errorMsg);
}

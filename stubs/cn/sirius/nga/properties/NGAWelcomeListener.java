// Stand-in for the ad SDK, which can't be had here: what a welcome ad reports.
package cn.sirius.nga.properties;

public interface NGAWelcomeListener {
	void onRequestAd();

	<T extends NGAdController> void onReadyAd(T adController);

	void onShowAd();

	void onTimeTickAd(long tick);

	void onCloseAd();

	void onClickAd();

	void onErrorAd(int errorCode, String errorMsg);
}

/*
 * Singleton that loads and plays a video ad through the NGA SDK and relays the result to a
 * VideoAdCallback. init must store an activity first; showVideoAd saves the callback and starts a
 * load, and the listener shows the ad as soon as it is ready and reports completion or failure.
 */
package com.vellalia.ad.uc;

import android.app.Activity;
import android.util.Log;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

public class UCVMobAd {

	private static UCVMobAd instance;
	private static Activity mActivity;
	/**
	 * Static and overwritten by each showVideoAd call, so only the latest caller hears about an ad
	 * still in flight.
	 */
	private static VideoAdCallback mAdCallback;
	private NGAVideoController mController;

	private static String TAG = "UCVMobAd";

	public static UCVMobAd getInstance() {
		if (instance == null) {
			synchronized (UCVMobAd.class) {
				instance = new UCVMobAd();
			}
		}
		return instance;
	}

	public UCVMobAd() {
	}

	public void init(Activity activity) {
		mActivity = activity;


	}

	public void showVideoAd(VideoAdCallback adCallback) {
		mAdCallback = adCallback;

		loadAd();
	}
	public void loadAd() {
		NGAVideoProperties properties = new NGAVideoProperties(mActivity, AdConfig.appId, AdConfig.videoPosId);
		properties.setListener(mAdListener);
		NGASDK ngaSDK = NGASDKFactory.getNGASDK();
		ngaSDK.loadAd(properties);
	}

	NGAVideoListener mAdListener = new NGAVideoListener() {
		@Override
		public void onRequestAd() {
			Log.d(TAG, "onRequestAd");
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T controller) {
			mController = (NGAVideoController) controller;
			mController.showAd();

			Log.d(TAG, "onReadyAd");
		}

		@Override
		public void onShowAd() {
			Log.d(TAG, "onShowAd");
		}

		@Override
		public void onClickAd() {
			Log.d(TAG, "onClickAd");
		}

		@Override
		public void onCompletedAd() {
			Log.d(TAG, "onCompletedAd");
			mAdCallback.playFinished();
		}

		@Override
		public void onCloseAd() {
			// Once the controller is dropped, a later error can no longer fall back to a cached
			// ad.
			mController = null;
			Log.d(TAG, "onCloseAd");
		}
		@Override
		public void onErrorAd(int errorCode, String errorMsg) {
			Log.d(TAG, "onErrorAd code="+ errorCode);
			//如果视频已缓存，则播放
			if (mController != null&& mController.hasCacheAd()) {
				mController.showAd();
			} else {
				// An error with message "x" and code 5 reaches the caller as "x,code=5".
				mAdCallback.playFaild(errorMsg + ",code="+ errorCode);
			}
		}
	};


}

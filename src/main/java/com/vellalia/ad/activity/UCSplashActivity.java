/*
 * Full-screen splash that initialises the NGA ad SDK, loads a welcome ad into a container view and
 * closes itself after the ad ends or fails. canCloseAd is a two-step latch shared by closeAd,
 * onPause and onResume: a first close request only arms it, a second finishes the activity, and a
 * pause disarms it so the page is not finished while the user is away. A 3-second timer makes a
 * close request if no ad has shown by then.
 */
package com.vellalia.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.vellalia.ad.uc.AdConfig;

import java.util.HashMap;
import java.util.Map;

public class UCSplashActivity extends BaseActivity {
	private final static String TAG = "UCSplashActivity";

	private ViewGroup container;
	private ImageView splashHolder;
	private NGAWelcomeProperties properties;
	protected boolean canShow = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 动态获取资源
		int layout_id = getResources().getIdentifier("uc_splash", "layout", getPackageName());
		int container_id = getResources().getIdentifier("splash_container", "id", getPackageName());
		int splash_holder_id = getResources().getIdentifier("splash_holder", "id", getPackageName());

		setContentView(layout_id);

		container = this.findViewById(container_id);
		splashHolder = this.findViewById(splash_holder_id);
		initSdk(UCSplashActivity.this, new NGASDK.InitCallback() {
			@Override
			public void success() {
				showAd(UCSplashActivity.this);
			}

			@Override
			public void fail(Throwable throwable) {
				throwable.printStackTrace();
			}
		});
		// Trace: onCreate, then the first onResume arms the latch; if no ad has shown after 3000
		// ms, closeAd finds it armed and finishes. If the ad did show, the timer does nothing and
		// onCloseAd makes the close request instead.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!canShow) {
					closeAd();
				}
			}
		}, 3000);

	}

	/**
	 * 初始化
	 */
	protected void initSdk(Activity context, NGASDK.InitCallback callback) {
		Log.d(TAG, AdConfig.toStringFormat());
		NGASDK ngaSDK = NGASDKFactory.getNGASDK();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appId", AdConfig.appId);

		ngaSDK.init(context, params, callback);
	}

	/**
	 * 显示广告
	 */
	public void showAd(final Activity activity) {
		// Uses the container found in onCreate, so showAd must run after setContentView and
		// findViewById.
		properties = new NGAWelcomeProperties(activity, AdConfig.appId, AdConfig.welcomeId, container);
		properties.setListener(mAdListener);
		NGASDK ngaSDK = NGASDKFactory.getNGASDK();
		ngaSDK.loadAd(properties);
	}

	NGAWelcomeListener mAdListener = new NGAWelcomeListener() {

		@Override
		public void onRequestAd() {
			Log.d(TAG, "onRequestAd");
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T adController) {
			Log.d(TAG, "onReadyAd");
		}

		@Override
		public void onShowAd() {
			splashHolder.setVisibility(View.INVISIBLE);
			// Setting canShow makes the 3-second timer skip its close request, leaving the close
			// to onCloseAd.
			canShow = true;
			Log.d(TAG, "onShowAd");
		}

		@Override
		public void onTimeTickAd(long tick) {

		}

		@Override
		public void onCloseAd() {
			Log.d(TAG, "onCloseAd");
			closeAd();
		}

		@Override
		public void onClickAd() {
			Log.d(TAG, "onClickAd");
		}

		@Override
		public void onErrorAd(int errorCode, String errorMsg) {
			Log.d(TAG, "onErrorAd errorCode:" + errorCode + ", message:" + errorMsg);
			canCloseAd = true;// 加载出错，之后可直接关闭页面
		}

	};

	private boolean canCloseAd = false;// 是否可以关闭广告页面

	private void closeAd() {
		if (canCloseAd) {
			this.finish();
		} else {
			canCloseAd = true;
		}
	}

	/**
	 * Disarming here means a close request that arrives while the user is away, for example after
	 * clicking the ad, only re-arms the latch; onResume then sees it armed and finishes.
	 */
	protected void onPause() {
		super.onPause();
		canCloseAd = false;
	}

	protected void onResume() {
		super.onResume();
		if (canCloseAd) {
			this.finish();
		}
		// Arming after the check lets the next closeAd call finish at once.
		canCloseAd = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes these keys, so the back key cannot leave the splash while it is
		// up.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			// 点击Back键或HOME键，不做处理
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}

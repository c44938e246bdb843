/*
 * Hooks a game into the UC game SDK: on creation it registers an event receiver and starts SDK
 * initialisation three seconds later with the configured game id, and onExit asks the SDK to run
 * its exit flow. pay stores the order fields and the caller's callback, which the payment-event
 * handlers later read to mark the order and report success or failure. mActivity, mJSONObject and
 * markOrder come from QdSdkBase.
 */
package com.vellalia.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.vellalia.callback.LcaoExitCallback;
import com.vellalia.callback.LcaoPayCallback;

public class QdSdk extends QdSdkBase {

	private static QdSdk instance;

	private String mOrderId;
	private String mPayCode;
	private String mProductName;
	
	/**
	 * Static and replaced on every pay call; the payment handlers use whatever was stored last, so
	 * a payment event before any pay call would dereference null.
	 */
	private static LcaoPayCallback payCallback;
	private static LcaoExitCallback callback;

	private SDKEventReceiver receiver = new SDKEventReceiver() {

		@Subscribe(event = 2)
		private void onInitFailed(String arg) { // 初始化失败
			Log.e("UCGameSdk", "初始化失败");
		}

		@Subscribe(event = 1)
		private void onInitSucc() { // 初始化成功
			Log.e("UCGameSdk", "初始化成功");
		}

		/**
		 * 退出游戏
		 */
		@Subscribe(event = 15)
		private void onExit(String data) {
			// 点击确认退出接口返回，游戏须在此处理游戏退出
			Log.e("UCGameSdk", "确认退出:" + data);
			mActivity.finish();
		}

		/**
		 * 支付成功回调
		 */
		@Subscribe(event = 7)
		private void onPaySucc(Bundle data) {
			Log.e("UCGameSdk", "支付成功回调data:" + data);
			Log.e("UCGameSdk", "支付成功回调:" + data.getString("response"));
			// These are the fields saved by the latest pay call, so overlapping payments would
			// report the later order.
			markOrder(mOrderId, mPayCode, mProductName);
			payCallback.paySuccess(mOrderId, mPayCode);
			data.putString("result", "00");
		}

		/**
		 * 支付失败回调
		 */
		@Subscribe(event = 8)
		private void onPayFail(String data) { // 支付失败
			Log.e("UCGameSdk", "支付失败回调data:" + data);
			payCallback.payFaild("支付失败！");
		}

		/**
		 * 取消退出事件
		 */
		@Subscribe(event = 16)
		private void onExitCanceled(String data) {
			// 点击取消退出接口返回，游戏继续。
			Log.e("UCGameSdk", "取消退出:" + data);
		}

	};

	public static QdSdkBase getInstance() {
		return getInstance_2();
	}

	public static QdSdk getInstance_2() {
		if (instance == null) {
			synchronized (QdSdk.class) {
				instance = new QdSdk();
			}
		}
		return instance;
	}


	@Override
	public void onCreate(Activity activity) {
		super.onCreate(activity);
		// Registering before initSdk is scheduled means the init success and failure handlers are
		// already in place.
		UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);

		Handler handler = new Handler();
		// Handler() binds to the calling thread's looper, so initUC runs 3000 ms later on that
		// same thread.
		handler.postDelayed(new Runnable() {
			public void run() {
				initUC();
			}
		}, 3000);

	}

	/**
	 * UC初始化
	 */
	private void initUC() {
		GameParamInfo gameParamInfo = new GameParamInfo();

		String gameId = mJSONObject.optString("gameId");
		// If gameId is absent or not a whole number, parseInt throws NumberFormatException here
		// and initSdk is never reached.
		Log.e("UCGameSdk", "gameId:"+Integer.parseInt(gameId));
		gameParamInfo.setGameId(Integer.parseInt(gameId));// 游戏ID
															
		gameParamInfo.setOrientation(UCOrientation.PORTRAIT);// 游戏横竖屏设置

		SDKParams sdkParams = new SDKParams();
		sdkParams.put("gameParams", gameParamInfo);

		try {
			UCGameSdk.defaultSdk().initSdk(mActivity, sdkParams); // 初始化 SDK
		} catch (AliLackActivityException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void pay(String orderId, String payCode, String productName, int price, LcaoPayCallback callback) {
		payCallback = callback;
		mOrderId = orderId;
		mPayCode = payCode;
		mProductName = productName;

		int payPrice = price / 100;

		SDKParams sdkParams = new SDKParams();
		sdkParams.put("app_name", "流言侦探"); // appName
		sdkParams.put("product_name", productName);// 产品名称
		sdkParams.put("order_amount", String.valueOf(payPrice));// 订单金额
		 sdkParams.put("notify_url",mJSONObject.optString("notify_url"));// 支付回调地址
		sdkParams.put("attach_info", getImsi(mActivity));
		sdkParams.put("cp_order_id", mOrderId);// 订单号

		Toast.makeText(mActivity, "功能未开放", Toast.LENGTH_LONG).show();
		payCallback.payCancel();
	}

	private static String getImsi(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
	}
	

	
	public void onExit(LcaoExitCallback exitCallback)
	{
		try {
			// With null passed, the outcome is left to the receiver's exit handlers: confirming
			// finishes mActivity, cancelling only logs.
			UCGameSdk.defaultSdk().exit(mActivity, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	

}

/*
 * Keeps the game activity and the channel settings parsed from the qdsdk.json asset, for
 * subclasses that implement pay. onCreate must run before markOrder, because markOrder opens
 * SharedPreferences through the mActivity that onCreate sets.
 */
package com.vellalia.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.vellalia.callback.LcaoPayCallback;

import org.json.JSONObject;

import java.io.InputStream;

/**
 * Channel base: keeps the game's activity and the channel settings read from assets/qdsdk.json.
 */
public abstract class QdSdkBase {

	private static final String CONFIG = "qdsdk.json";
	private static final String ORDERS = "qdsdk_orders";

	protected Activity mActivity;
	protected JSONObject mJSONObject;

	public void onCreate(Activity activity) {
		mActivity = activity;
		try {
			InputStream in = activity.getAssets().open(CONFIG);
			mJSONObject = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
			in.close();
		} catch (Exception e) {
			// A missing or unparsable asset is only printed here, so on a first call mJSONObject
			// stays null.
			e.printStackTrace();
		}
	}

	public abstract void pay(String orderId, String payCode, String productName, int price, LcaoPayCallback callback);

	/**
	 * 记录已支付的订单
	 */
	protected void markOrder(String orderId, String payCode, String productName) {
		SharedPreferences sp = mActivity.getSharedPreferences(ORDERS, Context.MODE_PRIVATE);
		// The entry is keyed by order id, so a repeated id overwrites the earlier one; the value
		// is the pay code and product name joined by a comma, e.g. "code-1,gems".
		sp.edit().putString(orderId, payCode + "," + productName).apply();
	}

}

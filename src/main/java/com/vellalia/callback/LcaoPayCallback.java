package com.vellalia.callback;

/**
 * Result of one pay call.
 */
public interface LcaoPayCallback {

	public abstract void paySuccess(String orderId, String payCode);

	public abstract void payFaild(String msg);

	public abstract void payCancel();

}

/*
 * Callback pair that reports a video ad's completion or failure message.
 */
package com.vellalia.ad.uc;

public interface VideoAdCallback {

	public abstract void playFinished();

	public abstract void playFaild(String errMsg);

}

package com.vellalia.ad.uc;

/**
 * Ids of this app in the ad SDK. Placeholder values: put the ids given for the app here.
 */
public class AdConfig {

	public static String appId = "1000001";
	public static String welcomeId = "2000001";
	public static String videoPosId = "3000001";

	public static String toStringFormat() {
		return "AdConfig appId=" + appId + ", welcomeId=" + welcomeId + ", videoPosId=" + videoPosId;
	}

}

// Stand-in for the ad SDK, which can't be had here: gives the one SDK object.
package cn.sirius.nga;

public class NGASDKFactory {

	private static final NGASDK sdk = new NGASDK();

	public static NGASDK getNGASDK() {
		return sdk;
	}
}

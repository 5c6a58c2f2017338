package com.ellemex.adsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad wall SDK, which is not rebuilt: it keeps the callback, through which a
 * completed offer is delivered.
 */
public class AdWallSdkUtil {
	public static AdSuccessCallback callback;

	public static void init(Context context, AdSuccessCallback callback) {
		AdWallSdkUtil.callback = callback;
		Log.i("AdWallSdkUtil", "init " + context.getPackageName());
	}
}

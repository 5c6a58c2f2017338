/*
 * Methods only log; userLogin needs the context that initSdk stores.
 */
package com.ellemex.datastatisticsdk;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Stand-in for the data statistics SDK: logs what it would send.
 */
public class SdkManager {
	private static final String TAG = "SdkManager";
	private static Context context;

	public static void initSdk(Context context) {
		SdkManager.context = context;
		Log.i(TAG, "initSdk " + context.getPackageName());
	}

	public static void userLogin() {
		Log.i(TAG, "userLogin " + context.getPackageName());
	}

	public static void uploadInfo() {
		Log.i(TAG, "uploadInfo model=" + Build.MODEL + ", release=" + Build.VERSION.RELEASE);
	}
}

package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the analytics SDK's event API: logs each event under "MobclickAgent" instead of
 * sending it.
 */
public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onEvent(Context context, String eventId, String label) {
		Log.i(TAG, eventId + " " + label);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		// The TreeMap sorts the keys, giving the order the tests compare.
		Log.i(TAG, eventId + " " + new TreeMap<String, String>(map));
	}
}

package com.umeng.message;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push SDK: logs what it is told.
 */
public class PushAgent {
	private static final String TAG = "PushAgent";
	private static PushAgent instance;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null)
			instance = new PushAgent();
		return instance;
	}

	public void enable() {
		Log.i(TAG, "enable");
	}

	public void onAppStart() {
		Log.i(TAG, "onAppStart");
	}
}

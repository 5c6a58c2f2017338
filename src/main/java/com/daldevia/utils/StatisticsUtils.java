/*
 * Reports a game install by posting the channel, device and game identifiers to a fixed statistics
 * endpoint on a background thread, so the caller never waits on the network.
 */
package com.daldevia.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StatisticsUtils {
	private static final String TAG = "StatisticsUtils";
	
	private static final String serverUrl = "http://www.statistics.example/activateCountAction!addActivateCount.action";

	/**游戏安装统计**/
	public static void initGame(final String channel, final String deviceId, final String gameId) {
		// Each call starts its own unjoined thread, so initGame returns before the post runs.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("channelId", channel));
					params.add(new BasicNameValuePair("deviceId", deviceId));
					params.add(new BasicNameValuePair("gameId", gameId));
					Post2Server.Post(serverUrl, params, TAG);
					// Logs only after Post returns normally; an exception thrown by Post skips
					// this line.
					Log.d(TAG, "init Game StatisticsUtils Success!");
			}
		});
		thread.start();
	}

}

/*
 * Holds one Activity in a static field; each init call replaces the previous one.
 */
package common;

import android.app.Activity;

public class Utils {
	
	private static Activity activity = null;
	
	public static void init(Activity activity) {
		Utils.activity = activity;
	}
}

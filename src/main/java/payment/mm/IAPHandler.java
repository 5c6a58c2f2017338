/*
 * The handler is bound to the main looper, so IAPListener can post from any thread while the
 * toasts are still made on the UI thread, in the order they were posted.
 */
package payment.mm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows the purchase result that IAPListener hands it (msg.obj, a String) as a toast on the UI thread.
 */
public class IAPHandler extends Handler {
	private Activity activity;
	
	public IAPHandler(Activity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// An obj that is not a String throws ClassCastException here.
		Toast.makeText(activity, (String)msg.obj, Toast.LENGTH_SHORT).show();
	}
}

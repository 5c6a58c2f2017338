package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the China Mobile billing SDK, which is not rebuilt: init succeeds and every order
 * answers unpaid, unless a test's own call to setPaidForTest says otherwise.
 */
public class Purchase {
	private static final String TAG = "Purchase";
	private static Purchase instance;
	private static boolean paid = false;

	public static synchronized Purchase getInstance() {
		if (instance == null)
			instance = new Purchase();
		return instance;
	}

	public static void setPaidForTest(boolean paid) {
		Purchase.paid = paid;
	}

	public void setAppInfo(String appId, String appKey) {
		Log.i(TAG, "setAppInfo " + appId);
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish("初始化成功");
	}

	public void order(Context context, String paycode, int quantity, String info, boolean repeated,
			OnPurchaseListener listener) {
		Log.i(TAG, "order " + paycode + " x" + quantity + " " + info);
		listener.onBillingFinish(paid, paycode);
	}
}

/*
 * Wraps the MM purchase SDK in two steps. init builds the handler and listener and initializes the
 * Purchase singleton on the main thread. pay later checks airplane mode and connectivity on the
 * main thread, then places an order through that same Purchase and listener. init must have been
 * called, and its posted Runnable must have run, before pay, or purchase and iaplistener are still
 * unset.
 */
package payment.mm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import mm.purchasesdk.Purchase;

import payment.NativePayment;
import payment.PaymentUtil;

public class MMPay {
	public static int id;
	public static double price;
	private static Activity activity;
	private static IAPListener iaplistener;
	public static Purchase purchase;

	public static void init(Activity act) {
		activity = act;
		Log.d("MMPay", "init");
		// The SDK setup is posted to the main looper, so init returns before purchase is assigned.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				IAPHandler iapHandler = new IAPHandler(activity);
				iaplistener = new IAPListener(activity, iapHandler);
				purchase = Purchase.getInstance();
				try {
					purchase.setAppInfo(PaymentUtil.CHINA_MOBILE_APP_ID,
							PaymentUtil.CHINA_MOBILE_APP_KEY);
					purchase.init(activity, iaplistener);

				} catch (Exception e1) {
					// A failure in setAppInfo or init is only printed, and the log line below is
					// written anyway.
					e1.printStackTrace();
				}
				Log.d("MMPay", "移动3.1初始化成功");
			}
		});

	}

	public static void pay(int id, double price) {
		// The fields are overwritten on each call. The posted Runnable reads the id parameter, not
		// this field, so a later call does not change an order that is already queued.
		MMPay.id = id;
		MMPay.price = price;
		Log.d("MMPay", "支付开始");
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				if (PaymentUtil.isAirModeOn(activity)) {
					Toast.makeText(activity, "请关闭飞行模式再进行支付操作。",
							Toast.LENGTH_SHORT).show();
					NativePayment.onFailed(id);
				} else if (!PaymentUtil.isConnect(activity)) {
					Toast.makeText(activity, "购买失败，请联网再试",
							Toast.LENGTH_SHORT).show();
					NativePayment.onFailed(id);
				} else {
					Log.d("MMPay", "移动3.1支付开始");
					String paycode = PaymentUtil.getChinaMobileCodeById(id);
					// With the current constants, info is "200001;100029;". It is passed along
					// with a quantity of 1 and the listener from init.
					String info = PaymentUtil.CHANNEL_ID + ";" + PaymentUtil.GAME_ID + ";";
					purchase.order(activity, paycode, 1, info, false, iaplistener);
				}
			}
		});

	}
}

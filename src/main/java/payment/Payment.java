/*
 * Sends in-game purchase requests to the MM purchase flow, but only when a ready SIM is present
 * and the subscriber ID matches the isChinaMobile prefixes. Otherwise it posts a failure text to
 * the game's handler and reports the failure to NativePayment. init must run first, because it
 * stores the Activity that buy and quit read, and onDestroy clears that Activity again.
 */
package payment;

import android.app.Activity;
import android.os.Message;

import com.ellemex.CandyLegend.CandyLegend;
import com.daldevia.utils.StatisticsUtils;

import payment.mm.MMPay;

import welritix.WelriTixUtil;

public class Payment {
	
	private static Activity activity = null;
	
	public static void init(Activity activity) {
		Payment.activity = activity;
		MMPay.init(activity);
		StatisticsUtils.initGame(PaymentUtil.CHANNEL_ID, PaymentUtil.getDeviceId(activity), PaymentUtil.GAME_ID);
	}
	
	/**
	 * id indexes the PaymentUtil tables, which have 14 slots. price is handed to MMPay.pay
	 * unchanged and widens to double there. Each rejection branch calls NativePayment.onFailed
	 * itself before returning.
	 */
	public static void buy(int id, int price) {
		if(!PaymentUtil.hasSimCard(activity)) {
			payFailedNoSimCard();
			NativePayment.onFailed(id);
			return;
		}
		if(PaymentUtil.isChinaMobile(activity)) {
			MMPay.pay(id, price);
		}
		else {
			payFailedNotChinaMobile();
			NativePayment.onFailed(id);
		}
	}
	
	public static void onDestroy() {
		activity = null;
	}
	
	public static void onResume() {
	}
	
	public static void onPause() {
	}
	
	public static void quit() {
		activity.finish();
	}
	
	
	
	public static void payFailed(int id, int price) {
		// The "00" prefix turns id 5 into "005", and false marks the purchase as unsuccessful.
		WelriTixUtil.onPayFinish("00" + id, PaymentUtil.WELRITIX_CHANNEL, false, price);
		NativePayment.onFailed(id);
	}
	
	public static void payFailedNotChinaMobile() {
		// Only obj is set, so the handler receives the text with the default what of 0.
		Message msg = new Message();
		msg.obj = "购买失败！很抱歉非移动用户无法支付";
		CandyLegend.instance.mHandler.sendMessage(msg);
	}
	
	public static void payFailedNoSimCard() {
		Message msg = new Message();
		msg.obj = "购买失败!请确定SIM卡正确插入并按提示操作";
		CandyLegend.instance.mHandler.sendMessage(msg);
	}
	
}

/*
 * Turns each billing answer into a native callback, an analytics or Payment failure report, and a
 * toast through IAPHandler. The item id and price come from MMPay's static fields, so each answer
 * is tied to whichever pay request last set them.
 */
package payment.mm;

import android.app.Activity;
import android.util.Log;

import mm.purchasesdk.OnPurchaseListener;

import payment.NativePayment;
import payment.Payment;
import payment.PaymentUtil;

import welritix.WelriTixUtil;

public class IAPListener implements OnPurchaseListener {
	private IAPHandler iapHandler;
	
	public IAPListener(Activity activity, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}
	
	@Override
	public void onInitFinish(String result) {
		Log.d("IAPListener", "初始化结果：" + result);
	}
	
	/**
	 * Reports the result of the latest MMPay.pay request, whose id and price MMPay keeps.
	 */
	@Override
	public void onBillingFinish(boolean paid, String paycode) {
		String result;
		if (paid) {
			result = "订购结果：订购成功";
			NativePayment.onSuccess(MMPay.id);
			// The analytics id is "00" plus the id, so id 9 gives "009" (ID_009 in PaymentTest);
			// the (int) cast drops any fraction of the price.
			WelriTixUtil.onPayFinish("00" + MMPay.id, PaymentUtil.WELRITIX_CHANNEL, true, (int) MMPay.price);
		} else {
			result = "订购结果：订购失败";
			// In PaymentTest this path prints NativePayment.onFailed and logs 11_PAY_FAILED.
			Payment.payFailed(MMPay.id, (int) MMPay.price);
		}
		Log.d("IAPListener", result + " " + paycode);
		// IAPHandler reads only obj, so the what value of 0 has no effect.
		iapHandler.obtainMessage(0, result).sendToTarget();
	}
}

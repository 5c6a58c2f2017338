package mm.purchasesdk;

/**
 * Stand-in for the billing SDK's listener: the results of init and of an order.
 */
public interface OnPurchaseListener {
	void onInitFinish(String result);

	void onBillingFinish(boolean paid, String paycode);
}

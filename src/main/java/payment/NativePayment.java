/*
 * Reports each purchase outcome by item id to native code; without a linked implementation, the
 * calls throw UnsatisfiedLinkError.
 */
package payment;

/**
 * The native game's payment callbacks; libgame implements them.
 */
public class NativePayment {
	public static native void onSuccess(int id);
	
	public static native void onFailed(int id);
}

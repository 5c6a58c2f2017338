/*
 * Hands an offer's reward score to native code; calling it without a linked native implementation
 * throws UnsatisfiedLinkError.
 */
package adsdk;

/**
 * The native game's ad-wall callback; libgame implements it.
 */
public class AdCallback {
	public static native void offerActiveSuccess(int score);
}

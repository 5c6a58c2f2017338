package com.ellemex.adsdk;

import com.ellemex.adsdk.model.AppItem;

/**
 * Stand-in for the ad wall's callback on a completed offer.
 */
public interface AdSuccessCallback {
	void onActiveOfferSuccess(AppItem item);
}

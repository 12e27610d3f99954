package com.belladex.adapters;

import com.belladex.model.AdUnit;

/**
 * Reports a click on a shown rewarded video as a click on its unit, as for interstitials.
 */
final class AppLovinRewardedClickListener extends AppLovinClickListener {

    /**
     * Behaves exactly as AppLovinClickListener; only the type differs.
     */
    AppLovinRewardedClickListener(AppLovinAdapter adapter, AdUnit ad) {
        super(adapter, ad);
    }
}

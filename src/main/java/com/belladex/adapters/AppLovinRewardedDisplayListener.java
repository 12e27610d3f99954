package com.belladex.adapters;

import com.belladex.model.AdUnit;

/**
 * Reports a rewarded video's display as shown and its hiding as skipped, as for interstitials.
 */
final class AppLovinRewardedDisplayListener extends AppLovinDisplayListener {

    /**
     * Behaves exactly as AppLovinDisplayListener; only the type differs.
     */
    AppLovinRewardedDisplayListener(AppLovinAdapter adapter, AdUnit ad) {
        super(adapter, ad);
    }
}

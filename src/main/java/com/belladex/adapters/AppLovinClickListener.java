package com.belladex.adapters;

import com.belladex.model.AdUnit;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

/**
 * Reports a click on a shown interstitial as a click on its unit.
 */
class AppLovinClickListener implements AppLovinAdClickListener {
    /**
     * Reports the unit given here, whatever AppLovinAd arrives, so each shown unit needs its own
     * listener.
     */
    private AppLovinAdapter adapter;
    private final AdUnit ad;

    AppLovinClickListener(AppLovinAdapter adapter, AdUnit ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public final void adClicked(AppLovinAd appLovinAd) {
        adapter.onAdClicked(ad);
    }
}

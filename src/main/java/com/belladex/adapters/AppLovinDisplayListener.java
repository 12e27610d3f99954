/*
 * Binds one AdUnit to the AppLovin display callbacks, because those callbacks carry only
 * AppLovin's ad object and not the unit. Each callback is forwarded to the adapter with that unit,
 * and the rewarded subclass reuses this behaviour unchanged.
 */
package com.belladex.adapters;

import com.belladex.model.AdUnit;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Reports an interstitial's display as shown; hiding it is reported as skipped.
 */
class AppLovinDisplayListener implements AppLovinAdDisplayListener {
    private AppLovinAdapter adapter;
    private final AdUnit ad;

    AppLovinDisplayListener(AppLovinAdapter adapter, AdUnit ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public final void adDisplayed(AppLovinAd appLovinAd) {
        adapter.onAdShown(ad);
    }

    @Override
    public final void adHidden(AppLovinAd appLovinAd) {
        adapter.onAdSkipped(ad);
    }
}

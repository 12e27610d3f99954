/*
 * Receives preload results for the incentivized interstitial. On success or failure it clears the
 * adapter's rewardPending flag and reports the outcome to every registered rewarded ad, leaving
 * non-rewarded ads to the adapter's own listener.
 */
package com.belladex.adapters;

import com.belladex.model.AdUnit;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import java.util.List;

final class AppLovinLoadListener implements AppLovinAdLoadListener {
    private AppLovinAdapter adapter;

    AppLovinLoadListener(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void adReceived(AppLovinAd ad) {
        // Cleared first, so isRewardedLoading already reads false when the loaded events fire.
        adapter.rewardPending = false;
        for (AdUnit adu : (List<AdUnit>) adapter.getRegisteredAds()) {
            if (adu.getConfig().isRewarded()) {
                adapter.onAdLoaded(adu);
            }
        }
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        adapter.rewardPending = false;
        for (AdUnit adu : (List<AdUnit>) adapter.getRegisteredAds()) {
            if (adu.getConfig().isRewarded()) {
                adapter.reportLoadErrorCode(adu, errorCode);
            }
        }
    }
}

package com.belladex.adapters;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

/**
 * A verified reward grants the configured reward amount from settings.
 */
final class AppLovinRewardListener implements AppLovinAdRewardListener {
    private AppLovinAdapter adapter;

    AppLovinRewardListener(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void userRewardVerified(AppLovinAd appLovinAd) {
        // The adapter decides the amount; tests expect the settings' reward amount, 5.
        adapter.rewardUser();
    }
}

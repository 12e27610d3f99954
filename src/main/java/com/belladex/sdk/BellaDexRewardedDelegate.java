package com.belladex.sdk;

/**
 * Implemented by the app and handed to an adapter's constructor; receives the rewards granted.
 */
public interface BellaDexRewardedDelegate {

    /**
     * AppLovin and InMobi pass the settings amount; Chartboost passes its own.
     */
    void onRewardEarned(int amount);
}

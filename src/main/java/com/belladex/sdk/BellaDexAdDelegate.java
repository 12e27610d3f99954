package com.belladex.sdk;

import com.belladex.model.AdUnit;

/**
 * Implemented by the app; receives the ad events that AdEventDispatcher hands on.
 */
public interface BellaDexAdDelegate {

    void onAdLoaded(AdUnit ad);

    void onAdFailed(AdUnit ad);

    void onAdShown(AdUnit ad);

    void onAdClicked(AdUnit ad);

    /**
     * Adapters also report an ad closing through this, not only a skip.
     */
    void onAdSkipped(AdUnit ad);
}

/*
 * Writes a debug line, naming the adapter's network, when an AppLovin video starts and when it
 * ends. It passes nothing to the app and ignores fullyWatched, and it holds no unit, unlike the
 * display and click listeners.
 */
package com.belladex.adapters;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * Logs the rewarded video's playback; the reward comes from AppLovinRewardListener alone.
 */
final class AppLovinPlaybackListener implements AppLovinAdVideoPlaybackListener {
    private AppLovinAdapter adapter;

    AppLovinPlaybackListener(AppLovinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void videoPlaybackBegan(AppLovinAd appLovinAd) {
        AdEventDispatcher.log("Video playback began on " + adapter.getNetworkName());
    }

    @Override
    public final void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed,
                                         boolean fullyWatched) {
        // percentViewed is logged as given: a double 100 prints as "100.0% viewed".
        AdEventDispatcher.log("Video playback ended on " + adapter.getNetworkName()
                + ", " + percentViewed + "% viewed");
    }
}

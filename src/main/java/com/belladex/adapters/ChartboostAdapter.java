/*
 * Maps each registered ad to one of Chartboost's named locations and routes all interstitial and
 * rewarded-video calls through that location string. The location-to-ad map is filled in
 * initialize. The location-to-loading-flag map is set true by cache requests, and set false by
 * shows and by ChartboostListener on cache success or failure. The listener reads and writes both
 * maps, which is why they are package-private. Activity lifecycle calls are forwarded to
 * Chartboost.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.NetworkInfo;
import com.belladex.model.AdUnit;
import com.belladex.sdk.BellaDexRewardedDelegate;
import com.chartboost.sdk.Chartboost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChartboostAdapter extends AdNetworkAdapter {
    /**
     * Location name to a Boolean loading flag; an absent entry and false both read as not loading.
     */
    Map cachedStates;
    Map placementAds;

    private String[] placements =
            {"Achievements", "Default", "Game Screen", "Game Over",
                    "Home Screen", "IAP Store", "GItem Store", "Leaderboard",
                    "Level Complete", "Level Start"};

    public ChartboostAdapter(NetworkInfo network, AdEventDispatcher dispatcher,
                             BellaDexRewardedDelegate rewardDelegate,
                             String... appKeys) {
        super(network, dispatcher, rewardDelegate, appKeys);
        cachedStates = new HashMap();
        placementAds = new HashMap();
    }

    @Override
    public boolean isAdAvailable(AdUnit ad) {
        return Chartboost.hasInterstitial(findPlacement(ad));
    }

    @Override
    public boolean isAdLoading(AdUnit ad) {
        // Boolean.TRUE.equals treats a missing entry, including one for a null location, as false.
        return Boolean.TRUE.equals(cachedStates.get(findPlacement(ad)));
    }

    @Override
    public boolean isRewardedReady(AdUnit ad) {
        return Chartboost.hasRewardedVideo(findPlacement(ad));
    }

    @Override
    public boolean isRewardedLoading(AdUnit ad) {
        // Interstitial and rewarded share one flag per location, so a pending load of either kind
        // reads as loading for both.
        return Boolean.TRUE.equals(cachedStates.get(findPlacement(ad)));
    }

    @Override
    public void loadAd(AdUnit ad) {
        Chartboost.cacheInterstitial(findPlacement(ad));
        cachedStates.put(findPlacement(ad), true);
    }

    @Override
    public void loadRewarded(AdUnit ad) {
        Chartboost.cacheRewardedVideo(findPlacement(ad));
        cachedStates.put(findPlacement(ad), true);
    }

    @Override
    public void showAd(AdUnit ad) {
        Chartboost.showInterstitial(findPlacement(ad));
        cachedStates.put(findPlacement(ad), false);
    }

    @Override
    public void showRewarded(AdUnit ad) {
        Chartboost.showRewardedVideo(findPlacement(ad));
        cachedStates.put(findPlacement(ad), false);
    }

    @Override
    public boolean onBackPressed() {
        return Chartboost.onBackPressed();
    }

    @Override
    public void initialize(Activity ctx) {
        // Ads take locations in iteration order, and once the index reaches the last location it
        // stays there. With 12 ads, ads 10 to 12 all get "Level Start" and each overwrites the one
        // before, so placementAds keeps only the last of them for that key.
        int index = 0;
        for (AdUnit ad : (List<AdUnit>) getRegisteredAds()) {
            String placement = placements[index];
            placementAds.put(placement, ad);
            index = index < (placements.length - 1) ? index + 1 : index;
            cachedStates.put(placement, false);
        }
        // Needs at least two app keys; the first two are passed to startWithAppId.
        Chartboost.startWithAppId(ctx, getAppKeys()[0],
                getAppKeys()[1]);

        Chartboost.setDelegate(new ChartboostListener(this));
        Chartboost.onStart(ctx);
    }

    @Override
    protected Class getSdkClass() {
        return Chartboost.class;
    }

    @Override
    public void onCreate(Activity ctx) {
        Chartboost.onCreate(ctx);
    }

    @Override
    public void onResume(Activity ctx) {
        Chartboost.onResume(ctx);
    }

    @Override
    public void onStart(Activity ctx) {
        Chartboost.onStart(ctx);
    }

    @Override
    public void onPause(Activity ctx) {
        Chartboost.onPause(ctx);

    }

    @Override
    public void onStop(Activity ctx) {
        Chartboost.onStop(ctx);
    }

    @Override
    public void onDestroy(Activity ctx) {
        Chartboost.onDestroy(ctx);
    }

    @Override
    public String getNetworkKey(NetworkInfo networkInfo) {
        return null;
    }

    @Override
    public int getAdFormat() {
        return 1;
    }

    /**
     * Reverse lookup by config id across placementAds. It returns null for an ad that got no
     * location or whose entry was overwritten in initialize.
     */
    private String findPlacement(AdUnit ad) {
        for (Object o : placementAds.entrySet()) {
            Map.Entry<String, AdUnit> entryPlacement =
                    (Map.Entry<String, AdUnit>) o;
            if (entryPlacement.getValue().getConfig().getId() ==
                    ad.getConfig().getId()) {
                return entryPlacement.getKey();
            }
        }
        return null;
    }
}

/*
 * Gives each registered ad its own InMobi interstitial, built in initialize and stored by config
 * id, and answers each status, load and show call from that object's state. It has no separate
 * rewarded code: the base class routes rewarded calls to the interstitial ones, and rewarded ads
 * only get an extra incentivised listener that pays the reward. initialize must run after all ads
 * are registered, because an ad added later has no interstitial.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.NetworkInfo;
import com.belladex.core.SdkContext;
import com.belladex.model.AdUnit;
import com.belladex.sdk.BellaDexRewardedDelegate;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for InMobi network.
 */
public final class InMobiAdapter extends AdNetworkAdapter {

    /**
     * Config id to IMInterstitial; package-private so InMobiInterstitialListener can map a
     * callback's interstitial back to its id.
     */
    Map interstitials;

    public InMobiAdapter(NetworkInfo network, AdEventDispatcher dispatcher, BellaDexRewardedDelegate rewardDelegate, String... appKeys) {
        super(network, dispatcher, rewardDelegate, appKeys);
        interstitials = new HashMap();
    }

    @Override
    public boolean isAdAvailable(AdUnit ad) {
        return findInterstitial(ad).getState() == IMInterstitial.State.READY;
    }

    @Override
    public boolean isAdLoading(AdUnit ad) {
        return findInterstitial(ad).getState()
                == IMInterstitial.State.LOADING;
    }

    @Override
    public void loadAd(AdUnit ad) {
        findInterstitial(ad).loadInterstitial();
    }

    @Override
    public void showAd(AdUnit ad) {
        findInterstitial(ad).show();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initialize(Activity ctx) {
        // Only the first app key is used.
        InMobi.initialize(ctx, getAppKeys()[0]);
        for (AdUnit ad : (List<AdUnit>) getRegisteredAds()) {
            IMInterstitial interstitial =
                    new IMInterstitial(SdkContext.getActivity(),
                            ad.getPlacementId());

            // Each listener is bound only to the adapter; the interstitial passed to its callbacks
            // is what identifies the ad.
            interstitial.setIMInterstitialListener(new InMobiInterstitialListener(this));
            if (ad.getConfig().isRewarded()) {
                interstitial.setIMIncentivisedListener(new InMobiIncentivisedListener(this));
            }
            interstitials.put(ad.getConfig().getId(), interstitial);
        }
    }

    @Override
    protected Class getSdkClass() {
        return InMobi.class;
    }

    @Override
    public void onCreate(Activity ctx) {

    }

    @Override
    public void onResume(Activity ctx) {

    }

    @Override
    public void onStart(Activity ctx) {

    }

    @Override
    public void onPause(Activity ctx) {

    }

    @Override
    public void onStop(Activity ctx) {

    }

    @Override
    public void onDestroy(Activity ctx) {

    }

    @Override
    public String getNetworkKey(NetworkInfo networkInfo) {
        return networkInfo.getKey();
    }

    @Override
    public int getAdFormat() {
        return 1;
    }

    /**
     * Returns null for an ad that was not registered when initialize ran, so the status, load and
     * show methods need initialize to have covered this ad.
     */
    private IMInterstitial findInterstitial(AdUnit ad) {
        return (IMInterstitial) interstitials.get(ad.getConfig().getId());
    }
}

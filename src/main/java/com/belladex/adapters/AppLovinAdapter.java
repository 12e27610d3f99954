/*
 * Drives AppLovin with one shared interstitial slot and one incentivized interstitial for the
 * whole network, not one per ad. The adapter is itself the interstitial load listener: loadAd
 * requests the next interstitial, adReceived stores it and reports loaded to each non-rewarded
 * registered ad, and showAd renders it once and then clears it. Rewarded ads go through
 * incentivizedAd, whose load results arrive via AppLovinLoadListener and touch only rewarded ads.
 * initialize must run before any load or show, because it creates sdk and incentivizedAd.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.NetworkInfo;
import com.belladex.core.SdkContext;
import com.belladex.model.AdUnit;
import com.belladex.sdk.BellaDexRewardedDelegate;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import java.util.List;

/**
 * Adapter for Applovin network.
 */
public final class AppLovinAdapter
        extends AdNetworkAdapter
        implements AppLovinAdLoadListener {
    /**
     * Set by loadRewarded and cleared by AppLovinLoadListener when the preload succeeds or fails;
     * it is package-private so that listener can write it.
     */
    boolean rewardPending;
    private AppLovinSdk sdk;
    private AppLovinInterstitialAdDialog adDialog;
    private boolean adLoading;
    /**
     * The single interstitial ready to show; null means nothing is available for any ad on this
     * network.
     */
    private AppLovinAd loadedAd;
    private AppLovinIncentivizedInterstitial incentivizedAd;

    public AppLovinAdapter(NetworkInfo network, AdEventDispatcher dispatcher,
                           BellaDexRewardedDelegate rewardDelegate,
                           String... appKeys) {
        super(network, dispatcher, rewardDelegate, appKeys);
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        // One response serves every interstitial unit, so each non-rewarded registered ad gets the
        // loaded event. For example, two interstitial units both receive onAdLoaded from one
        // response.
        loadedAd = ad;
        adLoading = false;
        for (AdUnit adu : (List<AdUnit>) getRegisteredAds()) {
            if (!adu.getConfig().isRewarded()) {
                onAdLoaded(adu);
            }
        }
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // Failures fan out the same way: each non-rewarded ad is reported with the same AppLovin
        // error code.
        adLoading = false;
        for (AdUnit adu : (List<AdUnit>) getRegisteredAds()) {
            if (!adu.getConfig().isRewarded()) {
                reportLoadErrorCode(adu, errorCode);
            }
        }
    }

    @Override
    public boolean isAdAvailable(AdUnit ad) {
        return loadedAd != null;
    }

    @Override
    public void loadAd(AdUnit ad) {
        // The ad argument is not used; the request fills the shared slot.
        adLoading = true;
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);
    }

    @Override
    public boolean isAdLoading(AdUnit ad) {
        return adLoading;
    }

    @Override
    public void showAd(AdUnit ad) {
        // A dialog still on screen is dismissed so that the new one replaces it.
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }

        adDialog = AppLovinInterstitialAd.create(sdk, SdkContext.getActivity());
        adDialog.setAdClickListener(new AppLovinClickListener(this, ad));
        adDialog.setAdDisplayListener(new AppLovinDisplayListener(this, ad));
        // The adapter is also the dialog's load listener, so loads made by the dialog land in
        // adReceived and failedToReceiveAd just like loadAd's.
        adDialog.setAdLoadListener(this);

        adDialog.showAndRender(loadedAd);
        // Clearing after the show makes isAdAvailable false until the next loadAd succeeds.
        loadedAd = null;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initialize(Activity ctx) {
        AppLovinSdkSettings settings = new AppLovinSdkSettings();
        // Only the first app key is used, so at least one is required.
        sdk = AppLovinSdk.getInstance(getAppKeys()[0], settings, ctx);
        sdk.initializeSdk();

        incentivizedAd = AppLovinIncentivizedInterstitial.create(sdk);
        incentivizedAd.setUserIdentifier(SdkContext.getSettings().getUserId());
    }

    @Override
    protected Class getSdkClass() {
        return AppLovinSdk.class;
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
        return null;
    }

    @Override
    public int getAdFormat() {
        return 1;
    }

    @Override
    public void showRewarded(AdUnit ad) {
        // Each listener gets the adapter, and the display and click listeners also get the ad, so
        // their callbacks can raise events for this unit.
        AppLovinAdRewardListener rewardListener = new AppLovinRewardListener(this);
        AppLovinAdVideoPlaybackListener videoPlaybackListener = new AppLovinPlaybackListener(this);
        AppLovinAdDisplayListener displayListener = new AppLovinRewardedDisplayListener(this, ad);
        AppLovinAdClickListener adClickListener = new AppLovinRewardedClickListener(this, ad);

        incentivizedAd.show(SdkContext.getActivity(), rewardListener, videoPlaybackListener,
                displayListener, adClickListener);
    }

    @Override
    public void loadRewarded(AdUnit ad) {
        // Marked as loading before the preload starts, so isRewardedLoading reads true while the
        // request is in flight.
        rewardPending = true;
        incentivizedAd.preload(new AppLovinLoadListener(this));
    }

    @Override
    public boolean isRewardedReady(AdUnit ad) {
        // Readiness comes from AppLovin's incentivized object rather than from any adapter field.
        return incentivizedAd.isAdReadyToDisplay();
    }

    @Override
    public boolean isRewardedLoading(AdUnit ad) {
        return rewardPending;
    }
}

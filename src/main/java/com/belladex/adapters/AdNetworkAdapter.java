/*
 * Base for the ad network adapters. Each subclass wraps one network SDK's load, show and status
 * calls. This class keeps the ads registered to that network, turns SDK callbacks into dispatcher
 * events with a log line, and pays rewards through the delegate. The rewarded methods default to
 * the interstitial ones, so a network without a separate rewarded flow needs no overrides. The
 * *OnUi helpers move status and load calls onto the activity's UI thread; the status checks block
 * the caller until the answer is ready.
 */
package com.belladex.adapters;

import android.app.Activity;

import com.belladex.core.NetworkInfo;
import com.belladex.core.SdkContext;
import com.belladex.model.AdUnit;
import com.belladex.sdk.BellaDexRewardedDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class AdNetworkAdapter {

    /**
     * Registered ads keyed by the id passed to registerAd. A second registration with the same id
     * replaces the first, and ChartboostAdapter and InMobiAdapter build their per-ad state from
     * these entries in initialize, so ads must be registered before that.
     */
    private Map adsById;
    private NetworkInfo network;
    private AdEventDispatcher eventDispatcher;
    /**
     * Network credentials exactly as given to the constructor; subclasses index into it, so how
     * many are required depends on the network.
     */
    private String[] appKeys;
    private BellaDexRewardedDelegate rewardDelegate;

    public AdNetworkAdapter(NetworkInfo network, AdEventDispatcher dispatcher, BellaDexRewardedDelegate rewardDelegate, String... appKeys) {
        String message = "Loaded adapter for " + getSdkClass();
        adsById = new HashMap();
        this.network = network;
        this.eventDispatcher = dispatcher;
        this.rewardDelegate = rewardDelegate;
        this.appKeys = appKeys;
    }

    public abstract boolean isAdAvailable(AdUnit ad);

    public abstract boolean isAdLoading(AdUnit ad);

    /**
     * Loads an ad from the current network.
     *
     * @param ad An unloaded ad.
     */
    public abstract void loadAd(AdUnit ad);

    public abstract void showAd(AdUnit ad);

    public void showRewarded(AdUnit ad) {
        showAd(ad);
    }

    public abstract boolean onBackPressed();

    public abstract void initialize(Activity ctx);

    public void loadRewarded(AdUnit ad) {
        loadAd(ad);
    }

    public abstract void onCreate(Activity ctx);

    public abstract void onResume(Activity ctx);

    public abstract void onStart(Activity ctx);

    public abstract void onPause(Activity ctx);

    public abstract void onStop(Activity ctx);

    public abstract void onDestroy(Activity ctx);

    protected abstract Class getSdkClass();

    public abstract String getNetworkKey(NetworkInfo networkInfo);

    public abstract int getAdFormat();

    public final void registerAd(int id, AdUnit ad) {
        adsById.put(id, ad);
    }

    /**
     * Scans a snapshot of the registered ads and matches on the ad config's id rather than the map
     * key. The first match wins, and null is returned when nothing matches.
     */
    public final AdUnit findAdById(int id) {
        for (Object registeredAd : getRegisteredAds()) {
            AdUnit ad = (AdUnit) registeredAd;
            if (ad.getConfig().getId() == id) {
                return ad;
            }
        }
        return null;
    }

    public final String[] getAppKeys() {
        return appKeys;
    }

    /**
     * By default rewarded readiness is plain interstitial availability; networks with a separate
     * rewarded product override this and isRewardedLoading.
     */
    public boolean isRewardedReady(AdUnit ad) {
        return isAdAvailable(ad);
    }

    public boolean isRewardedLoading(AdUnit ad) {
        return isAdLoading(ad);
    }

    protected final void onAdShown(AdUnit ad) {
        eventDispatcher.dispatchShown(ad);
        AdEventDispatcher.log("Show interstitial from "
                + network.getName());
    }

    protected final void onAdLoaded(AdUnit ad) {
        eventDispatcher.dispatchLoaded(ad);
        AdEventDispatcher.log("Ad loaded successfully from "
                + network.getName());
    }

    /**
     * This method and the two reportLoadError methods below dispatch the same failure event and
     * differ only in the log text.
     */
    protected final void onAdLoadFailed(AdUnit ad) {
        notifyFailed(ad);
        AdEventDispatcher.log("Ad failed to load from " + network.getName());
    }

    protected final void reportLoadErrorMessage(AdUnit ad, String message) {
        notifyFailed(ad);
        AdEventDispatcher.log("Ad failed to load from "
                + getNetworkName() + " Error message: " + message);
    }

    protected final void reportLoadErrorCode(AdUnit ad, int code) {
        notifyFailed(ad);
        AdEventDispatcher.log("Ad failed to load from "
                + getNetworkName() + " Error code: " + code);
    }

    protected final void onAdClicked(AdUnit ad) {
        eventDispatcher.dispatchClicked(ad);
        AdEventDispatcher.log("Ad clicked "
                + network.getName());
    }

    protected final void onAdSkipped(AdUnit ad) {
        eventDispatcher.dispatchSkipped(ad);
        AdEventDispatcher.log("Ad skipped "
                + network.getName());
    }

    private void notifyFailed(AdUnit ad) {
        eventDispatcher.dispatchFailed(ad);
    }

    public final String getNetworkName() {
        return network.getName();
    }

    protected final void grantReward(int score) {
        rewardDelegate.onRewardEarned(score);
    }

    /**
     * Pays the amount from the SDK settings, whereas direct grantReward callers pass an amount
     * supplied by the network.
     */
    protected final void rewardUser() {
        grantReward(SdkContext.getSettings().getRewardAmount());
    }

    /**
     * Returns a fresh copy of the values, so callers can iterate while registrations change. Its
     * order follows the HashMap, not registration order.
     */
    protected final List getRegisteredAds() {
        return new ArrayList(adsById.values());
    }

    /**
     * Wraps isAdAvailable in a FutureTask posted to the UI thread and blocks in get() until it has
     * run. runOnUiThread runs it at once when the caller is already on the UI thread. If the wait
     * is interrupted or the check throws, the stack trace is printed and false is returned.
     */
    public final boolean checkAvailableOnUi(AdUnit ad) {
        boolean isAvailable = false;
        FutureTask<Boolean> task =
                new FutureTask<>(new AvailabilityCallable(this, ad));
        SdkContext.getActivity().runOnUiThread(task);
        try {
            isAvailable = task.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return isAvailable;
    }

    /**
     * Same blocking pattern as checkAvailableOnUi, but asks isRewardedReady.
     */
    public final boolean checkReadyOnUi(AdUnit ad) {
        boolean isReady = false;
        FutureTask<Boolean> task =
                new FutureTask<>(new ReadyCallable(this, ad));
        SdkContext.getActivity().runOnUiThread(task);
        try {
            isReady = task.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return isReady;
    }

    /**
     * Fire-and-forget: the task is posted to the UI thread and never awaited, so any exception
     * from loadRewarded stays captured inside the FutureTask.
     */
    public final void preloadOnUi(AdUnit ad) {
        FutureTask<Void> task =
                new FutureTask<>(new PreloadCallable(this, ad));
        SdkContext.getActivity().runOnUiThread(task);
    }

    /**
     * Same as preloadOnUi but runs loadAd for the interstitial path.
     */
    public final void loadOnUi(AdUnit ad) {
        FutureTask<Void> task =
                new FutureTask<>(new LoadCallable(this, ad));
        SdkContext.getActivity().runOnUiThread(task);
    }
}

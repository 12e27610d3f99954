package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.HashSet;
import java.util.Set;

/*
 * Stand-in for the Chartboost SDK: ad services are not rebuilt here. A session started with an
 * app id and a signature caches ads by location; an impression needs a host activity, set by the
 * activity's onCreate, onStart and onResume and cleared by onPause, onStop and onDestroy. A shown
 * ad stays open until the back press closes it. Clicks are the viewer's and never come from
 * here. Callbacks arrive on the main looper.
 */
public final class Chartboost {
    /** What a completed rewarded video pays here; the network's dashboard sets it in the real service. */
    public static final int REWARD = 10;

    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();
    private static boolean started;
    private static ChartboostDelegate delegate;
    private static Activity host;
    private static String openLocation;
    private static boolean openRewarded;

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        started = appId != null && !appId.isEmpty() && appSignature != null && !appSignature.isEmpty();
        interstitials.clear();
        rewardedVideos.clear();
        host = null;
        openLocation = null;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
        host = activity;
    }

    public static void onStart(Activity activity) {
        host = activity;
    }

    public static void onResume(Activity activity) {
        host = activity;
    }

    public static void onPause(Activity activity) {
        host = null;
    }

    public static void onStop(Activity activity) {
        host = null;
    }

    public static void onDestroy(Activity activity) {
        host = null;
    }

    public static void cacheInterstitial(String location) {
        post(() -> {
            if (started) {
                interstitials.add(location);
                delegate.didCacheInterstitial(location);
            } else {
                delegate.didFailToLoadInterstitial(location, CBImpressionError.SESSION_NOT_STARTED);
            }
        });
    }

    public static void cacheRewardedVideo(String location) {
        post(() -> {
            if (started) {
                rewardedVideos.add(location);
                delegate.didCacheRewardedVideo(location);
            } else {
                delegate.didFailToLoadRewardedVideo(location, CBImpressionError.SESSION_NOT_STARTED);
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showInterstitial(String location) {
        post(() -> {
            CBImpressionError error = impressionError(interstitials, location);
            if (error != null) {
                delegate.didFailToLoadInterstitial(location, error);
            } else if (delegate.shouldDisplayInterstitial(location)) {
                open(location, false);
                delegate.didDisplayInterstitial(location);
            }
        });
    }

    public static void showRewardedVideo(String location) {
        post(() -> {
            CBImpressionError error = impressionError(rewardedVideos, location);
            if (error != null) {
                delegate.didFailToLoadRewardedVideo(location, error);
            } else {
                open(location, true);
                delegate.didDisplayRewardedVideo(location);
                // Here the reward is paid as soon as the video displays; Chartboost reports
                // completion only after the video is watched to its end.
                delegate.didCompleteRewardedVideo(location, REWARD);
            }
        });
    }

    /** Closes the open ad, if any; true when there was one. */
    public static boolean onBackPressed() {
        if (openLocation == null) {
            return false;
        }
        String location = openLocation;
        boolean rewarded = openRewarded;
        openLocation = null;
        post(() -> {
            if (rewarded) {
                delegate.didCloseRewardedVideo(location);
            } else {
                delegate.didCloseInterstitial(location);
            }
        });
        return true;
    }

    /** Takes the cached ad out for an impression; null when it can be shown, else why not. */
    private static CBImpressionError impressionError(Set<String> cached, String location) {
        if (host == null) {
            return CBImpressionError.NO_HOST_ACTIVITY;
        }
        return cached.remove(location) ? null : CBImpressionError.NO_AD_FOUND;
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static void open(String location, boolean rewarded) {
        openLocation = location;
        openRewarded = rewarded;
    }
}

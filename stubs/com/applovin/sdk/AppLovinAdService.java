package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the AppLovin SDK's ad service: ad services are not rebuilt here. A load answers
 * on the main looper with a new ad, or with NO_VALID_KEY when the SDK has no usable key.
 */
public final class AppLovinAdService {
    /** This stand-in's error code for an SDK not initialized with a non-empty key. */
    public static final int NO_VALID_KEY = -1;
    private final boolean serving;

    AppLovinAdService(boolean serving) {
        this.serving = serving;
    }

    /**
     * Only a missing key fails here; AppLovin can also fail with no fill.
     */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (serving) {
                listener.adReceived(new AppLovinAd());
            } else {
                listener.failedToReceiveAd(NO_VALID_KEY);
            }
        });
    }
}

/*
 * Routes every adapter event to the app through one BellaDexAdDelegate, so adapters never call the
 * app's delegate directly. Each dispatch method passes its unit unchanged to the delegate method
 * for the same event, and log writes debug lines under one shared tag.
 */
package com.belladex.adapters;

import android.util.Log;

import com.belladex.model.AdUnit;
import com.belladex.sdk.BellaDexAdDelegate;

/**
 * Hands each ad event to the app's delegate, and writes the adapters' log lines.
 */
public final class AdEventDispatcher {
    /**
     * Tests filter Robolectric's captured log by this tag.
     */
    static final String TAG = "BellaDex";
    private final BellaDexAdDelegate delegate;

    public AdEventDispatcher(BellaDexAdDelegate delegate) {
        this.delegate = delegate;
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public void dispatchLoaded(AdUnit ad) {
        delegate.onAdLoaded(ad);
    }

    public void dispatchFailed(AdUnit ad) {
        delegate.onAdFailed(ad);
    }

    public void dispatchShown(AdUnit ad) {
        delegate.onAdShown(ad);
    }

    public void dispatchClicked(AdUnit ad) {
        delegate.onAdClicked(ad);
    }

    public void dispatchSkipped(AdUnit ad) {
        delegate.onAdSkipped(ad);
    }
}

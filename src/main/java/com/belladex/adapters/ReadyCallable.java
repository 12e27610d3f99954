/*
 * Callable behind checkReadyOnUi. It runs isRewardedReady on the UI thread and returns the boolean
 * that the caller's blocking get() receives.
 */
package com.belladex.adapters;

import com.belladex.model.AdUnit;

import java.util.concurrent.Callable;

final class ReadyCallable implements Callable {
    private AdNetworkAdapter adapter;
    private final AdUnit ad;

    ReadyCallable(AdNetworkAdapter adapter, AdUnit ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public final Object call() {
        return adapter.isRewardedReady(ad);
    }
}

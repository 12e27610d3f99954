/*
 * Callable that loadOnUi runs on the UI thread to start an interstitial load. It returns null
 * because its FutureTask is typed Void and the result is never read.
 */
package com.belladex.adapters;

import com.belladex.model.AdUnit;

import java.util.concurrent.Callable;

final class LoadCallable implements Callable {
    private AdNetworkAdapter adapter;
    private final AdUnit ad;

    LoadCallable(AdNetworkAdapter adapter, AdUnit ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public final Object call() {
        adapter.loadAd(ad);
        return null;
    }
}

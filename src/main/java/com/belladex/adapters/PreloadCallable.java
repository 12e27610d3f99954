/*
 * Counterpart of LoadCallable for the rewarded path: preloadOnUi runs it on the UI thread to call
 * loadRewarded, and its null result is never awaited.
 */
package com.belladex.adapters;

import com.belladex.model.AdUnit;

import java.util.concurrent.Callable;

final class PreloadCallable implements Callable {
    private AdNetworkAdapter adapter;
    private final AdUnit ad;

    PreloadCallable(AdNetworkAdapter adapter, AdUnit ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public final Object call() {
        adapter.loadRewarded(ad);
        return null;
    }
}

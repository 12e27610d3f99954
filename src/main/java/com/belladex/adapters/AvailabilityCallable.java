/*
 * Callable that asks an adapter whether an ad is available. checkAvailableOnUi wraps it in a
 * FutureTask so the check runs on the UI thread and the boolean comes back through get().
 */
package com.belladex.adapters;

import com.belladex.model.AdUnit;

import java.util.concurrent.Callable;

final class AvailabilityCallable implements Callable {
    private AdNetworkAdapter adapter;
    private final AdUnit ad;

    AvailabilityCallable(AdNetworkAdapter adapter, AdUnit ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public final Object call() {
        return adapter.isAdAvailable(ad);
    }
}

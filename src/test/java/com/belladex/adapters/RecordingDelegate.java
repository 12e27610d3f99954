/*
 * Gives the tests one object they can pass as both delegates. Each callback becomes a string in a
 * shared list, so a test can assert the full event order with a single equals. Events name the
 * unit by its config id, not its registration key, and rewards record the amount they are given.
 */
package com.belladex.adapters;

import com.belladex.model.AdUnit;
import com.belladex.sdk.BellaDexAdDelegate;
import com.belladex.sdk.BellaDexRewardedDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's part in the tests: records each event as "event id" and each reward as "reward n".
 */
final class RecordingDelegate implements BellaDexAdDelegate, BellaDexRewardedDelegate {
    final List<String> events = new ArrayList<>();

    @Override
    public void onAdLoaded(AdUnit ad) {
        events.add("loaded " + ad.getConfig().getId());
    }

    @Override
    public void onAdFailed(AdUnit ad) {
        events.add("failed " + ad.getConfig().getId());
    }

    @Override
    public void onAdShown(AdUnit ad) {
        events.add("shown " + ad.getConfig().getId());
    }

    @Override
    public void onAdClicked(AdUnit ad) {
        events.add("clicked " + ad.getConfig().getId());
    }

    @Override
    public void onAdSkipped(AdUnit ad) {
        events.add("skipped " + ad.getConfig().getId());
    }

    @Override
    public void onRewardEarned(int amount) {
        events.add("reward " + amount);
    }
}

/*
 * Attached only to rewarded ads' interstitials. When InMobi reports the incentive completed, it
 * pays the settings reward amount through the adapter and ignores the map InMobi passes.
 */
package com.belladex.adapters;

import com.inmobi.monetization.IMIncentivisedListener;
import com.inmobi.monetization.IMInterstitial;

import java.util.Map;

final class InMobiIncentivisedListener implements IMIncentivisedListener {
    private InMobiAdapter adapter;

    InMobiIncentivisedListener(InMobiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onIncentCompleted(IMInterstitial iminterstitial, Map map) {
        adapter.rewardUser();
    }
}

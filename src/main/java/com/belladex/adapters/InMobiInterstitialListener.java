/*
 * Translates InMobi interstitial callbacks into adapter events. Each handler finds the ad by
 * scanning the adapter's interstitials for the instance it was given, then resolves the matching
 * id with findAdById. If nothing matches, the event is still dispatched, with a null ad. A dismiss
 * counts as a skip, leaving the app counts as a click, and interaction is ignored.
 */
package com.belladex.adapters;

import com.belladex.model.AdUnit;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

final class InMobiInterstitialListener implements IMInterstitialListener {
    private InMobiAdapter adapter;

    InMobiInterstitialListener(InMobiAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public final void onDismissInterstitialScreen(IMInterstitial imInterstitial) {
        AdUnit ad = null;
        // Linear scan, so the cost grows with the number of registered ads; the first equal entry
        // wins.
        for (Object o : adapter.interstitials.entrySet()) {
            Map.Entry<Integer, IMInterstitial> entry =
                    (Map.Entry<Integer, IMInterstitial>) o;
            if (entry.getValue().equals(imInterstitial)) {
                ad = adapter.findAdById(entry.getKey());
                break;
            }
        }
        adapter.onAdSkipped(ad);
    }

    @Override
    public final void onInterstitialFailed(IMInterstitial imInterstitial, IMErrorCode error) {
        AdUnit ad = null;
        for (Object o : adapter.interstitials.entrySet()) {
            Map.Entry<Integer, IMInterstitial> entry =
                    (Map.Entry<Integer, IMInterstitial>) o;
            if (entry.getValue().equals(imInterstitial)) {
                ad = adapter.findAdById(entry.getKey());
                break;
            }
        }
        // The error's toString becomes the logged message.
        adapter.reportLoadErrorMessage(ad, error.toString());
    }

    @Override
    public final void onInterstitialInteraction(IMInterstitial imInterstitial, Map map) {

    }

    @Override
    public final void onInterstitialLoaded(IMInterstitial imInterstitial) {
        AdUnit ad = null;
        for (Object o : adapter.interstitials.entrySet()) {
            Map.Entry<Integer, IMInterstitial> entry =
                    (Map.Entry<Integer, IMInterstitial>) o;
            if (entry.getValue().equals(imInterstitial)) {
                ad = adapter.findAdById(entry.getKey());
                break;
            }
        }
        adapter.onAdLoaded(ad);
    }

    @Override
    public final void onLeaveApplication(IMInterstitial imInterstitial) {
        AdUnit ad = null;
        for (Object o : adapter.interstitials.entrySet()) {
            Map.Entry<Integer, IMInterstitial> entry =
                    (Map.Entry<Integer, IMInterstitial>) o;
            if (entry.getValue().equals(imInterstitial)) {
                ad = adapter.findAdById(entry.getKey());
                break;
            }
        }
        // Leaving the application is reported as a click.
        adapter.onAdClicked(ad);
    }

    @Override
    public final void onShowInterstitialScreen(IMInterstitial imInterstitial) {
        AdUnit ad = null;
        for (Object o : adapter.interstitials.entrySet()) {
            Map.Entry<Integer, IMInterstitial> entry =
                    (Map.Entry<Integer, IMInterstitial>) o;
            if (entry.getValue().equals(imInterstitial)) {
                ad = adapter.findAdById(entry.getKey());
                break;
            }
        }
        adapter.onAdShown(ad);
    }
}

package com.inmobi.monetization;

import java.util.Map;

/*
 * Stand-in for the InMobi SDK's interstitial callbacks: ad services are not rebuilt here.
 */
public interface IMInterstitialListener {

    void onDismissInterstitialScreen(IMInterstitial interstitial);

    void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode error);

    void onInterstitialInteraction(IMInterstitial interstitial, Map params);

    void onInterstitialLoaded(IMInterstitial interstitial);

    void onLeaveApplication(IMInterstitial interstitial);

    void onShowInterstitialScreen(IMInterstitial interstitial);
}

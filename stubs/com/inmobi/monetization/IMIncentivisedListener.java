package com.inmobi.monetization;

import java.util.Map;

/*
 * Stand-in for the InMobi SDK's incentive callback: ad services are not rebuilt here.
 */
public interface IMIncentivisedListener {

    void onIncentCompleted(IMInterstitial interstitial, Map rewards);
}

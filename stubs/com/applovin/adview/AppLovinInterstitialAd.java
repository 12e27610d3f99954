package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/*
 * Stand-in for the AppLovin SDK's interstitial factory: ad services are not rebuilt here.
 */
public final class AppLovinInterstitialAd {

    private AppLovinInterstitialAd() {
    }

    /**
     * Both arguments are ignored in this stub; the real factory builds the dialog on that SDK and
     * context.
     */
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog();
    }
}

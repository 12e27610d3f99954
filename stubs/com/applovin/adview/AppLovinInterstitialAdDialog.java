package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

/*
 * Stand-in for the AppLovin SDK's interstitial dialog: ad services are not rebuilt here. It shows
 * an ad already loaded, and the viewer closes it at once; clicks are the viewer's and never come
 * from here. Callbacks arrive on the main looper.
 */
public final class AppLovinInterstitialAdDialog {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAd shownAd;

    AppLovinInterstitialAdDialog() {
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        // Only a viewer clicks, and this stand-in has none.
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        // showAndRender takes an ad already loaded, so this dialog loads nothing.
    }

    public boolean isShowing() {
        return shownAd != null;
    }

    public void dismiss() {
        AppLovinAd ad = shownAd;
        shownAd = null;
        if (ad != null) {
            handler.post(() -> displayListener.adHidden(ad));
        }
    }

    public void showAndRender(AppLovinAd ad) {
        if (ad == null) {
            return;
        }
        shownAd = ad;
        handler.post(() -> displayListener.adDisplayed(ad));
        handler.post(this::dismiss);
    }
}

package com.inmobi.commons;

import android.app.Activity;

/*
 * Stand-in for the InMobi SDK: ad services are not rebuilt here. Interstitials load once it is
 * initialized with a non-empty app id.
 */
public final class InMobi {
    private static String appId;

    private InMobi() {
    }

    public static void initialize(Activity activity, String id) {
        appId = id;
    }

    /** Read by the stand-in's IMInterstitial before it serves a load. */
    public static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }
}

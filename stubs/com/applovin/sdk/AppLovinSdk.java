package com.applovin.sdk;

import android.content.Context;

/*
 * Stand-in for the AppLovin SDK: ad services are not rebuilt here. An SDK instance serves ads
 * once it is initialized with a non-empty key.
 */
public final class AppLovinSdk {
    private final String key;
    private boolean initialized;

    private AppLovinSdk(String key) {
        this.key = key;
    }

    public static AppLovinSdk getInstance(String key, AppLovinSdkSettings settings, Context context) {
        // Each call gives a new, uninitialized instance, unlike AppLovin, which reuses it.
        return new AppLovinSdk(key);
    }

    public void initializeSdk() {
        initialized = true;
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService(initialized && key != null && !key.isEmpty());
    }
}

package com.belladex.core;

import android.app.Activity;

/**
 * Holds the app's activity and settings; the app calls init before using any adapter.
 */
public final class SdkContext {
    private static Activity activity;
    private static SdkSettings settings;

    private SdkContext() {
    }

    /**
     * Static state: a later init replaces both values for every adapter, and before init both
     * getters return null.
     */
    public static void init(Activity activity, SdkSettings settings) {
        SdkContext.activity = activity;
        SdkContext.settings = settings;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static SdkSettings getSettings() {
        return settings;
    }
}

package com.chartboost.sdk.Model;

/*
 * Stand-in for the Chartboost SDK's errors: ad services are not rebuilt here. These are the
 * failures the stand-in itself reports.
 */
public final class CBError {

    private CBError() {
    }

    public enum CBImpressionError {
        SESSION_NOT_STARTED,
        NO_HOST_ACTIVITY,
        NO_AD_FOUND
    }
}

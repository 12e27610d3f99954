package com.inmobi.monetization;

/*
 * Stand-in for the InMobi SDK's error codes: ad services are not rebuilt here. This is the one
 * failure the stand-in reports.
 */
public enum IMErrorCode {
    INVALID_REQUEST
}

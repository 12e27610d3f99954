package com.applovin.sdk;

/*
 * Stand-in for the AppLovin SDK: ad services are not rebuilt here. It holds only the members the
 * adapters call, and delivers every callback on the main looper, as the SDK does.
 */
public interface AppLovinAdClickListener {

    void adClicked(AppLovinAd ad);
}

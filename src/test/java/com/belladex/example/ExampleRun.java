/*
 * Takes each of the three adapters through the same sequence an app would use and prints what the
 * app receives. It then shows a failed load with an empty AppLovin key. All adapters share one
 * dispatcher and one reward delegate, and SdkContext is set once before any adapter is built.
 */
package com.belladex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belladex.adapters.AdEventDispatcher;
import com.belladex.adapters.AdNetworkAdapter;
import com.belladex.adapters.AppLovinAdapter;
import com.belladex.adapters.ChartboostAdapter;
import com.belladex.adapters.InMobiAdapter;
import com.belladex.core.NetworkInfo;
import com.belladex.core.SdkContext;
import com.belladex.core.SdkSettings;
import com.belladex.model.AdConfig;
import com.belladex.model.AdUnit;
import com.belladex.sdk.BellaDexAdDelegate;
import com.belladex.sdk.BellaDexRewardedDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The library as an app uses it, with Robolectric as the Android host and the stand-ins in stubs/
 * as the ad SDKs. Run it with: mvn -B test -Dtest=ExampleRun. It prints and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    private final AdUnit interstitial = new AdUnit(new AdConfig(1, false), "interstitial-placement");
    private final AdUnit rewarded = new AdUnit(new AdConfig(2, true), "rewarded-placement");

    /**
     * Prints each delegate event together with the unit's config id.
     */
    private final BellaDexAdDelegate app = new BellaDexAdDelegate() {
        public void onAdLoaded(AdUnit ad) { print("loaded", ad); }
        public void onAdFailed(AdUnit ad) { print("failed", ad); }
        public void onAdShown(AdUnit ad) { print("shown", ad); }
        public void onAdClicked(AdUnit ad) { print("clicked", ad); }
        public void onAdSkipped(AdUnit ad) { print("skipped", ad); }
    };
    private final BellaDexRewardedDelegate rewards =
            amount -> System.out.println("app: reward of " + amount);

    private static void print(String event, AdUnit ad) {
        System.out.println("app: unit " + ad.getConfig().getId() + " " + event);
    }

    @Test
    public void run() {
        // Sends Robolectric's captured android.util.Log output, including the adapters' debug
        // lines, to standard output so it appears alongside the app's lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext.init(activity, new SdkSettings(5, "user-1"));
        AdEventDispatcher dispatcher = new AdEventDispatcher(app);

        play(activity, new AppLovinAdapter(new NetworkInfo("AppLovin", "al"), dispatcher, rewards,
                "applovin-key"));
        play(activity, new ChartboostAdapter(new NetworkInfo("Chartboost", "cb"), dispatcher,
                rewards, "chartboost-app-id", "chartboost-signature"));
        play(activity, new InMobiAdapter(new NetworkInfo("InMobi", "im"), dispatcher, rewards,
                "inmobi-app-id"));

        System.out.println("== AppLovin with an empty key");
        AdNetworkAdapter unkeyed = new AppLovinAdapter(new NetworkInfo("AppLovin", "al"),
                dispatcher, rewards, "");
        unkeyed.registerAd(1, interstitial);
        unkeyed.initialize(activity);
        unkeyed.loadAd(interstitial);
        // Only a load is run for the unkeyed adapter, and its failure is printed only once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The main looper is idled after each step because callbacks are posted there and each step
     * depends on the one before; a show issued before the load callback has run would find nothing
     * ready.
     */
    private void play(Activity activity, AdNetworkAdapter adapter) {
        System.out.println("== " + adapter.getNetworkName());
        adapter.registerAd(1, interstitial);
        adapter.registerAd(2, rewarded);
        adapter.initialize(activity);
        adapter.loadAd(interstitial);
        adapter.loadRewarded(rewarded);
        shadowOf(Looper.getMainLooper()).idle();
        adapter.showAd(interstitial);
        shadowOf(Looper.getMainLooper()).idle();
        // Closes an interstitial that is still open, as Chartboost's stays open until back is
        // pressed; the return value is ignored.
        adapter.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The rewarded show runs only after the interstitial has been closed and the looper idled.
        adapter.showRewarded(rewarded);
        shadowOf(Looper.getMainLooper()).idle();
        adapter.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

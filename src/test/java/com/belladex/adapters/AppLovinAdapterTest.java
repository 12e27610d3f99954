/*
 * Drives AppLovinAdapter through full interstitial and rewarded cycles under Robolectric. Each
 * test checks the loading and ready flags before and after the main looper runs, and the exact
 * sequence of events the app receives. start builds a fresh adapter for each test with the given
 * key, so one test can use an empty key; the units carry no placement id.
 */
package com.belladex.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belladex.core.NetworkInfo;
import com.belladex.core.SdkContext;
import com.belladex.core.SdkSettings;
import com.belladex.model.AdConfig;
import com.belladex.model.AdUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppLovinAdapterTest {
    private final RecordingDelegate app = new RecordingDelegate();
    private final AdUnit interstitial = new AdUnit(new AdConfig(1, false), null);
    private final AdUnit rewarded = new AdUnit(new AdConfig(2, true), null);
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext.init(activity, new SdkSettings(5, "user-1"));
    }

    /**
     * Registers each unit under a key equal to its config id, then initializes the adapter with
     * the test's activity.
     */
    private AppLovinAdapter start(String key) {
        AppLovinAdapter adapter = new AppLovinAdapter(new NetworkInfo("AppLovin", key),
                new AdEventDispatcher(app), app, key);
        adapter.registerAd(1, interstitial);
        adapter.registerAd(2, rewarded);
        adapter.initialize(activity);
        return adapter;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialLoadsForNonRewardedUnitsThenShowsAndCloses() {
        AppLovinAdapter adapter = start("app-key");
        adapter.loadAd(interstitial);
        // Loading stays true between the call and the looper run, because the result arrives as a
        // posted callback.
        assertTrue(adapter.isAdLoading(interstitial));
        idle();
        assertFalse(adapter.isAdLoading(interstitial));
        assertEquals(Collections.singletonList("loaded 1"), app.events);
        assertTrue(adapter.isAdAvailable(interstitial));

        adapter.showAd(interstitial);
        idle();
        // The close of an interstitial is reported as skipped, right after shown, and afterwards
        // the unit is no longer available.
        assertEquals(Arrays.asList("loaded 1", "shown 1", "skipped 1"), app.events);
        assertFalse(adapter.isAdAvailable(interstitial));
    }

    @Test
    public void loadWithAnEmptyKeyFailsEachNonRewardedUnit() {
        // With an empty key the load reports failed instead of throwing, and the failure still
        // clears the loading flag.
        AppLovinAdapter adapter = start("");
        adapter.loadAd(interstitial);
        idle();
        assertEquals(Collections.singletonList("failed 1"), app.events);
        assertFalse(adapter.isAdLoading(interstitial));
    }

    @Test
    public void rewardedLoadsShowsAndGrantsTheConfiguredAmountOnce() {
        AppLovinAdapter adapter = start("app-key");
        adapter.loadRewarded(rewarded);
        assertTrue(adapter.isRewardedLoading(rewarded));
        idle();
        assertFalse(adapter.isRewardedLoading(rewarded));
        assertEquals(Collections.singletonList("loaded 2"), app.events);
        assertTrue(adapter.isRewardedReady(rewarded));

        adapter.showRewarded(rewarded);
        idle();
        // reward 5 is the SdkSettings amount from setUp. It arrives once, between shown and
        // skipped, and after the show the unit is no longer ready.
        assertEquals(Arrays.asList("loaded 2", "shown 2", "reward 5", "skipped 2"), app.events);
        assertFalse(adapter.isRewardedReady(rewarded));
    }

    @Test
    public void clicksReachTheAppForTheirUnit() {
        AppLovinAdapter adapter = start("app-key");
        // The listeners are called directly with a null AppLovin ad, since they report only the
        // unit they were built with.
        new AppLovinClickListener(adapter, interstitial).adClicked(null);
        new AppLovinRewardedClickListener(adapter, rewarded).adClicked(null);
        assertEquals(Arrays.asList("clicked 1", "clicked 2"), app.events);
    }
}

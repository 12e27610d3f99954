/*
 * Tests InMobiAdapter under Robolectric with three units: an interstitial, a rewarded unit, and a
 * unit whose placement id is empty. It checks that every registered unit gets an interstitial
 * object and runs the load, show and dismiss cycle. It also checks that only rewarded units grant
 * the SdkSettings amount, that a failed load logs the error text, and that leaving the app counts
 * as a click.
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
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InMobiAdapterTest {
    private final RecordingDelegate app = new RecordingDelegate();
    private final AdUnit interstitial = new AdUnit(new AdConfig(1, false), "placement-1");
    private final AdUnit rewarded = new AdUnit(new AdConfig(2, true), "placement-2");
    private final AdUnit unplaced = new AdUnit(new AdConfig(3, false), "");
    private InMobiAdapter adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext.init(activity, new SdkSettings(5, "user-1"));
        adapter = new InMobiAdapter(new NetworkInfo("InMobi", "inmobi-key"),
                new AdEventDispatcher(app), app, "app-id");
        adapter.registerAd(1, interstitial);
        adapter.registerAd(2, rewarded);
        adapter.registerAd(3, unplaced);
        adapter.initialize(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialLoadsShowsAndIsDismissed() {
        // interstitials holds one entry for each registered unit, including the rewarded unit and
        // the one with no placement.
        assertEquals(3, adapter.interstitials.size());
        // getNetworkKey returns the key carried by the NetworkInfo passed to it.
        assertEquals("inmobi-key", adapter.getNetworkKey(new NetworkInfo("InMobi", "inmobi-key")));
        adapter.loadAd(interstitial);
        assertTrue(adapter.isAdLoading(interstitial));
        idle();
        assertEquals(Collections.singletonList("loaded 1"), app.events);
        assertTrue(adapter.isAdAvailable(interstitial));
        // The rewarded unit was never loaded, so it is not available.
        assertFalse(adapter.isAdAvailable(rewarded));

        adapter.showAd(interstitial);
        idle();
        assertEquals(Arrays.asList("loaded 1", "shown 1", "skipped 1"), app.events);
        assertFalse(adapter.isAdAvailable(interstitial));
    }

    @Test
    public void onlyRewardedUnitsGrantTheConfiguredAmount() {
        adapter.loadAd(interstitial);
        adapter.loadAd(rewarded);
        idle();
        adapter.showAd(interstitial);
        adapter.showAd(rewarded);
        idle();
        // Both units are shown through showAd, yet only the rewarded unit, id 2, yields a reward,
        // and that reward is 5, set in setUp.
        assertEquals(Collections.singletonList("reward 5"),
                app.events.stream().filter(e -> e.startsWith("reward")).toList());
    }

    @Test
    public void unitWithoutPlacementFailsWithTheErrorText() {
        adapter.loadAd(unplaced);
        idle();
        assertEquals(Collections.singletonList("failed 3"), app.events);
        assertFalse(adapter.isAdLoading(unplaced));
        // The failed load logs the IMErrorCode as text, INVALID_REQUEST here, at the end of its
        // line.
        assertTrue(ShadowLog.getLogsForTag(AdEventDispatcher.TAG).stream().anyMatch(
                log -> log.msg.endsWith("Error message: " + IMErrorCode.INVALID_REQUEST)));
    }

    @Test
    public void leavingTheApplicationIsAClickOnTheUnit() {
        new InMobiInterstitialListener(adapter)
                .onLeaveApplication((IMInterstitial) adapter.interstitials.get(1));
        assertEquals(Collections.singletonList("clicked 1"), app.events);
    }
}

/*
 * Exercises ChartboostAdapter under Robolectric: placement mapping, the interstitial and rewarded
 * cycles, a load failure in a session with no signature, the need for a resumed activity before a
 * show, and listener callbacks that find the unit by placement name. Every test except one builds
 * its adapter through start; that one checks state before initialize.
 */
package com.belladex.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belladex.core.NetworkInfo;
import com.belladex.core.SdkContext;
import com.belladex.core.SdkSettings;
import com.belladex.model.AdConfig;
import com.belladex.model.AdUnit;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Model.CBError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ChartboostAdapterTest {
    private final RecordingDelegate app = new RecordingDelegate();
    private final AdUnit unit = new AdUnit(new AdConfig(1, false), null);
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext.init(activity, new SdkSettings(5, "user-1"));
    }

    private ChartboostAdapter start(String signature) {
        ChartboostAdapter adapter = new ChartboostAdapter(new NetworkInfo("Chartboost", "key"),
                new AdEventDispatcher(app), app, "app-id", signature);
        adapter.registerAd(1, unit);
        adapter.initialize(activity);
        return adapter;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialLoadsShowsAndClosesOnBackPress() {
        ChartboostAdapter adapter = start("signature");
        // After initialize the unit is stored under the placement name Achievements, the same name
        // the listener callbacks pass below.
        assertSame(unit, adapter.placementAds.get("Achievements"));
        adapter.loadAd(unit);
        assertTrue(adapter.isAdLoading(unit));
        idle();
        assertFalse(adapter.isAdLoading(unit));
        assertTrue(adapter.isAdAvailable(unit));

        adapter.showAd(unit);
        idle();
        // A back press while an ad is open is consumed and closes it, which is reported as
        // skipped; a second press finds nothing open and returns false.
        assertTrue(adapter.onBackPressed());
        idle();
        assertFalse(adapter.onBackPressed());
        assertEquals(Arrays.asList("loaded 1", "shown 1", "skipped 1"), app.events);
    }

    @Test
    public void unitWithoutAPlacementReadsAsNotLoading() {
        // This adapter is never initialized, so the unit has no placement entry, and both loading
        // checks must answer false rather than fail.
        ChartboostAdapter adapter = new ChartboostAdapter(new NetworkInfo("Chartboost", "key"),
                new AdEventDispatcher(app), app, "app-id", "signature");
        adapter.registerAd(1, unit);
        assertFalse(adapter.isAdLoading(unit));
        assertFalse(adapter.isRewardedLoading(unit));
    }

    @Test
    public void rewardedVideoGrantsTheAmountChartboostReports() {
        ChartboostAdapter adapter = start("signature");
        adapter.loadRewarded(unit);
        idle();
        assertTrue(adapter.isRewardedReady(unit));

        adapter.showRewarded(unit);
        idle();
        // The reward is Chartboost.REWARD as the network reports it, not the SdkSettings amount 5,
        // and no skipped follows the rewarded show.
        assertEquals(Arrays.asList("loaded 1", "shown 1", "reward " + Chartboost.REWARD),
                app.events);
    }

    @Test
    public void loadInASessionWithoutSignatureFailsWithTheErrorCode() {
        ChartboostAdapter adapter = start("");
        adapter.loadAd(unit);
        idle();
        assertEquals(Collections.singletonList("failed 1"), app.events);
        assertFalse(adapter.isAdLoading(unit));
        // The log line must end with the ordinal of SESSION_NOT_STARTED, so the adapter logs the
        // error code as a number.
        int code = CBError.CBImpressionError.SESSION_NOT_STARTED.ordinal();
        assertTrue(ShadowLog.getLogsForTag(AdEventDispatcher.TAG).stream()
                .anyMatch(log -> log.msg.endsWith("Error code: " + code)));
    }

    @Test
    public void showNeedsTheActivityResumed() {
        ChartboostAdapter adapter = start("signature");
        adapter.loadAd(unit);
        idle();
        // While the activity is paused, showAd reports failed; after onResume the same loaded ad
        // shows.
        adapter.onPause(activity);
        adapter.showAd(unit);
        idle();
        adapter.onResume(activity);
        adapter.showAd(unit);
        idle();
        assertEquals(Arrays.asList("loaded 1", "failed 1", "shown 1"), app.events);
    }

    @Test
    public void clicksAndDismissalsReachTheApp() {
        ChartboostAdapter adapter = start("signature");
        ChartboostListener listener = new ChartboostListener(adapter);
        // Both click callbacks become clicked and a rewarded dismissal becomes skipped, each
        // traced back to unit 1 through its placement name.
        listener.didClickInterstitial("Achievements");
        listener.didClickRewardedVideo("Achievements");
        listener.didDismissRewardedVideo("Achievements");
        assertEquals(Arrays.asList("clicked 1", "clicked 1", "skipped 1"), app.events);
    }
}

/*
 * Tests behaviour that the adapters share, using an AppLovinAdapter under Robolectric: the
 * UI-thread checks and loads, lookup of units by config id, and how each adapter event maps to its
 * delegate method. RecordingDelegate serves as both the event delegate and the reward delegate, so
 * assertions compare its ordered event strings.
 */
package com.belladex.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkAdapterTest {
    private final RecordingDelegate app = new RecordingDelegate();
    private final AdUnit interstitial = new AdUnit(new AdConfig(1, false), "p1");
    private final AdUnit rewarded = new AdUnit(new AdConfig(2, true), "p2");
    private AppLovinAdapter adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // SdkContext is static, so it is set up again before each adapter is built.
        SdkContext.init(activity, new SdkSettings(5, "user-1"));
        adapter = new AppLovinAdapter(new NetworkInfo("AppLovin", "key"),
                new AdEventDispatcher(app), app, "app-key");
        // Registration keys 10 and 20 differ from the units' config ids 1 and 2, and the lookup
        // test depends on that difference.
        adapter.registerAd(10, interstitial);
        adapter.registerAd(20, rewarded);
        adapter.initialize(activity);
    }

    @Test
    public void checksOnUiAnswerTheStateThatLoadsOnUiReach() {
        assertFalse(adapter.checkAvailableOnUi(interstitial));
        assertFalse(adapter.checkReadyOnUi(rewarded));

        adapter.loadOnUi(interstitial);
        adapter.preloadOnUi(rewarded);
        // Load results arrive as posted callbacks, so nothing is reported or ready until the main
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded 1", "loaded 2"), app.events);
        assertTrue(adapter.checkAvailableOnUi(interstitial));
        assertTrue(adapter.checkReadyOnUi(rewarded));
    }

    @Test
    public void findAdByIdMatchesTheConfigIdNotTheRegistrationKey() {
        assertSame(rewarded, adapter.findAdById(2));
        // 20 is only a registration key and no unit has config id 20, so the lookup finds nothing.
        assertNull(adapter.findAdById(20));
    }

    @Test
    public void eachEventReachesTheMatchingDelegateMethodWithItsUnit() {
        adapter.onAdLoaded(interstitial);
        adapter.onAdLoadFailed(rewarded);
        adapter.onAdShown(interstitial);
        adapter.onAdClicked(rewarded);
        adapter.onAdSkipped(interstitial);

        // The events match the call order one for one, because each adapter event reaches the
        // delegate synchronously, with no looper step in between.
        assertEquals(Arrays.asList("loaded 1", "failed 2", "shown 1", "clicked 2",
                "skipped 1"), app.events);
    }
}

/*
 * Turns Chartboost delegate callbacks, which name only a location, into adapter events by looking
 * up the ad in the adapter's placementAds. For cache outcomes it also clears that location's
 * loading flag. Rewarded-video cache success and failure reuse the interstitial handlers, so both
 * kinds report the same way. Close and dismiss are reported as skips, and a completed rewarded
 * video pays the amount Chartboost passes in.
 */
package com.belladex.adapters;

import com.belladex.model.AdUnit;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

final class ChartboostListener extends ChartboostDelegate {
    private ChartboostAdapter adapter;

    ChartboostListener(ChartboostAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void didCacheInterstitial(String location) {
        // For a location with no mapped ad, get returns null, and that null is what reaches
        // onAdLoaded.
        adapter.onAdLoaded((AdUnit) adapter.placementAds.get(location));
        adapter.cachedStates.put(location, false);
        super.didCacheInterstitial(location);
    }

    @Override
    public final void didClickInterstitial(String location) {
        adapter.onAdClicked((AdUnit) adapter.placementAds.get(location));
        super.didClickInterstitial(location);
    }

    @Override
    public final void didCloseInterstitial(String location) {
        // A close counts as a skip whether or not the ad was watched to the end.
        adapter.onAdSkipped((AdUnit) adapter.placementAds.get(location));
        super.didCloseInterstitial(location);
    }

    @Override
    public final void didDismissRewardedVideo(String location) {
        adapter.onAdSkipped((AdUnit) adapter.placementAds.get(location));
        super.didDismissRewardedVideo(location);
    }

    @Override
    public final void didCloseRewardedVideo(String location) {
        adapter.onAdSkipped((AdUnit) adapter.placementAds.get(location));
        super.didCloseRewardedVideo(location);
    }

    @Override
    public final void didClickRewardedVideo(String location) {
        adapter.onAdClicked((AdUnit) adapter.placementAds.get(location));
        super.didClickRewardedVideo(location);
    }

    @Override
    public final void didCompleteRewardedVideo(String location, int reward) {
        super.didCompleteRewardedVideo(location, reward);
        // Pays Chartboost's amount, not the settings amount used by rewardUser.
        adapter.grantReward(reward);
    }

    @Override
    public final void didDisplayInterstitial(String location) {
        super.didDisplayInterstitial(location);
        adapter.onAdShown((AdUnit) adapter.placementAds.get(location));
    }

    @Override
    public final void didDisplayRewardedVideo(String location) {
        super.didDisplayRewardedVideo(location);
        adapter.onAdShown((AdUnit) adapter.placementAds.get(location));
    }

    @Override
    public final void didCacheRewardedVideo(String location) {
        // Rewarded cache success reuses the interstitial path, which fires onAdLoaded and clears
        // the same per-location loading flag.
        didCacheInterstitial(location);
        super.didCacheRewardedVideo(location);
    }

    @Override
    public final void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        super.didFailToLoadInterstitial(location, error);
        // The forwarded code is the error enum's ordinal, so it depends on the declaration order
        // of CBImpressionError.
        adapter.reportLoadErrorCode((AdUnit)
                adapter.placementAds.get(location), error.ordinal());
        adapter.cachedStates.put(location, false);
    }

    @Override
    public final void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        // Rewarded load failures reuse the interstitial failure path in the same way.
        didFailToLoadInterstitial(location, error);
        super.didFailToLoadRewardedVideo(location, error);
    }

    @Override
    public final boolean shouldDisplayInterstitial(String location) {
        return super.shouldDisplayInterstitial(location);
    }
}

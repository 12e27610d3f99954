package com.belladex.core;

/**
 * The app's settings: the reward amount granted for a completed rewarded ad, and the user's id.
 */
public final class SdkSettings {
    private final int rewardAmount;
    private final String userId;

    /**
     * Neither value is checked; the AppLovin and InMobi tests expect rewardAmount 5 to reach the
     * app unchanged.
     */
    public SdkSettings(int rewardAmount, String userId) {
        this.rewardAmount = rewardAmount;
        this.userId = userId;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getUserId() {
        return userId;
    }
}

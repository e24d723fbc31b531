package com.openmediation.sdk.video;

/**
 * Stand-in for the OpenMediation SDK's rewarded video listener.
 */
public interface RewardedVideoListener {

    void onRewardedVideoAdRewarded(String placementId);

    void onRewardedVideoAdClosed(String placementId);
}

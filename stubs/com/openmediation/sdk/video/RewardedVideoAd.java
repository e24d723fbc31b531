package com.openmediation.sdk.video;

import android.util.Log;

import com.openmediation.sdk.OmAds;

/**
 * Stand-in for the OpenMediation SDK's rewarded video: ready once OmAds.init ran; showAd reports
 * the reward, then closed, at once.
 */
public class RewardedVideoAd {

    private static RewardedVideoListener listener;

    public static void setAdListener(RewardedVideoListener adListener) {
        listener = adListener;
    }

    public static boolean isReady(String placementId) {
        return OmAds.getActivity() != null;
    }

    public static void showAd(String placementId) {
        Log.d("OmAds", "rewarded video " + placementId);
        listener.onRewardedVideoAdRewarded(placementId);
        listener.onRewardedVideoAdClosed(placementId);
    }
}

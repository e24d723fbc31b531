package com.openmediation.sdk.interstitial;

import android.util.Log;

import com.openmediation.sdk.OmAds;

/**
 * Stand-in for the OpenMediation SDK's interstitial: ready once OmAds.init ran; showAd reports
 * shown, then closed, at once.
 */
public class InterstitialAd {

    private static InterstitialAdListener listener;

    public static void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public static boolean isReady(String placementId) {
        return OmAds.getActivity() != null;
    }

    public static void showAd(String placementId) {
        Log.d("OmAds", "interstitial " + placementId);
        listener.onInterstitialAdShowed(placementId);
        listener.onInterstitialAdClosed(placementId);
    }
}

package com.openmediation.sdk.interstitial;

/**
 * Stand-in for the OpenMediation SDK's interstitial listener.
 */
public interface InterstitialAdListener {

    void onInterstitialAdShowed(String placementId);

    void onInterstitialAdClosed(String placementId);
}

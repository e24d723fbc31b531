package com.openmediation.sdk.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.error.Error;

/**
 * Stand-in for the OpenMediation SDK's banner: loadAd hands the listener a plain view in one
 * solid colour, with the ad size as its minimum size, or an error before OmAds.init.
 */
public class BannerAd {

    private final String placementId;
    private final BannerAdListener listener;
    private AdSize adSize = AdSize.BANNER;

    public BannerAd(String placementId, BannerAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd() {
        Activity activity = OmAds.getActivity();
        if (activity == null) {
            listener.onBannerAdLoadFailed(placementId, new Error(1, "SDK not initialised"));
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        View view = new View(activity);
        view.setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
        view.setMinimumWidth(Math.round(adSize.width * density));
        view.setMinimumHeight(Math.round(adSize.height * density));
        listener.onBannerAdLoaded(placementId, view);
    }
}

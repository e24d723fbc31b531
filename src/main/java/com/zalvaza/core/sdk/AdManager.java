/*
 * Singleton that forwards ad calls to the AdFactory given in initSDK, so initSDK has to be called
 * before any show or hide. Each forwarding method checks AdConstants.pureMode at call time and
 * does nothing while it is on, so switching modes takes effect on the next call.
 */
package com.zalvaza.core.sdk;

import android.app.Activity;

import org.json.JSONObject;

/**
 * 广告管理，把调用转给当前平台的AdFactory；纯净模式下不展示广告
 */
public class AdManager {

    private static AdManager instance;

    public static synchronized AdManager getInstance() {
        if(instance == null){
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Null until initSDK; every show, hide and play call uses it unless pureMode is on.
     */
    private AdFactory adFactory;

    public void initSDK(Activity activity, AdFactory _adFactory) {
        adFactory = _adFactory;
        // The platform is set up at once, in the same call that stores the factory.
        adFactory.adPlatformInit(activity);
    }

    public void showBanner() {
        if(!AdConstants.pureMode) adFactory.showBanner();
    }

    public void hideBanner() {
        if(!AdConstants.pureMode) adFactory.hideBanner();
    }

    public void showInterstitial() {
        if(!AdConstants.pureMode) adFactory.showInterstitial();
    }

    public void showInterstitialByStartCd() {
        if(!AdConstants.pureMode) adFactory.showInterstitialByStartCd();
    }

    public void showInterstitialByInterval() {
        if(!AdConstants.pureMode) adFactory.showInterstitialByInterval();
    }

    public void playVideo(JSONObject param) {
        // The outcome comes back to the game through the factory's JsManager callbacks; in pure
        // mode none is sent, which AdsTest.pureModeShowsNoAds expects.
        if(!AdConstants.pureMode) adFactory.playVideo();
    }
}

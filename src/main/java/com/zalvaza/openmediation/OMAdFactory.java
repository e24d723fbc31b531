/*
 * AdFactory for OpenMediation. adPlatformInit starts OmAds, registers interstitial and rewarded
 * video listeners that report to the game through JsManager, creates the OMBanner on the UI thread
 * and records the start time. Interstitials can be limited by a startup cooldown measured from
 * that time or by a gap since the last one shown, both on SystemClock.elapsedRealtime. The
 * rewarded result relies on a flag that playVideo clears, the reward callback sets and the close
 * callback reads. Only onResume and onPause reach OmAds; the other lifecycle hooks do nothing.
 */
package com.zalvaza.openmediation;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.interstitial.InterstitialAd;
import com.openmediation.sdk.interstitial.InterstitialAdListener;
import com.openmediation.sdk.video.RewardedVideoAd;
import com.openmediation.sdk.video.RewardedVideoListener;
import com.zalvaza.core.sdk.AdConstants;
import com.zalvaza.core.sdk.AdFactory;
import com.zalvaza.core.sdk.JsManager;

/**
 * OpenMediation平台的广告实现
 */
public class OMAdFactory extends AdFactory {

    private Activity mActivity;
    private OMBanner omBanner;
    /**
     * In elapsedRealtime milliseconds, which keep counting in deep sleep and do not jump when the
     * clock is changed.
     */
    private long initTime;                      // 初始化时间
    /**
     * Set when the ad is actually shown, not when showAd is called, so the gap counts from the
     * real display.
     */
    private long lastInterstitialTime = -1;     // 上次插屏展示时间，-1为还没展示过
    /**
     * False after playVideo starts an ad; a close without a reward in between therefore reports
     * failure.
     */
    private boolean videoRewarded;

    @Override
    public void adPlatformInit(final Activity activity) {
        mActivity = activity;
        OmAds.init(activity, AdConstants.appKey);

        // Listeners are static on the SDK classes, so they are registered once here and serve
        // every later show.
        InterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialAdShowed(String placementId) {
                lastInterstitialTime = SystemClock.elapsedRealtime();
                JsManager.getInstance().onInterstitialShow();
            }

            @Override
            public void onInterstitialAdClosed(String placementId) {
                JsManager.getInstance().onInterstitialClose();
            }
        });

        RewardedVideoAd.setAdListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdRewarded(String placementId) {
                videoRewarded = true;
            }

            @Override
            public void onRewardedVideoAdClosed(String placementId) {
                // For example, a user who closes the video before onRewardedVideoAdRewarded fires
                // gets onVideoFail.
                if(videoRewarded){
                    JsManager.getInstance().onVideoSucc();
                }else{
                    JsManager.getInstance().onVideoFail();
                }
            }
        });

        // Posted to the UI thread because OMBanner adds views; showBanner and hideBanner post to
        // the same thread afterwards, so they run after the banner exists.
        activity.runOnUiThread(() -> omBanner = new OMBanner(activity));
        // The startup cooldown in showInterstitialByStartCd is measured from this moment.
        initTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void showBanner() {
        mActivity.runOnUiThread(() -> omBanner.showBanner());
    }

    @Override
    public void hideBanner() {
        mActivity.runOnUiThread(() -> omBanner.hideBanner());
    }

    @Override
    public void showInterstitial() {
        // When no ad is ready only a log line is written; the game receives neither a show nor a
        // close callback.
        if(InterstitialAd.isReady(AdConstants.interstitialId)){
            InterstitialAd.showAd(AdConstants.interstitialId);
        }else{
            Log.d(AdConstants.LOGTAG, "插屏未准备好");
        }
    }

    @Override
    public void showInterstitialByStartCd() {
        // For example, with startInterstitialCd of 240, a call 239000 ms after init is refused and
        // one at 240000 ms goes on.
        if(SystemClock.elapsedRealtime() - initTime >= AdConstants.startInterstitialCd * 1000L){
            showInterstitial();
        }else{
            Log.d(AdConstants.LOGTAG, "启动CD未到，不展示插屏");
        }
    }

    @Override
    public void showInterstitialByInterval() {
        // Before the first display there is nothing to wait for; otherwise, with interstitialCd of
        // 180, a call 179 s after the last display is refused and one at 180 s goes on.
        if(lastInterstitialTime < 0
                || SystemClock.elapsedRealtime() - lastInterstitialTime >= AdConstants.interstitialCd * 1000L){
            showInterstitial();
        }else{
            Log.d(AdConstants.LOGTAG, "插屏间隔未到，不展示插屏");
        }
    }

    @Override
    public void playVideo() {
        if(RewardedVideoAd.isReady(AdConstants.rewardedId)){
            // Cleared before showing so a reward from an earlier video cannot count for this one.
            videoRewarded = false;
            RewardedVideoAd.showAd(AdConstants.rewardedId);
        }else{
            Log.d(AdConstants.LOGTAG, "激励视频未准备好");
            // An unready video fails at once, so the game is not left waiting for a close that
            // never comes.
            JsManager.getInstance().onVideoFail();
        }
    }

    @Override
    public void onResume(Activity activity) {
        OmAds.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        OmAds.onPause(activity);
    }

    /**
     * The remaining lifecycle hooks are left empty; OpenMediation gets only onResume and onPause.
     */
    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onBackPressed(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }
}

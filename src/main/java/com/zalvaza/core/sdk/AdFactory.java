package com.zalvaza.core.sdk;

import android.app.Activity;

/**
 * 对不同广告平台统一的方法名
 */
public abstract class AdFactory {

    /**
     * 各个平台初始化广告
     */
    public abstract void adPlatformInit(Activity activity);

    /**
     * 展示Banner广告
     */
    public abstract void showBanner();

    /**
     * 隐藏Banner广告
     */
    public abstract void hideBanner();

    /**
     * 插屏广告
     */
    public abstract void showInterstitial();

    /**
     * 判断启动CD时间到了才展示插屏
     */
    public abstract void showInterstitialByStartCd();

    /**
     * 按插屏广告展示间隔展示插屏
     */
    public abstract void showInterstitialByInterval();

    /**
     * 激励视频
     */
    public abstract void playVideo();

    /**
     * Lifecycle hooks that ZalvazaSdk forwards. Each one receives the activity from that call, which
     * may differ from the one given at init.
     */
    public abstract void onResume(Activity activity);

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onBackPressed(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onRestart(Activity activity);
}

/*
 * Static entry point that a host game calls to set up ads, analytics and Google Play helpers, then
 * use them. initSdk (or initGoogleSdk, which only forwards to it) or initHuaweiSdk must run first,
 * because they fill the static fields that the later calls read. Ad calls go through the AdManager
 * singleton, and JavaScript callbacks are registered on JsManager. The lifecycle methods forward
 * the activity's events to the ad factory stored at init.
 */
package com.zalvaza.core;

import android.app.Activity;
import android.util.Log;

import com.zalvaza.core.common.GooglePlayDemands;
import com.zalvaza.core.common.Tools;
import com.zalvaza.core.sdk.AdConstants;
import com.zalvaza.core.sdk.AdFactory;
import com.zalvaza.core.sdk.AdManager;
import com.zalvaza.core.sdk.CoreApplication;
import com.zalvaza.core.sdk.JsCallBack;
import com.zalvaza.core.sdk.JsManager;
import com.zalvaza.core.tj.FirebaseMgr;
import com.zalvaza.core.tj.TenjinMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalvazaSdk {

    /**
     * Shared static state for the process: set by the init methods and read by tenjinEvent and the
     * lifecycle forwarders.
     */
    public static Activity curActivity;
    public static AdFactory curAdFactory;
    public static String curAdPlatform;

    /**
     * Stays null after initHuaweiSdk, which does not set it or curApplicationId.
     */
    public static String curApkVersion; //当前游戏版本号
    public static String curApplicationId; //当前游戏包名

    /**
     * 需要第三方初始化(谷歌/华为)
     *
     * @param activity
     * @param adFactory 广告工厂
     */
    public static void initSdk(Activity activity, String applicationId,String apkVersion,AdFactory adFactory,String adPlatform) {
        // The static fields are filled before AdManager starts, so anything that reads them during
        // initialisation sees the new values.
        curAdFactory = adFactory;
        curActivity = activity;
        curAdPlatform = adPlatform;
        curApkVersion = apkVersion;
        curApplicationId = applicationId;

        // Only logs and carries on, so a missing Application is reported but does not stop
        // initialisation.
        if(CoreApplication.coreApplication == null){
            Log.e(AdConstants.LOGTAG,"Application为空！！！");
        }

        // The Google Play steps below run only on this path, in this order: Tenjin init, update
        // check using the given package name and version, then review setup.
        AdManager.getInstance().initSDK(activity, adFactory);

        //初始化tjsdk
        GooglePlayDemands.getInstance().initTjSdk(activity);
        //检查更新
        GooglePlayDemands.getInstance().googlePlayCheckUpdate(applicationId,apkVersion);
        //初始化google review api
        GooglePlayDemands.getInstance().googleReview(activity);
    }

    /**
     * 需要第三方初始化(谷歌/华为)
     *
     * @param activity
     * @param adFactory 广告工厂
     */
    public static void initGoogleSdk(Activity activity,String applicationId,String apkVersion,AdFactory adFactory,String adPlatform) {
        // Same steps as initSdk; the name only marks which store the caller is building for.
        initSdk(activity,applicationId,apkVersion,adFactory,adPlatform);
    }

    /**
     * 需要第三方初始化(谷歌/华为)
     *
     * @param activity
     * @param adFactory 广告工厂
     */
    public static void initHuaweiSdk(Activity activity, AdFactory adFactory,String adPlatform) {
        // Huawei path: stores the factory, activity and platform and starts AdManager, but skips
        // the version fields and every Google Play step.
        curAdFactory = adFactory;
        curActivity = activity;
        curAdPlatform = adPlatform;
        AdManager.getInstance().initSDK(activity, adFactory);
    }

    /**
     * 获取游戏使用的语言
     *
     * @param activity
     */
    public static void getLanguage(Activity activity) {
        // Any result is not returned here; it is left to Tools.GetLanguage.
        Tools.GetLanguage(activity);
    }

    public static void setPureMode(boolean pureMode){
        // Writes a static flag shared by the whole process; it only has an effect on code that
        // reads it afterwards.
        AdConstants.pureMode = pureMode;
    }
    /**
     * 展示banner广告
     */
    public static void showBanner() {
        AdManager.getInstance().showBanner();
    }

    /**
     * 隐藏banner广告
     */
    public static void hideBanner() {
        AdManager.getInstance().hideBanner();
    }

    /**
     * 展示插屏广告
     */
    public static void showInterstitial() {
        AdManager.getInstance().showInterstitial();
    }

    /**
     * 判断启动CD时间到了才展示插屏
     */
    public static void showInterstitialByStartCd(){
        AdManager.getInstance().showInterstitialByStartCd();
    }

    /**
     * 按插屏广告展示间隔展示插屏
     */
    public static void showInterstitialByInterval(){
        AdManager.getInstance().showInterstitialByInterval();
    }

    /**
     * 展示视频广告
     */
    public static void playVideo(String param) throws JSONException {
        // A non-null param must be valid JSON text, or the JSONException reaches the caller; null
        // is passed on as a null JSON object.
        if(param != null){ //本地Json解析
            JSONObject jsonData = new JSONObject(param);
            AdManager.getInstance().playVideo(jsonData);
        }else{
            AdManager.getInstance().playVideo(null);
        }

    }

    /**
     * 注册js回调
     * @param _jsCallBack
     */
    public static void onJSEvent(JsCallBack _jsCallBack) {
        JsManager.getInstance().onJSEvent(_jsCallBack);
    }

    /**
     * 上报Firebase事件
     * @param param
     */
    public static void firebaseEvent(String param) {
        FirebaseMgr.getInstance().FireBaseTrackEvent(param);
    }

    /**
     * 上报Tenjin事件，使用curActivity
     * @param param
     */
    public static void tenjinEvent(String param) {
        // Uses the activity stored at init, so before any init call it passes null.
        TenjinMgr.tenjinEvent(curActivity,param);
    }

    public static void onResume(Activity activity) {
        GooglePlayDemands.getInstance().onResume(activity);
        // Needs an earlier init call: curAdFactory is dereferenced without a check, so a call
        // before init throws NullPointerException; the same holds for every forwarder below.
        curAdFactory.onResume(activity);
    }

    public static void onCreate(Activity activity) {
        curAdFactory.onCreate(activity);
    }

    public static void onDestroy(Activity activity) {
        curAdFactory.onDestroy(activity);

    }

    public static void onStart(Activity activity) {
        curAdFactory.onStart(activity);
    }

    public static void onStop(Activity activity) {
        curAdFactory.onStop(activity);

    }

    public static void onBackPressed(Activity activity) {
        curAdFactory.onBackPressed(activity);
    }

    public static void onPause(Activity activity) {
        curAdFactory.onPause(activity);
    }

    public static void onRestart(Activity activity) {
        curAdFactory.onRestart(activity);
    }

}

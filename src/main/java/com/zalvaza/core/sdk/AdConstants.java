/*
 * Process-wide static settings: switches, ad placement ids, timing values and SDK keys that the ad
 * and analytics code reads. Most fields are mutable, so whatever sets them must do so before the
 * code that reads them starts.
 */
package com.zalvaza.core.sdk;

/**
 * 公共常量设置
 */
public class AdConstants {


    //是否为纯净模式，没有第三方分析与广告
    public static boolean pureMode;

    //广告平台的标识
    public static final String adPlatform = null;

    //是否开启检查googleplay版本的开关
    public static boolean googleplayCheckSwitch = true;

    //是否开启google review 开关
    public static boolean googleReviewSwitch = true;

    //触发google review api的时间
    public static int googleReviewTime = 160;

    //广告平台应用密钥
    public static String appKey;

    //广告位id
    public static String bannerId;
    /**
     * Placement ids for the other ad formats; they are null until assigned.
     */
    public static String interstitialId;
    public static String rewardedId;
    public static String splashId;

    //Splash是否开启
    public static boolean splashSwitch = true;

    //每次启动是否等待后再展示插屏
    public static boolean everyStartWaitInterstitial = true;

    //开始游戏后多久内不能展示插屏
    public static int startInterstitialCd = 300;

    //插屏广告轮询间隔
    public static int loopInterstitialInterval = -1;

    //插屏广告之间的时间间隔
    public static int interstitialCd = 5;

    //是否检查网络状态
    public static boolean networkCheckSwitch = true;

    //无网络提示是否已展示
    public static boolean noNetworkShowed;

    /**
     * GA switch, on by default; gaGameKey and gaGameSecret below hold its back-end settings.
     */
    public static boolean gaSwitch = true;

    //AppsFlyer开关
    public static boolean afSwitch;
    /**
     * Values for the adPlatform argument of the ZalvazaSdk init methods.
     */
    public static final String MOBILE_ADS = "MOBILE_ADS";
    public static final String MAX = "MAX";
    public static final String OPEN_MEDIATION = "OPEN_MEDIATION";
    /**
     * Log tag shared by every log line in the SDK.
     */
    public static final String LOGTAG = "zalvaza_app_print";

    public static String tenjinApiKey; //tenjin apiKey
    public static String afDevKey; // AppsFlyer devKey
    /**
     * Tenjin switch, on by default.
     */
    public static boolean tenjinSwitch = true;

    //GA后台配置
    public static String gaGameKey;
    public static String gaGameSecret;


}

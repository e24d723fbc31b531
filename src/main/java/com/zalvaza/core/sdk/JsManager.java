/*
 * Lazily created singleton that sends calls from native code back into the page's JavaScript. The
 * host registers one JsCallBack through onJSEvent, and each event method builds a fixed zs.Native
 * script call and hands it to that callback.
 */
package com.zalvaza.core.sdk;

import android.util.Log;

import java.util.Locale;

/**
 * js回调事件的方法
 */
public class JsManager {

    private static JsManager instance;

    /**
     * Synchronized, so threads calling at the same time still get a single instance.
     */
    public static synchronized JsManager getInstance() {
        if(instance == null){
            instance = new JsManager();
        }
        return instance;
    }


    private JsCallBack jsCallBack;

    /**
     * Replaces any earlier callback; passing null makes later events log an error instead of
     * running.
     */
    public void onJSEvent(JsCallBack _jsCallBack) {
        jsCallBack = _jsCallBack;
    }

    /**
     * 回调h5方法
     * @param js
     */
    public void CallJs(String js) {
        // Events fired before a callback is registered are logged and dropped, not queued.
        if(jsCallBack != null){
            jsCallBack.CallJs(js);
        }else{
            Log.e(AdConstants.LOGTAG,"js回调方法未注册!!!");
        }

    }

    //><><>< js回调 ><><><

    public void onVideoSucc() {
        CallJs("zs.Native.onVideoClose(true);");
    }
    public void onVideoFail() {
        CallJs("zs.Native.onVideoClose(false);");
    }

    public void onInterstitialShow() {
        CallJs("zs.Native.onInterstitialShow();");
    }

    public void onInterstitialClose() {
        CallJs("zs.Native.onInterstitialClose();");
    }

    public void onGetLanguage(String language) {
        // The language text is placed between single quotes as the only argument, e.g. en gives
        // zs.Native.onGetLanguage('en');.
        CallJs(String.format(Locale.getDefault(),"zs.Native.onGetLanguage('%s');",language));
    }
}

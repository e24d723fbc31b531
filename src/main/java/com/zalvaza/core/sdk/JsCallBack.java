/*
 * Receives each JS string the SDK builds for the game; ZalvazaSdk.onJSEvent sets which single
 * implementation is used.
 */
package com.zalvaza.core.sdk;

/**
 * 游戏注册的js回调
 */
public interface JsCallBack {
    void CallJs(String js);
}

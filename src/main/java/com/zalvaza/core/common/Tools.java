/*
 * Reads the language code of the first locale in the activity's configuration and hands it to
 * JsManager, which MainActivityTest shows sending "en" to the game as
 * zs.Native.onGetLanguage('en').
 */
package com.zalvaza.core.common;

import android.app.Activity;

import com.zalvaza.core.sdk.JsManager;

public class Tools {

    /**
     * 获取当前语言并回调给游戏
     */
    public static void GetLanguage(Activity activity) {
        String language = activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
        JsManager.getInstance().onGetLanguage(language);
    }
}

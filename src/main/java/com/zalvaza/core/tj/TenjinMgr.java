/*
 * Sends one named Tenjin event, and only when tenjinSwitch is on and pureMode is off.
 */
package com.zalvaza.core.tj;

import android.app.Activity;

import com.tenjin.android.TenjinSDK;
import com.zalvaza.core.sdk.AdConstants;

/**
 * Tenjin事件上报
 */
public class TenjinMgr {

    public static void tenjinEvent(Activity activity, String param) {
        if(AdConstants.tenjinSwitch && !AdConstants.pureMode){
            TenjinSDK.getInstance(activity, AdConstants.tenjinApiKey).eventWithName(param);
        }
    }
}

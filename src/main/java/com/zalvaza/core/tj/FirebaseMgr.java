/*
 * Singleton that logs one Firebase Analytics event whose name is the whole string given, with no
 * parameters, and sends nothing in pure mode.
 */
package com.zalvaza.core.tj;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvaza.core.ZalvazaSdk;
import com.zalvaza.core.sdk.AdConstants;

/**
 * Firebase事件上报
 */
public class FirebaseMgr {

    private static FirebaseMgr instance;

    public static synchronized FirebaseMgr getInstance() {
        if(instance == null){
            instance = new FirebaseMgr();
        }
        return instance;
    }

    public void FireBaseTrackEvent(String param) {
        if(!AdConstants.pureMode){
            // Uses ZalvazaSdk.curActivity as the context, so the SDK's activity has to be set
            // before events are sent.
            FirebaseAnalytics.getInstance(ZalvazaSdk.curActivity).logEvent(param, null);
        }
    }
}

package com.openmediation.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the OpenMediation ad SDK, which no registry here serves: it shows no real ads.
 * init keeps the activity and makes the placements ready.
 */
public class OmAds {

    static final String TAG = "OmAds";
    private static Activity activity;

    public static void init(Activity activity, String appKey) {
        OmAds.activity = activity;
        Log.d(TAG, "init appKey=" + appKey);
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }
}

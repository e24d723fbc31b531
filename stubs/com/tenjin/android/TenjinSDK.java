package com.tenjin.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Tenjin SDK, which does not resolve here: each connect and event is written
 * to android.util.Log under the tag TenjinSDK.
 */
public class TenjinSDK {

    private final String apiKey;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return new TenjinSDK(apiKey);
    }

    public void connect() {
        Log.d("TenjinSDK", "connect apiKey=" + apiKey);
    }

    public void eventWithName(String name) {
        Log.d("TenjinSDK", "event " + name + " apiKey=" + apiKey);
    }
}

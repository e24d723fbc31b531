/*
 * Runs the game's activity and ties ZalvazaSdk to the Android activity lifecycle. onCreate sets
 * the ad parameters and registers a JS callback that only logs each string. It then initialises
 * the SDK with the app id, the version name and an OMAdFactory, and forwards onCreate. Each later
 * lifecycle callback is forwarded to the SDK in the same way.
 */
package com.solvetec.zbsmx;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.zalvaza.core.ZalvazaSdk;
import com.zalvaza.core.sdk.AdConstants;
import com.zalvaza.core.sdk.JsCallBack;
import com.zalvaza.openmediation.OMAdFactory;

import zalvaza.AdParams;

/**
 * The activity the game runs in. The game engine that would run the JS is not part of this
 * project, so each JS string is logged.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdParams.setParams();
        // Only one callback is held; a later ZalvazaSdk.onJSEvent call replaces this one, and
        // passing null leaves none, as MainActivityTest shows.
        ZalvazaSdk.onJSEvent(new JsCallBack() {
            @Override
            public void CallJs(String js) {
                Log.d(AdConstants.LOGTAG, "CallJs: " + js);
            }
        });
        // BuildConfig supplies the values ZalvazaSdk keeps as curApplicationId and curApkVersion,
        // which the tests check as "com.solvetec.zbsmx" and "1.1".
        ZalvazaSdk.initSdk(this, BuildConfig.APPLICATION_ID, BuildConfig.VERSION_NAME, new OMAdFactory(), AdConstants.OPEN_MEDIATION);
        ZalvazaSdk.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ZalvazaSdk.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZalvazaSdk.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZalvazaSdk.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZalvazaSdk.onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ZalvazaSdk.onRestart(this);
    }

    @Override
    protected void onDestroy() {
        // The SDK is told before super.onDestroy, so it can still use the activity while it is
        // alive.
        ZalvazaSdk.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Forwarded before super.onBackPressed, which by default finishes the activity.
        ZalvazaSdk.onBackPressed(this);
        super.onBackPressed();
    }
}

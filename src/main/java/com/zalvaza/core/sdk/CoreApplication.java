package com.zalvaza.core.sdk;

import android.app.Application;

/**
 * The app's Application; ZalvazaSdk checks that it has started.
 */
public class CoreApplication extends Application {

    public static CoreApplication coreApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        coreApplication = this;
    }
}

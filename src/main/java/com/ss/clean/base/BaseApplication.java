/*
 * Stores the Application in onCreate; until then getAppContext returns null, so code that runs
 * earlier gets no context.
 */
package com.ss.clean.base;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. It keeps the application context so code without a Context of its own
 * (the interstitials and splash reports) can reach it.
 */
public class BaseApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The Application itself, which lives as long as the process.
        appContext = this;
    }
}

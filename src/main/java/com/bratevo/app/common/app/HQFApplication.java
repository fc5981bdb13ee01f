/*
 * Holds the application context and the screen width in static fields, which onCreate fills so
 * that code with no Context at hand can reach them.
 */
package com.bratevo.app.common.app;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the application context and the screen width for static use.
 */
public class HQFApplication extends Application {

    private static Context context;
    public static int screenWidth;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Read once at start, so it holds the width in pixels at launch.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }
}

// A small stand-in for the Bugly crash-report library (Bugly), written for this app: no reports are sent.
package com.tencent.bugly;

import android.content.Context;

/**
 * Crash-report service entry point. This stand-in only keeps the application context.
 */
public class Bugly {

    /** The application context given to init, or null before it. */
    public static Context applicationContext;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
    }
}

// A small stand-in for the Bugly upgrade/hot-fix library (Beta), written for this app: there is no upgrade
// service behind it.
package com.tencent.bugly.beta;

import android.widget.Toast;

import com.tencent.bugly.Bugly;

/**
 * Upgrade and hot-fix service. The stand-in never finds a new version.
 */
public class Beta {

    /** Hot-fix support: nothing to install here. */
    public static void installTinker() {
    }

    /** Checks for a new version: there is none, which is toasted once Bugly.init has run. */
    public static void checkUpgrade() {
        if (Bugly.applicationContext != null) {
            Toast.makeText(Bugly.applicationContext, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}

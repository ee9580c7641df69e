// A small stand-in for the Getui push library (PushManager), written for this app: there is no push service
// behind it.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Push-service entry point. initialize hands the app a client id as the push service does: a
 * broadcast to the app's PushReceiver with "action" 10002 and the id as "clientid". No pushes
 * arrive.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private final String clientId = UUID.randomUUID().toString().replace("-", "");

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Intent intent = new Intent("com.igexin.sdk.action." + context.getPackageName());
        intent.setClassName(context, "com.pellevo.hospital.push.PushReceiver");
        intent.putExtra("action", 10002);
        intent.putExtra("clientid", clientId);
        context.sendBroadcast(intent);
    }

    public void turnOnPush(Context context) {
    }

    public void turnOffPush(Context context) {
    }
}

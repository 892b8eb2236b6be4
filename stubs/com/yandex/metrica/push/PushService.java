/*
 * Stand-in for the AppMetrica push library, which no registry serves: delivers a push message to
 * the app as a broadcast to its own package, action "<package>.action.SILENT_PUSH", carrying the
 * message's extras unchanged; the app's SilentPushReceiver is registered for it.
 */
package com.yandex.metrica.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushService {

    public static final String ACTION_SILENT_PUSH = ".action.SILENT_PUSH";

    public static void a(Context context, Bundle bundle) {
        Intent intent = new Intent(context.getPackageName() + ACTION_SILENT_PUSH);
        intent.setPackage(context.getPackageName());
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }
}

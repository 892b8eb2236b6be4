/*
 * Broadcast receiver that, for each delivered intent, reads the string extra stored under
 * ".extra.payload" into a local value.
 */
package com.zallenex.Popular_Skins_Minecraft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SilentPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final String payload = intent.getStringExtra(".extra.payload");
    }
}

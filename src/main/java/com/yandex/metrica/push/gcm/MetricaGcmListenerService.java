/*
 * Handles push messages delivered by Google Cloud Messaging, routing each payload through
 * processPush with this service as its Context.
 */
package com.yandex.metrica.push.gcm;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.yandex.metrica.push.PushService;
import com.yandex.metrica.push.impl.al;

public class MetricaGcmListenerService
    extends GcmListenerService
{

    /**
     * Constant label passed to al.c().a for every received push.
     */
    public static final String EVENT_PUSH_RECEIVED = "GcmListenerService receive push";

    public MetricaGcmListenerService()
    {
    }

    @Override
    public void onMessageReceived(String from, Bundle bundle)
    {
        // The sender id is ignored; only the payload bundle moves on.
        processPush(this, bundle);
    }

    public void processPush(Context context, Bundle bundle)
    {
        // Record the receive event, then hand the payload to the push service
        al.c().a(EVENT_PUSH_RECEIVED);
        PushService.a(context, bundle);
    }
}

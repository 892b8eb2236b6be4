/*
 * Stand-in for the AppMetrica push library, which no registry serves: the event recorder, which
 * writes each event to the log.
 */
package com.yandex.metrica.push.impl;

import android.util.Log;

public class al {

    private static final al INSTANCE = new al();

    public static al c() {
        return INSTANCE;
    }

    public void a(String event) {
        Log.i("AppMetricaPush", event);
    }
}

/*
 * Stand-in for the Consent SDK, which no registry serves: reads the consent status stored in the
 * app's shared preferences ("consent", key "consent_status", the status's name), UNKNOWN where
 * none is stored.
 */
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    public static final String PREFERENCES = "consent";
    public static final String KEY_STATUS = "consent_status";

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public ConsentStatus getConsentStatus() {
        String status = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(KEY_STATUS, ConsentStatus.UNKNOWN.name());
        return ConsentStatus.valueOf(status);
    }
}

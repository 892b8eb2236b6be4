/*
 * Reads the string extra ".extra.payload" from the launching intent in onCreate and from each
 * later intent delivered to onNewIntent.
 */
package com.zallenex.Popular_Skins_Minecraft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class TargetActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handlePayload(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent is passed in directly because getIntent() still returns the intent that
        // first started the activity.
        handlePayload(intent);
    }

    private void handlePayload(Intent intent) {
        final String payload = intent.getStringExtra(".extra.payload");
    }
}

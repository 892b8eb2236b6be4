package com.zallenex.Popular_Skins_Minecraft;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

/**
 * Application subclass, so analytics start once per process before any activity runs.
 */
public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        YandexMetricaConfig.Builder builder = YandexMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_api_key)); // Creating an extended library configuration.
        // Activation must come before auto tracking, which relies on an active SDK.
        YandexMetrica.activate(getApplicationContext(), builder.build()); // Initializing the AppMetrica SDK.
        YandexMetrica.enableActivityAutoTracking(this); // Automatic tracking of user activity.

    }

}

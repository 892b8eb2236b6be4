/*
 * Tests the push path. A message started on the listener service is logged under the
 * "AppMetricaPush" tag and sent back as one broadcast to the app's own package, where
 * SilentPushReceiver receives it; TargetActivity must read the payload extra both at launch and
 * when reused.
 */
package com.zallenex.Popular_Skins_Minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;

import com.yandex.metrica.push.gcm.MetricaGcmListenerService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The one push broadcast sent, after checking that SilentPushReceiver receives it. */
    private Intent deliveredPush() {
        // Each broadcast the application sent is recorded, and exactly one is expected per push.
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        Intent push = broadcasts.get(0);
        assertEquals(app.getPackageName(), push.getPackage());
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(push);
        assertEquals(1, receivers.size());
        assertTrue(receivers.get(0) instanceof SilentPushReceiver);
        // Running the main looper lets the queued delivery to the receiver finish before the test
        // reads the intent.
        shadowOf(Looper.getMainLooper()).idle();
        return push;
    }

    @Test
    public void pushMessageIsRecordedAndReachesSilentPushReceiverWithItsPayload() {
        Intent message = new Intent(app, MetricaGcmListenerService.class)
                .putExtra("from", "sender").putExtra(".extra.payload", "hello");
        // startCommand reaches onStartCommand, which passes the "from" extra as the sender and all
        // extras as the message.
        Robolectric.buildService(MetricaGcmListenerService.class, message).create().startCommand(0, 1);

        assertEquals(MetricaGcmListenerService.EVENT_PUSH_RECEIVED,
                ShadowLog.getLogsForTag("AppMetricaPush").get(0).msg);
        Intent push = deliveredPush();
        assertEquals("hello", push.getStringExtra(".extra.payload"));
        assertEquals("sender", push.getStringExtra("from"));
    }

    @Test
    public void processPushWithTheCallersContextDeliversAMessageWithoutPayload() {
        Bundle message = new Bundle();
        message.putString("kind", "silent");
        // Called directly, with no intent, so the broadcast carries only the bundle's own keys and
        // no payload.
        new MetricaGcmListenerService().processPush(app, message);
        Intent push = deliveredPush();
        assertEquals("silent", push.getStringExtra("kind"));
        assertNull(push.getStringExtra(".extra.payload"));
    }

    /** An intent that keeps the payload that was read from it. */
    private static class PayloadIntent extends Intent {
        /**
         * Stays null until the payload key is read through getStringExtra.
         */
        String read;

        PayloadIntent(String payload) {
            super(RuntimeEnvironment.getApplication(), TargetActivity.class);
            putExtra(".extra.payload", payload);
        }

        @Override
        public String getStringExtra(String name) {
            String value = super.getStringExtra(name);
            if (name.equals(".extra.payload")) {
                read = value;
            }
            return value;
        }
    }

    @Test
    public void targetActivityReadsThePayloadWhenLaunchedAndWhenReused() throws Exception {
        ActivityInfo info = app.getPackageManager()
                .getActivityInfo(new ComponentName(app, TargetActivity.class), 0);
        // The single-top launch mode is why a second intent reaches the running activity through
        // onNewIntent instead of creating a new instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);

        PayloadIntent launch = new PayloadIntent("first");
        ActivityController<TargetActivity> controller =
                Robolectric.buildActivity(TargetActivity.class, launch).setup();
        assertEquals("first", launch.read);

        PayloadIntent reuse = new PayloadIntent("second");
        // Delivers the second intent to the running activity; its read field is set only if that
        // path reads the payload.
        controller.newIntent(reuse);
        assertEquals("second", reuse.read);
    }
}

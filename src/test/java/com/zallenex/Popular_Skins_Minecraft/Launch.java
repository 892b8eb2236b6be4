package com.zallenex.Popular_Skins_Minecraft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.zallenex.Popular_Skins_Minecraft.ui.SkinFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host, as a launcher would: MyApp from the manifest, then
 * the manifest's launcher activity, and prints what its first screen shows. Not part of the test
 * run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gridview);
        int count = grid.getAdapter().getCount();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < Math.min(6, count); i++) {
            names.append(i == 0 ? "" : ", ").append(SkinFragment.skinNames[i]);
        }
        System.out.println("Application:  " + app.getClass().getName());
        System.out.println("Activity:     " + launcher.getName());
        System.out.println("Title:        " + activity.getTitle());
        System.out.println("Grid:         " + count + " skins, " + grid.getChildCount() + " laid out");
        System.out.println("First skins:  " + names + ", ...");
    }
}

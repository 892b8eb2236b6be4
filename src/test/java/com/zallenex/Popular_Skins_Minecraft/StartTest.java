/*
 * Checks that the manifest's application class is MyApp and that launching MainActivity fills the
 * grid with all 300 skins and creates the interstitial.
 */
package com.zallenex.Popular_Skins_Minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.zallenex.Popular_Skins_Minecraft.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheGridOfAllSkins() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals(300, grid.getAdapter().getCount());
        // The interstitial is set in onCreate before the grid is added, so it exists once setup
        // returns.
        assertNotNull(MainActivity.interstitialAd);
    }
}

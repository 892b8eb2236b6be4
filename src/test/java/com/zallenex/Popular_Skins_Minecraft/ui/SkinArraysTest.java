/*
 * Checks that the skin names and the three drawable arrays line up index for index, with the
 * grid's previews checked too.
 */
package com.zallenex.Popular_Skins_Minecraft.ui;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkinArraysTest {

    /** Each name goes with the preview "<name>a" and the download "<name>aa", index for index. */
    @Test
    public void everyNameStandsAtTheIndexOfItsDrawables() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        SkinFragment skin = new SkinFragment();
        int[] grid = new GridFragment().imageId;
        assertEquals(300, SkinFragment.skinNames.length);
        for (int i = 0; i < SkinFragment.skinNames.length; i++) {
            // For example, "K INGTato" becomes "kingtato", so its preview must be kingtatoa and
            // its download kingtatoaa.
            String base = SkinFragment.skinNames[i].toLowerCase().replace(" ", "");
            assertEquals(base + "a", resources.getResourceEntryName(skin.imageId[i]));
            // GridFragment keeps its own preview array, which must match SkinFragment's at each
            // index.
            assertEquals(base + "a", resources.getResourceEntryName(grid[i]));
            assertEquals(base + "aa", resources.getResourceEntryName(skin.downloadImageId[i]));
        }
    }
}

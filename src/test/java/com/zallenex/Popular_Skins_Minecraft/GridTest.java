/*
 * Tests the grid screen: name search, opening a skin and returning with Up or Back, the
 * interstitial shown before a page, the consent extra on every ad request, and that a destroyed
 * activity is not held by the static ad field.
 */
package com.zallenex.Popular_Skins_Minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.SearchView;

import com.google.ads.consent.ConsentInformation;
import com.zallenex.Popular_Skins_Minecraft.ui.FavouriteFragment;
import com.zallenex.Popular_Skins_Minecraft.ui.GridFragment;
import com.zallenex.Popular_Skins_Minecraft.ui.MainActivity;
import com.zallenex.Popular_Skins_Minecraft.ui.SkinFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class GridTest extends AppScreens {

    @Test
    public void searchFiltersByNameIgnoringCaseAndClearingRestoresAll() {
        start();
        SearchView search = activity.findViewById(R.id.action_search);
        // The filter applies as the query changes, without a submit; "ice" matches three names in
        // either case.
        search.setQuery("ice", false);
        assertEquals(3, grid().getAdapter().getCount());
        search.setQuery("ICE", false);
        assertEquals(3, grid().getAdapter().getCount());
        search.setQuery("", false);
        assertEquals(300, grid().getAdapter().getCount());
    }

    @Test
    public void tapOpensThatSkinAndUpReturnsToTheGrid() {
        start();
        ((SearchView) activity.findViewById(R.id.action_search)).setQuery("ice", false);
        // Positions refer to the filtered grid, so position 1 opens the second match, "Niceqh",
        // not skin 1.
        tap(1);
        assertTrue(shown() instanceof SkinFragment);
        assertEquals("Niceqh", skinNameShown());
        assertTrue(upShown());

        // Up pops the back stack; when the stack is empty, the activity's listener hides the Up
        // arrow again.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(shown() instanceof GridFragment);
        assertFalse(upShown());

        tap(0);
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof GridFragment);
        assertFalse(upShown());
    }

    @Test
    public void loadedInterstitialIsShownAndThePageOpensWhenItCloses() {
        start();
        // Set after start, the flag makes the tap show the ad instead of the page; the @After
        // method clears it for later tests.
        AdShadows.InterstitialShadow.loaded = true;
        tap(2);
        assertTrue(AdShadows.InterstitialShadow.shown);
        assertTrue(shown() instanceof GridFragment);

        // The shadow's show only records the call, so the listener is fired by hand; closing the
        // ad is what opens page 2.
        MainActivity.interstitialAd.getAdListener().onAdClosed();
        idle();
        assertEquals(SkinFragment.skinNames[2], skinNameShown());
        assertTrue(upShown());
    }

    /** The "npa" extra of the grid banner, the interstitial, the detail and favourites banners. */
    private List<String> npaOfEveryAd(String storedConsent) {
        // Stores the status under the preferences name and key that ConsentInformation reads;
        // commit writes it before start builds the ads.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(ConsentInformation.PREFERENCES, 0).edit()
                .putString(ConsentInformation.KEY_STATUS, storedConsent).commit();
        start();
        List<String> npa = new ArrayList<>();
        npa.add(AdShadows.npa(activity.findViewById(R.id.adView)));
        npa.add(AdShadows.npa(MainActivity.interstitialAd));
        tap(0);
        npa.add(AdShadows.npa(activity.findViewById(R.id.adView5)));
        shadowOf(activity).clickMenuItem(R.id.action_favourites);
        idle();
        assertTrue(shown() instanceof FavouriteFragment);
        npa.add(AdShadows.npa(activity.findViewById(R.id.adView4)));
        return npa;
    }

    @Test
    public void everyAdAsksForNonPersonalisedAdsWhenThatIsTheStoredConsent() {
        assertEquals(Arrays.asList("1", "1", "1", "1"), npaOfEveryAd("NON_PERSONALIZED"));
    }

    @Test
    public void adsSendNoNpaExtraUnderOtherConsent() {
        // Under PERSONALIZED no "npa" key is put, so reading it yields null for all four ads.
        assertEquals(Arrays.asList(null, null, null, null), npaOfEveryAd("PERSONALIZED"));
    }

    /** A destroyed activity can be collected: no static field keeps it. */
    @Test
    public void aDestroyedActivityIsNotKeptReachable() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The interstitial is built with the activity as its context, so the activity can only be
        // collected if onDestroy clears the static field.
        WeakReference<MainActivity> destroyed = new WeakReference<>(controller.get());
        controller.pause().stop().destroy();
        // Drops the controller's strong reference, so only the weak one is left.
        controller = null;
        idle();
        // System.gc is only a request, so it is repeated up to five times until the reference
        // clears.
        for (int i = 0; i < 5 && destroyed.get() != null; i++) {
            System.gc();
        }
        assertNull(destroyed.get());
    }
}

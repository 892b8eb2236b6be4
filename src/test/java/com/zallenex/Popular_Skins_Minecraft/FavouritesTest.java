/*
 * Tests the favourites list. Skins are saved from their detail pages, the list is opened through
 * the menu, and its rows, their opening and their deletion are checked against the Favourites
 * table.
 */
package com.zallenex.Popular_Skins_Minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zallenex.Popular_Skins_Minecraft.ui.FavouriteFragment;
import com.zallenex.Popular_Skins_Minecraft.ui.SkinFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FavouritesTest extends AppScreens {

    /** Opens the skin from the grid, taps Favourite and goes back. */
    private void favourite(int index) {
        tap(index);
        click(R.id.fav);
        // Back pops the detail page, so the next tap finds the grid again.
        activity.onBackPressed();
        idle();
    }

    private void openFavourites() {
        // The click goes through onOptionsItemSelected, which puts FavouriteFragment in the frame
        // on the back stack.
        shadowOf(activity).clickMenuItem(R.id.action_favourites);
        idle();
        assertTrue(shown() instanceof FavouriteFragment);
    }

    private ListView list() {
        return activity.findViewById(R.id.fav_list);
    }

    private View row(int position) {
        // The adapter builds a fresh row, so rows can be read and clicked even when the list has
        // laid nothing out.
        return list().getAdapter().getView(position, null, list());
    }

    private String label(int position) {
        return ((TextView) row(position).findViewById(R.id.list_content)).getText().toString();
    }

    private void delete(int position, int dialogButton) {
        row(position).findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_favourite_remove),
                shadowOf(dialog).getMessage().toString());
        // DialogInterface.BUTTON_NEGATIVE cancels and BUTTON_POSITIVE confirms the removal.
        dialog.getButton(dialogButton).performClick();
        idle();
    }

    @Test
    public void listsEachSavedSkinOnceAndOpensOneOnTop() {
        start();
        favourite(4);
        favourite(9);
        // Saving index 4 a second time must not add a second row.
        favourite(4);
        openFavourites();
        assertEquals(2, list().getAdapter().getCount());
        // A row shows the index plus one: index 4 reads "Skin 5" and index 9 reads "Skin 10".
        assertEquals(Arrays.asList("Skin 5", "Skin 10"), Arrays.asList(label(0), label(1)));

        row(1).performClick();
        idle();
        assertTrue(shown() instanceof SkinFragment);
        assertEquals(SkinFragment.skinNames[9], skinNameShown());
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof FavouriteFragment);
        // Favourites is still on the back stack, so Up stays shown after returning from the skin.
        assertTrue(upShown());
    }

    @Test
    public void deleteAsksFirstCancelKeepsAndYesRemoves() {
        start();
        favourite(4);
        favourite(9);
        openFavourites();
        delete(0, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list().getAdapter().getCount());
        assertEquals(Arrays.asList(4, 9), storedFavourites());

        // Row 0 is index 4, so confirming leaves only index 9 in both the list and the table.
        delete(0, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list().getAdapter().getCount());
        assertEquals("Skin 10", label(0));
        assertEquals(Arrays.asList(9), storedFavourites());
    }

    @Test
    public void emptyFavouritesToast() {
        start();
        openFavourites();
        assertEquals(0, list().getAdapter().getCount());
        // An empty table shows no rows and also toasts nothing_added.
        assertEquals(activity.getString(R.string.nothing_added), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests the skin detail page opened from the grid: writing the download to external storage, the
 * storage permission request and its denial, saving a favourite, and sharing. Each test starts the
 * launcher activity, taps a grid position and then clicks a button on the page on top.
 */
package com.zallenex.Popular_Skins_Minecraft;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

public class DetailTest extends AppScreens {

    /** "K INGTato", whose name stood five places before its drawables. */
    private static final int KINGTATO = 131;

    @Test
    public void downloadWritesTheSkinAsANamedPngAndAsksTheMediaScanner() {
        // The permission is granted before start, so the page has nothing to ask for, which the
        // null check below confirms.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        start();
        tap(KINGTATO);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        click(R.id.download);

        // The download lands in a "Minecraft PE" folder under external storage, and a clean
        // storage must hold exactly one file afterwards.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Minecraft PE").listFiles();
        assertEquals(1, files.length);
        // The file name keeps the skin name with its space, followed by digits and ".png".
        assertTrue(files[0].getName(), files[0].getName().matches("K INGTato\\d+\\.png"));
        Bitmap skin = BitmapFactory.decodeResource(activity.getResources(), R.drawable.kingtatoaa);
        // Comparing pixels with the "aa" drawable proves that index 131 wrote its own download
        // image and not a neighbour's.
        assertTrue(skin.sameAs(BitmapFactory.decodeFile(files[0].getPath())));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getPath()));
        assertEquals(activity.getString(R.string.info_downlod_skin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadThatCannotBeWrittenToastsAFailureAndScansNothing() throws Exception {
        // A file stands where the folder should be, so the folder cannot be made.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Minecraft PE").createNewFile());
        start();
        tap(0);
        click(R.id.download);
        // Folder creation fails, so the page must toast the failure instead of the success
        // message.
        assertEquals(activity.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void detailPageAsksForStorageAndADenialToasts() {
        start();
        tap(0);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Masking to the low 16 bits recovers the code the page asked with, whatever bits the host
        // adds above them for a fragment's request.
        assertEquals(112, request.requestCode & 0xffff);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // The denial goes back through the activity, which routes it to the page by the full
        // request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed to write"));
    }

    @Test
    public void favouriteStoresTheSkinIndex() {
        start();
        tap(7);
        click(R.id.fav);
        assertEquals(activity.getString(R.string.item_added), ShadowToast.getTextOfLatestToast());
        // With no search active, grid position 7 is skin index 7, and that index is what the table
        // stores.
        assertEquals(Arrays.asList(7), storedFavourites());
    }

    @Test
    public void shareOpensAChooserForTheStoreLink() {
        start();
        tap(0);
        click(R.id.shar);
        // The chooser wraps the real send intent, so the plain-text type and the store link are
        // read from its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.zallenex.Popular_Skins_Minecraft",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

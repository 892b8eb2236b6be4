package com.zallenex.Popular_Skins_Minecraft;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.widget.GridView;
import android.widget.TextView;

import com.zallenex.Popular_Skins_Minecraft.db.MySQLiteOpenHelper;
import com.zallenex.Popular_Skins_Minecraft.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Test helper: starts the launcher activity and works its screens as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AdShadows.AdViewShadow.class, AdShadows.InterstitialShadow.class})
public abstract class AppScreens {

    MainActivity activity;

    @After
    public void resetInterstitial() {
        AdShadows.InterstitialShadow.loaded = false;
        AdShadows.InterstitialShadow.shown = false;
    }

    void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    GridView grid() {
        return activity.findViewById(R.id.gridview);
    }

    /** The fragment on top in the activity's frame. */
    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    boolean upShown() {
        ActionBar bar = activity.getSupportActionBar();
        return (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    /** Taps the grid item at this position, as the user taps its image. */
    void tap(int position) {
        grid().getAdapter().getView(position, null, grid()).findViewById(R.id.grid_image).performClick();
        idle();
    }

    String skinNameShown() {
        return ((TextView) shown().getView().findViewById(R.id.skinname)).getText().toString();
    }

    /** The skin indexes in the Favourites table, in order. */
    List<Integer> storedFavourites() {
        List<Integer> indexes = new ArrayList<>();
        Cursor cursor = new MySQLiteOpenHelper(activity).getReadableDatabase()
                .rawQuery("SELECT imageindex FROM Favourites ORDER BY imageindex", null);
        while (cursor.moveToNext()) {
            indexes.add(cursor.getInt(0));
        }
        cursor.close();
        return indexes;
    }

    /** Clicks a button of the page on top. */
    void click(int id) {
        shown().getView().findViewById(id).performClick();
        idle();
    }
}

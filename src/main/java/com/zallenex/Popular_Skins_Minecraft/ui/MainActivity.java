package com.zallenex.Popular_Skins_Minecraft.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zallenex.Popular_Skins_Minecraft.R;

/**
 * Launcher activity: holds the fragments in R.id.frame, the menu with search and favourites, and
 * the interstitial ad that the grid shows before a detail page.
 */
public class MainActivity extends AppCompatActivity {

    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // GridFragment reads interstitialAd as its view is made, so it is created first.
        createAd(this);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, new GridFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad holds this activity; dropping it lets a destroyed activity be collected.
        interstitialAd = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getSupportFragmentManager().popBackStack();
            return true;
        }
        if (item.getItemId() == R.id.action_favourites) {
            show_back_btn(this);
            getSupportFragmentManager().beginTransaction()
                    .addToBackStack(getString(R.string.action_favourites))
                    .replace(R.id.frame, new FavouriteFragment())
                    .commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the shared interstitial and loads it; when it is closed the detail page that the
     * grid asked for opens, and the next ad is loaded.
     */
    public static void createAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                GridFragment.showDetailsFragment();
                interstitialAd.loadAd(adRequest(context));
            }
        });
        interstitialAd.loadAd(adRequest(context));
    }

    private static AdRequest adRequest(Context context) {
        Bundle extras = new Bundle();
        // Request non-personalized ads when the user has not consented to personalization
        if (ConsentInformation.getInstance(context).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
        }
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show_back_btn(AppCompatActivity activity) {
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}

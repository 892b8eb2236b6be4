package com.zallenex.Popular_Skins_Minecraft;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;

/** Test shadows that keep the ad requests the app makes, and let a test mark the interstitial loaded. */
public class AdShadows {

    @Implements(className = "com.google.android.gms.ads.BaseAdView")
    public static class AdViewShadow extends ShadowViewGroup {
        AdRequest request;

        @Implementation
        protected void loadAd(AdRequest request) {
            this.request = request;
        }
    }

    @Implements(InterstitialAd.class)
    public static class InterstitialShadow {
        static boolean loaded;
        static boolean shown;
        AdRequest request;

        @Implementation
        protected void loadAd(AdRequest request) {
            this.request = request;
        }

        @Implementation
        protected boolean isLoaded() {
            return loaded;
        }

        @Implementation
        protected void show() {
            shown = true;
        }
    }

    /** The "npa" extra that the last request of this AdView or InterstitialAd sent to AdMob. */
    static String npa(Object ad) {
        Object shadow = Shadow.extract(ad);
        AdRequest request = shadow instanceof AdViewShadow
                ? ((AdViewShadow) shadow).request : ((InterstitialShadow) shadow).request;
        return request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa");
    }
}

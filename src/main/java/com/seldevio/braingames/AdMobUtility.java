/*
 * Holds three full-screen ad objects in static slots that any screen can reach without an
 * instance. A load method builds a new ad for the given context into its slot and starts a
 * request. A display method calls show on its slot, so that slot must already hold an ad, or the
 * call fails with a NullPointerException.
 */
package com.seldevio.braingames;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Full-screen ads: one shown between screens, one at launch and one at exit.
 */
public class AdMobUtility {
    public static InterstitialAd mInterstitialAd;
    public static InterstitialAd mInterstitialAdLaunch;
    public static InterstitialAd mInterstitialAdExit2;

    /**
     * Each call replaces the earlier object in the slot, so an ad loaded by a previous call is
     * dropped.
     */
    public static void loadFullScreenAd(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void loadFullScreenAdExit(Context context) {
        mInterstitialAdExit2 = new InterstitialAd(context);
        mInterstitialAdExit2.loadAd(new AdRequest.Builder().build());
    }

    public static void displayFullScreenAd() {
        mInterstitialAd.show();
    }

    public static void displayFullScreenAdStart() {
        mInterstitialAdLaunch.show();
    }

    public static void displayFullScreenAdEnd() {
        mInterstitialAdExit2.show();
    }
}

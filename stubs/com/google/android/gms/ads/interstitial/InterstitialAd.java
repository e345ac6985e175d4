package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Google Mobile Ads interstitial: no ad service is served here, so every load
 * answers at once with an ad, and show() only logs.
 */
public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    /**
     * Unlike the library's interstitial, no full-screen callback can be set, so nothing reports a
     * dismissal.
     */
    public void show(Activity activity) {
        Log.i("InterstitialAd", "interstitial shown");
    }
}

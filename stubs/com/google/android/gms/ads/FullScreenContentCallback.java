/*
 * Lacks the library's onAdClicked and onAdImpression.
 */
package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads full-screen callback. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads banner size: a banner as wide as it is asked to be, 50 dp high. */
public class AdSize {
    final int width;
    /**
     * Fixed here, while the library derives the adaptive height from the device.
     */
    final int height = 50;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}

package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads request: the ads service is not served here. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /**
         * Builds an empty request; this builder has none of the library's setters.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

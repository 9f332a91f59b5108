package com.google.android.gms.ads;

/**
 * Stand-in for a Google Mobile Ads request, an ad service that is not rebuilt here.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for a MAX interstitial ad; this stand-in pays 0.01 USD an ad shown.
 */
public class MaxInterstitialAd extends MaxFullscreenAd {

    public MaxInterstitialAd(String adUnitId) {
        super(adUnitId, 0.01);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}

package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for what the MAX interstitial and rewarded ads share. A load reports the ad loaded on
 * the main looper; showing a loaded ad reports it displayed, then its revenue, then hidden;
 * showing when none is loaded reports a display failure. Each call is logged under "AppLovin".
 */
abstract class MaxFullscreenAd {

    /** The code a display failure reports when no ad is loaded. */
    static final int NOT_READY = -1;

    final MaxAd ad;

    MaxAdListener listener;

    private MaxAdRevenueListener revenueListener;

    private boolean ready = false;

    MaxFullscreenAd(String adUnitId, double revenue) {
        this.ad = new MaxAd(adUnitId, revenue);
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        Log.i("AppLovin", "loadAd " + ad.getAdUnitId());
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        Log.i("AppLovin", "showAd " + ad.getAdUnitId() + " revenue " + ad.getRevenue());
        if (!ready) {
            listener.onAdDisplayFailed(ad, new MaxError(NOT_READY));
            return;
        }
        ready = false;
        listener.onAdDisplayed(ad);
        onDisplayed();
        revenueListener.onAdRevenuePaid(ad);
        listener.onAdHidden(ad);
    }

    /** What a kind of ad reports between being displayed and its revenue. */
    void onDisplayed() {
    }
}

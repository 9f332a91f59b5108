/*
 * Holds one MAX interstitial ad in a lazily created singleton. init creates the ad for the
 * configured unit, registers this object for ad and revenue events, and starts the first load.
 * showAd shows a ready ad and otherwise only starts a load. Display and close are reported to
 * Adjust as game events, each hidden ad triggers the next load, and paid revenue goes to Adjust in
 * USD. init must run before showAd, which uses the ad object that init creates.
 */
package org.cocos2dx.javascript.manager;

import android.content.Context;

import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constents;
import org.cocos2dx.javascript.Utils.Tools;

/**
 * 插屏
 * Loads one MAX interstitial ad and shows it when asked.
 */
public class InterstitialManager implements MaxAdListener, MaxAdRevenueListener {

    /**
     * Double-checked locking: volatile makes the fully built object visible to other threads once
     * it is published.
     */
    public static volatile InterstitialManager instance;

    public static InterstitialManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialManager.class) {
                if (instance == null) {
                    instance = new InterstitialManager();
                }
            }
        }
        return instance;
    }

    private MaxInterstitialAd interstitialAd;

    /**
     * 初始化并加载
     */
    public void init(Context context) {
        interstitialAd = new MaxInterstitialAd(Constents.INTERSTITIAL_UNIT_ID);
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
        interstitialAd.loadAd();
    }

    /**
     * 播放
     */
    public void showAd(Context context) {
        // When no ad is ready, nothing is shown and the caller gets no signal; the load started
        // here can only serve a later call.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            Tools.LogV(Constents.LOG_TAG, "InterstitialManager no ad ready");
            interstitialAd.loadAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Tools.LogV(Constents.LOG_TAG, "InterstitialManager onAdLoaded");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Sent with empty params, so Adjust receives the event with no callback parameters.
        AppActivity.trackEvent("INTER_show", "");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AppActivity.trackEvent("INTER_over", "");
        // The shown ad is used up: load the next one.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Failures are only logged. The only calls that start another load are showAd and
        // onAdHidden.
        Tools.LogE(Constents.LOG_TAG, "InterstitialManager onAdLoadFailed " + error.getCode());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Tools.LogE(Constents.LOG_TAG, "InterstitialManager onAdDisplayFailed " + error.getCode());
    }

    /**
     * 广告收益上报
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Revenue is read from the MAX ad and reported in USD under the MAX revenue source.
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue(AdjustConfig.AD_REVENUE_APPLOVIN_MAX);
        adjustAdRevenue.setRevenue(ad.getRevenue(), "USD");
        AdjustManager.getInstance().trackAdRevenue(adjustAdRevenue);
    }
}

/*
 * Holds one MAX rewarded ad in a lazily created singleton and relays its events to a
 * RewardVideoCallback. init gets the ad for the configured unit, registers this object for ad and
 * revenue events, and starts the first load. showAd stores the callback, then either shows a ready
 * ad or reports ERROR_LOAD and starts a load. Every later ad event goes to the stored callback, if
 * there is one. Display and close are also sent to Adjust, each close starts the next load, and
 * paid revenue is reported in USD.
 */
package org.cocos2dx.javascript.manager;

import android.content.Context;

import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constents;
import org.cocos2dx.javascript.Utils.Tools;
import org.cocos2dx.javascript.callback.RewardVideoCallback;

/**
 * 激励视频
 * Loads one MAX rewarded ad and hands its events to the callback of the last showAd.
 */
public class RewardVideoManager implements MaxRewardedAdListener, MaxAdRevenueListener {

    /** onError type: the ad failed to load, or none was loaded when asked to show. */
    public static final int ERROR_LOAD = 1;

    /** onError type: a loaded ad failed to show. */
    public static final int ERROR_SHOW = 2;

    public static volatile RewardVideoManager instance;

    public static RewardVideoManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoManager.class) {
                if (instance == null) {
                    instance = new RewardVideoManager();
                }
            }
        }
        return instance;
    }

    private MaxRewardedAd rewardedAd;

    /**
     * Set only by showAd and never cleared. It is null until the first show, which is why every
     * listener checks it.
     */
    private RewardVideoCallback callback;

    /**
     * 初始化并加载
     */
    public void init(Context context) {
        rewardedAd = MaxRewardedAd.getInstance(Constents.REWARD_VIDEO_UNIT_ID);
        rewardedAd.setListener(this);
        rewardedAd.setRevenueListener(this);
        rewardedAd.loadAd();
    }

    /**
     * 播放
     */
    public void showAd(Context context, RewardVideoCallback callback) {
        // Stored before the ready check, so the ERROR_LOAD below and every event of this show
        // reach this callback. That includes onLoad for the next ad after the close.
        this.callback = callback;
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            Tools.LogV(Constents.LOG_TAG, "RewardVideoManager no ad ready");
            // The error is delivered synchronously, before the load starts. Its text is always
            // "not ready", whereas load failures pass the MAX error code as text.
            callback.onError(ERROR_LOAD, "not ready");
            rewardedAd.loadAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Tools.LogV(Constents.LOG_TAG, "RewardVideoManager onAdLoaded");
        // Fires on every load, including the reload after a close, so the callback sees close and
        // then load.
        if (callback != null) callback.onLoad();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AppActivity.trackEvent("REWARD_show", "");
        if (callback != null) callback.onShow();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AppActivity.trackEvent("REWARD_over", "");
        if (callback != null) callback.onClose();
        // The shown ad is used up: load the next one.
        rewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (callback != null) callback.onClick();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Tools.LogE(Constents.LOG_TAG, "RewardVideoManager onAdLoadFailed " + error.getCode());
        // The code is passed as decimal text, so an error code of 204 arrives as "204".
        if (callback != null) callback.onError(ERROR_LOAD, String.valueOf(error.getCode()));
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Tools.LogE(Constents.LOG_TAG, "RewardVideoManager onAdDisplayFailed " + error.getCode());
        if (callback != null) callback.onError(ERROR_SHOW, String.valueOf(error.getCode()));
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // Completion and reward are separate MAX events, each forwarded on its own.
        if (callback != null) callback.onComplete();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        if (callback != null) callback.onReward();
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

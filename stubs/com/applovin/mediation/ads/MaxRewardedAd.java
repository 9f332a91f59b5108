package com.applovin.mediation.ads;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a MAX rewarded ad, one per unit; this stand-in pays 0.02 USD an ad shown, and
 * reports the video completed and the user rewarded once it is displayed.
 */
public class MaxRewardedAd extends MaxFullscreenAd {

    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, 0.02);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId) {
        if (!instances.containsKey(adUnitId)) {
            instances.put(adUnitId, new MaxRewardedAd(adUnitId));
        }
        return instances.get(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void onDisplayed() {
        MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
        rewardedListener.onRewardedVideoCompleted(ad);
        rewardedListener.onUserRewarded(ad, new MaxReward());
    }
}

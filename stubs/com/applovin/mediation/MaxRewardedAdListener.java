package com.applovin.mediation;

/**
 * Stand-in for the MAX rewarded ad events.
 */
public interface MaxRewardedAdListener extends MaxAdListener {

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}

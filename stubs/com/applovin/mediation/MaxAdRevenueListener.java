package com.applovin.mediation;

/**
 * Stand-in for the MAX callback that reports an ad's revenue.
 */
public interface MaxAdRevenueListener {

    void onAdRevenuePaid(MaxAd ad);
}

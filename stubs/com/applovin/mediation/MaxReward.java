package com.applovin.mediation;

/**
 * Stand-in for the reward a rewarded MAX ad grants.
 */
public class MaxReward {
}

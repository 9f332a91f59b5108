package com.applovin.sdk;

/**
 * Stand-in for the configuration the AppLovin MAX SDK reports once it is initialised.
 */
public class AppLovinSdkConfiguration {
}

package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for the Adjust SDK, an attribution service that is not rebuilt here. It keeps the
 * config and logs, under the tag "Adjust", what the app hands it.
 */
public class Adjust {

    private static final String TAG = "Adjust";

    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "onCreate " + config);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "trackEvent " + event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i(TAG, "trackAdRevenue " + adRevenue);
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }
}

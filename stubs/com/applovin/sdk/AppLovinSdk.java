package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here. It logs, under the
 * tag "AppLovin", what it is asked, and reports itself initialised at once.
 */
public class AppLovinSdk {

    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        Log.i("AppLovin", "setMediationProvider " + mediationProvider);
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        Log.i("AppLovin", "initializeSdk");
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}

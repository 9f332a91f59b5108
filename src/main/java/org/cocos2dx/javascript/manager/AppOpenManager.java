/*
 * Loads a Google Mobile Ads app-open ad and tries to show it each time the app comes to the
 * foreground. The constructor registers for activity callbacks, which keep currentActivity on the
 * visible activity. It also registers for process lifecycle events, where ON_START calls
 * showAdIfAvailable() unless the user is VIP. A loaded ad is usable for four hours. Dismissing it
 * or failing to show it clears it and starts a new load, and the first load to complete in the
 * process shows its ad at once.
 */
package org.cocos2dx.javascript.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constents;
import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.javascript.Utils.Tools;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";

    /**
     * Static, so every instance shares it; it turns true only once the ad is on screen and false
     * again on dismissal.
     */
    private static boolean isShowingAd = false;

    private static boolean isOpenAd = true;

    private static final String AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";

    /**
     * Static; the first load to complete in the process sets it and shows its ad right away, while
     * later loads wait for a start.
     */
    private static boolean isFirst = false;

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private AppOpenAd appOpenAd = null;


    private final MyApplication myApplication;
    private Activity currentActivity;

    private long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);


    }

    /**
     * Request an ad.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();

    }

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: with numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 h 59 min ago is
        // usable and one loaded exactly 4 h ago is not.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    /**
     * Request an ad.
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Called when an app open ad has loaded.
                Tools.LogV(Constents.LOG_TAG, "onAdLoaded");
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                // Only the first completed load shows at once, so an ad can appear at launch
                // without waiting for the next ON_START.
                if(!isFirst){
                    isFirst = true;
                    showAdIfAvailable();
                }

            }

            // A failed load is only logged; no new load starts until fetchAd() or
            // showAdIfAvailable() is called again.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Called when an app open ad has failed to load.
                Tools.LogV(Constents.LOG_TAG, "onAdFailedToLoad " + loadAdError.toString());
            }
        };
        AdRequest request = getAdRequest();
        AppOpenAd.load(this.myApplication, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        // Needs both an ad and a load time under four hours old. A stale ad stays referenced until
        // fetchAd() loads a replacement.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }


    /**
     * ActivityLifecycleCallback methods
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the destroyed activity is the tracked one, so destroying
        // an older activity cannot null out a newer one.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }


    /**
     * ProcessLifecycleOwner sends ON_START when the process's first activity starts, which happens
     * on each return to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)

    public void onStart() {
        Tools.LogV(Constents.LOG_TAG, "onStart");
        if(!AdManager.getInstance().isVIP()){
            showAdIfAvailable();
        }
    }


    public void showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable() && currentActivity != null) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so isAdAvailable() returns false.
                            AppActivity.trackEvent("openscreen_over","");
                            Tools.LogV(Constents.LOG_TAG, "onAdDismissedFullScreenContent");
                            appOpenAd = null;
                            isShowingAd = false;
                            // Starts the next load right after dismissal, so an ad can be ready
                            // for the next foreground start.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Tools.LogV(Constents.LOG_TAG, "onAdFailedToShowFullScreenContent " + adError.toString());
                            // isShowingAd stays false here, because only
                            // onAdShowedFullScreenContent sets it.
                            appOpenAd = null;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            AppActivity.trackEvent("openscreen_show","");
                            Tools.LogV(Constents.LOG_TAG, "onAdShowedFullScreenContent");
                            isShowingAd = true;
                        }
                    };

            // The callback is attached before show() so that it receives the shown and dismissed
            // events.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // When no ad is ready, a load starts and the ad is shown on a later start; a ready ad
            // with no activity to show in waits for the next start.
            fetchAd();
        }
    }
}

/*
 * Robolectric tests of AdManager's reward video, interstitial and VIP paths, run against the app
 * as MyApplication starts it. The callback records each event name into calls, so a test can
 * compare the whole event order, and Adjust and AppLovin activity is read back from their log
 * tags. The @Before idle lets the loads begun at start-up finish, so ads are ready when a test
 * begins.
 */
package org.cocos2dx.javascript.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constents;
import org.cocos2dx.javascript.callback.RewardVideoCallback;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.cocos2dx.javascript.MyApplicationTest.messages;

/**
 * Reward videos and interstitials through AppLovin MAX, and the VIP flag, from the app as
 * MyApplication starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private final List<String> calls = new ArrayList<>();

    private final RewardVideoCallback callback = new RewardVideoCallback() {
        public void onLoad() { calls.add("load"); }
        public void onReward() { calls.add("reward"); }
        public void onShow() { calls.add("show"); }
        public void onClose() { calls.add("close"); }
        public void onClick() { calls.add("click"); }
        public void onComplete() { calls.add("complete"); }
        // Errors are recorded with their type and text, so ERROR_LOAD with "not ready" becomes
        // "error 1 not ready".
        public void onError(int type, String errCode) { calls.add("error " + type + " " + errCode); }
    };

    @Before
    public void loadAds() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardVideoCallsBackReportsToAdjustAndLoadsAnew() {
        AdManager.getInstance().showRewardVideo(context, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // Display, completion, reward and close are followed by the load of the next ad, which
        // reaches the same stored callback.
        assertEquals(Arrays.asList("show", "complete", "reward", "close", "load"), calls);
        // Adjust is expected to get the show event, then revenue of 0.02 USD, then the close
        // event; index 0 is the start-up entry.
        assertEquals(Arrays.asList("trackEvent token=gc08mv callbackParameters={}",
                "trackAdRevenue source=applovin_max revenue=0.02 USD",
                "trackEvent token=5ul51r callbackParameters={}"), messages("Adjust").subList(1, 4));
        List<String> appLovin = messages("AppLovin");
        // The last AppLovin entry is the reload that the close started.
        assertEquals("loadAd " + Constents.REWARD_VIDEO_UNIT_ID, appLovin.get(appLovin.size() - 1));
    }

    @Test
    public void rewardVideoWithNoAdReadyGivesErrorAndLoads() {
        // The first show uses up the ad loaded at start-up, and without an idle no new ad is ready
        // for the second show.
        AdManager.getInstance().showRewardVideo(context, callback);
        calls.clear();
        int loads = messages("AppLovin").size();
        AdManager.getInstance().showRewardVideo(context, callback);
        assertEquals(Arrays.asList("error " + RewardVideoManager.ERROR_LOAD + " not ready"), calls);
        // The failed show starts exactly one reward video load, logged right after the count taken
        // before it.
        assertEquals(Arrays.asList("loadAd " + Constents.REWARD_VIDEO_UNIT_ID), messages("AppLovin").subList(loads, loads + 1));
    }

    @Test
    public void interstitialReportsToAdjustAndLoadsAnew() {
        // There is no idle here: the test expects the show, revenue and close events to reach
        // Adjust during the call itself.
        AdManager.getInstance().showInterstitial(context);
        assertEquals(Arrays.asList("trackEvent token=r84fw4 callbackParameters={}",
                "trackAdRevenue source=applovin_max revenue=0.01 USD",
                "trackEvent token=cxqtlx callbackParameters={}"), messages("Adjust").subList(1, 4));
        // With none ready yet, a second show only starts a load.
        int logged = messages("AppLovin").size();
        AdManager.getInstance().showInterstitial(context);
        // The entry before the count is the reload from the close, and the entry after it is the
        // load started by the second show.
        assertEquals(Arrays.asList("loadAd " + Constents.INTERSTITIAL_UNIT_ID, "loadAd " + Constents.INTERSTITIAL_UNIT_ID),
                messages("AppLovin").subList(logged - 1, logged + 1));
    }

    @Test
    public void vipSkipsTheAppOpenAd() {
        // With VIP on, no MobileAds message is expected, so no app-open ad loads. The flag is
        // turned off again before the activity is torn down.
        AdManager.getInstance().setVIP(true);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(messages("MobileAds").isEmpty());
        AdManager.getInstance().setVIP(false);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

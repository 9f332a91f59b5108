/*
 * Robolectric tests of start-up. The test application is MyApplication, which sets up Adjust and
 * AppLovin before any activity exists, and AppActivity's lifecycle is expected to reach Adjust.
 * messages, shared by the other tests, lists the messages logged under one tag, in logging order.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The app as its host starts it: MyApplication from the manifest, then the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    public static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startSetsUpAdjustAndAppLovinAndLaunchesAppActivity() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(MyApplication.class, app.getClass());
        // Exactly one Adjust entry is expected at start: the config, with production environment
        // and verbose log level.
        assertEquals(Arrays.asList("onCreate appToken=" + Constents.ADJUST_TOKEN + " environment=production logLevel=VERBOSE"),
                messages("Adjust"));
        // The tests expect AppLovin to be set up before any load, and the reward video to load
        // before the interstitial.
        assertEquals(Arrays.asList("setMediationProvider max", "initializeSdk",
                "loadAd " + Constents.REWARD_VIDEO_UNIT_ID, "loadAd " + Constents.INTERSTITIAL_UNIT_ID), messages("AppLovin"));

        // The manifest's provider, which the device starts at launch.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Idling lets posted lifecycle and ad work run; the teardown idles again so that posted
        // work also finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void activityPauseAndResumeReachAdjust() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        controller.pause();
        // Entry 0 is the start-up config, so resume and pause follow at indices 1 and 2.
        assertEquals(Arrays.asList("onResume", "onPause"), messages("Adjust").subList(1, 3));
        controller.stop().destroy();
    }
}

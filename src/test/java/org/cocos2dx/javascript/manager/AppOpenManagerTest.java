/*
 * Robolectric test that an app-open ad loads and shows each time the process comes to the
 * foreground, with a new load after each show. Starting ProcessLifecycleOwnerInitializer is what
 * lets process lifecycle events reach AppOpenManager.
 */
package org.cocos2dx.javascript.manager;

import static org.cocos2dx.javascript.MyApplicationTest.messages;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * App-open ads each time the process comes to the foreground, through ProcessLifecycleOwner and
 * AppOpenManager_LifecycleAdapter.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void foregroundShowsAppOpenAd() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Another activity's end leaves the ad's activity in place.
        Robolectric.buildActivity(AppActivity.class).create().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String load = "load YOUR_APP_OPEN_AD_UNIT_ID";
        String show = "show YOUR_APP_OPEN_AD_UNIT_ID in " + controller.get();
        // First foreground: one load, a show in the activity that stayed open, then a load of the
        // next ad.
        assertEquals(Arrays.asList(load, show, load), messages("MobileAds"));
        // Exactly two Adjust events are expected across this show.
        assertEquals(Arrays.asList("trackEvent token=iueaf9 callbackParameters={}", "trackEvent token=mxv7ip callbackParameters={}"),
                messages("Adjust").stream().filter(m -> m.startsWith("trackEvent")).collect(Collectors.toList()));

        // Stopping and then restarting the only activity sends the process to the background and
        // back, which is expected to show the loaded ad again and start another load.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(load, show, load, show, load), messages("MobileAds"));

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

package org.cocos2dx.javascript.manager;

import static org.cocos2dx.javascript.MyApplicationTest.messages;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;
import java.util.Arrays;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The first app-open ad loads after its activity has closed, so it waits for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerClosedTest {

    @Test
    public void firstAdLoadedWithNoActivityShowsOnNextStart() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The load is still under way when the activity closes.
        Robolectric.buildActivity(AppActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String load = "load YOUR_APP_OPEN_AD_UNIT_ID";
        assertEquals(Arrays.asList(load, "show YOUR_APP_OPEN_AD_UNIT_ID in " + activity, load), messages("MobileAds"));
    }
}

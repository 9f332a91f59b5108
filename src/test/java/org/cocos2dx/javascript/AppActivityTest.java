/*
 * Robolectric tests that AppActivity.trackEvent passes game events to Adjust, checked against the
 * messages logged under the tag "Adjust". Entry 0 of that log is the start-up entry, so event
 * checks begin at index 1.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Game events from the scripts, through AdjustManager.trickEvent, to Adjust.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void trackEventSendsTokenAndCallbackParameters() {
        AppActivity.trackEvent("1", "{\"level\":\"3\",\"coins\":20}");
        // The JSON keys become callback parameters in their given order, and the number 20 arrives
        // as the text 20.
        assertEquals("trackEvent token=g1bjio callbackParameters={level=3, coins=20}",
                MyApplicationTest.messages("Adjust").get(1));
    }

    @Test
    public void trackEventWithoutUsableParametersOrUnknownName() {
        AppActivity.trackEvent("2", "");
        AppActivity.trackEvent("3", "{level:");
        AppActivity.trackEvent("level_up", "");
        // The tests expect malformed JSON to yield no callback parameters rather than an
        // exception, and an unknown event name to be sent with an empty token.
        assertEquals(Arrays.asList("trackEvent token=lr30jf callbackParameters={}",
                "trackEvent token=kg83ij callbackParameters={}",
                "trackEvent token= callbackParameters={}"), MyApplicationTest.messages("Adjust").subList(1, 4));
    }
}

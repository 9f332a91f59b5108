package org.cocos2dx.javascript;

import android.app.Activity;

import org.cocos2dx.javascript.manager.AdjustManager;

/**
 * The game's activity. The engine that fills it is not part of this project; the game's scripts
 * call its static methods.
 */
public class AppActivity extends Activity {

    /**
     * 埋点
     * @param eventName
     * @param params a JSON object whose keys become callback parameters, or ""
     */
    public static void trackEvent(String eventName, String params) {
        AdjustManager.getInstance().trickEvent(eventName, params);
    }
}

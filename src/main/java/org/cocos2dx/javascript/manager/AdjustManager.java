/*
 * Singleton around the Adjust SDK. init() starts it in production mode with the app token and
 * registers callbacks that report activity pause and resume. trickEvent() looks up a token for a
 * short event name in getEventKey(). It then adds the entries of an optional JSON object as
 * callback parameters before tracking, and trackAdRevenue() forwards revenue events unchanged.
 */
package org.cocos2dx.javascript.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import java.util.Iterator;

import org.cocos2dx.javascript.Constents;
import org.cocos2dx.javascript.Utils.Tools;
import org.json.JSONException;
import org.json.JSONObject;

public class AdjustManager {

    public static volatile AdjustManager instance;

    /**
     * Double-checked locking with a volatile field, as in AdManager.
     */
    public static AdjustManager getInstance() {
        if (instance == null) {
            synchronized (AdjustManager.class) {
                if (instance == null) {
                    instance = new AdjustManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Application application) {
        AdjustConfig config = new AdjustConfig(application, Constents.ADJUST_TOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION);
        // Verbose SDK logging is set whatever the value of Constents.IS_DEBUG.
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.onCreate(config);
        // The SDK learns of pause and resume only through these callbacks, which fire for every
        // activity in the application.
        application.registerActivityLifecycleCallbacks(new AdjustManager.AdjustLifecycleCallbacks());
    }

    /**
     * 广告收益回调
     */
    public void trackAdRevenue(AdjustAdRevenue event) {
        // Passes the revenue object to the SDK without reading it.
        Adjust.trackAdRevenue(event);
    }

    /**
     * 面板埋点
     * @param eventName
     */
    public void trickEvent(String eventName,String params) {
        // An unknown name yields an empty token from getEventKey(), and that empty token is still
        // passed to the SDK.
        AdjustEvent adjustEvent = new AdjustEvent(getEventKey(eventName));
        // params must be non-null, because equals is called on it; an empty string skips parsing.
        if(!params.equals("")){
            try {
                // Example: {"level":"3"} adds the callback parameter level=3 before the event is
                // tracked.
                JSONObject jsonObject = new JSONObject(params);
                Tools.LogV(Constents.LOG_TAG, "AdjustManager trickEvent json " + jsonObject.toString());
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()){
                    String key = keys.next();
                    String value = jsonObject.getString(key);
                    Tools.LogV(Constents.LOG_TAG, "AdjustManager trickEvent key " + key + " value " + value);
                    adjustEvent.addCallbackParameter(key, value);
                }
                Adjust.trackEvent(adjustEvent);
            } catch (JSONException e) {
                // The event is tracked even after a failure, carrying only the parameters added
                // before it.
                Tools.LogE(Constents.LOG_TAG, "AdjustManager trickEvent json err " + e.getMessage());
                Adjust.trackEvent(adjustEvent);
            }
        }else {
            Adjust.trackEvent(adjustEvent);
        }
    }


    //Activity生命周期
    public static class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) { }

        @Override
        public void onActivityStarted(@NonNull Activity activity) { }

        @Override
        public void onActivityStopped(@NonNull Activity activity) { }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) { }

        /**
         * Pause and resume are the only events forwarded to the SDK; every other callback is
         * empty.
         */
        @Override
        public void onActivityPaused(@NonNull Activity activity) { Adjust.onPause(); }

        @Override
        public void onActivityResumed(@NonNull Activity activity) { Adjust.onResume(); }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }

    }

    /**
     * Maps the names "1" to "19" and six ad show/over names to fixed tokens. Any other name
     * returns the empty string, and a null name throws, because a String switch dereferences its
     * value.
     */
    private String getEventKey(String eventName) {
        String key = "";
        switch(eventName) {
            case "1":
                key = "g1bjio";
                break;
            case "2":
                key = "lr30jf";
                break;
            case "3":
                key = "kg83ij";
                break;
            case "4":
                key = "t8k002";
                break;
            case "5":
                key = "sydzjv";
                break;
            case "6":
                key = "r7j4pv";
                break;
            case "7":
                key = "u96u3s";
                break;
            case "8":
                key = "6qv0t3";
                break;
            case "9":
                key = "j1r9ho";
                break;
            case "10":
                key = "1l4qyj";
                break;
            case "11":
                key = "ni7skq";
                break;
            case "12":
                key = "jnqrjr";
                break;
            case "13":
                key = "squqht";
                break;
            case "14":
                key = "kt3yj0";
                break;
            case "15":
                key = "gzwblx";
                break;
            case "16":
                key = "27nnb1";
                break;
            case "17":
                key = "yoh54t";
                break;
            case "18":
                key = "c0t69w";
                break;
            case "19":
                key = "53z0mf";
                break;
            case "REWARD_show":
                key = "gc08mv";
                break;
            case "INTER_show":
                key = "r84fw4";
                break;
            case "REWARD_over":
                key = "5ul51r";
                break;
            case "openscreen_show":
                key = "iueaf9";
                break;
            case "INTER_over":
                key = "cxqtlx";
                break;
            case "openscreen_over":
                key = "mxv7ip";
                break;
        }
        return key;
    }
}

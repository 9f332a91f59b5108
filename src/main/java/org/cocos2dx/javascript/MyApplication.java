/*
 * At process start, initializes the Adjust wrapper, then the ad wrapper, and then creates the
 * app-open manager, which registers itself for lifecycle events.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import org.cocos2dx.javascript.manager.AdManager;
import org.cocos2dx.javascript.manager.AdjustManager;
import org.cocos2dx.javascript.manager.AppOpenManager;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AdjustManager.getInstance().init(this);
        AdManager.getInstance().init(this);
        // Registers itself for activity and process lifecycle events.
        new AppOpenManager(this);
    }
}

/*
 * Singleton that starts the AppLovin SDK and forwards show requests to the interstitial and
 * reward-video managers. init() must run first, because both managers are initialized only in the
 * SDK's completion callback. It also holds a VIP flag that AppOpenManager checks before it shows
 * app-open ads.
 */
package org.cocos2dx.javascript.manager;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import org.cocos2dx.javascript.callback.RewardVideoCallback;

/**
 * 初始化广告相关配置
 * 广告管理类
 */
public class AdManager {

    /**
     * Defaults to false, and nothing here persists it, so it resets in each new process.
     */
    private boolean isVIP = false;

    public static volatile AdManager instance;

    /**
     * Double-checked locking; the volatile field makes the built instance visible to threads that
     * skip the lock.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }


    /**
     * 初始化
     *
     * @param context
     */
    public void init(final Context context) {
        AppLovinSdk.getInstance( context ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                RewardVideoManager.getInstance().init(context);
                InterstitialManager.getInstance().init(context);
            }
        } );
    }

    public boolean isVIP() {
        return isVIP;
    }


    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    /**
     * 播放插屏
     * @param context
     */
    public void showInterstitial(Context context) {
        InterstitialManager.getInstance().showAd(context);
    }

    /**
     * 播放激励视频
      * @param context
     * @param callback
     */
    public void showRewardVideo(Context context, RewardVideoCallback callback) {
        RewardVideoManager.getInstance().showAd(context, callback);
    }
}

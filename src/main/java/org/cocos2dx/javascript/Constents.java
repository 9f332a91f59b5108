/*
 * Shared constants: the log tag, the IS_DEBUG switch that gates every Tools log call, ad unit IDs,
 * and the Adjust token read in AdjustManager.init.
 */
package org.cocos2dx.javascript;

/**
 * 常量
 */
public class Constents {

    public static final String LOG_TAG = "jswrapper";//打印的tag

    public static final Boolean IS_DEBUG = false;//是否是debug模式


    /**广告ID相关*/

    public static final String REWARD_VIDEO_UNIT_ID = "YOUR_REWARD_VIDEO_AD_UNIT_ID";

    public static final String INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";


    public static final String ADJUST_TOKEN = "YOUR_ADJUST_APP_TOKEN";

}

package com.adjust.sdk;

import android.content.Context;

/**
 * Stand-in for the Adjust SDK's config: the app token, the environment and the log level.
 */
public class AdjustConfig {

    public static final String ENVIRONMENT_PRODUCTION = "production";

    public static final String AD_REVENUE_APPLOVIN_MAX = "applovin_max";

    private final String appToken;

    private final String environment;

    private LogLevel logLevel = LogLevel.VERBOSE;

    /**
     * This stub ignores the context, unlike Adjust, which keeps it for the SDK.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public String toString() {
        return "appToken=" + appToken + " environment=" + environment + " logLevel=" + logLevel;
    }
}

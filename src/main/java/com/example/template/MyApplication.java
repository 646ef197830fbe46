/*
 * Application subclass that hands the debug flag, channel and key to the base class and copies the
 * build constants into the static fields of AppConfig. The copy runs after super.onCreate()
 * returns, so AppConfig is filled only once the base class's onCreate has finished.
 */
package com.example.template;

import com.example.lib_base.BaseApplication;
import com.example.lib_base.constant.AppConfig;

public class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        initAppConfig();
    }

    @Override
    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    @Override
    public String getChannel() {
        return BuildConfig.APP_UMENG_CHANNEL;
    }

    @Override
    public String getKey() {
        return BuildConfig.APP_UMENG_KEY;
    }

    /**
     * 初始化AppConfig
     */
    private void initAppConfig() {
        AppConfig.IS_DEBUG = BuildConfig.DEBUG;
        AppConfig.APP_NAME = BuildConfig.APP_NAME;
        AppConfig.APPLICATION_ID = BuildConfig.APPLICATION_ID;
        AppConfig.VERSION_CODE = BuildConfig.VERSION_CODE;
        AppConfig.VERSION_NAME = BuildConfig.VERSION_NAME;
        AppConfig.COMPANY_NAME = BuildConfig.COMPANY_NAME;
        AppConfig.HTTP_URL = BuildConfig.HTTP_URL;
        AppConfig.PRIVACY_URL = BuildConfig.PRIVACY_URL;
        AppConfig.USER_PROTOCOL_URL = BuildConfig.USER_PROTOCOL_URL;
        AppConfig.USER_SERVICE_URL = BuildConfig.USER_SERVICE_URL;
        AppConfig.USER_MEMBER_URL = BuildConfig.USER_MEMBER_URL;
        AppConfig.APP_UMENG_CHANNEL = BuildConfig.APP_UMENG_CHANNEL;
        AppConfig.APP_BEI_AN = BuildConfig.APP_BEI_AN;
        AppConfig.APP_UMENG_KEY = BuildConfig.APP_UMENG_KEY;
        // parseBoolean is true only for "true", ignoring case, so the value "false" here gives
        // false.
        AppConfig.DEBUG_AD_TEST= Boolean.parseBoolean(BuildConfig.DEBUG_AD_TEST);


        String[] markets = new String[]{"HW", "VIVO", "XM", "OPPO", "YYB", "BD", "WDJ","RY", "OTHER"};

        // APP_MARKETS is the 1-based position of the channel in the list above
        for (int i = 0; i < markets.length; i++) {
            // Calling equals on the array element means a null channel matches nothing. There is
            // no break, and a channel missing from the list leaves APP_MARKETS unchanged. For
            // example, "XM" matches at index 2, which sets APP_MARKETS to 3.
            if (markets[i].equals(AppConfig.APP_UMENG_CHANNEL)) {
                AppConfig.APP_MARKETS = i + 1;
            }
        }
    }

}

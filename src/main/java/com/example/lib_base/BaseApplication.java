/*
 * Application base that makes itself reachable statically and sets up routing, MMKV storage,
 * toasts and the utility library in onCreate. Analytics are only pre-initialised at startup; full
 * init waits for initThirdSdk, which the app calls once the user accepts the privacy policy.
 * Subclasses supply the debug flag, channel and key used by both steps.
 */
package com.example.lib_base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.hjq.toast.Toaster;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

/**
 * description: Application基类，初始化路由、MMKV、Toast、工具类；第三方SDK在用户同意隐私政策后初始化
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication application;

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        ARouter.init(this);
        // Has to run before MmkvUtils is first touched, since that class fetches the default MMKV
        // instance when it loads.
        MMKV.initialize(this);
        Toaster.init(this);
        Utils.init(this);
        UMConfigure.preInit(this, getKey(), getChannel());
    }

    /**
     * 同意隐私政策后初始化第三方SDK
     */
    public void initThirdSdk() {
        // Logging follows the subclass's isDebug flag, and the same key and channel as preInit are
        // passed again.
        UMConfigure.setLogEnabled(isDebug());
        UMConfigure.init(this, getKey(), getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public abstract boolean isDebug();

    public abstract String getChannel();

    public abstract String getKey();
}

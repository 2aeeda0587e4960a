/*
 * Brings up the app's third-party SDKs from one entry point. init configures routing first, then
 * MMKV storage, Umeng analytics and sharing, and Bugly crash reporting last, passing the given
 * Application to each. The two private helpers are called only from init and share no state with
 * it.
 */
package com.ixdador.centuryedcation.utils;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class SDKInitHelper {

    /**
     * Call this once with the application before these SDKs are used. UMConfigure.preInit runs
     * before UMConfigure.init, and the page collection mode and share platform settings are set
     * only after init.
     */
    public void init(Application application) {
        initArouter(application);
        MMKV.initialize(application);
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(application, null, null);
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMShareAPI.get(application);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.tencent.sample2.fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.tencent.sample2.fileprovider");
        Tencent.setIsPermissionGranted(true);
        initBugly(application);
    }

    /**
     * Builds a CrashReport.UserStrategy with the app version, the package name, and the device ID
     * and model from MachineManager, then hands it to initCrashReport. The false argument is the
     * SDK's debug flag.
     */
    private void initBugly(Context context) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppVersion(KtUtilsKt.getAppVersion());
        strategy.setAppPackageName(context.getPackageName());
        MachineManager machineManager = new MachineManager(context);
        strategy.setDeviceID(machineManager.getDeviceId());
        strategy.setDeviceModel(machineManager.getModel());
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * After ARouter.init, this adds the app route group class directly to the router instance.
     */
    private void initArouter(Application application) {
        ARouter.init(application);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$app());
    }
}

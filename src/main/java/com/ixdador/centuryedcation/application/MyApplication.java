/*
 * Holds process-wide session state and starts libraries. onCreate sets the static instance,
 * configures core, resets and reopens SharedPreferencesUtil, and restores the stored config and
 * token. It then sets up the downloader, the image loader and the digital-book helper, and runs
 * SDKInitHelper only after policy consent. The token, user id and config setters also write
 * through to core's key-value store. The activity stack lets removeAllActivity finish the open
 * screens.
 */
package com.ixdador.centuryedcation.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ixdador.centuryedcation.bean.ClassBookBean;
import com.ixdador.centuryedcation.bean.LogBean;
import com.ixdador.centuryedcation.bean.UserInfo;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.ixdador.centuryedcation.utils.KingSoftParasJson;
import com.ixdador.centuryedcation.utils.SDKInitHelper;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zalrino.core.config.MviConfiggerKt;
import com.zalrino.core.entities.ConfigBean;
import com.zalrino.core.player.MediaCacheManager;
import com.zalrino.core.utils.AppCacheKVMHelperKt;
import com.zalrino.digital.DigitalBookHelperKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Stack;

import kotlin.Unit;

/**
 * The application: start-up of the libraries and the session state the screens share (token,
 * user, config, usage log, open activities).
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static MyApplication instance;

    /**
     * Empty rather than null until a token is restored or set.
     */
    private String token = "";
    private String userID = "";
    private UserInfo userInfo;
    private ConfigBean configBean;
    private ArrayList<LogBean> logBeans;
    private ArrayList<ClassBookBean> editionBean;
    private boolean isWIFI;
    private int currentIndex;
    private int isFeedBack;
    /**
     * Activities registered through pushActivity, each held once; removeAllActivity drains it.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code run later in onCreate can already reach getInstance.
        instance = this;
        // core: the application, the activity cache, the logger and the KV store
        MviConfiggerKt.mviConfigure(this, configure -> Unit.INSTANCE);
        // this application's store: initPreferences keeps the first one set, and a host that makes a new
        // application in the same process (Robolectric, per test) would go on with the last one's
        SharedPreferencesUtil.preferences = null;
        SharedPreferencesUtil.initPreferences(this);
        // the config and the token stored by the last run
        String config = SharedPreferencesUtil.getInfo(AppConfig.configInfo);
        // A missing or empty stored config leaves configBean null, and only a non-null parse
        // result is applied.
        if (config != null && !config.isEmpty()) {
            ConfigBean bean = (ConfigBean) KingSoftParasJson.getObjectByJson(config, ConfigBean.class);
            if (bean != null) {
                // Goes through the setter so core's store also receives the restored config.
                setConfigBean(bean);
            }
        }
        String storedToken = SharedPreferencesUtil.getInfo("token");
        if (storedToken != null && !storedToken.isEmpty()) {
            // Goes through setToken so core also receives the restored token.
            setToken(storedToken);
        }
        isWIFI = SharedPreferencesUtil.getStatus(SharedPreferencesUtil.ISWIFI);
        FileDownloader.setup(this);
        initImageLoader(this);
        DigitalBookHelperKt.init(this);
        // the third-party SDKs start only once the privacy policy was agreed to
        if (SharedPreferencesUtil.getStatus(SharedPreferencesUtil.policy)) {
            new SDKInitHelper().init(this);
        }
    }

    /**
     * Sets up the universal image loader once and returns it.
     */
    public static ImageLoader initImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Only the first call configures the loader; later calls return the same instance
        // unchanged.
        if (!imageLoader.isInited()) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            // RGB_565 uses two bytes per pixel instead of four. The disk cache is capped at
            // 52428800 bytes (50 MiB). LIFO loads the most recently requested images first.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .denyCacheImageMultipleSizesInMemory()
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .diskCacheSize(50 * 1024 * 1024)
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .defaultDisplayImageOptions(options)
                    .build();
            imageLoader.init(config);
        }
        return imageLoader;
    }

    /**
     * The one media cache proxy of the app (core's).
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        return MediaCacheManager.Companion.getInstance(context).getProxy();
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name and returns 0 when that resource is absent.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Today's date, the day a usage-log entry counts for.
     */
    public static String getDateNow() {
        // Uses the device's time zone, so the day, and with it LogBean's new-entry check, changes
        // at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public void pushActivity(Activity activity) {
        // Ignores null and an activity already held, so each activity appears at most once.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.push(activity);
        }
    }

    public void popActivity(Activity activity) {
        if (activity != null) {
            // An activity that is not held is simply not removed; nothing fails.
            activityStack.remove(activity);
        }
    }

    /**
     * Finishes every activity still held.
     */
    public void removeAllActivity() {
        // Pops from the top, so the newest activity finishes first. The stack ends empty even when
        // some activities were already finishing.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        // Also written to core's key-value store.
        AppCacheKVMHelperKt.saveUserToken(token);
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
        // Sets the shared static recent-items key for every caller, e.g. user id "42" gives
        // "42_RECENT".
        SharedPreferencesUtil.RECENT_TYPE = userID + "_RECENT";
        AppCacheKVMHelperKt.saveUserId(userID);
    }

    /**
     * Never null: without a signed-in user's info, an empty one (user id 0).
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            // A new object is returned on each call, so changes made to it are not kept.
            return new UserInfo();
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public ConfigBean getConfigBean() {
        return configBean;
    }

    /**
     * Also stored where core's getInterfaceUrl reads it.
     */
    public void setConfigBean(ConfigBean configBean) {
        this.configBean = configBean;
        // The config is kept here and in core's store, so the two stay in step only through this
        // setter.
        AppCacheKVMHelperKt.saveApiConfigInfos(configBean);
    }

    public ArrayList<LogBean> getLogBeans() {
        return logBeans;
    }

    public void setLogBeans(ArrayList<LogBean> logBeans) {
        this.logBeans = logBeans;
    }

    public ArrayList<ClassBookBean> getEditionBean() {
        return editionBean;
    }

    public void setEditionBean(ArrayList<ClassBookBean> editionBean) {
        this.editionBean = editionBean;
    }

    public boolean isWIFI() {
        return isWIFI;
    }

    public void setWIFI(boolean WIFI) {
        isWIFI = WIFI;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getIsFeedBack() {
        return isFeedBack;
    }

    public void setIsFeedBack(int isFeedBack) {
        this.isFeedBack = isFeedBack;
    }
}

/*
 * Keeps one process-wide SharedPreferences instance and wraps it in static helpers that save and
 * read strings and booleans by key, plus a JSON serializer and a full clear. initPreferences must
 * run first. Until it does, the save methods drop writes without error and the getters return ""
 * or false. The preference methods catch and print exceptions, so callers never see a failure.
 */
package com.ixdador.centuryedcation.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.ixdador.centuryedcation.activity.BaseActivity;
import com.ixdador.centuryedcation.application.MyApplication;

public class SharedPreferencesUtil {

    /**
     * This is null until initPreferences runs. clear does not check for null, so calling it
     * earlier throws inside its try, and the NullPointerException is only printed.
     */
    public static SharedPreferences preferences;
    public static final String NAME = "name";
    public static final String TOKEN = "token";
    public static final String PWD = "pwd";
    public static final String ISWIFI = "ISWIFI";
    public static final String policy = "policy";
    public static final String ISCOME = "ISCOME";

    /**
     * Computed when the class loads, from the user ID at that moment. MyApplication.setUserID
     * updates it on every user change.
     */
    public static String RECENT_TYPE = MyApplication.getInstance().getUserID() + "_RECENT";

    /**
     * Only the first call sets the instance, and later calls with another Context change nothing.
     */
    public static void initPreferences(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    /**
     * The write goes through apply, so getInfo sees the new value at once, but it may not be on
     * disk yet.
     */
    public static void suveInfo(String tag, String content) {
        try {
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(tag, content);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null object gives "" rather than the text "null", which is the same value getInfo returns
     * for a missing key.
     */
    public static <T> String makeJson(T obj) {
        if (obj == null) {
            return "";
        }
        return JSON.toJSONString(obj);
    }

    public static void suveStatus(String tag, boolean status) {
        try {
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(tag, status);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A tag that BaseActivity.isEmty rejects, an uninitialised store and a missing key all return
     * false, so they look the same as a stored false.
     */
    public static boolean getStatus(String tag) {
        boolean status = false;
        try {
            if (!BaseActivity.isEmty(tag) && preferences != null) {
                status = preferences.getBoolean(tag, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    public static String getInfo(String tag) {
        String content = "";
        try {
            if (!BaseActivity.isEmty(tag) && preferences != null) {
                content = preferences.getString(tag, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    public static void clear () {
        try {
            preferences.edit().clear().apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.ixdador.centuryedcation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdador.centuryedcation.activity.WelComeActivity;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.utils.SDKInitHelper;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the tests of the app's jobs share: a returning user who consented, and waiting for the server's answers. */
public final class TestSupport {
    public static final String TOKEN = "seed-token-1";

    private TestSupport() {
    }

    /**
     * A returning user: an earlier launch's splash stored the config (it then stopped at the signature check), the
     * user accepted the privacy policy (SDKInitHelper ran at that consent), signed in or not.
     */
    public static void returningUser(boolean signedIn) {
        server.StubServer.reset();
        ActivityController<WelComeActivity> splash = Robolectric.buildActivity(WelComeActivity.class).setup();
        waitFor(() -> MyApplication.getInstance().getConfigBean() != null);
        splash.pause().stop().destroy();
        ShadowToast.reset();
        SharedPreferencesUtil.suveStatus(SharedPreferencesUtil.policy, true);
        new SDKInitHelper().init(MyApplication.getInstance());
        String token = signedIn ? TOKEN : "";
        SharedPreferencesUtil.suveInfo(SharedPreferencesUtil.TOKEN, token);
        MyApplication.getInstance().setToken(token);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads), at most 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The texts that a person sees in the activity's window. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

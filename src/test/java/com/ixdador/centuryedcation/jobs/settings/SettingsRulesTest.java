/*
 * Drives the settings-side screens under Robolectric through the SettingsSupport helpers and
 * checks what the app does, not how it is built. Each test starts from a fresh MainActivity, moves
 * screen to screen with click followed by follow or open, and then checks toasts, dialogs and
 * server call counts. The base class's @Before and @After tee System.out around every test, so
 * calls counts only that test's requests. Screens that a test must later pause or destroy are kept
 * as ActivityController objects rather than plain activities.
 */
package com.ixdador.centuryedcation.jobs.settings;

import static com.ixdador.centuryedcation.TestSupport.screenText;
import static com.ixdador.centuryedcation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdador.centuryedcation.AppTestRunner;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.TestSupport;
import com.ixdador.centuryedcation.activity.AboutActivity;
import com.ixdador.centuryedcation.activity.AliveActivity;
import com.ixdador.centuryedcation.activity.BookInfoActivity;
import com.ixdador.centuryedcation.activity.CollentActivity;
import com.ixdador.centuryedcation.activity.DownManagerActivity;
import com.ixdador.centuryedcation.activity.FeedBackActivity;
import com.ixdador.centuryedcation.activity.FeedBackResultActivity;
import com.ixdador.centuryedcation.activity.FeedBackResultInfoActivity;
import com.ixdador.centuryedcation.activity.WelComeActivity;
import com.ixdador.centuryedcation.activity.MainActivity;
import com.ixdador.centuryedcation.activity.NearPlayActivity;
import com.ixdador.centuryedcation.activity.PurchasedActivity;
import com.ixdador.centuryedcation.activity.SettingActivity;
import com.ixdador.centuryedcation.activity.WebViewActivity;
import com.ixdador.centuryedcation.activity.WeiXinPayActivity;
import com.ixdador.centuryedcation.activity.upgrade.FeedbackReportActivity;
import com.ixdador.centuryedcation.activity.upgrade.PersonSystemPermActivity;
import com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity;
import com.ixdador.centuryedcation.activity.upgrade.PrivacyActivity;
import com.ixdador.centuryedcation.activity.upgrade.WebActivity;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.dialog.CheckVersionDialog;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.ixdador.centuryedcation.utils.DialogHelperKt;
import com.ixdador.centuryedcation.utils.FileSizeUtil;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalriNo.centuryEdcation.wxapi.WXPayEntryActivity;
import com.zalrino.core.entities.UserRole;
import com.zalrino.core.utils.AppCacheKVMHelperKt;
import com.zalrino.core.utils.KVHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The rules of the settings jobs: version comparison, pay confirm retries, feedback read/handled states, the consent wipe. */
@RunWith(AppTestRunner.class)
public class SettingsRulesTest extends SettingsSupport {

    /** Versions compare part by part: the server's "4.0.9" is no update for "4.0.9" and one for "3.10.0". */
    @Test
    public void versionComparesPartByPart() {
        // me() returns only once the user info has stored a phone number, so the settings screen
        // opens for a signed-in user.
        MainActivity main = me();
        click(main, R.id.cl_setting);
        SettingActivity settings = follow(main, SettingActivity.class);
        // Robolectric's mutable package info changes the version the app reads as its own; the
        // server offers 4.0.9, so 4.0.9 against 4.0.9 is equal part by part and gives no update.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionName = "4.0.9";
        // Clears earlier toasts so waitToast cannot match a toast left over from startup.
        ShadowToast.reset();
        click(settings, R.id.vLayout);
        waitToast("当前已是最新版本");
        // dialogOf counts only dialogs owned by the settings screen, so MainActivity's own update
        // prompt does not break this check.
        assertEquals(null, dialogOf(settings)); // no update dialog
        // For 3.10.0 the first part decides, since 3 is less than 4, so the same server answer now
        // means an update.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionName = "3.10.0";
        // The second tap works because tap waits past the view's 200 ms guard before clicking.
        click(settings, R.id.vLayout);
        assertTrue(waitFor(() -> dialogOf(settings) instanceof CheckVersionDialog));
    }

    /** WeChat's success (only ever from onResp) makes the app confirm: the server says unpaid, it retries 3 times, then stops. */
    @Test
    public void payConfirmRetriesThreeTimesAndStaysUnpaid() throws Exception {
        // book101 opens the first book of the first home section for a signed-in user.
        BookInfoActivity book = book101(main(true));
        click(book, R.id.buyBookLay);
        WeiXinPayActivity pay = follow(book, WeiXinPayActivity.class);
        click(pay, R.id.tvPay);
        // 11/3001 has been answered once and the loading dialog is gone, so the pay screen waits
        // for the payment result.
        assertTrue(waitFor(() -> calls("/11/3001") == 1 && dialogOf(pay) == null));
        PayResp ok = new PayResp();
        ok.errCode = 0;
        // onResp is called directly on a set-up WXPayEntryActivity with errCode 0, the success
        // code, which makes the app ask the server to confirm.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(ok);
        // Four 11/3002 calls are the first confirm plus three retries, because the server keeps
        // answering unpaid.
        assertTrue(waitFor(() -> calls("/11/3002") >= 4 && dialogOf(pay) == null));
        // The wall-clock pause, followed by the waitFor pass, lets any retry that has come due run
        // before the count is read.
        Thread.sleep(500); // room for a fifth try, which must not come
        waitFor(() -> true);
        assertEquals(4, calls("/11/3002"));
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        // The pay screen stays open after the last unpaid answer.
        assertFalse(pay.isFinishing());
        assertEquals(null, dialogOf(pay)); // no "支付成功", no loading left
    }

    /** A handled unread answer carries the marker and is marked read (12/1211) before it shows; others show at once. */
    @Test
    public void feedbackReadAndHandledStates() {
        // The controller is built from the Intent the report screen started, so this test can
        // later pause and resume the feedback screen.
        ActivityController<FeedBackActivity> feedback = Robolectric.buildActivity(FeedBackActivity.class,
                shadowOf(feedbackReport(me())).getNextStartedActivity()).setup();
        // The visible dot means the user has an unread answer.
        assertTrue(waitFor(() -> feedback.get().findViewById(R.id.imgToast).getVisibility() == View.VISIBLE));
        click(feedback.get(), R.id.right_layout);
        FeedBackResultActivity results = follow(feedback.get(), FeedBackResultActivity.class);
        ListView list = results.findViewById(R.id.ltview);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));
        // Row 0 is the handled, unread feedback, so its marker shows; row 1 has no answer yet.
        assertEquals(View.VISIBLE, marker(list, 0));
        assertEquals(View.INVISIBLE, marker(list, 1));

        // The unhandled row opens its detail at once, with no read call and the answer view gone.
        shadowOf(list).performItemClick(1); // not handled: shown at once, no answer
        FeedBackResultInfoActivity open = follow(results, FeedBackResultInfoActivity.class);
        assertEquals("希望增加高中物理", ((TextView) open.findViewById(R.id.tvSuggest)).getText().toString());
        assertEquals(View.GONE, open.findViewById(R.id.tvKF).getVisibility());
        shadowOf(list).performItemClick(0); // handled, unread: marked read first
        // open keeps the controller, so the screen can be destroyed below.
        ActivityController<FeedBackResultInfoActivity> answered = open(results, FeedBackResultInfoActivity.class);
        TextView answer = answered.get().findViewById(R.id.tvFeedBack);
        assertTrue(waitFor(() -> answer.getVisibility() == View.VISIBLE));
        assertEquals("已修复，请更新到最新版本。", answer.getText().toString());
        // The answer is marked read exactly once, and before the detail screen shows it.
        assertEquals(1, calls("/12/1211"));
        // Destroying the detail screen sends the event that makes the list fetch 12/1210 a second
        // time, and the new data clears row 0's marker.
        answered.pause().stop().destroy(); // its event reloads the list: the marker goes
        assertTrue(waitFor(() -> calls("/12/1210") == 2 && marker(list, 0) == View.INVISIBLE));
        // Pausing and resuming makes the feedback screen check its unread dot again.
        feedback.pause().resume(); // and the unread dot
        assertTrue(waitFor(() -> feedback.get().findViewById(R.id.imgToast).getVisibility() == View.GONE));
    }

    /**
     * Taps the feedback row on the me tab, then the one on the report screen; the caller picks up
     * the Intent that the second tap started.
     */
    private static FeedbackReportActivity feedbackReport(MainActivity main) {
        click(main, R.id.cl_feedback);
        FeedbackReportActivity report = follow(main, FeedbackReportActivity.class);
        click(report, R.id.cl_feedback);
        return report;
    }

    /**
     * A fresh row built with a null convertView shows the adapter's current data, not a possibly
     * stale on-screen row.
     */
    private static int marker(ListView list, int row) {
        return list.getAdapter().getView(row, null, list).findViewById(R.id.imgAD).getVisibility();
    }

    /** The privacy page's "disagree" (policy.disagreePrivacyPolicy) drops every consent and the user, closes all and restarts. */
    @Test
    public void policyBridgeWipesConsentsAndRestarts() throws Exception {
        MainActivity main = me();
        click(main, R.id.cl_privacy);
        PrivacyActivity privacy = follow(main, PrivacyActivity.class);
        click(privacy, R.id.cl_privacy);
        WebActivity web = follow(privacy, WebActivity.class);
        // Consents are set before the bridge call, so each false or empty value read afterwards
        // proves a wipe.
        KVHelper.INSTANCE.saveBoolean("app_agreement_wechat_program", true);
        KVHelper.INSTANCE.saveBoolean("teenagers_policy_agree", true);
        SharedPreferencesUtil.suveInfo("privacy_policy_version", "2");

        // Calls disagreePrivacyPolicy on the "policy" interface, the way the page's script would.
        js(web.findViewById(R.id.wv_content), "policy", "disagreePrivacyPolicy");
        assertFalse(SharedPreferencesUtil.getStatus(SharedPreferencesUtil.policy));
        assertFalse(KVHelper.INSTANCE.getBoolean("app_agreement_wechat_program", false));
        assertFalse(KVHelper.INSTANCE.getBoolean("teenagers_policy_agree", false));
        assertEquals("", SharedPreferencesUtil.getInfo("privacy_policy_version"));
        assertEquals("", MyApplication.getInstance().getToken());
        assertEquals("", SharedPreferencesUtil.getInfo("token"));
        assertTrue(AppCacheKVMHelperKt.getUserPhoneNumber() == null || AppCacheKVMHelperKt.getUserPhoneNumber().isEmpty());
        // Every screen opened in this test is finishing.
        assertTrue(main.isFinishing() && privacy.isFinishing() && web.isFinishing());
        // The restart Intent is read from the application, not from a finishing activity.
        Intent restart = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(WelComeActivity.class.getName(), restart.getComponent().getClassName());
    }
}

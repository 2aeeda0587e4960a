/*
 * Drives the app's screens end to end under Robolectric. Each test starts from a MainActivity,
 * taps through to a feedback, settings, about, web, privacy, pay or my-resources page, and checks
 * the intents started, toasts, dialogs, stored flags and server calls that follow. Helpers
 * inherited from SettingsSupport (click, follow, next, dialogWith, waitToast, calls and the rest)
 * do the navigation and waiting, so each test reads as one user's path. The two update-download
 * tests repoint the static ZalriNoFragment.fileDownPath, and one also stops the stub server. Both
 * restore that shared state in finally blocks, because later tests run in the same JVM.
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
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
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
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.zalrino.core.utils.FileUtilsKt;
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

/**
 * Feedback, settings, about and web pages, privacy and permissions, pay, my resources and the DialogHelper dialogs
 * they use, from MainActivity against the server stand-in.
 */
@RunWith(AppTestRunner.class)
public class SettingsJobsTest extends SettingsSupport {
    // ------------------------------------------------------------------ feedback

    @Test
    public void feedbackAndReport() {
        MainActivity main = me();
        click(main, R.id.cl_feedback);
        FeedbackReportActivity report = follow(main, FeedbackReportActivity.class);
        click(report, R.id.cl_report);
        // The report row asks first; only the dialog's right button goes on to the dialer.
        tap(dialogWith(R.id.sb_right).findViewById(R.id.sb_right));
        Intent dial = shadowOf(report).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + report.getString(R.string.customer_service_number), dial.getDataString());

        click(report, R.id.cl_feedback);
        FeedBackActivity feedback = follow(report, FeedBackActivity.class);
        // imgToast appears after the page opens rather than at once, so this polls instead of
        // asserting immediately.
        assertTrue(waitFor(() -> feedback.findViewById(R.id.imgToast).getVisibility() == View.VISIBLE));
        feedback.findViewById(R.id.tvQQ).performLongClick();
        // The long press is checked twice: through the toast, and below through the clipboard
        // content, which must be the customer service QQ string.
        waitToast("QQ已复制到粘贴板,快去粘贴吧~");
        ClipboardManager clipboard = feedback.getSystemService(ClipboardManager.class);
        assertEquals(feedback.getString(R.string.customer_service_qq), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // An empty submit is refused with a toast and the page stays open.
        click(feedback, R.id.commit);
        waitToast("反馈内容不能为空");
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.feedback_edt)).setText("  "); // typed and blanked again
        // Whitespace counts as empty: two spaces leave the commit button disabled.
        assertFalse("nothing to send", feedback.findViewById(R.id.commit).isEnabled());
        ((EditText) feedback.findViewById(R.id.feedback_edt)).setText("希望增加听力练习");
        // Only non-blank text gets through; success shows the thanks toast and closes the page.
        click(feedback, R.id.commit);
        waitToast("提交成功，感谢您的反馈～");
        assertTrue(feedback.isFinishing());
    }

    // ------------------------------------------------------------------ settings

    @Test
    public void settingsCacheWifiAndUpdateInstall() throws Exception {
        // A 1536-byte file in the video cache is what the settings page must later report: 1536 /
        // 1024 = 1.5, shown as "1.50kb".
        File cache = FileSizeUtil.getVideoCacheDir(MyApplication.getInstance());
        cache.mkdirs();
        Files.write(new File(cache, "v.mp4").toPath(), new byte[1536]);
        String kept = ZalriNoFragment.fileDownPath; // a static of the first test's process: this test's files dir
        // The update's apk is downloaded under fileDownPath, so it is pointed at this test's files
        // dir for the length of the try block.
        ZalriNoFragment.fileDownPath = FileUtilsKt.getReliableFilesDir(MyApplication.getInstance()).getAbsolutePath();
        try {
            // The download service has to be in place before the update button starts a
            // FileDownloader task.
            downloadService();
            updateAndInstall(cache);
        } finally {
            ZalriNoFragment.fileDownPath = kept;
        }
    }

    /**
     * Kept apart from the test so that the caller's finally restores fileDownPath whichever
     * assertion fails.
     */
    private static void updateAndInstall(File cache) {
        MainActivity main = me();
        click(main, R.id.cl_setting);
        SettingActivity settings = follow(main, SettingActivity.class);
        assertEquals("1.50kb", ((TextView) settings.findViewById(R.id.tvSize)).getText().toString());
        // The local version is 1.0, which is what makes the server's 4.0.9 count as newer further
        // down.
        assertEquals("V1.0", ((TextView) settings.findViewById(R.id.tvVersion)).getText().toString());
        // Clearing the cache must both reset the label to "0M" and delete the file on disk.
        click(settings, R.id.cachLayout);
        assertEquals("0M", ((TextView) settings.findViewById(R.id.tvSize)).getText().toString());
        assertFalse(new File(cache, "v.mp4").exists());
        // imgChoose flips the ISWIFI preference; two taps leave it false as found, so later tests
        // are unaffected.
        click(settings, R.id.imgChoose);
        assertTrue(SharedPreferencesUtil.getStatus("ISWIFI"));
        click(settings, R.id.imgChoose);
        assertFalse(SharedPreferencesUtil.getStatus("ISWIFI"));

        click(settings, R.id.vLayout); // 4.0.9 on the server, 1.0 here
        // The version check goes to the server, so the dialog is polled for rather than expected
        // at once.
        assertTrue(waitFor(() -> dialogOf(settings) instanceof CheckVersionDialog));
        Dialog update = dialogOf(settings);
        tap(update.findViewById(R.id.tvSure));
        // Each poll moves the main looper's clock 20 ms as well, so delayed download callbacks get
        // to run; the wait ends once an activity start is queued.
        assertTrue(waitFor(() -> { // FileDownloader hands its callbacks over with a short delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return shadowOf(settings).peekNextStartedActivity() != null;
        }));
        Intent install = shadowOf(settings).getNextStartedActivity();
        // The queued start is the installer: a VIEW intent with the apk MIME type on a file named
        // after the server's version.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString().endsWith("/century-4.0.9.apk"));
        // The settings page closes itself once it hands over to the installer.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void failedUpdateDownloadOffersTheButtonsAgain() {
        // Same repointing of fileDownPath as in the successful update test, restored in finally.
        String kept = ZalriNoFragment.fileDownPath;
        ZalriNoFragment.fileDownPath = FileUtilsKt.getReliableFilesDir(MyApplication.getInstance()).getAbsolutePath();
        // The base URL is kept so the server can be restarted on the same port afterwards.
        String base = server.StubServer.baseUrl();
        try {
            downloadService();
            MainActivity main = me();
            click(main, R.id.cl_setting);
            SettingActivity settings = follow(main, SettingActivity.class);
            click(settings, R.id.vLayout);
            assertTrue(waitFor(() -> dialogOf(settings) instanceof CheckVersionDialog));
            Dialog update = dialogOf(settings);
            // Stopping the server after the dialog is shown, but before confirming, makes only the
            // download fail, not the version check.
            server.StubServer.stop(); // the download fails
            tap(update.findViewById(R.id.tvSure));
            // On failure the dialog shows bottomLayout1 again; the looper clock is moved on each
            // poll for the same delayed callbacks.
            assertTrue("confirm and cancel are back", waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return update.findViewById(R.id.bottomLayout1).getVisibility() == View.VISIBLE;
            }));
            // The dialog stays open so the user can retry or cancel.
            assertTrue(update.isShowing());
        } finally {
            // The port is the text after the last ':'; a base ending in ":8080" restarts the
            // server on 8080.
            server.StubServer.start(Integer.parseInt(base.substring(base.lastIndexOf(':') + 1)));
            ZalriNoFragment.fileDownPath = kept;
        }
    }

    @Test
    public void logoutThenDeleteAccount() {
        MainActivity main = me();
        click(main, R.id.cl_setting);
        SettingActivity settings = follow(main, SettingActivity.class);
        click(settings, R.id.outLayout);
        // Logging out lands on the phone login page and closes both settings and the main screen
        // beneath it.
        next(settings, PhoneLoginActivity.class);
        assertTrue(settings.isFinishing() && main.isFinishing());
        // The token is cleared to an empty string.
        assertEquals("", MyApplication.getInstance().getToken());

        // A new MainActivity from me() opens a new settings page, on which the delete-account path
        // is tried.
        main = me();
        click(main, R.id.cl_setting);
        SettingActivity again = follow(main, SettingActivity.class);
        click(again, R.id.deleteAccount);
        // deleteAccount shows an androidx AlertDialog; the cast is what gives access to its
        // positive button.
        androidx.appcompat.app.AlertDialog sure = (androidx.appcompat.app.AlertDialog) dialogOf(again);
        tap(sure.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitToast("帐号注销成功！");
        next(again, PhoneLoginActivity.class);
        assertEquals("", MyApplication.getInstance().getToken());
        assertEquals(1, calls("/12/1219"));
    }

    // ------------------------------------------------------------------ about and web pages

    @Test
    public void aboutIcpPageAndEBookBridges() throws Exception {
        MainActivity main = me();
        click(main, R.id.cl_about_us);
        AboutActivity about = follow(main, AboutActivity.class);
        // The title joins the app name with the local version 1.0.
        assertEquals("上教英语 v1.0", ((TextView) about.findViewById(R.id.tvTitle)).getText().toString());
        click(about, R.id.tv_icp);
        WebActivity icp = follow(about, WebActivity.class);
        WebView page = icp.findViewById(R.id.wv_content);
        // The ICP link opens in the in-app WebActivity, not in an external browser.
        assertEquals("https://beian.miit.gov.cn", shadowOf(page).getLastLoadedUrl());
        // The shadow WebView loads nothing, so the title callback the engine would make is called
        // by hand.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "ICP备案查询"); // the page's title, as the engine reports it
        assertEquals("ICP备案查询", ((TextView) icp.findViewById(R.id.tv_title)).getText().toString());
        // The back key on this page finishes it.
        icp.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(icp.isFinishing());

        BookInfoActivity book = book101(main);
        // For the free pages this opens the reader in e-book mode.
        click(book, R.id.tvReadBook); // free pages: the reader opens in e-book mode
        WebViewActivity reader = follow(book, WebViewActivity.class);
        WebView web = reader.findViewById(R.id.webView);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        assertEquals("英语 三年级上册", ((TextView) reader.findViewById(R.id.home_search)).getText().toString());
        // The reader's URL carries the e-book id 501 together with book 101.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(AppConfig.WEB_URL + "e-book.html?ebookId=501&bookId=101"));
        assertTrue(waitFor(() -> reader.findViewById(R.id.id_just_buy).getVisibility() == View.VISIBLE)); // 5002, 5003 false
        // Calls the page's "eBook" bridge as the page's script would, asking to pay for e-book 501
        // at 9.9 with type "3".
        js(web, "eBook", "payFor", "501", "3", "9.9", "英语 三年级上册");
        // The pay page is started for a result, so the reader can pass the outcome back to the
        // page.
        org.robolectric.shadows.ShadowActivity.IntentForResult pay = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(WeiXinPayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals("3", pay.intent.getStringExtra("type"));
        // The returned "out" JSON is passed to the page unchanged as the argument of payDone.
        shadowOf(reader).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("out", "{\"result\":2}"));
        assertEquals("payDone({\"result\":2})", shadowOf(web).getLastEvaluatedJavascript());
        // The reader asks the server again after paying; the wait ends once that request has been
        // seen twice in all.
        assertTrue(waitFor(() -> calls("/11/5003 {\"ebookId\":\"501\"}") == 2));
        // The "androidApp" bridge's finish closes the reader.
        js(web, "androidApp", "finish");
        assertTrue(reader.isFinishing());
    }

    // ------------------------------------------------------------------ privacy and permissions

    @Test
    public void privacyPagesAndSystemPermissions() {
        MainActivity main = me();
        click(main, R.id.cl_privacy);
        PrivacyActivity privacy = follow(main, PrivacyActivity.class);
        click(privacy, R.id.tv_abstract);
        // Each privacy row opens WebActivity on its URL with hideHeader=1 appended.
        assertEquals(AppConfig.PRIVACY_POLICY_SUMMARY + "?hideHeader=1", next(privacy, WebActivity.class).getStringExtra("web_page_url"));
        click(privacy, R.id.cl_privacy);
        assertTrue(next(privacy, WebActivity.class).getStringExtra("web_page_url").startsWith(AppConfig.APPUSERRULE1 + "?hideHeader=1&show=1"));
        click(privacy, R.id.cl_scan_export);
        String export = next(privacy, WebActivity.class).getStringExtra("web_page_url");
        // The export URL carries the user id and the session token as query parameters.
        assertTrue(export, export.startsWith(AppConfig.PERSON_INFO_BROWSE_EXPORT + "?userID=") && export.contains("&token=" + TestSupport.TOKEN));
        // With no bound phone number, the same row leads to CompleteUserInfoActivity instead.
        AppCacheKVMHelperKt.saveUserPhoneNumber(""); // no bound phone: binding comes first
        click(privacy, R.id.cl_scan_export);
        next(privacy, com.ixdador.centuryedcation.activity.CompleteUserInfoActivity.class);

        click(privacy, R.id.cl_system_permission);
        PersonSystemPermActivity perm = follow(privacy, PersonSystemPermActivity.class);
        SwitchCompat program = perm.findViewById(R.id.s_weixin_program);
        assertFalse(program.isChecked());
        // Switching on only asks: the switch falls back to off until the dialog is confirmed.
        program.setChecked(true);
        Dialog ask = dialogWith(R.id.sb_right);
        assertFalse(program.isChecked());
        tap(ask.findViewById(R.id.sb_right));
        // Confirming turns the switch on and stores the consent under
        // app_agreement_wechat_program.
        assertTrue(program.isChecked() && KVHelper.INSTANCE.getBoolean("app_agreement_wechat_program", false));
        // Switching off clears the stored consent.
        program.setChecked(false);
        assertFalse(KVHelper.INSTANCE.getBoolean("app_agreement_wechat_program", false));
        click(perm, R.id.cl_camera);
        // The camera row sends the user to the system's app-details settings for this package.
        Intent settings = shadowOf(perm).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + perm.getPackageName(), settings.getDataString());
    }

    // ------------------------------------------------------------------ pay

    @Test
    public void payCreatesOrderButNothingIsPaid() {
        BookInfoActivity book = book101(main(true));
        click(book, R.id.buyBookLay);
        ActivityController<WeiXinPayActivity> controller = open(book, WeiXinPayActivity.class);
        WeiXinPayActivity pay = controller.get();
        // The price comes from the book's detail: ¥20.
        assertEquals("¥20", ((TextView) pay.findViewById(R.id.tv_Price)).getText().toString());
        click(pay, R.id.tvPay);
        // The order request /11/3001 must be sent exactly once, and no dialog may be left on the
        // pay page.
        assertTrue(waitFor(() -> calls("/11/3001") == 1 && dialogOf(pay) == null));

        // The WeChat result is delivered to a WXPayEntryActivity built separately, as the SDK's
        // callback activity would be.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancel = new PayResp();
        // errCode -2 gives the "cancel payment" toast and closes the entry page.
        cancel.errCode = -2;
        entry.onResp(cancel);
        waitToast("取消支付");
        assertTrue(entry.isFinishing());
        PayResp fail = new PayResp();
        // errCode -1 gives a failure dialog instead, showing "支付失败".
        fail.errCode = -1;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(fail);
        Dialog result = dialogWith(R.id.toast_text);
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.toast_text)).getText().toString());
        // Leaving the pay page with nothing paid returns {"result":1} as its result and finishes
        // it.
        click(pay, R.id.head_layout);
        assertEquals("{\"result\":1}", shadowOf(pay).getResultIntent().getStringExtra("out"));
        assertTrue(pay.isFinishing());
    }

    // ------------------------------------------------------------------ my resources

    @Test
    public void myResourcesRowsNeedALogin() {
        MainActivity guest = main(false);
        click(guest, R.id.id_tab_rb_c);
        ListView rows = guest.findViewById(R.id.listView);
        // A guest sees all five rows.
        assertEquals(5, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(0);
        // Any row tapped by a guest opens the phone login page for a result.
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(guest).getNextStartedActivityForResult().intent.getComponent().getClassName());

        MainActivity main = main(true);
        click(main, R.id.id_tab_rb_c);
        ListView list = main.findViewById(R.id.listView);
        // The expected pages follow the list's row order; row i must open pages[i].
        Class<?>[] pages = {AliveActivity.class, PurchasedActivity.class, DownManagerActivity.class, CollentActivity.class,
                NearPlayActivity.class};
        for (int i = 0; i < pages.length; i++) {
            shadowOf(list).performItemClick(i);
            next(main, pages[i]);
        }
    }

    // ------------------------------------------------------------------ DialogHelper's dialogs

    @Test
    public void dialogsCallBackAndStoreConsent() {
        MainActivity main = main(true);
        // Each note(...) callback adds its label to got, so the assertions below check which
        // callbacks ran and in what order.
        List<Object> got = new ArrayList<>();
        DialogHelperKt.showCommonTwoBtnDialog(main, "拨号提示", "内容", "取消", "拨打", false,
                note(got, "left"), note(got, "right"));
        Dialog two = dialogWith(R.id.sb_left);
        assertEquals("拨号提示", ((TextView) two.findViewById(R.id.tv_title)).getText().toString());
        // The left button runs the "left" callback and dismisses the dialog.
        tap(two.findViewById(R.id.sb_left));
        assertFalse(two.isShowing());

        DialogHelperKt.showSelectRoleDialog(main, role -> { got.add(role); return Unit.INSTANCE; });
        // Choosing the teacher role gives UserRole.Teacher.
        tap(dialogWith(R.id.cl_teacher).findViewById(R.id.cl_teacher));
        DialogHelperKt.showSelectRoleDialog(main, role -> { got.add(role); return Unit.INSTANCE; });
        tap(dialogWith(R.id.cl_teacher).findViewById(R.id.ib_close)); // closing counts as student

        DialogHelperKt.showIdentityChangeDialog(main, note(got, "identity"));
        Dialog identity = dialogWith(R.id.sb_confirm);
        // The message gives the customer service number followed by " 转 " and an extension.
        assertTrue(((TextView) identity.findViewById(R.id.tv_content)).getText().toString()
                .startsWith(main.getString(R.string.customer_service_number) + " 转 "));
        tap(identity.findViewById(R.id.sb_confirm));

        DialogHelperKt.showPolicyRefuseTipsDialog(main, note(got, "refuse-left"), note(got, "refuse-right"));
        tap(dialogWith(R.id.sb_right).findViewById(R.id.sb_right));
        // One entry per dialog, in the order shown: left button, teacher, closed as student,
        // identity confirmed, policy refusal's right button.
        assertEquals(List.of("left", UserRole.Teacher, UserRole.Student, "identity", "refuse-right"), got);

        got.clear();
        // The agreement flag is cleared, so the teenager dialog is really shown.
        KVHelper.INSTANCE.remove("teenagers_policy_agree");
        DialogHelperKt.showTeenagersProtectPlanDialog(main, note(got, "teen-left"), note(got, "teen-right"));
        // The left button runs its callback but stores no agreement.
        tap(dialogWith(R.id.sb_left).findViewById(R.id.sb_left));
        assertFalse(KVHelper.INSTANCE.getBoolean("teenagers_policy_agree", false));
        DialogHelperKt.showAskForGuardianOpinionDialog(main, note(got, "guardian-left"), note(got, "guardian-right"));
        Dialog guardian = dialogWith(R.id.tv_message);
        TextView message = guardian.findViewById(R.id.tv_message);
        Spanned text = (Spanned) message.getText();
        // The message's first clickable span opens the children's privacy page.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
        assertEquals(AppConfig.CHILD_PRIVACY + "?hideHeader=1", next(main, WebActivity.class).getStringExtra("web_page_url"));
        tap(guardian.findViewById(R.id.sb_right));
        // The guardian dialog's right button is what stores the teenager agreement.
        assertTrue(KVHelper.INSTANCE.getBoolean("teenagers_policy_agree", false));
        // With the agreement stored, no dialog is shown and the right callback runs at once.
        DialogHelperKt.showTeenagersProtectPlanDialog(main, note(got, "teen-left"), note(got, "teen-right"));
        // agreed: no dialog, the right path at once
        assertEquals(List.of("teen-left", "guardian-right", "teen-right"), got);
    }
}

/*
 * Drives the app under the AppTestRunner with Robolectric against a stub server to check the
 * account side of tab d. The flows covered are phone and account sign-in, binding a phone, the
 * person centre entries and personal info. Tests act through the MeSupport and TestSupport helpers
 * by tapping views and typing text. They then check the started intents, toasts, result codes, the
 * application token, the stored role and preferences, and the stub server's own records. The stub
 * server's records are read through server(...) and StubServer.lastSmsCode. The application token
 * is global state, so each test sets the token it needs before opening a tab.
 */
package com.ixdador.centuryedcation.jobs.me;

import static com.ixdador.centuryedcation.TestSupport.TOKEN;
import static com.ixdador.centuryedcation.TestSupport.screenText;
import static com.ixdador.centuryedcation.TestSupport.waitFor;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.TAB_D;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.dialogWith;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.follow;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.inTab;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.open;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.server;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.signIn;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.started;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.tab;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.tap;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.tapRow;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.AboutActivity;
import com.ixdador.centuryedcation.activity.CompleteUserInfoActivity;
import com.ixdador.centuryedcation.activity.MainActivity;
import com.ixdador.centuryedcation.activity.NearPlayActivity;
import com.ixdador.centuryedcation.activity.NoticeActivity;
import com.ixdador.centuryedcation.activity.SettingActivity;
import com.ixdador.centuryedcation.activity.upgrade.AlreadyActiveActivity;
import com.ixdador.centuryedcation.activity.upgrade.AlreadyScanActivity;
import com.ixdador.centuryedcation.activity.upgrade.FeedbackReportActivity;
import com.ixdador.centuryedcation.activity.upgrade.PersonCollectActivity;
import com.ixdador.centuryedcation.activity.upgrade.PersonDownloadActivity;
import com.ixdador.centuryedcation.activity.upgrade.PersonInfoActivity;
import com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity;
import com.ixdador.centuryedcation.activity.upgrade.PrivacyActivity;
import com.ixdador.centuryedcation.activity.upgrade.WebActivity;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.zalrino.core.utils.AppCacheKVMHelperKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Login, binding a phone, the person centre, personal info; then the login input checks and the guest token. */
@RunWith(com.ixdador.centuryedcation.AppTestRunner.class)
public class MeAccountTest {

    /** A guest's person centre: tapping the head opens the login page for a result. */
    private static PhoneLoginActivity loginFromPersonCentre(MainActivity main) {
        // For a guest, the head tap must start PhoneLoginActivity with extra COME = 1. The login
        // activity is then built from that same intent so it sees the caller's extras.
        tap(inTab(main, R.id.iv_head));
        Intent intent = started(main, PhoneLoginActivity.class);
        assertEquals(1, intent.getIntExtra("COME", 0));
        return Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
    }

    private static boolean toast(String text) {
        // Polls because the toast follows an asynchronous server answer. String.valueOf turns a
        // missing toast into "null" so that contains does not throw.
        return waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        waitFor(() -> true);
    }

    /** A new phone gets a code (countdown), signs in, picks "teacher" (12/1222): role 2 is kept, the token stored. */
    @Test
    public void phoneLoginOfNewUserSavesChosenRole() {
        // The token "test" is the guest token, so the head tap leads to the login page.
        PhoneLoginActivity login = loginFromPersonCentre(tab("test", TAB_D));
        // The agreement is ticked first; without it no code is requested, as the last test shows.
        tap(login, R.id.ib_privacy_check);
        type(login, R.id.et_phone, "13900000017");
        tap(login, R.id.tv_get_code);
        // The stub server records each code it issues, and the wait covers the asynchronous
        // request.
        assertTrue(waitFor(() -> server.StubServer.lastSmsCode("13900000017") != null));
        String code = server.StubServer.lastSmsCode("13900000017");
        assertTrue(waitFor(() -> !login.findViewById(R.id.tv_get_code).isEnabled()));
        // Advancing the main looper by one second moves the countdown label to 59 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> "重新发送(59s)".contentEquals(((TextView) login.findViewById(R.id.tv_get_code)).getText())));
        type(login, R.id.et_code, code);
        assertFalse(login.findViewById(R.id.tv_get_code).isEnabled()); // typing during the countdown
        tap(login, R.id.sb_login);

        // A new user is offered a role dialog after signing in. Choosing the teacher card must
        // store role 2 and end the login with RESULT_OK.
        Dialog roles = dialogWith(R.id.cl_teacher);
        tap(roles.findViewById(R.id.cl_teacher));
        assertTrue(waitFor(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(2, AppCacheKVMHelperKt.getUserRole());
        String token = MyApplication.getInstance().getToken();
        // The guest token must have been replaced by a real one, and the same value must be saved
        // under the "token" preference.
        assertFalse(token.isEmpty() || "test".equals(token));
        assertEquals(token, SharedPreferencesUtil.getInfo("token"));
    }

    /** A user without a phone (a new WeChat user) binds one from personal info: code (12/1201, 60 s), bind (12/1217), then MainActivity. */
    @Test
    public void bindPhoneFromPersonalInfo() throws Exception {
        signIn("");
        // Signing in through 12/1205 with an unknown unionid creates a user with no phone. The
        // token is taken from the JSON answer and installed so the app acts as that user.
        String token = JsonParser.parseString(server("/12/1205", "{\"unionid\":\"wx-new-18\",\"platform\":\"1\"}", null))
                .getAsJsonObject().get("token").getAsString();
        MyApplication.getInstance().setToken(token);
        MainActivity main = open(TAB_D);
        tap(inTab(main, R.id.iv_head));
        PersonInfoActivity info = follow(main, PersonInfoActivity.class);
        // Waits for the profile answer to fill the page before tapping the phone row. This user
        // has no phone, so the tap opens the bind screen.
        assertTrue(waitFor(() -> !"0".contentEquals(((TextView) info.findViewById(R.id.tv_username)).getText())));
        tap(info, R.id.cl_telephone);
        // The controller is kept so the activity can be destroyed at the end of the test.
        ActivityController<CompleteUserInfoActivity> controller =
                Robolectric.buildActivity(CompleteUserInfoActivity.class, started(info, CompleteUserInfoActivity.class)).setup();
        CompleteUserInfoActivity bind = controller.get();
        TextView getCode = bind.findViewById(R.id.tv_Code);
        type(bind, R.id.ed_Phone, "13900000018");
        // Eleven digits enable the code button before any countdown.
        assertTrue(getCode.isEnabled());
        tap(getCode);
        assertTrue(waitFor(() -> "59s".contentEquals(getCode.getText())));
        assertFalse(getCode.isEnabled());
        // Dropping to ten digits and returning to eleven must not re-enable the button while the
        // countdown runs.
        type(bind, R.id.ed_Phone, "1390000001");
        type(bind, R.id.ed_Phone, "13900000018");
        assertFalse(getCode.isEnabled()); // 11 digits again during the countdown
        assertTrue(waitFor(() -> server.StubServer.lastSmsCode("13900000018") != null));
        type(bind, R.id.ed_code, server.StubServer.lastSmsCode("13900000018"));
        // The agreement must be ticked before the bind tap. A successful bind finishes the screen
        // and starts MainActivity.
        tap(bind, R.id.login_rule_agree_but);
        tap(bind, R.id.tvBing);
        assertTrue(waitFor(bind::isFinishing));
        started(bind, MainActivity.class);
        // The server's own user record must now carry the bound phone.
        assertTrue(server("/12/1207", "{\"account\":\"\"}", token).contains("13900000018"));
        controller.destroy();
    }

    /** The user label (12/1207), unread notices (11/8003), the feedback dot, and the screen each entry opens. */
    @Test
    public void personCentreShowsUserAndOpensEachEntry() {
        // TOKEN belongs to a seeded user whose phone is shown masked as 138****0001. That user has
        // two unread notices and pending feedback, so the count and both feedback markers are
        // visible.
        MainActivity main = tab(TOKEN, TAB_D);
        waitText(main, "138****0001");
        TextView count = inTab(main, R.id.tv_notice_num);
        assertTrue(waitFor(() -> "2".contentEquals(count.getText()) && count.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, inTab(main, R.id.tv_feedback_tips).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_feed_back).getVisibility());

        RecyclerView recent = inTab(main, R.id.srv_recent);
        // The recent-menu rows in order. Rows 1 and 2 open the same activity and differ only by
        // extra.
        Class<?>[] menu = {NearPlayActivity.class, AlreadyScanActivity.class, AlreadyScanActivity.class,
                AlreadyActiveActivity.class, PersonDownloadActivity.class};
        for (int i = 0; i < menu.length; i++) {
            tapRow(recent, i);
            Intent intent = started(main, menu[i]);
            if (menu[i] == AlreadyScanActivity.class) {
                // The page type is the row index minus one: row 1 gives 0 and row 2 gives 1.
                assertEquals(i - 1, intent.getIntExtra("already_page_type", -1));
            }
        }
        // Entries and screens are paired by index, so both arrays must stay the same length and
        // order.
        int[] entries = {R.id.iv_head, R.id.iv_notice, R.id.iv_favorite, R.id.cl_privacy, R.id.cl_feedback,
                R.id.cl_about_us, R.id.cl_setting, R.id.cl_info_share_list, R.id.cl_info_collect_list};
        Class<?>[] screens = {PersonInfoActivity.class, NoticeActivity.class, PersonCollectActivity.class,
                PrivacyActivity.class, FeedbackReportActivity.class, AboutActivity.class, SettingActivity.class,
                WebActivity.class, WebActivity.class};
        // Kept outside the loop so the intent from the last entry, the info-collection list, can
        // be checked afterwards.
        Intent intent = null;
        for (int i = 0; i < entries.length; i++) {
            tap(inTab(main, entries[i]));
            intent = started(main, screens[i]);
        }
        // the phone is known (12/1207 saved it): the info-collection page gets the token
        assertTrue(intent.getStringExtra("web_page_url"), intent.getStringExtra("web_page_url").contains("token=" + TOKEN));
    }

    /** Personal info shows the masked phone, the role and the id; the phone row does nothing once bound; identity change shows the service number. */
    @Test
    public void personalInfoAndIdentityDialog() {
        MainActivity main = tab(TOKEN, TAB_D);
        // The name opens personal info just as the head does.
        tap(inTab(main, R.id.tv_name));
        PersonInfoActivity info = follow(main, PersonInfoActivity.class);
        waitText(info, "138****0001");
        assertEquals("学生", ((TextView) info.findViewById(R.id.tv_identity)).getText().toString());
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_username)).getText().toString());
        tap(info, R.id.cl_telephone);
        // The phone is already bound, so the row starts nothing.
        assertNull(shadowOf(info).getNextStartedActivity());
        tap(info, R.id.cl_identity);
        // The identity change only shows a dialog with the service number, and confirming
        // dismisses it.
        Dialog identity = dialogWith(R.id.sb_confirm);
        assertEquals("400-000-0000 转 1 分机", ((TextView) identity.findViewById(R.id.tv_content)).getText().toString());
        tap(identity.findViewById(R.id.sb_confirm));
        assertFalse(identity.isShowing());
    }

    /**
     * Rules: the guest token "test" counts as signed out (every entry opens the login page; an empty token becomes
     * "test" there); the code and login buttons need 11 digits and a 4+ digit code, or an account and a 6-18 character
     * password; nothing is sent before the agreement is ticked; the server's refusals are shown; WeChat is unavailable;
     * an account sign-in keeps name and password and returns to the caller; close returns 100.
     */
    @Test
    public void loginInputChecksAndGuestToken() {
        MainActivity main = tab("test", TAB_D);
        // A guest sees no masked phone and no notice count.
        assertFalse(screenText(main).contains("****"));
        assertEquals(View.GONE, inTab(main, R.id.tv_notice_num).getVisibility());
        // Both the scanned row and favourites route a guest to the login page.
        tapRow((RecyclerView) inTab(main, R.id.srv_recent), 1);
        started(main, PhoneLoginActivity.class);
        tap(inTab(main, R.id.iv_favorite));
        started(main, PhoneLoginActivity.class);
        // An empty token is reset to "test" once the login page opens.
        MyApplication.getInstance().setToken("");
        PhoneLoginActivity login = loginFromPersonCentre(main);
        assertEquals("test", MyApplication.getInstance().getToken());

        View getCode = login.findViewById(R.id.tv_get_code);
        View signIn = login.findViewById(R.id.sb_login);
        // Ten digits enable neither button.
        type(login, R.id.et_phone, "1380000000");
        assertFalse(getCode.isEnabled() || signIn.isEnabled());
        type(login, R.id.et_phone, "13800000001");
        // A three-digit code is enough for the code button but not for sign-in; four digits enable
        // sign-in.
        type(login, R.id.et_code, "123");
        assertTrue(getCode.isEnabled());
        assertFalse(signIn.isEnabled());
        // Without the agreement, the tap only shows the reminder toast and the stub records no
        // code.
        tap(getCode);
        assertEquals("请先阅读并同意《用户协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertNull(server.StubServer.lastSmsCode("13800000001"));
        type(login, R.id.et_code, "1234");
        assertTrue(signIn.isEnabled());
        tap(login, R.id.ib_privacy_check);
        // The server refuses the unissued code, and its message is shown as a toast.
        tap(signIn);
        assertTrue(toast("验证码错误"));
        tap(login, R.id.cl_wechat);
        assertTrue(toast("WEIXIN is unavailable"));

        // Account mode shows the account and password fields.
        tap(login, R.id.cl_account);
        assertEquals(View.VISIBLE, login.findViewById(R.id.cl_account_psw).getVisibility());
        type(login, R.id.et_account, "teacher02");
        // A five-character password keeps sign-in disabled; six characters enable it.
        type(login, R.id.et_password, "65432");
        assertFalse(signIn.isEnabled());
        type(login, R.id.et_password, "654320");
        tap(signIn);
        assertTrue(toast("账号或密码错误"));
        // The right password finishes with RESULT_OK, stores the account name and leaves the
        // stored password empty.
        type(login, R.id.et_password, "654321");
        tap(signIn);
        assertTrue(waitFor(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("teacher02", SharedPreferencesUtil.getInfo("name"));
        assertEquals("", SharedPreferencesUtil.getInfo("pwd"));

        PhoneLoginActivity again = loginFromPersonCentre(tab("test", TAB_D));
        // Closing without signing in finishes with result code 100.
        tap(again, R.id.ib_close);
        assertTrue(again.isFinishing());
        assertEquals(100, shadowOf(again).getResultCode());
    }
}

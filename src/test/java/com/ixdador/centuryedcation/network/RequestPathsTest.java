package com.ixdador.centuryedcation.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixdador.centuryedcation.AppTestRunner;
import com.ixdador.centuryedcation.TestSupport;
import com.ixdador.centuryedcation.activity.MainActivity;
import com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.common.RequestNetHelper;
import com.ixdador.centuryedcation.utils.HttpUtil;
import com.zalrino.core.utils.ApplicationUtilsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The app's two request paths (HttpUtil, RequestNetHelper) against the server stand-in, encrypted both ways. */
@RunWith(AppTestRunner.class)
public class RequestPathsTest {
    private final List<String> succeeded = new ArrayList<>();
    private final List<String> failed = new ArrayList<>();
    private MainActivity main;
    private String bookUrl;

    /** MainActivity (the caller of both paths) has fetched the config; what it started itself is set aside. */
    private void host(boolean signedIn) {
        TestSupport.returningUser(signedIn);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> !ApplicationUtilsKt.getInterfaceUrl(11, 1101).isEmpty()));
        bookUrl = ApplicationUtilsKt.getInterfaceUrl(11, 1101);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drained
        }
    }

    private void postThroughHttpUtil(String bookId) {
        HttpUtil http = new HttpUtil();
        http.setComplete(new HttpUtil.OnQueueComplete() {
            @Override
            public void onCompleteSu(String response, int id) {
                succeeded.add(response);
            }

            @Override
            public void onCompleteFail(String response, int id) {
                failed.add(response);
            }
        });
        Map<String, String> map = Collections.singletonMap("bookId", bookId);
        http.postHttpQueue(main, map, bookUrl, 7, true, false);
    }

    private void postThroughRequestNetHelper(String bookId) {
        new RequestNetHelper(main, data -> {
            succeeded.add(data);
            return null;
        }, (code, msg) -> {
            failed.add(code + " " + msg);
            return null;
        }, null, false).doPostRequest(bookUrl, "{\"bookId\":\"" + bookId + "\"}", true);
    }

    private void assertLoginStartedWithoutCallback() {
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("COME", 0));
        TestSupport.waitFor(() -> true); // the answer, if any, was handled where the login screen was started
        assertTrue(succeeded.isEmpty() && failed.isEmpty());
    }

    /** HttpUtil: the server reads the encrypted parameters, the app decrypts the answer; success false is toasted and fails. */
    @Test
    public void httpUtilRoundTripAndFailingEnvelope() {
        host(true);
        postThroughHttpUtil("102");
        assertTrue(TestSupport.waitFor(() -> !succeeded.isEmpty()));
        assertTrue(succeeded.get(0), succeeded.get(0).contains("\"bookId\":102") && succeeded.get(0).contains("数学"));

        postThroughHttpUtil("999");
        assertTrue(TestSupport.waitFor(() -> !failed.isEmpty()));
        assertEquals("图书不存在", failed.get(0));
        assertEquals("图书不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, succeeded.size());
    }

    /** RequestNetHelper (app common/): the same round trip; with an expired token the 401 reaches the failure callback. */
    @Test
    public void requestNetHelperRoundTripAndExpiredToken() {
        host(true);
        postThroughRequestNetHelper("102");
        assertTrue(TestSupport.waitFor(() -> !succeeded.isEmpty()));
        assertTrue(succeeded.get(0), succeeded.get(0).contains("\"bookId\":102") && succeeded.get(0).contains("数学"));

        MyApplication.getInstance().setToken("expired-token-1");
        postThroughRequestNetHelper("102");
        assertTrue(TestSupport.waitFor(() -> !failed.isEmpty()));
        assertEquals("401 登录已过期，请重新登录", failed.get(0));
    }

    /** HttpUtil on a token call: no token -> the login screen, nothing sent; an expired token -> 401 -> the login screen. */
    @Test
    public void tokenCallWithoutOrWithExpiredToken() {
        host(false);
        postThroughHttpUtil("102");
        assertLoginStartedWithoutCallback();

        MyApplication.getInstance().setToken("expired-token-1");
        postThroughHttpUtil("102");
        assertTrue(TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertLoginStartedWithoutCallback();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

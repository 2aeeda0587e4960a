package com.ixdador.centuryedcation.jobs.me;

import static com.ixdador.centuryedcation.TestSupport.screenText;
import static com.ixdador.centuryedcation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.TestSupport;
import com.ixdador.centuryedcation.activity.MainActivity;
import com.ixdador.centuryedcation.application.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.Scanner;

/** What the tests of the account and list jobs share: MainActivity on a tab, taps, following Intents, plain server checks. */
final class MeSupport {
    private MeSupport() {
    }

    /** A returning user who consented, holding this token ("test" = the guest's). */
    static void signIn(String token) {
        TestSupport.returningUser(TestSupport.TOKEN.equals(token));
        if (!TestSupport.TOKEN.equals(token)) {
            MyApplication.getInstance().setToken(token);
        }
    }

    /** MainActivity with the config fetched and the home page loaded, then a bottom tab (TAB_C / TAB_D) shown. */
    static MainActivity open(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> screenText(main).contains("在线阅读")));
        main.findViewById(tabId).performClick();
        waitFor(() -> !main.getSupportFragmentManager().executePendingTransactions());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened on its own is not what the tests follow
        }
        return main;
    }

    static MainActivity tab(String token, int tabId) {
        signIn(token);
        return open(tabId);
    }

    /** A user's tap: a quarter second later than the last one (the binding's click throttle), then the answers. */
    static void tap(View view) {
        pace(view);
        assertTrue(view.performClick());
        waitFor(() -> true);
    }

    private static final Map<View, Long> lastTap = new WeakHashMap<>();

    /** The click throttle of the bindings (200 ms per view) must not drop a second tap on the same view. */
    private static void pace(View view) {
        Long last = lastTap.get(view);
        long wait = last == null ? 0 : last + 250 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        lastTap.put(view, System.currentTimeMillis());
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The Intent the screen started last, which must open cls. */
    static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Follows the Intent the screen started last and builds that screen with it. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    static void waitText(Activity a, String text) {
        assertTrue(text + " in " + screenText(a), waitFor(() -> screenText(a).contains(text)));
    }

    static void tapRow(RecyclerView rv, int position) {
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position));
        rv.scrollToPosition(position);
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.findViewHolderForAdapterPosition(position) != null;
        }));
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A view of the tab's own fragment (the hidden tabs hold views with the same ids). */
    static <T extends View> T inTab(MainActivity main, int id) {
        for (androidx.fragment.app.Fragment f : main.fragments) {
            if (f.isVisible()) {
                return f.requireView().findViewById(id);
            }
        }
        throw new AssertionError("no tab shown");
    }

    static void tapRow(AbsListView list, int position) {
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position));
        pace(list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitFor(() -> true);
    }

    /** The dialog on screen that holds the view id. */
    static Dialog dialogWith(int id) {
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null));
        return ShadowDialog.getLatestDialog();
    }

    /** Asks the server stand-in directly (plain JSON, IsEncryp 0): the data of its answer, or its message. */
    static String server(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.StubServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("IsEncryp", "0");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            JsonObject answer = JsonParser.parseString(in.next()).getAsJsonObject();
            if (!answer.get("success").getAsBoolean()) {
                return answer.get("message").getAsString();
            }
            return answer.get("data").isJsonPrimitive() ? answer.get("data").getAsString() : answer.get("data").toString();
        }
    }

    static final int TAB_C = R.id.id_tab_rb_c;
    static final int TAB_D = R.id.id_tab_rb_d;
}

/*
 * Shared helpers for the settings job tests, built around three mechanisms. A println tee on
 * System.out, set up before each test and undone after, collects the server's log lines so that
 * calls can count requests by path. Navigation is done by tap, which waits on both the Robolectric
 * clock and the wall clock. Then open, follow or next consume the Intent that the tap started and
 * check its target class, so each tap must come before its follow. Dialog lookups, a reflective
 * JavaScript bridge caller and a FileDownloader service setup cover the rest.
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
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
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
import org.robolectric.shadows.ShadowStatFs;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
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

/** What the settings/me-side job tests share: the server's call log, navigation, taps, JS bridge calls. */
abstract class SettingsSupport {
    /**
     * Binder of the one download service, kept across tests for the whole run.
     */
    private static android.os.IBinder downloader;
    /**
     * The System.out in place before listen ran, put back by restore.
     */
    private static PrintStream out;
    /**
     * Holds this test's captured lines; the same object is the lock between the writing thread and
     * calls.
     */
    private static ByteArrayOutputStream serverLog;

    /** Keeps what the server stand-in prints (one line per call), to count the calls the app makes. */
    @Before
    public void listen() {
        // Saved first, so the tee can still print to the console and restore can undo the swap.
        out = System.out;
        serverLog = new ByteArrayOutputStream();
        PrintStream both = new PrintStream(serverLog, true);
        // Only println(String) is overridden, so calls counts only lines printed that way; any
        // other print call goes to the console only.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String x) {
                super.println(x);
                // Lines may be printed off the test thread while calls reads the buffer, so both
                // sides lock serverLog.
                synchronized (serverLog) {
                    both.println(x);
                }
            }
        });
    }

    @After
    public void restore() {
        // Without this, the next test's listen would wrap this tee, and its lines would also land
        // in the old buffer.
        System.setOut(out);
    }

    /** How many times the server answered this path (e.g. "/11/3002"), or path and body. */
    static int calls(String path) {
        synchronized (serverLog) {
            // The number of pieces minus one is the number of matches; with limit -1, a match at
            // the very end still counts, so two "[server] /11/3002 " lines give three pieces and
            // the result 2. The space after the path keeps "/11/300" from matching "/11/3002".
            return serverLog.toString().split(java.util.regex.Pattern.quote("[server] " + path + " "), -1).length - 1;
        }
    }

    static MainActivity main(boolean signedIn) {
        // The user's stored state must be in place before MainActivity is created, because it
        // reads that state at startup.
        TestSupport.returningUser(signedIn);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The book title shows once the home data has loaded, so callers start from a filled home
        // tab.
        assertTrue(waitFor(() -> screenText(main).contains("英语 三年级上册")));
        return main;
    }

    /** The "me" tab, once the user info (12/1207) is in. */
    static MainActivity me() {
        MainActivity main = main(true);
        click(main, R.id.id_tab_rb_d);
        assertTrue(waitFor(() -> AppCacheKVMHelperKt.getUserPhoneNumber() != null
                && !AppCacheKVMHelperKt.getUserPhoneNumber().isEmpty()));
        return main;
    }

    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the Intent from the queue, so each started screen can be
        // followed only once; a null here means nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the screen's views and first requests are live
        // on return.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return open(from, cls).get();
    }

    /**
     * For screens the test only checks the Intent of, without building them.
     */
    static Intent next(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** A tap a moment after the last one (bound views drop taps closer than 200 ms of the wall clock). */
    static void tap(View view) {
        // Advancing the looper by 300 ms runs delayed main-thread work, but the tap guard reads
        // the wall clock, so a real sleep past 200 ms is also needed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        try {
            Thread.sleep(210);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of tapping too early.
            throw new AssertionError(e);
        }
        view.performClick();
        waitFor(() -> true);
    }

    static void waitToast(String text) {
        // On failure the message shows both the expected and the latest toast text.
        assertTrue(text + " / " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The showing dialog (the latest such) that holds this view. */
    static Dialog dialogWith(int id) {
        // A one-slot array lets the lambda hand the dialog out of waitFor.
        Dialog[] found = new Dialog[1];
        assertTrue(waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Searches newest first and stops at the first showing dialog that contains the view.
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                    found[0] = shown.get(i);
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** The showing dialog of this screen (others' dialogs, e.g. MainActivity's own update prompt, are left out), or null. */
    static Dialog dialogOf(Activity screen) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context owner = shown.get(i).getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && owner == screen) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** What a page's script does: calls a method of a JS interface the screen gave its WebView. */
    static void js(WebView web, String name, String method, Object... args) throws Exception {
        // Gets the object the screen registered under this name with addJavascriptInterface.
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        // Only public methods are searched, and every method with this name is invoked with the
        // same arguments.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        // Lets the work the bridge method posted run before the caller checks the results.
        waitFor(() -> true);
    }

    /**
     * Gives a callback that appends what to got when it runs, so a test can check which callbacks
     * fired and in what order.
     */
    static Function0<Unit> note(List<Object> got, Object what) {
        return () -> {
            got.add(what);
            return Unit.INSTANCE;
        };
    }

    /**
     * The home list nests a RecyclerView per section; each level is laid out asynchronously, so
     * the code waits for each holder before reaching into it.
     */
    static BookInfoActivity book101(MainActivity main) {
        RecyclerView books = main.findViewById(R.id.rv_books);
        assertTrue(waitFor(() -> books.findViewHolderForAdapterPosition(0) != null));
        RecyclerView section = books.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_content);
        assertTrue(waitFor(() -> section.findViewHolderForAdapterPosition(0) != null));
        tap(section.findViewHolderForAdapterPosition(0).itemView);
        BookInfoActivity book = follow(main, BookInfoActivity.class);
        assertTrue(waitFor(() -> screenText(book).contains("英语 三年级上册")));
        return book;
    }

    /** The device for FileDownloader: free space, and its download service bound (Robolectric binds none by itself). */
    static void downloadService() {
        new File(ZalriNoFragment.fileDownPath).mkdirs();
        // Registers 10,000 free blocks for the download directory, so the downloader's free-space
        // check passes.
        ShadowStatFs.registerStats(ZalriNoFragment.fileDownPath, 10_000, 10_000, 10_000);
        shadowOf(MyApplication.getInstance()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent svc = new Intent(MyApplication.getInstance(), FileDownloadService.SeparateProcessService.class);
        // Creating the service again would make a second instance, so the first binder is reused.
        if (downloader == null) { // one service for the run, as in its own process
            downloader = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, svc).create().get().onBind(svc);
        }
        // Any bindService for this Intent now gets the same binder back.
        shadowOf(MyApplication.getInstance()).setComponentNameAndServiceForBindServiceForIntent(svc, svc.getComponent(), downloader);
        // service and app share this JVM: the service's messages go straight to the app's side, each at once
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // Download callbacks are delivered one per message instead of being batched for frame
        // pacing.
        FileDownloader.disableAvoidDropFrame();
    }
}

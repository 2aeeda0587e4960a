package com.ixdador.centuryedcation.jobs.media;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.TestSupport;
import com.ixdador.centuryedcation.activity.BookInfoActivity;
import com.ixdador.centuryedcation.activity.MainActivity;
import com.ixdador.centuryedcation.activity.RecordListActivity;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.utils.DownLoadFileUtil;
import com.ixdador.centuryedcation.utils.DownLoadPDFUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the media jobs' tests share: a clean download area, the download service bound, media the player "has". */
final class MediaSteps {
    /** Every data source a MediaPlayer was given, in order (each plays 1 s). */
    final List<DataSource> played = new ArrayList<>();
    final String base = server.StubServer.baseUrl();
    private static IBinder downloadService;
    /** The screen follow() opened last. */
    ActivityController<? extends Activity> last;

    MediaSteps() {
        TestSupport.returningUser(true);
        MyApplication app = MyApplication.getInstance();
        // the app's download singletons and folders outlive a test in the shared sandbox: start from nothing
        DownLoadFileUtil.INSTANCE = null;
        DownLoadPDFUtil.INSTANCE = null;
        delete(new File(ZalriNoFragment.fileDownPath));
        new File(ZalriNoFragment.fileDownPath).mkdirs();
        // the device: storage granted and free, the FileDownloader service bound as the system would, media playable
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(ZalriNoFragment.fileDownPath, 10_000, 10_000, 10_000);
        // one service for the whole run, as in its own process
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        if (downloadService == null) {
            downloadService = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service);
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(), downloadService);
        // service and app share this JVM (two processes on a device): a service made here or by other tests takes
        // the one message flow, so hand it back to the app's side, where the service's messages arrive directly
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // hand each download callback to the main thread at once: a batch still waiting when a test's looper is
        // cleared would hold back every later callback of the run
        FileDownloader.disableAvoidDropFrame();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> main.fragments.size() == 4));
        return main;
    }

    /** Book detail as the home page opens it (KtUtilsKt.toBookInfoPage), once its detail arrived. */
    BookInfoActivity book(Activity from, String bookId) {
        Intent intent = new Intent(from, BookInfoActivity.class).putExtra("bookID", bookId).putExtra("comType", 0);
        BookInfoActivity book = Robolectric.buildActivity(BookInfoActivity.class, intent).setup().get();
        assertTrue(TestSupport.waitFor(() -> text(book, R.id.tvNum).startsWith("播放次数")));
        return book;
    }

    /** The book's audio list, opened from its detail page. */
    RecordListActivity records(Activity from, String bookId) {
        BookInfoActivity book = book(from, bookId);
        tap(book.findViewById(R.id.layoutRecord));
        return follow(book, RecordListActivity.class);
    }

    /** The screen the activity started last (its Intent followed), shown and focused. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + expected.getSimpleName() + ", got " + next,
                next != null && expected.getName().equals(next.getComponent().getClassName()));
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        controller.windowFocusChanged(true);
        idle();
        last = controller;
        return controller.get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tap(ListView list, int position) {
        shadowOf(list).performItemClick(position);
        idle();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void tapItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the players run for that long (a track is 1 s). */
    static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The JSON list in that file, or null while it is missing or half written. */
    static <T> List<T> saved(String path, Class<T> type) {
        try {
            return new com.google.gson.Gson().fromJson(ZalriNoFragment.readCacheDate(path),
                    com.google.gson.reflect.TypeToken.getParameterized(List.class, type).getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Like TestSupport.waitFor, but the main looper's clock moves on as well: FileDownloader hands its callbacks to
     * the main thread a few milliseconds later, and the players run.
     */
    static boolean waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            play(20);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** Lets the players run until the condition holds, at most 5 s of their time. */
    static boolean playUntil(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            play(100);
        }
        return condition.getAsBoolean();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    boolean played(String path) {
        return !played.isEmpty() && played.get(played.size() - 1).equals(DataSource.toDataSource(path));
    }

    String proxied(String file) {
        return MyApplication.getProxy(MyApplication.getInstance()).getProxyUrl(base + file);
    }
}

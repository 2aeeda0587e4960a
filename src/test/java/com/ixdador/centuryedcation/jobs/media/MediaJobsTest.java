/*
 * Drives the app's media screens the way a user would, from MainActivity against the test server.
 * Each test builds a MediaSteps helper, opens the main screen, moves to a book's detail page or
 * audio list, taps rows and buttons, and follows each started Intent into the next activity. It
 * then checks toasts, the sources the players were given, the DownLoadFileUtil singleton queue,
 * and the files written under the ZalriNoFragment paths. The queue, those files and the server are
 * shared across steps. downloadAll installs a global download monitor only for its own run, and
 * the PDF test stops the server and starts it again on the same port.
 */
package com.ixdador.centuryedcation.jobs.media;

import static com.ixdador.centuryedcation.jobs.media.MediaSteps.waitFor;
import static com.ixdador.centuryedcation.jobs.media.MediaSteps.tap;
import static com.ixdador.centuryedcation.jobs.media.MediaSteps.text;
import static com.ixdador.centuryedcation.jobs.media.MediaSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdador.centuryedcation.AppTestRunner;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.TestSupport;
import com.ixdador.centuryedcation.activity.BookInfoActivity;
import com.ixdador.centuryedcation.activity.DownManagerActivity;
import com.ixdador.centuryedcation.activity.MainActivity;
import com.ixdador.centuryedcation.activity.NearPlayActivity;
import com.ixdador.centuryedcation.activity.NewPlayMp4Activity;
import com.ixdador.centuryedcation.activity.PdfListActivity;
import com.ixdador.centuryedcation.activity.PlayMp3Activity05_14_copy;
import com.ixdador.centuryedcation.activity.RecordListActivity;
import com.ixdador.centuryedcation.activity.upgrade.PersonDownloadActivity;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.utils.DownLoadFileUtil;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.stream.Collectors;

/** The book's audio, video and PDFs, downloads and recently played, from MainActivity against the server. */
@RunWith(AppTestRunner.class)
public class MediaJobsTest {

    /** A book's audio list, opened from its detail page. */
    /** Ticks every offered record in the download panel and confirms; waits until the queue finished, each file fetched by one task. */
    private static void downloadAll(RecordListActivity list) {
        // The set holds task objects, not paths. Two different tasks for the same file therefore
        // both stay in it, and the path check below can catch them.
        Set<BaseDownloadTask> started = new CopyOnWriteArraySet<>(); // a task started again after the service connects counts once
        // The global monitor reports every task whose request starts, so each fetch the panel
        // causes is recorded. It is released in the finally block so later tests do not report
        // into this set.
        FileDownloadMonitor.setGlobalMonitor(new FileDownloadMonitor.IMonitor() {
            @Override public void onRequestStart(int count, boolean serial, FileDownloadListener lis) { }
            @Override public void onRequestStart(BaseDownloadTask task) { started.add(task); }
            @Override public void onTaskBegin(BaseDownloadTask task) { }
            @Override public void onTaskStarted(BaseDownloadTask task) { }
            @Override public void onTaskOver(BaseDownloadTask task) { }
        });
        try {
            // Opens the download panel, selects every offered record with tvAll, and confirms with
            // tvSure. Each tap is paced by MediaSteps so the same view is not throttled.
            tap(list.findViewById(R.id.right_layout));
            assertEquals(View.VISIBLE, list.findViewById(R.id.dataLayout).getVisibility());
            tap(list.findViewById(R.id.tvAll));
            tap(list.findViewById(R.id.tvSure));
            // Status 4 is a finished entry. The wait ends only when every queued entry has reached
            // it, so the started set is complete before it is read.
            assertTrue(waitFor(() -> DownLoadFileUtil.getInstance().getDownLoadList().stream().allMatch(b -> b.getStatus() == 4)));
        } finally {
            FileDownloadMonitor.releaseGlobalMonitor();
        }
        List<String> paths = started.stream().map(BaseDownloadTask::getPath).collect(Collectors.toList());
        // The list size is compared with the size of the same paths as a set. For example, paths
        // [a, b, a] give a set of 2 against a list of 3, and the assertion fails.
        assertEquals("one task a file: " + paths, new HashSet<>(paths).size(), paths.size());
    }

    @Test
    public void audioListGatesTrialsDownloadsThemAndOpensThePlayer() {
        MediaSteps s = new MediaSteps();
        RecordListActivity list = s.records(s.main(), "101");
        ListView rows = list.findViewById(R.id.RecorList);
        // Book 101 has three records. The tests treat only the first as a trial while the book is
        // not bought.
        assertEquals(3, rows.getCount());
        tap(rows, 1); // not a trial item of a book not bought
        assertEquals(list.getString(R.string.buy_vip), toast());
        // A refused tap must start no activity. Otherwise the follow further on would pick up a
        // stale Intent.
        assertNull(shadowOf(list).getNextStartedActivity());

        tap(list.findViewById(R.id.right_layout));
        assertEquals("only the trial record is offered", 1, ((ListView) list.findViewById(R.id.RecorListDown)).getCount());
        tap(list.findViewById(R.id.tvAll));
        tap(list.findViewById(R.id.tvSure));
        // With a single offered record the queue holds one entry. Its status reaching 4 means the
        // file is fetched, and the file-length check below confirms it on disk.
        assertTrue(waitFor(() -> DownLoadFileUtil.getInstance().getDownLoadList().get(0).getStatus() == 4));
        assertEquals(1, DownLoadFileUtil.getInstance().getDownLoadList().size());
        // Downloaded records are named record-<book>-<n>.mp3 under ZalriNoFragment.recordPath. The
        // player check further on relies on that same path.
        assertTrue(new File(ZalriNoFragment.recordPath, "record-101-1.mp3").length() > 0);

        tap(rows, 0);
        // follow takes the Intent the tap on row 0 started. So it has to come right after that
        // tap, before anything else starts an activity.
        PlayMp3Activity05_14_copy player = s.follow(list, PlayMp3Activity05_14_copy.class);
        assertEquals("Unit 1 Hello", text(player, R.id.home_search));
        // Once the record is on disk, the player is given its local path rather than the proxied
        // server address.
        assertTrue("a downloaded record plays from its file", s.played(ZalriNoFragment.recordPath + "/record-101-1.mp3"));
    }

    @Test
    public void audioPlayerStreamsCountsRemembersAndDownloads() {
        MediaSteps s = new MediaSteps();
        MainActivity main = s.main();
        // The play count is read before the player opens, so the later check can expect exactly
        // one more.
        String before = text(s.book(main, "101"), R.id.tvNum);
        RecordListActivity list = s.records(main, "101");
        tap((ListView) list.findViewById(R.id.RecorList), 0);
        PlayMp3Activity05_14_copy player = s.follow(list, PlayMp3Activity05_14_copy.class);
        // Without a download, the player gets the server file's address passed through s.proxied
        // rather than the plain server URL.
        assertTrue("streamed through the cache proxy", s.played(s.proxied("/files/audio/record-101-1.mp3")));
        tap(player.findViewById(R.id.middleLayout));
        assertEquals("1.2倍速率播放", toast());
        tap(player.findViewById(R.id.pdfList));
        assertEquals("no answer PDF before buying", player.getString(R.string.buy_vip), toast());

        // 11/1110 counted the play: the detail page shows one more
        int count = Integer.parseInt(before.replace("播放次数：", ""));
        // The detail page is built again on every poll. For example, a before text of "播放次数：7"
        // parses to 7, and the wait ends once a page shows "播放次数：8".
        assertTrue(waitFor(() -> text(s.book(main, "101"), R.id.tvNum).equals("播放次数：" + (count + 1))));
        // the recent entry (MainActivity's "recent" button) and the recently-played list
        assertTrue(SharedPreferencesUtil.getInfo(SharedPreferencesUtil.RECENT_TYPE).contains("\"type\":\"2\""));
        // The recently-played cache is written asynchronously, hence the wait. 10101 is the fileID
        // the rest of this test uses for record 1 of book 101.
        assertTrue(waitFor(() -> ZalriNoFragment.readCacheDate(ZalriNoFragment.nearPlay).contains("\"fileID\":\"10101\"")));

        // imgDownStatus queues the record now playing. As the queue was empty, that record is
        // entry 0.
        tap(player.findViewById(R.id.imgDownStatus));
        assertTrue(waitFor(() -> DownLoadFileUtil.getInstance().getDownLoadList().get(0).getStatus() == 4));
        tap(player.findViewById(R.id.imgNext)); // record 2 is not a trial: refused, the index moves on
        assertEquals(player.getString(R.string.buy_vip), toast());
        tap(player.findViewById(R.id.imgUp));
        // imgUp returns to record 1. Because that record was downloaded just before, the player is
        // now given the local file path.
        assertTrue("back on record 1, now from the downloaded file", s.played(ZalriNoFragment.recordPath + "/record-101-1.mp3"));
    }

    @Test
    public void videoPlayerPlaysTheTrialDownloadsAndGoesToDownloads() {
        MediaSteps s = new MediaSteps();
        BookInfoActivity book = s.book(s.main(), "101");
        tap(book.findViewById(R.id.layoutVedio));
        NewPlayMp4Activity player = s.follow(book, NewPlayMp4Activity.class);
        ListView videos = player.findViewById(R.id.listRecord);
        // The video list of book 101 has two rows, and row 1 is refused like a non-trial audio
        // record.
        assertEquals(2, videos.getCount());
        tap(videos, 1);
        assertEquals(player.getString(R.string.buy_vip), toast());
        tap(player.findViewById(R.id.imgMp));
        // The VideoView is read as the first child of the mn_videoplayer container. Its URI is how
        // the test sees what the trial plays.
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(R.id.mn_videoplayer)).getChildAt(0);
        // Unlike audio, the video source is the plain server address, s.base plus the file path,
        // with no proxy.
        assertEquals(s.base + "/files/video/video-101-1.mp4", shadowOf(video).getVideoURIString());

        tap(player.findViewById(R.id.right_layout));
        // downLaoyt is the video download panel. It only becomes visible after the right_layout
        // tap.
        assertEquals(View.VISIBLE, player.findViewById(R.id.downLaoyt).getVisibility());
        tap((ListView) player.findViewById(R.id.vedioList), 0);
        assertEquals("已添加下载任务", toast());
        assertTrue(waitFor(() -> DownLoadFileUtil.getInstance().getDownLoadList().get(0).getStatus() == 4));
        // Videos are saved under ZalriNoFragment.vedioPath with their server file name.
        assertTrue(new File(ZalriNoFragment.vedioPath, "video-101-1.mp4").length() > 0);

        tap(player.findViewById(R.id.goDowning));
        // goDowning is read with getNextStartedActivity directly. It opens MainActivity again with
        // the extra num set to 1, and the player finishes itself.
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("num", 0));
        assertTrue(player.isFinishing());
    }

    @Test
    public void pdfListOpensTrialsInTheViewerAndDownloadsForBuyers() {
        MediaSteps s = new MediaSteps();
        MainActivity main = s.main();
        BookInfoActivity book = s.book(main, "101");
        tap(book.findViewById(R.id.layoutPwd));
        PdfListActivity pdfs = s.follow(book, PdfListActivity.class);
        assertEquals("文本资料", text(pdfs, R.id.home_search));
        ListView rows = pdfs.findViewById(R.id.RecorList);
        // The PDF list fills after the server answers, so the row count is awaited rather than
        // read at once.
        assertTrue(waitFor(() -> rows.getCount() == 2));
        // For a book not bought, the batch-download button stays GONE.
        assertEquals(View.GONE, pdfs.findViewById(R.id.right_layout).getVisibility());
        tap(rows, 1);
        assertEquals(pdfs.getString(R.string.buy_vip), toast());
        tap(rows, 0);
        DocumentActivity viewer = s.follow(pdfs, DocumentActivity.class);
        // A trial PDF is opened from its server address, passed in the "path" extra.
        assertEquals(s.base + "/files/pdf/text-101-1.pdf", viewer.getIntent().getStringExtra("path"));
        // The viewer's screen text containing "页" is taken as the sign that it rendered the
        // document.
        assertTrue(waitFor(() -> TestSupport.screenText(viewer).contains("页")));

        // book 103 is bought: its PDFs download in a batch
        BookInfoActivity bought = s.book(main, "103");
        // Book 103 is bought. Its list offers the batch download, and tvAll plus tvSure fetch its
        // one PDF into ZalriNoFragment.pdfPath.
        tap(bought.findViewById(R.id.layoutPwd));
        PdfListActivity boughtPdfs = s.follow(bought, PdfListActivity.class);
        assertTrue(waitFor(() -> ((ListView) boughtPdfs.findViewById(R.id.RecorList)).getCount() == 1));
        tap(boughtPdfs.findViewById(R.id.right_layout));
        tap(boughtPdfs.findViewById(R.id.tvAll));
        tap(boughtPdfs.findViewById(R.id.tvSure));
        assertTrue(waitFor(() -> new File(ZalriNoFragment.pdfPath, "text-103-1.pdf").length() > 0));

        // me tab -> downloaded, PDF page: the viewer opens the downloaded file, also with the server gone
        tap(main.findViewById(R.id.id_tab_rb_d));
        // On the me tab, item 4 of srv_recent opens PersonDownloadActivity.
        MediaSteps.tapItem((RecyclerView) main.findViewById(R.id.srv_recent), 4);
        PersonDownloadActivity downloads = s.follow(main, PersonDownloadActivity.class);
        // Fragment 1 of the downloads screen is the PDF page, and its row 0 is the PDF just
        // downloaded.
        MediaSteps.tapItem(downloads.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_content), 0);
        // With the server stopped, the viewer can only show pages from the local file. The finally
        // block restarts the server so later tests still find it.
        server.StubServer.stop();
        try {
            DocumentActivity offline = s.follow(downloads, DocumentActivity.class);
            assertTrue(waitFor(() -> TestSupport.screenText(offline).contains("页")));
        } finally {
            // The port is the text after the last colon of s.base. For example, a base ending in
            // ":8080" restarts the server on 8080.
            server.StubServer.start(Integer.parseInt(s.base.substring(s.base.lastIndexOf(':') + 1)));
        }
    }

    @Test
    public void downloadPagesListOpenAndDelete() {
        MediaSteps s = new MediaSteps();
        MainActivity main = s.main();
        downloadAll(s.records(main, "102")); // a free book: both records
        assertEquals(2, DownLoadFileUtil.getInstance().getDownLoadList().size());

        // my resources tab -> my downloads (DownManagerActivity, audio page)
        tap(main.findViewById(R.id.id_tab_rb_c));
        // Row 2 of the resources tab list opens DownManagerActivity.
        tap((ListView) main.findViewById(R.id.listView), 2);
        DownManagerActivity manager = s.follow(main, DownManagerActivity.class);
        // Fragment 0 of the manager is the audio page, and its ListView lists both downloaded
        // records.
        ListView audio = manager.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.downList);
        assertEquals(2, audio.getCount());
        tap(audio, 1);
        s.follow(manager, PlayMp3Activity05_14_copy.class);
        // fileOf(1) takes the file name from queue entry 1, so the check holds whatever order the
        // queue keeps.
        assertTrue("plays the downloaded file", s.played(ZalriNoFragment.recordPath + "/" + fileOf(1)));
        // The delete button is found in a row view built fresh from the adapter. Tapping it
        // removes one entry from the queue.
        tap(audio.getAdapter().getView(0, null, audio).findViewById(R.id.layoutDel));
        assertEquals(1, DownLoadFileUtil.getInstance().getDownLoadList().size());

        // the app starts again (the queue only in down.json); me tab -> downloaded (PersonDownloadActivity): the audio
        // page lists what is left, a tap plays, delete empties it
        assertTrue(waitFor(() -> ZalriNoFragment.readCacheDate(ZalriNoFragment.fileDownPath + "/down.json").split("\"fileID\"", -1).length == 2));
        // Clearing the singleton makes the next getInstance rebuild the queue, and the test
        // expects it to come back from down.json.
        DownLoadFileUtil.INSTANCE = null;
        tap(main.findViewById(R.id.id_tab_rb_d));
        MediaSteps.tapItem((RecyclerView) main.findViewById(R.id.srv_recent), 4);
        PersonDownloadActivity downloads = s.follow(main, PersonDownloadActivity.class);
        Fragment audioPage = downloads.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = audioPage.getView().findViewById(R.id.rv_content);
        // The audio page's adapter holds only the one record left after the delete.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        MediaSteps.tapItem(rows, 0);
        assertEquals(PlayMp3Activity05_14_copy.class.getName(), shadowOf(downloads).getNextStartedActivity().getComponent().getClassName());
        // The path is taken before the delete so the test can then check that the file is gone
        // from disk.
        String left = DownLoadFileUtil.getInstance().getDownLoadList().get(0).getFilePath();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        // The delete is triggered with a plain performClick, so the looper is idled by hand before
        // the adapter is checked.
        MediaSteps.idle();
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        assertFalse(new File(left).exists());
    }

    private static String fileOf(int index) {
        return DownLoadFileUtil.getInstance().getDownLoadList().get(index).getFilePath().replaceAll(".*/", "");
    }

    @Test
    public void recentlyPlayedListsOpensAndDeletes() {
        MediaSteps s = new MediaSteps();
        MainActivity main = s.main();
        RecordListActivity list = s.records(main, "102");
        tap((ListView) list.findViewById(R.id.RecorList), 0);
        PlayMp3Activity05_14_copy player = s.follow(list, PlayMp3Activity05_14_copy.class);
        // The recent cache is written asynchronously. Each record's fileID is waited for before
        // the next step depends on it.
        assertTrue(waitFor(() -> ZalriNoFragment.readCacheDate(ZalriNoFragment.nearPlay).contains("10201")));
        tap(player.findViewById(R.id.imgNext));
        assertTrue(waitFor(() -> ZalriNoFragment.readCacheDate(ZalriNoFragment.nearPlay).contains("10202")));

        // MainActivity's middle button (最近播放) opens the player at the last record played
        tap(main.findViewById(R.id.id_his_play));
        PlayMp3Activity05_14_copy again = s.follow(main, PlayMp3Activity05_14_copy.class);
        // palyIndex is zero-based, so 1 is record 2, the last one played.
        assertEquals(1, again.getIntent().getIntExtra("palyIndex", -1));
        assertEquals("102", ((BookBean) again.getIntent().getSerializableExtra("BookBean")).getBookId());
        String user = MyApplication.getInstance().getUserID();
        MyApplication.getInstance().setUserID("1002"); // another account signs in: its own recent entry, none yet
        tap(main.findViewById(R.id.id_his_play));
        assertEquals(main.getString(R.string.no_recent), toast());
        // The original user ID is put back so the rest of the test sees its own recent entries
        // again.
        MyApplication.getInstance().setUserID(user);

        tap(main.findViewById(R.id.id_tab_rb_d));
        // Item 0 of srv_recent on the me tab opens NearPlayActivity.
        MediaSteps.tapItem((RecyclerView) main.findViewById(R.id.srv_recent), 0);
        NearPlayActivity recent = s.follow(main, NearPlayActivity.class);
        ListView rows = recent.findViewById(R.id.downList);
        assertEquals(2, rows.getCount());
        tap(rows, 0); // the newest: record 2
        Intent open = shadowOf(recent).getNextStartedActivity();
        assertEquals(PlayMp3Activity05_14_copy.class.getName(), open.getComponent().getClassName());
        // The newest row opens the player at index 1, record 2 of book 102.
        assertEquals(1, open.getIntExtra("palyIndex", -1));

        // Deleting row 0 removes record 2 from the list, and the wait confirms that the cache file
        // drops 10202 too.
        tap(rows.getAdapter().getView(0, null, rows).findViewById(R.id.layoutDel));
        assertEquals(1, rows.getCount());
        assertTrue(waitFor(() -> !ZalriNoFragment.readCacheDate(ZalriNoFragment.nearPlay).contains("10202")));
        tap(recent.findViewById(R.id.tvAllDel));
        assertEquals(0, rows.getCount());
        // tvAllDel empties the list and deletes the nearPlay file itself.
        assertFalse(new File(ZalriNoFragment.nearPlay).exists());
    }

    @Test
    public void deletingTheLastRecentRowHidesClearAll() {
        MediaSteps s = new MediaSteps();
        MainActivity main = s.main();
        RecordListActivity list = s.records(main, "102");
        tap((ListView) list.findViewById(R.id.RecorList), 0);
        s.follow(list, PlayMp3Activity05_14_copy.class);
        assertTrue(waitFor(() -> ZalriNoFragment.readCacheDate(ZalriNoFragment.nearPlay).contains("10201")));

        tap(main.findViewById(R.id.id_tab_rb_d));
        MediaSteps.tapItem((RecyclerView) main.findViewById(R.id.srv_recent), 0);
        NearPlayActivity recent = s.follow(main, NearPlayActivity.class);
        ListView rows = recent.findViewById(R.id.downList);
        assertEquals(1, rows.getCount());
        // With one row, the clear-all button is shown. The test checks it stops being VISIBLE once
        // that row is deleted.
        assertEquals(View.VISIBLE, recent.findViewById(R.id.tvAllDel).getVisibility());
        tap(rows.getAdapter().getView(0, null, rows).findViewById(R.id.layoutDel));
        assertEquals(0, rows.getCount());
        assertFalse("nothing left to clear", recent.findViewById(R.id.tvAllDel).getVisibility() == View.VISIBLE);
    }
}

/*
 * Checks the rules under the media screens: the order, deduplication, pause, resume and delete of
 * the DownLoadFileUtil queue and its copy in down.json; which record the player moves to in each
 * loop mode; the 20-entry cap of the recently-played list; and the per-day usage log. The helpers
 * build DownLoadBean entries that point at audio files on the test server, read saved JSON back
 * through MediaSteps.saved, and wait for ZalriNoFragment's writer threads to end before trusting
 * what is on disk. Each test starts from new MediaSteps(). Those that need the player open it from
 * book 102's audio list.
 */
package com.ixdador.centuryedcation.jobs.media;

import static com.ixdador.centuryedcation.jobs.media.MediaSteps.waitFor;
import static com.ixdador.centuryedcation.jobs.media.MediaSteps.play;
import static com.ixdador.centuryedcation.jobs.media.MediaSteps.tap;
import static com.ixdador.centuryedcation.jobs.media.MediaSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.AppTestRunner;
import com.ixdador.centuryedcation.activity.BookInfoActivity;
import com.ixdador.centuryedcation.activity.MainActivity;
import com.ixdador.centuryedcation.activity.NewPlayMp4Activity;
import com.ixdador.centuryedcation.activity.PlayMp3Activity05_14_copy;
import com.ixdador.centuryedcation.activity.RecordListActivity;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.bean.BookBean;
import com.ixdador.centuryedcation.bean.DownLoadBean;
import com.ixdador.centuryedcation.bean.LogBean;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.utils.DownLoadFileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The rules under the media jobs: the download queue, the player's next item, the recent cap, the usage log. */
@RunWith(AppTestRunner.class)
public class MediaRulesTest {

    /**
     * The name also serves as fileID. The load path points at the server's audio folder, and the
     * file path at ZalriNoFragment.recordPath, both named <name>.mp3.
     */
    private static DownLoadBean item(MediaSteps s, String name, int status) {
        DownLoadBean bean = new DownLoadBean();
        bean.setName(name);
        bean.setFileID(name);
        bean.setLoadPath(s.base + "/files/audio/" + name + ".mp3");
        bean.setFilePath(ZalriNoFragment.recordPath + "/" + name + ".mp3");
        bean.setStatus(status);
        return bean;
    }

    /**
     * Joins each entry as name plus status, space separated, for example "paused2 waiting3". A
     * null list gives "" so polling before the file exists does not throw.
     */
    private static String names(List<DownLoadBean> list) {
        if (list == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (DownLoadBean bean : list) {
            out.append(bean.getName()).append(bean.getStatus()).append(' ');
        }
        return out.toString().trim();
    }

    /** ZalriNoFragment.saveFile writes down.json on a thread of its own; true once none is left, so no earlier save lands last. */
    private static boolean savesDone() {
        // Looks for any live thread whose class is nested in ZalriNoFragment, a name starting
        // "ZalriNoFragment$". Then no write of down.json is still pending.
        return Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().startsWith(ZalriNoFragment.class.getName() + "$"));
    }

    private static List<DownLoadBean> saved() {
        return MediaSteps.saved(ZalriNoFragment.fileDownPath + "/down.json", DownLoadBean.class);
    }

    @Test
    public void downloadQueueOrdersByStatusPausesResumesDeletesAndSurvivesInDownJson() {
        MediaSteps s = new MediaSteps();
        DownLoadFileUtil queue = DownLoadFileUtil.getInstance();
        queue.getDownLoadList().add(item(s, "done", 4));
        queue.getDownLoadList().add(item(s, "waiting", 3));
        queue.getDownLoadList().add(item(s, "paused", 2));
        // upDataList sorts by status. The entries added as 4, 3, 2 come out as 2, 3, 4.
        queue.upDataList();
        assertEquals("paused2 waiting3 done4", names(queue.downLoadList));

        queue.addTask(item(s, "waiting", 3)); // the same address again: ignored
        queue.addTask(item(s, "new", 3)); // queued, and the head (paused) starts
        // The new entry goes after the waiting one and before the finished one.
        assertEquals("paused2 waiting3 new3 done4", names(queue.downLoadList));
        // every finished download chains the next waiting one, finished ones sink to the end
        waitFor(() -> queue.downLoadList.stream().allMatch(b -> b.getStatus() == 4));
        // For example, "paused2 waiting3 new3 done4" ends up as "new4 waiting4 paused4 done4" once
        // every download has finished.
        assertEquals("new4 waiting4 paused4 done4", names(queue.downLoadList));
        assertTrue(new File(ZalriNoFragment.recordPath, "new.mp3").length() > 0);

        queue.pause(); // marks the head paused at once
        // Status 2 is paused. The queue head changes state as soon as pause returns.
        assertEquals(2, queue.downLoadList.get(0).getStatus());
        // The list is sorted again before resume(0) so that index 0 is the paused head.
        queue.upDataList();
        queue.resume(0); // back to downloading: the head restarts and completes again
        assertTrue(waitFor(() -> queue.downLoadList.stream().allMatch(b -> b.getStatus() == 4)));

        // All pending saves must end before the delete, so an older write cannot land after the
        // delete's own write and hide it.
        assertTrue(waitFor(MediaRulesTest::savesDone));
        // Entry 1's path is read before deleteTask(1) so the test can check that the file is
        // removed from disk.
        String gone = queue.downLoadList.get(1).getFilePath();
        queue.deleteTask(1);
        assertEquals(3, queue.downLoadList.size());
        assertFalse(new File(gone).exists());
        assertTrue(waitFor(() -> names(saved()).split(" ").length == 3));

        // onDestory writes the queue. The wait for the writer threads makes sure down.json is
        // complete before the singleton is dropped.
        queue.onDestory();
        assertTrue(waitFor(MediaRulesTest::savesDone));
        DownLoadFileUtil.INSTANCE = null; // the app starts again: the queue comes back from down.json
        // The expected order comes from the old instance's list. The rebuilt queue must match it
        // entry for entry.
        String before = names(queue.downLoadList);
        assertTrue(waitFor(() -> names(DownLoadFileUtil.getInstance().getDownLoadList()).equals(before)));
        while (!DownLoadFileUtil.getInstance().downLoadList.isEmpty()) { // each delete rewrites down.json (on a thread)
            DownLoadFileUtil.getInstance().deleteTask(0);
            int left = DownLoadFileUtil.getInstance().downLoadList.size();
            // An empty queue needs its own check: names of an empty list is "", and "".split(" ")
            // has length 1, not 0. So the last delete is recognised by down.json reading "[]".
            assertTrue(waitFor(() -> left == 0 ? "[]".equals(ZalriNoFragment.readCacheDate(ZalriNoFragment.fileDownPath + "/down.json"))
                    : names(saved()).split(" ").length == left));
        }
    }

    /** The player of book 102 (free, two records) at record 1, from its audio list. */
    private static PlayMp3Activity05_14_copy player(MediaSteps s) {
        // Book 102 is free, so both records can be played. The player opens at record 1 from row
        // 0.
        RecordListActivity list = s.records(s.main(), "102");
        tap((ListView) list.findViewById(R.id.RecorList), 0);
        return s.follow(list, PlayMp3Activity05_14_copy.class);
    }

    private static MediaPlayer mediaPlayer(PlayMp3Activity05_14_copy player) throws Exception {
        // mediaPlayer is a private field, read by reflection so the test can ask whether playback
        // is still running.
        Field field = PlayMp3Activity05_14_copy.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(player);
    }

    @Test
    public void playerNextItemPerLoopModeAndAtTheListEnds() throws Exception {
        MediaSteps s = new MediaSteps();
        PlayMp3Activity05_14_copy player = player(s);
        // Both expected sources go through s.proxied, because nothing is downloaded in this test.
        String first = s.proxied("/files/audio/record-102-1.mp3");
        String second = s.proxied("/files/audio/record-102-2.mp3");
        assertTrue(s.played(first));
        tap(player.findViewById(R.id.imgUp)); // at the start: nothing before
        // s.played records each source given to the player. The imgUp tap at the start added
        // nothing.
        assertEquals(1, s.played.size());
        tap(player.findViewById(R.id.imgNext));
        assertTrue(s.played(second));
        tap(player.findViewById(R.id.imgNext)); // at the end: the last one again
        // A third source was recorded, and it is record 2 again.
        assertEquals(3, s.played.size());
        assertTrue(s.played(second));

        play(1500); // single (the default): stops after the track
        assertEquals(3, s.played.size());
        // In the default mode the played count stays at 3 and mediaPlayer is no longer playing
        // after the track.
        assertFalse(mediaPlayer(player).isPlaying());

        // Each tap on left_layout moves to the next loop mode. The toasts show single loop, then
        // whole book.
        tap(player.findViewById(R.id.left_layout));
        assertEquals("单个循环", toast());
        // Playback stopped in the default mode, so imgPlay starts it again before single loop is
        // checked.
        tap(player.findViewById(R.id.imgPlay));
        play(1500); // single loop: the same track starts over
        assertEquals(3, s.played.size());
        // Single loop restarts the same MediaPlayer rather than giving it a new source, so the
        // count stays 3 while playing continues.
        assertTrue(mediaPlayer(player).isPlaying());

        tap(player.findViewById(R.id.left_layout));
        assertEquals("全书循环", toast());
        // Whole-book mode goes from the last record to the first, then on to the second. Each step
        // adds one recorded source.
        assertTrue(MediaSteps.playUntil(() -> s.played.size() == 4)); // whole book: after the last record, the first
        assertTrue(s.played(first));
        assertTrue(MediaSteps.playUntil(() -> s.played.size() == 5));
        assertTrue(s.played(second));
    }

    @Test
    public void recentlyPlayedKeepsTheNewest20AndUsageLogCountsPlaysPerDay() throws IOException {
        MediaSteps s = new MediaSteps();
        List<DownLoadBean> older = new ArrayList<>();
        // Twenty old entries fill the list to its cap, so every new play must push older ones out.
        for (int i = 0; i < 20; i++) {
            DownLoadBean bean = new DownLoadBean();
            bean.setFileID("old" + i);
            older.add(bean);
        }
        write(ZalriNoFragment.nearPlay, new Gson().toJson(older));
        LogBean yesterday = new LogBean(); // the app has been running since yesterday
        yesterday.setResId("10201");
        yesterday.setType(1);
        yesterday.setPlayCount(5);
        // A past date keeps yesterday's entry apart from today's counts for the same resource.
        yesterday.setDateNow("2000-01-01");
        // A mutable list is passed because the app adds entries to it during the test.
        MyApplication.getInstance().setLogBeans(new ArrayList<>(List.of(yesterday)));

        PlayMp3Activity05_14_copy player = player(s); // 10201
        assertTrue(waitFor(() -> recent(0).equals("10201")));
        tap(player.findViewById(R.id.imgNext));
        assertTrue(waitFor(() -> recent(0).equals("10202")));
        tap(player.findViewById(R.id.imgUp));
        assertTrue(waitFor(() -> recent(0).equals("10201")));
        List<DownLoadBean> recent = MediaSteps.saved(ZalriNoFragment.nearPlay, DownLoadBean.class);
        // After 10201, 10202 and 10201 again, the list holds [10201, 10202, old0 … old17]. The
        // replayed 10201 moves to the front and does not repeat, and old18 and old19 drop off.
        assertEquals(20, recent.size());
        assertEquals("10202", recent.get(1).getFileID());
        assertEquals("old17", recent.get(19).getFileID());

        // s.last is the controller of the last built activity. Destroying it makes the player save
        // the log.
        s.last.pause().stop().destroy(); // the player saves the log
        String today = MyApplication.getDateNow();
        assertTrue(waitFor(() -> MediaSteps.saved(ZalriNoFragment.logPath + "/log.json", LogBean.class) != null));
        StringBuilder counts = new StringBuilder();
        for (LogBean bean : MediaSteps.saved(ZalriNoFragment.logPath + "/log.json", LogBean.class)) {
            counts.append(bean.getResId()).append('@').append(bean.getDateNow().equals(today) ? "today" : bean.getDateNow())
                    .append('=').append(bean.getPlayCount()).append(' ');
        }
        // Yesterday's 10201 entry keeps its count of 5, and today 10201 counts 2 plays. id 102 and
        // record 10202 each count 1 today.
        assertEquals("10201@2000-01-01=5 102@today=1 10201@today=2 10202@today=1", counts.toString().trim());
    }

    /** What book 102's audio list queues for a record of it. */
    private static DownLoadBean record102(MediaSteps s, int index) {
        // Index 0 gives "record-102-1" with status 3 (waiting), tagged with book 102 and its play
        // index, as the audio list queues it.
        DownLoadBean bean = item(s, "record-102-" + (index + 1), 3);
        bean.setBookID("102");
        bean.setPlayIndex(index);
        return bean;
    }

    @Test
    public void aDownloadOfAnotherBookMarksNothingInThePlayers() {
        MediaSteps s = new MediaSteps();
        MainActivity main = s.main();
        BookInfoActivity book = s.book(main, "101");
        tap(book.findViewById(R.id.layoutRecord));
        RecordListActivity list = s.follow(book, RecordListActivity.class);
        tap((ListView) list.findViewById(R.id.RecorList), 0);
        PlayMp3Activity05_14_copy audio = s.follow(list, PlayMp3Activity05_14_copy.class);
        DownLoadFileUtil.getInstance().addTask(record102(s, 0)); // the player of book 101 at its record 1 listens
        assertTrue(waitFor(() -> DownLoadFileUtil.getInstance().getDownLoadList().get(0).getStatus() == 4));
        ImageView status = audio.findViewById(R.id.imgDownStatus);
        // The audio player of book 101 keeps the plain icon_down_load icon, even though record 1
        // of book 102 finished.
        assertEquals(R.drawable.icon_down_load, shadowOf(status.getDrawable()).getCreatedFromResId());

        tap(book.findViewById(R.id.layoutVedio));
        NewPlayMp4Activity video = s.follow(book, NewPlayMp4Activity.class);
        DownLoadFileUtil.getInstance().addTask(record102(s, 1)); // now the video player of book 101 listens
        assertTrue(waitFor(() -> DownLoadFileUtil.getInstance().getDownLoadList().stream().allMatch(b -> b.getStatus() == 4)));
        ListView videos = video.findViewById(R.id.vedioList);
        // In the video list of book 101, row 1 still has downStart 0 after book 102's record 2
        // downloaded.
        assertEquals(0, ((BookBean.recordBean) videos.getAdapter().getItem(1)).getDownStart());
    }

    /**
     * Returns "" when the file is missing or shorter than the index, so the polling comparisons
     * never throw.
     */
    private static String recent(int index) {
        List<DownLoadBean> list = MediaSteps.saved(ZalriNoFragment.nearPlay, DownLoadBean.class);
        return list == null || list.size() <= index ? "" : list.get(index).getFileID();
    }

    private static void write(String path, String text) throws IOException {
        // Parent folders are created first, because the seeded nearPlay file's folder may not
        // exist yet.
        new File(path).getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(path)) {
            out.write(text);
        }
    }
}

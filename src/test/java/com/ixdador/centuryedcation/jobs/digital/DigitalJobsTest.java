/*
 * Exercises the digital-book screens end to end under Robolectric with a signed-in returning user:
 * digitalHome walks from the app's home list through book 101's detail and trial dialog to the
 * digital home, and module opens one of its tiles. Every media data source the MediaPlayer shadow
 * receives is appended to played, so the tests judge playback by the order and count of files
 * there. waitFor idles the main looper until a condition holds, while later advances the looper
 * clock so clips end and timed steps fire; started activities are taken from the started-activity
 * queue and built by hand with their intents.
 */
package com.ixdador.centuryedcation.jobs.digital;

import static com.ixdador.centuryedcation.TestSupport.screenText;
import static com.ixdador.centuryedcation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Gallery;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdador.centuryedcation.AppTestRunner;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.TestSupport;
import com.ixdador.centuryedcation.activity.WeiXinPayActivity;
import com.ixdador.centuryedcation.application.MyApplication;
import com.zalrino.core.media.service.ExtMediaBrowserService;
import com.zalrino.core.utils.EventBusUtils;
import com.zalrino.core.utils.EventMessage;
import com.zalrino.digital.DigitalBookHelperKt;
import com.zalrino.digital.ebook.PointreadPageViewGroup;
import com.zalrino.digital.ebook.PointreadPageWidget;
import com.zalrino.digital.ebook.entity.PointreadModeConfig;
import com.zalrino.digital.ebook.entity.PointreadRepeatPoint;
import com.zalrino.digital.ebook.logic.PointreadManager;
import com.zalrino.digital.ebook.ui.PointreadMainActivity;
import com.zalrino.digital.pages.AnimationActivity;
import com.zalrino.digital.pages.AnimationPlayActivity;
import com.zalrino.digital.pages.AudioPlayActivity;
import com.zalrino.digital.pages.CoursewareActivity;
import com.zalrino.digital.pages.CoursewarePlayActivity;
import com.zalrino.digital.pages.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The digital-book jobs from book detail (BookInfoActivity -> openDiditalbookPage) against the server stand-in, and their rules. */
@RunWith(AppTestRunner.class)
public class DigitalJobsTest {
    /** The media each player was handed, in order (piece audio, walkman audio, animation videos). */
    private final List<String> played = Collections.synchronizedList(new ArrayList<>());

    /**
     * Runs before each test; JUnit builds a new instance for each test method, so played starts
     * empty every time.
     */
    @Before
    public void media() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Data sources are URL-decoded before they are recorded, so a proxied address that
            // embeds the encoded original reads as plain text, as the animation test's pattern
            // expects.
            played.add(URLDecoder.decode(ReflectionHelpers.getField(source, "dataSource"), StandardCharsets.UTF_8));
            // Every clip lasts 1000 ms of looper time with no preparation delay, which is why
            // later(1500) is enough for one clip to finish.
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    // ------------------------------------------------------------------ helpers

    private static View item(RecyclerView rv, int position) {
        // Fails the test when the adapter has not reached position + 1 items within waitFor's
        // limit.
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position));
        // Scrolling first gets the holder bound, since findViewHolderForAdapterPosition only finds
        // laid-out holders.
        rv.scrollToPosition(position);
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T follow(Class<T> cls) {
        Intent intent = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        // The next started intent must name cls; that same intent then builds the activity, so its
        // extras reach it.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        // A missing or hidden dialog yields an empty string, so the waits that call this keep
        // polling instead of failing.
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Every visible TextView adds its text and a newline, even when the text is empty; hidden
        // views and their subtrees are skipped.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The app's buy prompt for book 101's digital textbook, shown through the router provider. */
    private static boolean buyPrompt() {
        return waitFor(() -> text(ShadowDialog.getLatestDialog()).contains("￥30 购买"));
    }

    private static void clickBuyPromptButton(int id) {
        assertTrue(buyPrompt());
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // A waitFor whose condition already holds idles the main looper once and returns, which
        // runs the work the click posted.
        waitFor(() -> true);
    }

    /** Book 101 from the home page, its digital book opened on trial (charged, not bought): the digital home. */
    private static MainActivity digitalHome() {
        TestSupport.returningUser(true);
        com.ixdador.centuryedcation.activity.MainActivity main =
                Robolectric.buildActivity(com.ixdador.centuryedcation.activity.MainActivity.class).setup().get();
        // Position 0 of the outer list, then position 0 of that section's inner list, is the book
        // whose detail opens next.
        View section = item(main.findViewById(R.id.rv_books), 0);
        item(section.findViewById(R.id.rv_content), 0).performClick();
        Activity book = follow(com.ixdador.centuryedcation.activity.BookInfoActivity.class);
        assertTrue(waitFor(() -> screenText(book).contains("英语 三年级上册")));
        book.findViewById(R.id.cl_digital_book).performClick();
        // The digital book tile raises a dialog before anything opens; here its sb_buy button is
        // what starts the digital home.
        assertTrue(waitFor(() -> text(ShadowDialog.getLatestDialog()).contains("免费体验部分")));
        ShadowDialog.getLatestDialog().findViewById(R.id.sb_buy).performClick();
        return follow(MainActivity.class);
    }

    private static <T extends Activity> T module(MainActivity home, int tile, Class<T> cls) {
        home.findViewById(tile).performClick();
        return follow(cls);
    }

    private static PointreadPageViewGroup page(PointreadMainActivity reader, int position) {
        PointreadPageWidget widget = reader.findViewById(R.id.rvp_reading_page);
        // Waits until the pager both shows a view and reports that position, since page turns
        // finish asynchronously.
        assertTrue(waitFor(() -> widget.getCurrentView() != null && widget.getCurrentPosition() == position));
        return widget.getCurrentView().findViewById(R.id.pvg_item_reading_page);
    }

    /** The tappable area of a piece: the page holds one frame per piece, then one button per piece. */
    private static View piece(PointreadPageViewGroup page, int index) {
        // With two pieces there are four children, and piece 1 is child 4 / 2 + 1 = 3.
        return page.getChildAt(page.getChildCount() / 2 + index);
    }

    private boolean playedLast(String file) {
        // endsWith lets the same check hold for a direct URL and for a proxied one.
        return waitFor(() -> !played.isEmpty() && played.get(played.size() - 1).endsWith(file));
    }

    private long count(String file) {
        // Streaming a synchronized list iterates over it, so the list's lock must be held while
        // entries may still be added from other threads.
        synchronized (played) {
            return played.stream().filter(s -> s.endsWith(file)).count();
        }
    }

    /** The player's buttons ignore a tap within 200 ms (real time) of the one before. */
    private static void tap(View button) throws InterruptedException {
        // 210 ms clears the 200 ms window with a small margin.
        Thread.sleep(210);
        button.performClick();
        waitFor(() -> true);
    }

    private static void later(long ms) {
        // Moves the looper clock forward and runs everything that falls due, then idles once more
        // for the tasks those posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        waitFor(() -> true);
    }

    /** A tap near the page's left edge. */
    private static void tapEdge(View widget) {
        long now = SystemClock.uptimeMillis();
        float y = widget.getHeight() / 2f;
        // x = 1 is the leftmost column; down and up share one down time and are 50 ms apart, a
        // quick tap rather than a drag.
        widget.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        widget.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, y, 0));
        waitFor(() -> true);
    }

    /** Lets the page-curl animation run: the reader turns pages while drawing (computeScroll), frame by frame. */
    private static void frames(Activity activity, int count) {
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < count; i++) {
            later(16);
            // Each draw runs computeScroll, which advances the curl; 60 frames of 16 ms cover
            // about 960 ms.
            window.draw(canvas);
        }
    }

    // ------------------------------------------------------------------ digital book home

    @Test
    public void homeShowsTheBookAndOpensEachModuleWithItsFreeUnits() {
        MainActivity home = digitalHome();
        assertTrue(screenText(home).contains("英语 三年级上册\n　　点读、随身听、动画、课件"));
        // The description fits in two lines, so the expand control stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.tv_book_desc_expand).getVisibility()); // two lines hold it
        int[] tiles = {R.id.scl_ebook, R.id.scl_audio, R.id.scl_animation, R.id.scl_courseware};
        Class<?>[] pages = {PointreadMainActivity.class, AudioPlayActivity.class, AnimationActivity.class, CoursewareActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // Each tile's intent is read off home's queue, which also removes it before the next
            // tile is clicked.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            assertEquals(101, intent.getIntExtra("BOOK_ID", 0));
            // With a default of true, only an extra that is set to false passes, so the extra must
            // be present.
            assertFalse(intent.getBooleanExtra("BOOK_PERMISSION", true));
            // Module ids and types follow the tile order: the first tile expects id 9011 and type
            // 1, the fourth id 9014 and type 4.
            assertTrue(intent.getStringExtra("BOOK_MODULE_INFO").contains("\"freeUnitCount\":\"1\",\"id\":901" + (i + 1) + ",\"moduleType\":" + (i + 1)));
        }
    }

    // ------------------------------------------------------------------ point-read reader

    @Test
    public void readerPlaysTappedSentencesJumpsByCatalogueAndThumbnailAndKeepsTheBookmark() {
        MainActivity home = digitalHome();
        PointreadMainActivity reader = module(home, R.id.scl_ebook, PointreadMainActivity.class);
        PointreadPageViewGroup first = page(reader, 0);
        assertTrue(screenText(reader).contains("Unit 1/Part A"));
        // Child 0 is the first piece's frame, which stays hidden until the hotspot toggle is on.
        assertEquals(View.GONE, first.getChildAt(0).getVisibility());
        reader.findViewById(R.id.mTogBtn_hotspot).performClick(); // hotspot frames on
        assertEquals(View.VISIBLE, first.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.i_vip_window).getVisibility()); // trial: the VIP window shows
        View sentence = piece(first, 1);
        sentence.performClick();
        // piece(first, 1) is the page's second sentence, so its audio file is piece-1-2.
        assertTrue(playedLast("/files/audio/piece-1-2.mp3"));
        assertTrue(sentence.isSelected()); // highlighted
        assertEquals(View.VISIBLE, reader.findViewById(R.id.i_translate).getVisibility());
        WebView original = reader.findViewById(R.id.wv_english_content);
        assertTrue(shadowOf(original).getLastLoadDataWithBaseURL().data.contains("<b>Sentence 2</b> on page 1."));
        reader.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text lacks the bold markup that the WebView content carries.
        assertEquals("Sentence 2 on page 1.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        reader.findViewById(R.id.iv_zoom).performClick(); // collapse to the button, which reopens it
        assertEquals(View.VISIBLE, reader.findViewById(R.id.sb_translate_collapse).getVisibility());
        reader.findViewById(R.id.sb_translate_collapse).performClick();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.i_translate).getVisibility());

        reader.findViewById(R.id.img_btn).performClick(); // catalogue: Unit 2 / Part A is page 3
        ExpandableListView catalogue = reader.findViewById(R.id.ltview);
        catalogue.expandGroup(1);
        // Group 1 is the second unit; its child 0 is converted to a flat list position for the
        // click.
        catalogue.performItemClick(null, catalogue.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        // The jump animates as a page curl, which only advances while frames are drawn.
        frames(reader, 60);
        PointreadPageViewGroup third = page(reader, 2);
        assertTrue(screenText(reader).contains("Unit 2/Part A"));
        piece(third, 0).performClick(); // outside the free unit: no audio, the buy prompt
        assertTrue(buyPrompt());
        // The last recorded source is not the locked piece's file, so the locked piece played
        // nothing.
        assertFalse(played.get(played.size() - 1).endsWith("piece-3-1.mp3"));
        ShadowDialog.getLatestDialog().dismiss();

        Gallery thumbnails = reader.findViewById(R.id.gallery);
        // Thumbnail position 1 is the second page, which page(reader, 1) then waits for.
        thumbnails.performItemClick(null, 1, 0);
        frames(reader, 60);
        page(reader, 1);
        tapEdge(reader.findViewById(R.id.rvp_reading_page)); // the strip, hidden, shows again
        assertEquals(View.VISIBLE, reader.findViewById(R.id.catalogue_img).getVisibility());
        reader.findViewById(R.id.ib_back).performClick(); // saves page 2 for this user and book
        assertTrue(reader.isFinishing());
        // A fresh reader built from the same intent must reopen on the saved second page.
        PointreadMainActivity again = Robolectric.buildActivity(PointreadMainActivity.class, reader.getIntent()).setup().get();
        page(again, 1);
        assertTrue(screenText(again).contains("Unit 1/Part B"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a shown window and bitmaps that Fresco's decoder can reuse, as on a device
    public void readerPageViewGetsTheServedPageImageThroughFresco() {
        PointreadMainActivity reader = module(digitalHome(), R.id.scl_ebook, PointreadMainActivity.class);
        page(reader, 0);
        SimpleDraweeView picture = ((PointreadPageWidget) reader.findViewById(R.id.rvp_reading_page))
                .getCurrentView().findViewById(R.id.sdv_item_reading_page);
        // hasImage turns true once Fresco has set a decoded image on the hierarchy.
        assertTrue(waitFor(() -> picture.getHierarchy().hasImage()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTappedSentenceZoomsInWithItsPartOfTheServedPageImage() {
        PointreadMainActivity reader = module(digitalHome(), R.id.scl_ebook, PointreadMainActivity.class);
        // The cast holds only while piece buttons are SimpleDraweeViews; otherwise a
        // ClassCastException ends the test.
        SimpleDraweeView sentence = (SimpleDraweeView) piece(page(reader, 0), 0);
        sentence.performClick();
        assertTrue(playedLast("/files/audio/piece-1-1.mp3"));
        // The tapped piece's view gets an image of its own once the tap is handled.
        assertTrue(waitFor(() -> sentence.getHierarchy().hasImage()));
    }

    // ------------------------------------------------------------------ book audio

    /** Robolectric binds no service by itself: core's media service is built and its binder registered for the bind. */
    private static ServiceController<ExtMediaBrowserService> mediaService() {
        ServiceController<ExtMediaBrowserService> service = Robolectric.buildService(ExtMediaBrowserService.class).create();
        // Registers the binder for that component, so a bindService to ExtMediaBrowserService
        // connects to this instance.
        shadowOf(MyApplication.getInstance()).setComponentNameAndServiceForBindService(
                new ComponentName(MyApplication.getInstance(), ExtMediaBrowserService.class),
                service.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // The caller must destroy the returned controller, as both audio tests do in finally.
        return service;
    }

    @Test
    public void walkmanAutoPlaysTheFirstItemThroughTheMediaServiceAndLocksTheRest() throws Exception {
        // The service is registered before the player screen is built, so the binding is in place
        // whenever the screen connects.
        ServiceController<ExtMediaBrowserService> service = mediaService();
        MainActivity home = digitalHome();
        home.findViewById(R.id.scl_audio).performClick();
        ActivityController<AudioPlayActivity> controller =
                Robolectric.buildActivity(AudioPlayActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        AudioPlayActivity audio = controller.get();
        // getServiceInfo throws NameNotFoundException unless the manifest declares the service, so
        // this line checks the declaration.
        audio.getPackageManager().getServiceInfo(new ComponentName(audio, ExtMediaBrowserService.class), 0); // declared
        try {
            assertTrue(playedLast("/files/audio/walkman-11.mp3"));
            View play = audio.findViewById(R.id.iv_play);
            assertTrue(waitFor(() -> play.isSelected() && audio.findViewById(R.id.sb_progress).getVisibility() == View.VISIBLE));
            assertTrue(screenText(audio).contains("Let's talk\nLet's learn"));
            ExpandableListView list = audio.findViewById(R.id.elv_content); // the playing row shows its play mark
            // getChildAt takes indexes of laid-out rows; with the list at its top, the flat
            // position of group 0, child 0 is also its row index.
            View playing = list.getChildAt(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)));
            assertEquals(View.VISIBLE, playing.findViewById(R.id.cl_end).getVisibility());
            tap(play); // pause
            assertFalse(play.isSelected());
            // The position stays on the first item, which is why the next tap on play replays
            // walkman-11.
            tap(audio.findViewById(R.id.iv_next)); // "Let's learn" is locked: the buy prompt, the position stays
            clickBuyPromptButton(R.id.ib_close);
            tap(play); // the first item plays again
            // A second walkman-11 entry shows the clip was set up again.
            assertTrue(waitFor(() -> count("walkman-11.mp3") == 2 && play.isSelected()));
            // Going back from the first item only raises a toast.
            tap(audio.findViewById(R.id.iv_last));
            assertTrue(ShadowToast.showedToast("已经是第一节了"));
        } finally {
            // Teardown runs even when an assertion fails, so the player and the service stop.
            controller.pause().stop().destroy();
            service.destroy();
        }
    }

    // ------------------------------------------------------------------ animations

    @Test
    public void animationsListFreeUnitVideosThatPlayThroughTheCacheProxy() {
        AnimationActivity list = module(digitalHome(), R.id.scl_animation, AnimationActivity.class);
        RecyclerView units = list.findViewById(R.id.rv_content);
        View unit1 = item(units, 0);
        // Unit 1 holds two parts, and each part has its own sub-list.
        assertEquals(2, ((RecyclerView) unit1.findViewById(R.id.rv_content)).getAdapter().getItemCount()); // Part A, Part B
        View partA = item(unit1.findViewById(R.id.rv_content), 0);
        // Part A's first entry is a free video, so its lock overlay is gone.
        View hello = item(partA.findViewById(R.id.rv_sub_content), 0);
        assertEquals(View.GONE, hello.findViewById(R.id.cl_lock).getVisibility());
        hello.performClick();
        AnimationPlayActivity player = follow(AnimationPlayActivity.class);
        assertTrue(player.getIntent().getStringExtra("ANIMATION_VIDEO_URL").endsWith("/files/video/anim-1a.mp4"));
        assertTrue(waitFor(() -> played.stream().anyMatch(s -> s.matches("http://127\\.0\\.0\\.1:\\d+/http://.*/files/video/anim-1a\\.mp4"))));
        // findViewById returns the first rv_sub_content inside unit 2, that is, the list of its
        // first part.
        View song = item(item(units, 1).findViewById(R.id.rv_sub_content), 0); // Unit 2: locked
        assertEquals(View.VISIBLE, song.findViewById(R.id.cl_lock).getVisibility());
        song.performClick();
        assertTrue(buyPrompt());
    }

    // ------------------------------------------------------------------ courseware

    @Test
    public void coursewareByUnitOpensItsPageAndLeavesWithoutOne() {
        CoursewareActivity list = module(digitalHome(), R.id.scl_courseware, CoursewareActivity.class);
        RecyclerView units = list.findViewById(R.id.rv_content);
        View hello = item(item(units, 0).findViewById(R.id.rv_sub_content), 0);
        hello.performClick();
        CoursewarePlayActivity page = follow(CoursewarePlayActivity.class);
        // The page's WebView loads the unit 1 courseware file for book 101.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl().endsWith("/h5/courseware-101-1.html"));
        item(item(units, 1).findViewById(R.id.rv_sub_content), 0).performClick(); // Unit 2: locked
        assertTrue(buyPrompt());
        // A null address still starts the page, which shows a toast and finishes at once.
        DigitalBookHelperKt.openCoursewarePlayPage(list, null);
        CoursewarePlayActivity none = follow(CoursewarePlayActivity.class);
        assertEquals("课件地址异常", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    // ------------------------------------------------------------------ buy / activate / trial prompt

    @Test
    public void lockedItemPromptsToBuyOrActivateAndTheCodeUnlocksThePage() {
        CoursewareActivity list = module(digitalHome(), R.id.scl_courseware, CoursewareActivity.class);
        RecyclerView units = list.findViewById(R.id.rv_content);
        item(item(units, 1).findViewById(R.id.rv_sub_content), 0).performClick();
        clickBuyPromptButton(R.id.sb_buy);
        Intent pay = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(WeiXinPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets type 4, the book id and the price, all as strings.
        assertEquals("4", pay.getStringExtra("type"));
        assertEquals("101", pay.getStringExtra("id"));
        assertEquals("30", pay.getStringExtra("price"));

        item(item(units, 1).findViewById(R.id.rv_sub_content), 0).performClick();
        clickBuyPromptButton(R.id.sb_active);
        Dialog active = ShadowDialog.getLatestDialog();
        ((EditText) active.findViewById(R.id.et_input)).setText("ZX2024 A101");
        active.findViewById(R.id.sb_active).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != active && ShadowDialog.getLatestDialog().findViewById(R.id.sb_confirm) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.sb_confirm).performClick(); // activates: event 1112
        // item() looks the row up again and waits for it, so the lock check reads whatever holder
        // is bound after the unlock.
        View colours = item(item(units, 1).findViewById(R.id.rv_sub_content), 0);
        assertTrue(waitFor(() -> colours.findViewById(R.id.cl_lock).getVisibility() == View.GONE));
        colours.performClick();
        assertTrue(follow(CoursewarePlayActivity.class).getIntent().getStringExtra("COURSEWARE_URL").endsWith("courseware-101-3.html"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void rules_modulesUnlockOnPaidOrActivatedEventsOnly() throws InterruptedException {
        MainActivity home = digitalHome();
        // second exists before any event, and third is built after the paid event; the checks show
        // each open home reacting to the events.
        MainActivity second = Robolectric.buildActivity(MainActivity.class, home.getIntent()).setup().get();
        // Event 1111 changes nothing: the next audio tile still opens without permission.
        EventBusUtils.post(new EventMessage<>(1111));
        waitFor(() -> true);
        tap(home.findViewById(R.id.scl_audio)); // tap(): a tap within 200 ms of the last is dropped
        assertFalse(shadowOf(home).getNextStartedActivity().getBooleanExtra("BOOK_PERMISSION", true));
        EventBusUtils.post(new EventMessage<>(1015)); // paid
        waitFor(() -> true);
        tap(home.findViewById(R.id.scl_audio));
        assertTrue(shadowOf(home).getNextStartedActivity().getBooleanExtra("BOOK_PERMISSION", false));
        MainActivity third = Robolectric.buildActivity(MainActivity.class, home.getIntent()).setup().get();
        EventBusUtils.post(new EventMessage<>(1112)); // activated
        waitFor(() -> true);
        tap(third.findViewById(R.id.scl_ebook));
        assertTrue(shadowOf(third).getNextStartedActivity().getBooleanExtra("BOOK_PERMISSION", false));
        // second, built before both events, also opens its module with permission.
        tap(second.findViewById(R.id.scl_courseware));
        assertTrue(shadowOf(second).getNextStartedActivity().getBooleanExtra("BOOK_PERMISSION", false));
    }

    @Test
    public void rules_walkmanAdvancesOnCompletionButWrapsToTheFirstItemPastALock() {
        ServiceController<ExtMediaBrowserService> service = mediaService();
        MainActivity home = digitalHome();
        home.findViewById(R.id.scl_audio).performClick();
        ActivityController<AudioPlayActivity> controller =
                Robolectric.buildActivity(AudioPlayActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        try {
            assertTrue(playedLast("walkman-11.mp3"));
            // At 1000 ms per clip, the first item has ended by 1500 ms; the locked second item
            // makes the player return to the first.
            later(1500); // ends; the next item is locked: the first plays again
            assertTrue(waitFor(() -> count("walkman-11.mp3") == 2));
            EventBusUtils.post(new EventMessage<>(1112)); // unlocked: on through the next unit, then past the last item to the first
            // 3500 ms more lets three clips of 1000 ms play: 12, then 21, then 11 again.
            later(3500);
            List<String> order = new ArrayList<>();
            // Each recorded source here contains "walkman-"; substring would throw on one that
            // does not, since lastIndexOf would give -1.
            played.forEach(s -> order.add(s.substring(s.lastIndexOf("walkman-"))));
            assertEquals(List.of("walkman-11.mp3", "walkman-11.mp3", "walkman-12.mp3", "walkman-21.mp3", "walkman-11.mp3"), order.subList(0, 5));
        } finally {
            controller.pause().stop().destroy();
            service.destroy();
        }
    }

    @Test
    public void rules_readerModesRepeatTheSentenceOrTheChosenRangeOrReadOnToTheNextPage() {
        PointreadMainActivity reader = module(digitalHome(), R.id.scl_ebook, PointreadMainActivity.class);
        PointreadPageViewGroup first = page(reader, 0);
        // The config object is shared with the reader, so reading it later shows the mode each
        // click set.
        PointreadModeConfig config = PointreadManager.getInstance(reader).getConfig();
        reader.findViewById(R.id.imgview_dj).performClick(); // mode 1: single sentence, repeated
        // One second of looper time lets the mode change finish before it is checked.
        later(1000);
        assertEquals(1, config.getMode());
        assertTrue(reader.findViewById(R.id.imgview_dj).isSelected());
        piece(first, 0).performClick();
        assertTrue(playedLast("piece-1-1.mp3"));
        // 1000 ms of clip plus a 300 ms pause fit within 1500 ms, which gives exactly two plays.
        later(1500); // ends, and after 300 ms the same sentence again
        assertEquals(2, count("piece-1-1.mp3"));
        reader.findViewById(R.id.imgview_dj).performClick(); // the chosen mode again: off
        later(1000);
        assertEquals(0, config.getMode());

        reader.findViewById(R.id.imgview_fd).performClick(); // mode 3: A-B repeat
        later(1000);
        assertEquals(3, config.getMode());
        // The stop control is invisible while no range has been chosen.
        assertEquals(View.INVISIBLE, reader.findViewById(R.id.img_px).getVisibility());
        piece(first, 1).performClick(); // the later sentence first: the points are kept in page/index order
        assertEquals("请选择结束句", ((TextView) reader.findViewById(R.id.tv_notic)).getText().toString());
        piece(first, 0).performClick();
        assertEquals(List.of(new PointreadRepeatPoint(0, 0), new PointreadRepeatPoint(0, 1)), config.getFuDuRange());
        assertEquals(View.INVISIBLE, reader.findViewById(R.id.fd_notic_layout).getVisibility()); // complete: the loop starts
        int before = played.size();
        // Six seconds of 1000 ms clips leave room for at least three plays; only the first three
        // are checked.
        later(6000); // 0, 1, then back to 0 and 1 again
        List<String> loop = new ArrayList<>(played.subList(before, played.size()));
        assertTrue(loop.toString(), loop.size() >= 3 && loop.get(0).endsWith("piece-1-1.mp3")
                && loop.get(1).endsWith("piece-1-2.mp3") && loop.get(2).endsWith("piece-1-1.mp3"));

        reader.findViewById(R.id.img_px).performClick(); // stop
        reader.findViewById(R.id.imgview_dy).performClick(); // mode 2: the section read on and over again
        later(1000);
        assertEquals(2, config.getMode());
        // Switching modes clears the A-B range.
        assertTrue(config.getFuDuRange().isEmpty());
        int start = played.size();
        piece(first, 0).performClick();
        // 4700 ms is chosen so that exactly three plays fit: the two sentences and the restart.
        later(4700); // both sentences; Part A is one page: back to its first sentence
        List<String> read = new ArrayList<>(played.subList(start, played.size()));
        assertTrue(read.toString(), read.size() == 3 && read.get(0).endsWith("piece-1-1.mp3")
                && read.get(1).endsWith("piece-1-2.mp3") && read.get(2).endsWith("piece-1-1.mp3"));

        reader.findViewById(R.id.img_px).performClick(); // stop
        reader.findViewById(R.id.imgview_zc).performClick(); // mode 4: read on to the book's end
        later(1000);
        assertEquals(4, config.getMode());
        piece(first, 1).performClick();
        // 2200 ms lets piece-1-2 finish and the reader turn to page 2.
        later(2200); // the page's last sentence, then the next page
        frames(reader, 60);
        page(reader, 1);
        assertTrue(buyPrompt()); // page 2 is outside the free unit: its audio asks to buy
        // Page 2's audio never played: the last source is still piece-1-2.
        assertTrue(played.get(played.size() - 1).endsWith("piece-1-2.mp3"));
    }
}

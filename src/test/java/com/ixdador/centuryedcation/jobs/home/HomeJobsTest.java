/*
 * Drives the app's home-side screens end to end under Robolectric, against a local server. Each
 * test builds MainActivity through main(), which waits until the home page shows its first
 * section, then taps through to search, book detail, more books, activation, scanning and the
 * micro-course tab and detail. Moving to a new screen reads the Intent the previous activity
 * started from its shadow and builds the target activity with it, so each step needs the step
 * before to have started exactly that screen. The tap helper pauses before each click, and waitFor
 * polls until text, views or dialogs appear. Tests share application-wide state (token, user id,
 * key-value flags, toasts), and one test stops and restarts the server.
 */
package com.ixdador.centuryedcation.jobs.home;

import static com.ixdador.centuryedcation.TestSupport.screenText;
import static com.ixdador.centuryedcation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.ixdador.centuryedcation.AppTestRunner;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.TestSupport;
import com.ixdador.centuryedcation.activity.BookInfoActivity;
import com.ixdador.centuryedcation.activity.MainActivity;
import com.ixdador.centuryedcation.activity.MipcaActivityCapture;
import com.ixdador.centuryedcation.activity.NewPlayMp4Activity;
import com.ixdador.centuryedcation.activity.PdfListActivity;
import com.ixdador.centuryedcation.activity.RecordListActivity;
import com.ixdador.centuryedcation.activity.SearchBookActivity;
import com.ixdador.centuryedcation.activity.WebViewActivity;
import com.ixdador.centuryedcation.activity.WeiKeVedioInfoActivity;
import com.ixdador.centuryedcation.activity.WeiXinPayActivity;
import com.ixdador.centuryedcation.activity.upgrade.ActiveBookActivity;
import com.ixdador.centuryedcation.activity.upgrade.MoreBookActivity;
import com.ixdador.centuryedcation.activity.upgrade.PhoneLoginActivity;
import com.ixdador.centuryedcation.activity.upgrade.TrainingMaterialsActivity;
import com.ixdador.centuryedcation.application.MyApplication;
import com.ixdador.centuryedcation.dialog.ShareDialog;
import com.ixdador.centuryedcation.fragment.VedioFragment;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.artifex.mupdf.viewer.DocumentActivity;
import com.youth.banner.Banner;
import com.zalrino.core.utils.AppCacheKVMHelperKt;
import com.zalrino.core.utils.EventBusUtils;
import com.zalrino.core.utils.EventMessage;
import com.zalrino.core.utils.KVHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The home jobs from MainActivity against the server stand-in: home, search, book detail, more books, activation, scan, micro-courses. */
@RunWith(AppTestRunner.class)
public class HomeJobsTest {

    /**
     * Only TestSupport.TOKEN counts as a returning user. Any other token is written into
     * MyApplication before the activity is built, so its first requests already carry it. The
     * assertion needs both the "在线阅读" section and the book title, so every caller starts after the
     * home data has loaded; if the home load fails for a token, each test using it fails here.
     */
    private static MainActivity main(String token) {
        TestSupport.returningUser(TestSupport.TOKEN.equals(token));
        if (!TestSupport.TOKEN.equals(token)) {
            MyApplication.getInstance().setToken(token);
        }
        // setup() runs the activity through create, start and resume before the page is checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> screenText(main).contains("在线阅读") && screenText(main).contains("英语 三年级上册")));
        return main;
    }

    /** Follows the Intent the screen started last (it must open cls) and builds that screen with it. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so two calls return
        // two different starts. If nothing was started it returns null, and the next line fails
        // with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building with the caught Intent hands its extras, such as bookID, to the new screen just
        // as a real start would.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * A wrong id gives a null view, and tap then fails with a NullPointerException.
     */
    private static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** A tap, a moment after the last one (bound buttons drop taps closer than 200 ms of the wall clock). */
    private static void tap(View view) {
        try {
            // 250 ms is longer than the 200 ms window, so two taps in a row are never dropped as a
            // double tap.
            Thread.sleep(250);
        } catch (InterruptedException e) {
            // An interrupt during the pause becomes a test failure rather than a tap made too
            // soon.
            throw new AssertionError(e);
        }
        view.performClick();
        waitFor(() -> true);
    }

    private static void waitText(Activity a, String text) {
        // The failure message carries the screen's current text, which shows what was on screen
        // instead.
        assertTrue(text + " in " + screenText(a), waitFor(() -> screenText(a).contains(text)));
    }

    private static View item(RecyclerView rv, int position) {
        // A view holder exists only after the RecyclerView has laid out that position; if it never
        // does, the next line throws a NullPointerException.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<?> data(RecyclerView rv) {
        // Assumes the list is backed by a BaseQuickAdapter; any other adapter throws
        // ClassCastException. The result is the adapter's own data list, so emptiness and size
        // reflect what the list shows.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The home page's first section ("在线阅读"): its row in the outer list. */
    private static View homeSection(MainActivity main) {
        // Position 0 of the outer rv_books list.
        return item((RecyclerView) main.findViewById(R.id.rv_books), 0);
    }

    /** The dialog on screen that holds the view id. */
    private static Dialog dialogWith(int id) {
        // Only the latest dialog is checked, so a dialog covered by a newer one is never found.
        // The wait also needs it to be showing and to contain the id.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null));
        return ShadowDialog.getLatestDialog();
    }

    private static void clickListItem(ListView list, int position) {
        // Waits until the row exists, so the position is valid before the click.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position));
        // getView with a null convertView builds a fresh row. The position is also passed as the
        // row id, so a listener that reads the id sees the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitFor(() -> true);
    }

    /**
     * Taps the home search field, follows to SearchBookActivity, types the key, then taps the
     * given tab (searchBook or searchVedio). That tab click is what sends the query.
     */
    private static SearchBookActivity search(MainActivity main, String key, int tab) {
        click(main, R.id.ed_search);
        SearchBookActivity search = follow(main, SearchBookActivity.class);
        ((EditText) search.findViewById(R.id.ed_search)).setText(key);
        click(search, tab);
        return search;
    }

    /** A picture of the code, as the camera would hand it in. */
    private static Uri picture(String code, BarcodeFormat format) throws Exception {
        // QR pictures are requested 300 wide and barcodes 400 wide, both 200 tall; an EAN_13 code
        // gives a 400×200 matrix here.
        BitMatrix m = new MultiFormatWriter().encode(code, format, format == BarcodeFormat.QR_CODE ? 300 : 400, 200);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                // Set modules become opaque black and all others opaque white, which gives the
                // decoder full contrast.
                bitmap.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        // A temporary PNG file. For PNG the quality argument of 100 has no effect, because the
        // format is lossless.
        File file = File.createTempFile("scan", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file: Uri, so the capture screen reads the picture from disk.
        return Uri.fromFile(file);
    }

    /**
     * Works like follow(), but builds the capture screen from a copy of the caught Intent with the
     * picture Uri set as its data. The copy keeps the original extras.
     */
    private static MipcaActivityCapture scan(Activity from, Uri picture) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MipcaActivityCapture.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MipcaActivityCapture.class, new Intent(intent).setData(picture)).setup().get();
    }

    // ------------------------------------------------------------------ home page

    @Test
    public void homeSectionsBannerActivationAndOnlineBuy() {
        MainActivity main = main(TestSupport.TOKEN);
        // Under the default role the home page has no "专题推荐" section.
        assertFalse(screenText(main).contains("专题推荐")); // the teachers' section
        Banner<?, ?> banner = main.findViewById(R.id.b_banner);
        // getRealCount excludes the looping copies, so 2 means exactly two banners were loaded.
        assertTrue(waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == 2));
        // The ViewPager2's first child is its inner RecyclerView, so tapping the current item taps
        // the banner on display.
        tap(item((RecyclerView) banner.getViewPager2().getChildAt(0), banner.getViewPager2().getCurrentItem()));
        Intent book = shadowOf(main).getNextStartedActivity(); // sjyy://book?bookId=101
        assertEquals(BookInfoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("101", book.getStringExtra("bookID"));
        click(main, R.id.stv_active);
        assertEquals(ActiveBookActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.iv_online_buy); // asks once for the mini-program consent; no WeChat here, so nothing opens
        tap(dialogWith(R.id.sb_right).findViewById(R.id.sb_right));
        // Confirming the dialog stores the consent flag as true in KVHelper.
        assertTrue(KVHelper.INSTANCE.getBoolean("app_agreement_wechat_program", false));
        // Confirming must start no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void teacherSeesTeacherSection_guestTokenTestMustSignInToActivate() {
        // The role is saved before the home page is built, so the first load already shows the
        // teacher section.
        AppCacheKVMHelperKt.saveUserRole(2);
        MainActivity main = main("test");
        waitText(main, "专题推荐");
        // Drains every start queued so far, so the read after the activate tap sees only that
        // tap's Intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier screens (the 401 of "test" on the user info also asks to sign in)
        }
        click(main, R.id.stv_active);
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerWithAPlainLinkAndResumesKeepTheHomeUp() {
        // Builds the controller directly instead of through main(), because the test needs it to
        // pause and resume.
        TestSupport.returningUser(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Banner<?, ?> banner = main.findViewById(R.id.b_banner);
        assertTrue(waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == 2));
        // fragments.get(0) is the home fragment. Its lifecycle is counted to show that resumes do
        // not keep adding observers.
        LifecycleRegistry home = (LifecycleRegistry) main.fragments.get(0).getLifecycle();
        int observers = home.getObserverCount();
        for (int i = 0; i < 2; i++) { // each resume fetches the banners again
            // The indicator object is replaced when the banners are fetched again. Keeping the old
            // one lets the wait see that the reload happened.
            Object indicator = banner.getIndicator();
            controller.pause().resume();
            assertTrue(waitFor(() -> banner.getIndicator() != indicator));
        }
        // Two pause/resume rounds leave the observer count where it started.
        assertEquals(observers, home.getObserverCount());
        // With activity checking on, starting an Intent that resolves to no activity throws, so
        // the banner tap below must start nothing unresolvable.
        shadowOf(main.getApplication()).checkActivities(true); // nothing here opens "/h5/activity.html"
        // Moves one page past the current banner without animation; item() then waits for that
        // page's holder.
        int next = banner.getViewPager2().getCurrentItem() + 1;
        banner.getViewPager2().setCurrentItem(next, false);
        tap(item((RecyclerView) banner.getViewPager2().getChildAt(0), next));
        assertFalse(main.isFinishing());
    }

    // ------------------------------------------------------------------ search

    @Test
    public void searchBooksAndOpenOne() {
        SearchBookActivity search = search(main(TestSupport.TOKEN), "英语", R.id.searchBook);
        waitText(search, "英语 三年级上册");
        // Row 0 of the book results is the book whose bookID is "101".
        clickListItem(search.findViewById(R.id.ListData), 0);
        Intent book = shadowOf(search).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("101", book.getStringExtra("bookID"));
    }

    @Test
    public void searchMicroCourses_emptyState_andNoMorePages() {
        MainActivity main = main(TestSupport.TOKEN);
        SearchBookActivity search = search(main, "拼读", R.id.searchVedio);
        waitText(search, "自然拼读入门");
        clickListItem(search.findViewById(R.id.wkData), 0);
        Intent course = shadowOf(search).getNextStartedActivity();
        assertEquals(WeiKeVedioInfoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("201", course.getStringExtra("bookID"));
        // Loads more by calling onLoadMore directly. The server has only one page, so the toast
        // "没有更多数据" follows.
        search.onLoadMore(null);
        assertTrue(waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) search.findViewById(R.id.ed_search)).setText("无此书");
        click(search, R.id.searchVedio);
        assertTrue(waitFor(() -> search.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE));
    }

    @Test
    public void bookRowOpensItsBookAfterTheCourseSearchFails() {
        SearchBookActivity search = search(main(TestSupport.TOKEN), "英语", R.id.searchBook);
        waitText(search, "英语 三年级上册");
        // Keeps the base URL so the server can be started again on the same port.
        String base = server.StubServer.baseUrl();
        // From here every request fails until the finally block runs.
        server.StubServer.stop();
        try {
            click(search, R.id.searchVedio); // fails: the book results stay on screen
            assertTrue(waitFor(() -> "无法连接服务器！".equals(ShadowToast.getTextOfLatestToast())));
            // Opening a row only starts an Intent and sends no request, so it still works while
            // the server is down.
            clickListItem(search.findViewById(R.id.ListData), 0);
        } finally {
            // The port is the text after the last ':'; a base ending in ":8080" restarts on 8080.
            // Restarting in finally keeps later tests working even if an assertion above fails.
            server.StubServer.start(Integer.parseInt(base.substring(base.lastIndexOf(':') + 1)));
        }
        Intent book = shadowOf(search).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("101", book.getStringExtra("bookID"));
    }

    // ------------------------------------------------------------------ book detail

    private static BookInfoActivity book101(MainActivity main) {
        // Opens the first book of the home section and waits until the detail shows its title.
        tap(item(homeSection(main).findViewById(R.id.rv_content), 0));
        BookInfoActivity book = follow(main, BookInfoActivity.class);
        waitText(book, "英语 三年级上册");
        return book;
    }

    @Test
    public void bookDetailRecommendsCollectsAndBuys() {
        MainActivity main = main(TestSupport.TOKEN);
        BookInfoActivity book = book101(main);
        RecyclerView recommended = book.findViewById(R.id.rv_books);
        assertTrue(waitFor(() -> recommended.getAdapter().getItemCount() > 0));
        // Loading the detail writes the book's JSON under fileDownPath/json, named by its id.
        assertTrue(new File(ZalriNoFragment.fileDownPath + "/json/101.json").exists());
        View collect = book.findViewById(R.id.imgCollent);
        assertTrue(collect.isSelected()); // user 1 collected book 101
        // The first tap removes the collection and the second adds it back, which brings the
        // "收藏成功" toast.
        tap(collect);
        assertTrue(waitFor(() -> !collect.isSelected()));
        tap(collect);
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()) && collect.isSelected()));
        click(book, R.id.buyBookLay);
        Intent pay = shadowOf(book).getNextStartedActivity();
        assertEquals(WeiXinPayActivity.class.getName(), pay.getComponent().getClassName());
        // The price travels as the String "20", not as a number.
        assertEquals("20", pay.getStringExtra("price"));
        click(book, R.id.tvReadBook); // free pages 1-3: the e-book opens
        Intent ebook = shadowOf(book).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), ebook.getComponent().getClassName());
        assertTrue(ebook.getStringExtra("url").contains("e-book.html?ebookId=501&bookId=101"));
        click(main, R.id.stv_active); // the book's code is activated on another screen; event 1015 reloads the detail
        ActiveBookActivity active = follow(main, ActiveBookActivity.class);
        ((EditText) active.findViewById(R.id.et_input)).setText("ZX2024A101");
        click(active, R.id.sb_confirm);
        // The information dialog must be confirmed before the code is actually activated.
        tap(dialogWith(R.id.tv_name).findViewById(R.id.sb_confirm));
        waitText(active, "激活成功");
        // The detail screen does not yet show "已购买" after activation elsewhere; only the 1015
        // event posted next makes it reload.
        assertFalse(screenText(book).contains("已购买"));
        EventBusUtils.post(new EventMessage<>(1015, ""));
        waitText(book, "已购买");
    }

    @Test
    public void digitalBookTrialThenActivationRefusesAnotherBooksCode() {
        BookInfoActivity book = book101(main(TestSupport.TOKEN));
        click(book, R.id.cl_digital_book); // charged, not bought, modules with free units: the trial dialog
        // Inside the trial dialog (found by its sb_buy button) the sb_active button opens the
        // code-entry dialog.
        tap(dialogWith(R.id.sb_buy).findViewById(R.id.sb_active));
        Dialog active = dialogWith(R.id.et_input);
        EditText input = active.findViewById(R.id.et_input);
        input.setText("ZX2024B102");
        tap(active.findViewById(R.id.sb_active));
        TextView tips = active.findViewById(R.id.tv_tips_text);
        // A code for a different book leaves the dialog open with this message in tv_tips_text.
        assertTrue(waitFor(() -> "激活码与教材不匹配，请重新输入".equals(tips.getText().toString())));
        input.setText("ZX2024A101");
        tap(active.findViewById(R.id.sb_active));
        tap(dialogWith(R.id.tv_name).findViewById(R.id.sb_confirm));
        // The entry dialog closes only after the right code has been confirmed.
        assertTrue(waitFor(() -> !active.isShowing()));
        waitText(book, "已购买"); // reloaded: every resource of the book is activated
        click(book, R.id.cl_digital_book); // activated (type 6): the digital book opens
        Intent digital = shadowOf(book).getNextStartedActivity();
        // Only the package prefix of the started screen is checked.
        assertTrue(digital.getComponent().getClassName().startsWith("com.zalrino.digital"));
    }

    @Test
    public void resourceButtonsOpenTheirScreens_trainingPdfInTheViewer_share() {
        MainActivity main = main(TestSupport.TOKEN);
        BookInfoActivity book = book101(main);
        // buttons and screens are matched by index: button i must start screens[i], so both arrays
        // have to change together.
        int[] buttons = {R.id.layoutRecord, R.id.layoutVedio, R.id.layoutPwd};
        Class<?>[] screens = {RecordListActivity.class, NewPlayMp4Activity.class, PdfListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(book, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
        }
        click(book, R.id.cl_training);
        TrainingMaterialsActivity training = follow(book, TrainingMaterialsActivity.class);
        tap(item(training.findViewById(R.id.rv_content), 0));
        Intent pdf = shadowOf(training).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), pdf.getComponent().getClassName());
        click(book, R.id.imgShare); // without a user id (for the link) the tap fetches it (12/1207): tap again
        // Waits for the user id that the first tap fetched.
        assertTrue(waitFor(() -> !isEmpty(MyApplication.getInstance().getUserID())));
        // A second tap is made only if the share dialog is not already showing.
        if (!(ShadowDialog.getLatestDialog() instanceof ShareDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
            click(book, R.id.imgShare);
        }
        Dialog share = dialogWith(R.id.wxLayout);
        tap(share.findViewById(R.id.wxLayout)); // the Umeng stand-in answers "unavailable": nothing changes
        assertFalse(book.isFinishing());
    }

    /**
     * Treats null the same as an empty string.
     */
    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Collects the text of a dialog, which screenText cannot do because it takes an Activity.
     */
    private static String screenTextOf(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Both INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Each non-empty TextView is added with a newline after it; EditText and Button are
        // TextViews and count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    // ------------------------------------------------------------------ more books

    @Test
    public void moreBooksFilterByEdition() {
        MainActivity main = main(TestSupport.TOKEN);
        View moreLink = homeSection(main).findViewById(R.id.cl_more);
        // The more link is visible only when the section has enough books; this section holds 3.
        assertEquals(View.VISIBLE, moreLink.getVisibility()); // the first section, 全部课本, holds 3 books
        tap(moreLink);
        MoreBookActivity more = follow(main, MoreBookActivity.class);
        waitText(more, "英语 三年级上册");
        click(more, R.id.stv_edition);
        RecyclerView options = more.findViewById(R.id.rv_options);
        tap(item(options, 2)); // 外研版: no book of that edition in the section
        // Waits for the filtered book list to become empty.
        assertTrue(waitFor(() -> data(more.findViewById(R.id.rv_books)).isEmpty()));
        click(more, R.id.stv_study_period);
        tap(item(options, 3)); // 初中
        click(more, R.id.stv_grade);
        tap(item(options, 4)); // 中考: only 全部学期
        click(more, R.id.stv_edition);
        // Changing the edition resets the grade and the term choices together.
        tap(item(options, 1)); // the grade goes back to 全部, and the terms with it
        click(more, R.id.stv_term);
        // Three term options must be back after the reset.
        assertEquals(3, data(options).size()); // 全部学期, 上学期, 下学期
    }

    // ------------------------------------------------------------------ activation by code

    @Test
    public void activateByCode() {
        MainActivity main = main(TestSupport.TOKEN);
        click(main, R.id.stv_active);
        ActiveBookActivity active = follow(main, ActiveBookActivity.class);
        EditText input = active.findViewById(R.id.et_input);
        // Each '-', '—' and '_' is removed, and the ten characters left are split into two groups
        // of five, each followed by a space.
        input.setText("ZX2—02_4A-101"); // '-—_' stripped, grouped in fives
        assertEquals("ZX202 4A101 ", input.getText().toString());
        click(active, R.id.sb_confirm);
        Dialog info = dialogWith(R.id.tv_name);
        // The dialog names the book for this code before anything is activated.
        assertTrue(screenTextOf(info).contains("英语 三年级上册"));
        tap(info.findViewById(R.id.sb_confirm));
        waitText(active, "激活成功");
        RecyclerView books = active.findViewById(R.id.rv_books);
        // After activation the screen lists exactly one activated book.
        assertTrue(waitFor(() -> data(books).size() == 1));
    }

    @Test
    public void wrongCodeAndUsedCodeGiveTheirMessages() {
        MainActivity main = main(TestSupport.TOKEN);
        click(main, R.id.stv_active);
        ActiveBookActivity active = follow(main, ActiveBookActivity.class);
        EditText input = active.findViewById(R.id.et_input);
        // A code the server does not know fails at once with "激活码错误", before any dialog opens.
        input.setText("ABCDE12345");
        click(active, R.id.sb_confirm);
        waitText(active, "激活码错误");
        // An already-used code passes the information dialog and fails only after confirming.
        input.setText("ZX2024C103");
        click(active, R.id.sb_confirm);
        tap(dialogWith(R.id.tv_name).findViewById(R.id.sb_confirm));
        waitText(active, "激活码已被使用");
    }

    // ------------------------------------------------------------------ scan

    @Test
    public void scanFromHomeOpensTheBookOfTheCode() throws Exception {
        MainActivity main = main(TestSupport.TOKEN);
        click(main, R.id.stv_scan);
        // An EAN-13 picture; scanning from the home page then opens that book's detail.
        MipcaActivityCapture capture = scan(main, picture("9787303000104", BarcodeFormat.EAN_13));
        BookInfoActivity book = follow(capture, BookInfoActivity.class);
        // A capture started from the home page passes comType 1 to the detail.
        assertEquals(1, book.getIntent().getIntExtra("comType", 0));
        waitText(book, "数学 四年级下册");
    }

    @Test
    public void scanFromBookDetailReturnsStatus() throws Exception {
        SearchBookActivity search = search(main(TestSupport.TOKEN), "数学", R.id.searchBook);
        waitText(search, "数学 四年级下册");
        clickListItem(search.findViewById(R.id.ListData), 0);
        BookInfoActivity book = follow(search, BookInfoActivity.class);
        waitText(book, "数学 四年级下册");
        View sao = book.findViewById(R.id.saoLayout);
        assertEquals(View.VISIBLE, sao.getVisibility()); // a free book not yet scanned
        tap(sao);
        // peek leaves the Intent in the queue, so scan() can still take it; the request is kept
        // for receiveResult.
        Intent request = shadowOf(book).peekNextStartedActivityForResult().intent;
        MipcaActivityCapture capture = scan(book, picture("9787303000104", BarcodeFormat.QR_CODE));
        // The capture screen finishes itself once it has decoded the picture.
        assertTrue(waitFor(capture::isFinishing));
        assertTrue(shadowOf(capture).getResultIntent().getBooleanExtra("status", false));
        // Hands the capture screen's result back to the detail, as returning to it would.
        shadowOf(book).receiveResult(request, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        // A true status hides the scan button.
        assertEquals(View.GONE, sao.getVisibility());
    }

    // ------------------------------------------------------------------ micro-course tab

    private static VedioFragment courseTab(MainActivity main) {
        // The second tab switches to fragments.get(1), the course tab; the wait is for its first
        // course to show.
        click(main, R.id.id_tab_rb_b);
        VedioFragment tab = (VedioFragment) main.fragments.get(1);
        waitText(main, "自然拼读入门");
        return tab;
    }

    @Test
    public void courseTabFiltersByPeriodAndOpensACourse() {
        MainActivity main = main(TestSupport.TOKEN);
        VedioFragment tab = courseTab(main);
        View root = tab.getView();
        tap(root.findViewById(R.id.stv_study_period));
        waitFor(() -> true);
        // Option 3 of the study-period list filters to the middle-school courses, which removes
        // the first course.
        tap(item(root.findViewById(R.id.rv_options), 3)); // 初中
        android.widget.GridView g = root.findViewById(R.id.gridView);
        assertTrue(waitFor(() -> !screenText(main).contains("自然拼读入门")));
        // The first grid cell after filtering is course "202".
        g.performItemClick(g.getAdapter().getView(0, null, g), 0, 0);
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(WeiKeVedioInfoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("202", course.getStringExtra("bookID"));
        tap(root.findViewById(R.id.stv_grade));
        // A grade with no course shows noLayout instead of the grid.
        tap(item(root.findViewById(R.id.rv_options), 2)); // 八年级: no course
        assertTrue(waitFor(() -> root.findViewById(R.id.noLayout).getVisibility() == View.VISIBLE));
    }

    // ------------------------------------------------------------------ micro-course detail

    private static WeiKeVedioInfoActivity course(MainActivity main, int position) {
        // Opens the course-tab cell at the given position and follows to its detail; position 1 is
        // course "202".
        VedioFragment tab = courseTab(main);
        android.widget.GridView g = tab.getView().findViewById(R.id.gridView);
        assertTrue(waitFor(() -> g.getAdapter().getCount() > position));
        g.performItemClick(g.getAdapter().getView(position, null, g), position, position);
        return follow(main, WeiKeVedioInfoActivity.class);
    }

    @Test
    public void courseDetailPlaysCollectsAndOpensCourseware() {
        WeiKeVedioInfoActivity course = course(main(TestSupport.TOKEN), 1);
        click(course, R.id.tvList);
        // Row 1 is the second lesson, whose video file ends in "-2.mp4".
        clickListItem(course.findViewById(R.id.listRecord), 1);
        // The player container's first child must be the VideoView, or the cast fails.
        VideoView video = (VideoView) ((ViewGroup) course.findViewById(R.id.mn_videoplayer)).getChildAt(0);
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/weike-202-2.mp4"));
        // Playing stores the course in the recent list and adds a log entry whose resId is
        // "20202".
        assertTrue(SharedPreferencesUtil.getInfo(SharedPreferencesUtil.RECENT_TYPE).contains("\"bookId\":202"));
        assertTrue(MyApplication.getInstance().getLogBeans().stream().anyMatch(l -> "20202".equals(l.getResId())));
        click(course, R.id.right_layout1); // user 1 has not collected 202
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        click(course, R.id.pdfLayout);
        Intent pdf = shadowOf(course).getNextStartedActivity();
        assertEquals(PdfListActivity.class.getName(), pdf.getComponent().getClassName());
        // The courseware list receives the int extra type 1.
        assertEquals(1, pdf.getIntExtra("type", 0));
    }

    @Test
    public void notBoughtCourseOffersOnlyTheFreeLessonAndTheBuyPage() {
        // The user of "seed-token-2" has not bought the course, so the detail limits what can be
        // watched.
        WeiKeVedioInfoActivity course = course(main("seed-token-2"), 1);
        click(course, R.id.tvList);
        clickListItem(course.findViewById(R.id.listRecord), 1);
        // Tapping a lesson that is not free shows this toast and starts no video.
        assertEquals("购买后即可观看完整内容", ShadowToast.getTextOfLatestToast());
        click(course, R.id.tvBuy);
        Intent pay = shadowOf(course).getNextStartedActivity();
        assertEquals(WeiXinPayActivity.class.getName(), pay.getComponent().getClassName());
        // The buy page receives type as the String "2".
        assertEquals("2", pay.getStringExtra("type"));
    }
}

/*
 * Checks the notice, favourite, scanned, purchased and activated list screens against the stub
 * server's seeded data, reached from tab d's person centre and from tab c's older list pages. Each
 * test opens a tab with a token, follows the activity a tap starts, and waits for the asynchronous
 * list answers. It then taps rows and checks the intents they start and the server's state
 * afterwards. The rows and titles helpers read a RecyclerView adapter's backing data, so
 * assertions do not depend on which rows are laid out.
 */
package com.ixdador.centuryedcation.jobs.me;

import static com.ixdador.centuryedcation.TestSupport.TOKEN;
import static com.ixdador.centuryedcation.TestSupport.waitFor;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.TAB_C;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.TAB_D;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.follow;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.inTab;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.server;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.started;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.tab;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.tap;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.tapRow;
import static com.ixdador.centuryedcation.jobs.me.MeSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.activity.AliveActivity;
import com.ixdador.centuryedcation.activity.BookInfoActivity;
import com.ixdador.centuryedcation.activity.CollentActivity;
import com.ixdador.centuryedcation.activity.MainActivity;
import com.ixdador.centuryedcation.activity.NoticeActivity;
import com.ixdador.centuryedcation.activity.NoticeDetailActivity;
import com.ixdador.centuryedcation.activity.PurchasedActivity;
import com.ixdador.centuryedcation.activity.WeiKeVedioInfoActivity;
import com.ixdador.centuryedcation.activity.upgrade.AlreadyActiveActivity;
import com.ixdador.centuryedcation.activity.upgrade.AlreadyScanActivity;
import com.ixdador.centuryedcation.activity.upgrade.PersonCollectActivity;
import com.ixdador.centuryedcation.bean.BookInfo;
import com.ixdador.centuryedcation.fragment.upgrade.PersonCollectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Notices, favourites, the scanned / purchased / activated lists, from the person centre (tab d) and tab c. */
@RunWith(com.ixdador.centuryedcation.AppTestRunner.class)
public class MeListsTest {

    /**
     * Assumes the list uses a BaseQuickAdapter and returns its data list.
     */
    private static List<?> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /**
     * Every row must be a BookInfo. Each title is followed by "|", so two books give "A|B|".
     */
    private static String titles(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        for (Object row : rows(rv)) {
            out.append(((BookInfo) row).getBookTitle()).append('|');
        }
        return out.toString();
    }

    /** The list (11/8001: unread first, markers), a tap marks it read (11/8002) and opens the detail with its HTML; more pages add no duplicates. */
    @Test
    public void noticesListReadMarkAndDetail() throws Exception {
        MainActivity main = tab(TOKEN, TAB_D);
        tap(inTab(main, R.id.iv_notice));
        NoticeActivity notices = follow(main, NoticeActivity.class);
        ListView list = notices.findViewById(R.id.id_notices);
        // Three seeded notices. The first is unread and shows the marker; the third is already
        // read.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 3));
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("系统维护通知", ((TextView) first.findViewById(R.id.id_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.id_un_read).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(2, null, list).findViewById(R.id.id_un_read).getVisibility());

        // The tap clears the unread marker at once and opens the detail page.
        tapRow(list, 0);
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.id_un_read).getVisibility());
        NoticeDetailActivity detail = follow(notices, NoticeDetailActivity.class);
        waitText(detail, "系统维护通知");
        waitText(detail, "2024-05-20 18:00");
        // The body arrives as HTML through loadDataWithBaseURL, so it is read from the WebView
        // shadow.
        String html = shadowOf((WebView) detail.findViewById(R.id.id_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("本周六 02:00-04:00 系统维护。"));
        // The unread count on the server drops from 2 to "1" once the read mark lands. A failed
        // request counts as not yet.
        assertTrue(waitFor(() -> {
            try {
                return "1".equals(server("/11/8003", "{}", TOKEN));
            } catch (Exception e) {
                return false;
            }
        }));

        notices.onLoadMore(null); // page 1 again (3 < 20): merged, no duplicates
        notices.onRefresh(null);
        // A fixed half-second wait, since a correct merge changes nothing visible that could be
        // waited for.
        long answered = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(3, list.getAdapter().getCount());
    }

    /** Favourites from the person centre (books 11/1107, courses 11/2006, un-collect 11/1111) and from tab c (CollentActivity, 11/2004). */
    @Test
    public void favouritesListOpenAndUncollect() throws Exception {
        MainActivity main = tab(TOKEN, TAB_D);
        tap(inTab(main, R.id.iv_favorite));
        PersonCollectActivity collect = follow(main, PersonCollectActivity.class);
        // Waits until no fragment transaction is pending, so both pages have views.
        waitFor(() -> !collect.getSupportFragmentManager().executePendingTransactions());
        List<Fragment> pages = collect.getSupportFragmentManager().getFragments();
        // Page 0 lists books and page 1 lists courses, each in its own rv_content.
        RecyclerView books = pages.get(0).requireView().findViewById(R.id.rv_content);
        RecyclerView courses = pages.get(1).requireView().findViewById(R.id.rv_content);
        assertTrue(waitFor(() -> rows(books).size() == 1 && rows(courses).size() == 1));
        waitText(collect, "英语 三年级上册");
        tapRow(books, 0);
        assertEquals("101", started(collect, BookInfoActivity.class).getStringExtra("bookID"));
        tap(collect, R.id.tv_course);
        tapRow(courses, 0);
        started(collect, WeiKeVedioInfoActivity.class);
        // Book 103 is collected again directly on the server. The refresh must then show two rows,
        // with the second row laid out so its view can be clicked.
        server("/11/1111", "{\"ids\":\"103\",\"isCollect\":1}", TOKEN);
        ((PersonCollectFragment) pages.get(0)).onRefresh();
        assertTrue(waitFor(() -> rows(books).size() == 2 && books.findViewHolderForAdapterPosition(1) != null));
        // both rows un-collected before either answer comes: each answer removes its own row
        books.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_collect).performClick();
        books.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_collect).performClick();
        assertTrue(waitFor(() -> rows(books).isEmpty()));
        // The server's book favourites are empty afterwards.
        assertEquals("[]", server("/11/1107", "{\"skip\":0,\"take\":10}", TOKEN));

        MainActivity mainC = tab(TOKEN, TAB_C);
        // Row 3 of tab c's list opens the older favourites screen.
        tapRow((ListView) inTab(mainC, R.id.listView), 3);
        CollentActivity old = follow(mainC, CollentActivity.class);
        waitText(old, "英语 三年级上册");
        GridView grid = old.findViewById(R.id.dataGrid);
        // right_layout toggles managing mode.
        tap(old, R.id.right_layout);
        tapRow(grid, 0); // managing: the tap un-collects the only book (11/1111)
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 0));
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, old.findViewById(R.id.noDataLayout).getVisibility());
        // Switches to the micro-course list.
        tap(old, R.id.home_vedio);
        ListView weikes = old.findViewById(R.id.listView);
        assertTrue(waitFor(() -> weikes.getAdapter().getCount() == 1));
        tap(old, R.id.right_layout);
        tap(old, R.id.tvAll);
        tap(old, R.id.right_layout); // leaving editing and entering again: 全部选择 selects all
        // Leaving editing hides the bottom bar.
        assertTrue(waitFor(() -> old.findViewById(R.id.bottomLayout).getVisibility() == View.GONE));
        tap(old, R.id.right_layout);
        tap(old, R.id.tvAll);
        // Select-all on one course labels the delete button with a count of 1.
        assertEquals("删除(1)", ((TextView) old.findViewById(R.id.tvSure)).getText().toString());
        tap(old, R.id.tvSure);
        assertTrue(waitFor(() -> old.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE));
        // Deleting leaves the server's course favourites empty.
        assertEquals("[]", server("/11/2006", "{\"skip\":0,\"take\":10}", TOKEN));
    }

    /** Scanned (11/1109: classify filter, server-side sort toggle) and purchased (11/3005, opened by type) from the person centre. */
    @Test
    public void scannedAndPurchasedFilterSortAndOpen() {
        MainActivity main = tab(TOKEN, TAB_D);
        RecyclerView recent = inTab(main, R.id.srv_recent);
        tapRow(recent, 1);
        AlreadyScanActivity scanned = follow(main, AlreadyScanActivity.class);
        RecyclerView list = scanned.findViewById(R.id.rv_content);
        RecyclerView filters = scanned.findViewById(R.id.rv_filtrate);
        assertTrue(waitFor(() -> rows(list).size() == 2));
        assertEquals("语文 七年级上册|英语 三年级上册|", titles(list)); // newest scan first
        tapRow(filters, 2); // 在线阅读: only 101
        assertEquals("英语 三年级上册|", titles(list));
        // Filter 0 shows every scanned book again.
        tapRow(filters, 0);
        tap(scanned, R.id.cl_sort); // by name, from the server
        assertTrue(waitFor(() -> "英语 三年级上册|语文 七年级上册|".equals(titles(list))));
        // After the name sort, row 1 is the Chinese book, id 103.
        tapRow(list, 1);
        assertEquals("103", started(scanned, BookInfoActivity.class).getStringExtra("bookID"));

        tapRow(recent, 2);
        // Row 2 opens the same activity, titled as the purchased list.
        AlreadyScanActivity bought = follow(main, AlreadyScanActivity.class);
        assertEquals("已购买", ((TextView) bought.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView goods = bought.findViewById(R.id.rv_content);
        assertTrue(waitFor(() -> rows(goods).size() == 1));
        tapRow(goods, 0);
        assertEquals("103", started(bought, BookInfoActivity.class).getStringExtra("bookID"));
        tapRow((RecyclerView) bought.findViewById(R.id.rv_filtrate), 4); // 在线课堂: the micro-course
        assertEquals(1, rows(goods).size());
        tapRow(goods, 0);
        // The micro-course opens the video page, which still receives its id under "bookID".
        assertEquals("202", started(bought, WeiKeVedioInfoActivity.class).getStringExtra("bookID"));
    }

    /** Activated books (11/6003, user 2 used ZX2024C103) from the person centre; tab c's scanned grid and purchased list. */
    @Test
    public void activatedAndTabCLists() {
        // seed-token-2 is the second user, the one with an activation.
        MainActivity main = tab("seed-token-2", TAB_D);
        tapRow((RecyclerView) inTab(main, R.id.srv_recent), 3);
        AlreadyActiveActivity active = follow(main, AlreadyActiveActivity.class);
        waitText(active, "语文 七年级上册");
        RecyclerView activeBooks = active.findViewById(R.id.rv_books);
        // The screen's binding is taken from the first child of the content view.
        ViewDataBinding binding = DataBindingUtil.getBinding(((ViewGroup) active.findViewById(android.R.id.content)).getChildAt(0));
        binding.invalidateAll(); // a rebind keeps one spacing decoration
        binding.executePendingBindings();
        assertEquals(1, activeBooks.getItemDecorationCount());
        tapRow((RecyclerView) active.findViewById(R.id.rv_books), 0);
        started(active, BookInfoActivity.class);

        MainActivity mainC = tab(TOKEN, TAB_C);
        ListView rows = inTab(mainC, R.id.listView);
        // Row 0 of tab c's list opens the scanned grid of two books.
        tapRow(rows, 0);
        AliveActivity alive = follow(mainC, AliveActivity.class);
        GridView grid = alive.findViewById(R.id.gridView);
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 2));
        tapRow(grid, 0);
        assertEquals("103", started(alive, BookInfoActivity.class).getStringExtra("bookID"));

        // Row 1 opens the purchased list, whose first row is the micro-course 202.
        tapRow(rows, 1);
        PurchasedActivity purchased = follow(mainC, PurchasedActivity.class);
        ListView goods = purchased.findViewById(R.id.ListView);
        assertTrue(waitFor(() -> goods.getAdapter().getCount() == 2));
        waitText(purchased, "初一语文阅读方法");
        tapRow(goods, 0);
        assertEquals("202", started(purchased, WeiKeVedioInfoActivity.class).getStringExtra("bookID"));

        // a refresh that fails keeps the rows, and a tap still opens the item
        String base = server.StubServer.baseUrl();
        server.StubServer.stop();
        try {
            purchased.onRefresh(null);
            assertTrue(waitFor(() -> "无法连接服务器！".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            server.StubServer.start(Integer.parseInt(base.substring(base.lastIndexOf(':') + 1)));
        }
        tapRow(goods, 0);
        assertEquals("202", started(purchased, WeiKeVedioInfoActivity.class).getStringExtra("bookID"));
    }
}

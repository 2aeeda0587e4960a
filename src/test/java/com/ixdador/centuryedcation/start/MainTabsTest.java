package com.ixdador.centuryedcation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdador.centuryedcation.AppTestRunner;
import com.ixdador.centuryedcation.BuildConfig;
import com.ixdador.centuryedcation.R;
import com.ixdador.centuryedcation.TestSupport;
import com.ixdador.centuryedcation.activity.MainActivity;
import com.ixdador.centuryedcation.activity.WelComeActivity;
import com.ixdador.centuryedcation.bean.BannerInfo;
import com.ixdador.centuryedcation.dialog.CheckVersionDialog;
import com.ixdador.centuryedcation.fragment.MyReSourceFragment;
import com.ixdador.centuryedcation.fragment.VedioFragment;
import com.ixdador.centuryedcation.fragment.ZalriNoFragment;
import com.ixdador.centuryedcation.fragment.upgrade.HomePageFragment;
import com.ixdador.centuryedcation.fragment.upgrade.PersonCenterFragment;
import com.ixdador.centuryedcation.utils.AppConfig;
import com.ixdador.centuryedcation.utils.SharedPreferencesUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** MainActivity and its four tabs, for a returning user who consented and is signed in. */
@RunWith(AppTestRunner.class)
public class MainTabsTest {

    private static ActivityController<MainActivity> start() {
        TestSupport.returningUser(true);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.fragments) {
            if (f.isVisible()) {
                assertTrue("one tab at a time", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    /**
     * Without a stored config MainActivity fetches it first. The home tab shows the server's banners and book
     * sections; each bottom tab shows its fragment.
     */
    @Test
    public void homeTabShowsServerDataAndEachTabItsFragment() {
        MainActivity main = start().get();
        assertTrue(TestSupport.waitFor(() -> {
            RecyclerView books = main.findViewById(R.id.rv_books);
            Banner<?, ?> banner = main.findViewById(R.id.b_banner);
            return books != null && books.getAdapter() != null && books.getAdapter().getItemCount() > 0
                    && banner.getAdapter() != null;
        }));
        assertTrue(shown(main) instanceof HomePageFragment);
        assertTrue(main.findViewById(R.id.id_tab_rb_a).isSelected());

        BannerAdapter<?, ?> banners = (BannerAdapter<?, ?>) ((Banner<?, ?>) main.findViewById(R.id.b_banner)).getAdapter();
        assertEquals(2, banners.getRealCount());
        assertEquals(BuildConfig.apiAddress + "/files/img/banner-2.png", ((BannerInfo) banners.getData(0)).getCover());
        String screen = TestSupport.screenText(main);
        // a student's sections: recId 4 "在线阅读" only (1 and 3 are left out of this list, 2 is dropped, 5 is teachers')
        assertTrue(screen, screen.contains("在线阅读") && screen.contains("英语 三年级上册"));
        assertFalse(screen, screen.contains("专题推荐"));

        int[] tabs = {R.id.id_tab_rb_b, R.id.id_tab_rb_c, R.id.id_tab_rb_d, R.id.id_tab_rb_a};
        Class<?>[] fragments = {VedioFragment.class, MyReSourceFragment.class, PersonCenterFragment.class,
                HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            TestSupport.waitFor(() -> false == main.getSupportFragmentManager().executePendingTransactions());
            assertTrue(fragments[i].getSimpleName(), fragments[i].isInstance(shown(main)));
            for (int tab : tabs) {
                assertEquals(tab == tabs[i], main.findViewById(tab).isSelected());
            }
        }
        // the resource and person tabs' views made again (back stack, tab return) show their five rows once
        for (Fragment f : main.fragments.subList(2, 4)) {
            main.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        }
        assertEquals(5, ((ListView) main.fragments.get(2).requireView().findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals(5, ((RecyclerView) main.fragments.get(3).requireView().findViewById(R.id.srv_recent)).getAdapter().getItemCount());
    }

    /**
     * With the config an earlier launch's splash stored, MainActivity uploads the stored usage log (11/2005, the file
     * goes once sent); the user's unread feedback answer shows the dot (12/1207, upDataView); the server's newer
     * version opens the version dialog (12/1218); a player's "num" Intent picks a tab; the first back press only
     * shows its toast.
     */
    @Test
    public void storedConfigLogFeedbackVersionNumAndBack() throws Exception {
        Robolectric.buildActivity(WelComeActivity.class).setup();
        assertTrue(TestSupport.waitFor(() -> !SharedPreferencesUtil.getInfo(AppConfig.configInfo).isEmpty()));
        File log = new File(ZalriNoFragment.logPath, "log.json");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), ("[{\"bookId\":101,\"playCount\":1,\"dateNow\":\"2026-12-15\"}]")
                .getBytes(StandardCharsets.UTF_8));
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        View dot = main.findViewById(R.id.id_feed_back);
        assertTrue(TestSupport.waitFor(() -> !log.exists() && dot.getVisibility() == View.VISIBLE
                && ShadowDialog.getLatestDialog() instanceof CheckVersionDialog));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        controller.newIntent(new Intent(main, MainActivity.class).putExtra("num", 1));
        TestSupport.waitFor(() -> false == main.getSupportFragmentManager().executePendingTransactions());
        assertTrue(shown(main) instanceof VedioFragment);
        assertTrue(main.findViewById(R.id.id_tab_rb_b).isSelected());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}

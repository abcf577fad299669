/*
 * Drives the main screen through Robolectric against the local server set up by ServerTestCase.
 * Each test builds MainActivity in a try-with-resources controller and runs the main looper until
 * the server's answers arrive. It then checks the views and the intents the screen starts.
 * nextStarted takes started intents off the activity's queue one at a time, oldest first, so the
 * order of the intent checks matters. The update test edits server.store between starts, so each
 * later start reads the changed version record.
 */
package com.melretia.yida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.BrowserActivity;
import com.melretia.yida.ui.activity.home.SearchActivity;
import com.melretia.yida.ui.activity.loginandregister.LoginActivity;
import com.melretia.yida.utils.SPUtils;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends ServerTestCase {

    /**
     * Returns the tab bar. Its children are the tab cells in the order the titles are asserted, so
     * child 1 is the second tab, child 3 the cart.
     */
    private static ViewGroup tabs(MainActivity a) {
        return (ViewGroup) a.findViewById(R.id.tab);
    }

    @Test
    public void startShowsFiveTabsTheHomeSectionsAndNews() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            assertEquals(5, tabs(a).getChildCount());
            for (String title : new String[]{"首页", "圈子", "积分商城", "购物车", "我的"}) {
                assertTrue(title, showsText(tabs(a), title));
            }
            idleUntilAnswered(); // the sections and the news answer in either order
            assertTrue(screenShows(a, "企业培训的五个趋势"));
            assertTrue(screenShows(a, "高效团队管理"));
            assertTrue(screenShows(a, "张明"));
            // The city list saved under key_citys has each name followed by File.pathSeparator,
            // the last one included, so six cities give six separators.
            assertEquals("北京" + File.pathSeparator + "上海" + File.pathSeparator + "广州" + File.pathSeparator
                    + "深圳" + File.pathSeparator + "杭州" + File.pathSeparator + "成都" + File.pathSeparator,
                    SPUtils.getSP(a, "key_citys", ""));

            // the newest article first; tapping it opens its page
            RecyclerView news = (RecyclerView) a.findViewById(R.id.recyclerView);
            // findViewHolderForAdapterPosition finds only rows already laid out, so this relies on
            // the wait above having rendered the news.
            news.findViewHolderForAdapterPosition(0).itemView.performClick();
            // This is the first started intent, the article's. The next nextStarted call below
            // gets the search screen's intent.
            Intent article = nextStarted(a);
            assertEquals(BrowserActivity.class.getName(), article.getComponent().getClassName());
            assertEquals("资讯详情", article.getStringExtra(AppConstants.EXTRA_TITLE));
            // Only the ending is fixed, because the URL's start depends on the server's URL, and
            // the server runs on a free port.
            assertTrue(article.getStringExtra(AppConstants.EXTAR_URL).endsWith("/aid/2"));

            click(a, R.id.tv_search);
            Intent search = nextStarted(a);
            assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
            assertEquals(SearchActivity.TYPE_SEARCH_ALL, search.getIntExtra(AppConstants.EXTAR_SEARCH_TYPE, 0));
        }
    }

    @Test
    public void circleAndMallTabsShowTheServersListsAndTheCartAsksForSignIn() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            // Tabs are tapped by index. Each idleUntil runs the looper until the tab's list text
            // shows, or fails after ten seconds.
            tabs(a).getChildAt(1).performClick();
            idleUntil(() -> screenShows(a, "学到了很多销售技巧"));
            assertTrue(screenShows(a, "学员小王"));
            tabs(a).getChildAt(2).performClick();
            idleUntil(() -> screenShows(a, "定制笔记本"));
            assertTrue(screenShows(a, "0积分"));

            // No user is signed in during this test, so the cart tab starts LoginActivity.
            tabs(a).getChildAt(3).performClick();
            Intent login = nextStarted(a);
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        }
    }

    @Test
    public void updateDialogOnlyWhenTheServerIsNewer() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            // The absence of a dialog is checked only after the start's answers have arrived,
            // shown by the news text.
            idleUntil(() -> screenShows(c.get(), "企业培训的五个趋势"));
            assertFalse(updateDialogShown());
        }
        // a version of three parts is not a number: no dialog, and the start goes on
        server.store.getAsJsonObject("version").addProperty("version", "1.0.1");
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            idleUntilAnswered();
            // The start is not stopped by the version it cannot parse: the activity is not
            // finishing.
            assertFalse(c.get().isFinishing());
        }
        server.store.getAsJsonObject("version").addProperty("version", "2.0");
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Passes only once a showing dialog carries the 2.0 text; otherwise idleUntil times
            // out.
            idleUntil(MainActivityTest::updateDialogShown);
        }
    }

    /**
     * isShowing leaves out dialogs that were shown and later dismissed. Matching the 2.0 text
     * means a dialog from an earlier start in the same test would not count.
     */
    private static boolean updateDialogShown() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && showsText(dialog.getWindow().getDecorView(), "检测到新版本 2.0")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends both halves of a key press through the activity's dispatch, as a device does, so a
     * handler on either key down or key up sees it.
     */
    private static void pressBack(MainActivity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backOnceWarnsTwiceLeaves() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            // The two presses follow each other with no idle or wait between them.
            pressBack(a);
            assertEquals("再按一次退出程序", lastToast());
            assertFalse(a.isFinishing());
            pressBack(a);
            assertTrue(a.isFinishing());
        }
    }
}

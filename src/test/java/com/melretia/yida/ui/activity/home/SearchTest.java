/*
 * Drives the search screen and the list screens that lead to it in Robolectric against the test
 * server. Each test types words, presses Enter and checks which rows come back and which screen
 * each row opens. Three helpers do the shared work: search fills the box and sends Enter, results
 * exposes a list's quick adapter so rows can be counted, and open taps one row and reduces the
 * started intent to "ShortClassName idExtra" for one-line comparison. The same helpers also serve
 * paging after an event-bus message, the guess-you-like sections, and screens that only need their
 * layouts.
 */
package com.melretia.yida.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.Spinner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.melretia.yida.R;
import com.melretia.yida.ServerTestCase;
import com.melretia.yida.bean.NeedListBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.my.DemandRemindActivity;
import com.melretia.yida.ui.activity.my.GuessYouLikeActivity;
import com.melretia.yida.ui.activity.my.InterlocutionActivity;
import com.melretia.yida.ui.activity.my.MessageReplyActivity;
import com.melretia.yida.ui.activity.my.MyTabTest;
import com.melretia.yida.ui.activity.my.OrganzationMainActivity;
import com.melretia.yida.ui.activity.my.TradeCloseActivity;
import com.melretia.yida.ui.activity.my.TradeSuccessActivity;
import com.melretia.yida.ui.activity.my.TrainPairdActivity;
import com.melretia.yida.ui.activity.my.TrainWaitevaluteActivity;
import com.melretia.yida.ui.fragment.WaitEvaluteFragment;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SearchTest extends ServerTestCase {

    /**
     * Sends only an ACTION_DOWN Enter key to the search box, and that key alone must start the
     * search; input that looks blank, such as a single space, is still sent through so the
     * screen's own check can refuse it.
     */
    private static void search(SearchActivity a, String words) {
        type(a, R.id.edt_search, words);
        a.findViewById(R.id.edt_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Casts the list's adapter to BaseQuickAdapter so getData() can be read; any list id passed
     * here must use that adapter type, or the cast throws ClassCastException.
     */
    private static BaseQuickAdapter results(Activity a, int list) {
        return (BaseQuickAdapter) ((RecyclerView) a.findViewById(list)).getAdapter();
    }

    /** Taps a row and answers the screen it opens: class and id extra. */
    private static String open(Activity a, int list, int row, String extra) {
        RecyclerView rv = (RecyclerView) a.findViewById(list);
        // Scrolling first and then waiting for the holder matters for rows beyond the visible
        // ones: findViewHolderForAdapterPosition returns null until the row is laid out, so
        // clicking row 5 at once would throw NullPointerException.
        rv.scrollToPosition(row);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(row) != null);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent intent = nextStarted(a);
        // The regex strips everything up to the last dot, so a short name such as
        // ".CourseDetailActivity" with cid "1" becomes "CourseDetailActivity 1"; a missing extra
        // prints as "null".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + intent.getStringExtra(extra);
    }

    @Test
    public void searchAllShowsEveryKindWhoseTitleHoldsTheWordsAndOpensIt() {
        // Opens the search screen in all-kinds mode straight from an intent, without going through
        // a bar screen.
        Intent intent = new Intent(app(), SearchActivity.class).putExtra(AppConstants.EXTAR_SEARCH_TYPE, SearchActivity.TYPE_SEARCH_ALL);
        try (ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class, intent).setup()) {
            SearchActivity a = c.get();
            // A single space must be refused with the empty-content toast, so the screen treats
            // whitespace-only input as empty.
            search(a, " ");
            assertEquals("内容不能为空", lastToast());
            search(a, "管理");
            // Six hits mixing courses, goods and an organisation; rows 0, 1 and 5 are then opened
            // to show that each kind routes to its own detail screen with its own id extra.
            idleUntil(() -> results(a, R.id.recyclerView).getData().size() == 6);
            assertTrue(screenShows(a, "公开课") && screenShows(a, "商品"));
            assertEquals("CourseDetailActivity 1", open(a, R.id.recyclerView, 0, AppConstants.EXTAR_CID));
            assertEquals("WareDetailActivity 5", open(a, R.id.recyclerView, 1, AppConstants.EXTAR_CID));
            assertEquals("OrganizeHomePageActivity 4", open(a, R.id.recyclerView, 5, AppConstants.EXTAR_ORGID));

            // A second search in the same activity must replace the six earlier rows: after the
            // article header shows, the count is exactly two, so nothing was appended.
            search(a, "培训");
            idleUntil(() -> screenShows(a, "文章资讯"));
            assertEquals(2, results(a, R.id.recyclerView).getData().size());
            assertEquals("StoreHomePageActivity 2", open(a, R.id.recyclerView, 0, AppConstants.EXTAR_SID));
            // Articles open in the browser with a URL extra ending in the article page for aid 1,
            // not with an id extra.
            assertTrue(open(a, R.id.recyclerView, 1, AppConstants.EXTAR_URL).matches("BrowserActivity .*/api/page/article/aid/1"));
        }
    }

    /** From a list screen's search bar: that type's search shows only the records whose title holds the words. */
    private void searchFrom(Class<? extends Activity> bar, int spinner, String words, String shown, String hidden,
                            String opened, String extra) {
        // A spinner below zero means the bar has no tab to choose; otherwise that spinner index is
        // selected before the search entry is tapped, so the search screen opened carries that
        // tab's type.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(bar).setup()) {
            if (spinner >= 0) {
                // the spinner's own selection (Robolectric's stand-in hands the listener no view)
                System.setProperty("robolectric.useRealSpinnerSelection", "true");
                ((Spinner) c.get().findViewById(R.id.spinner)).setSelection(spinner);
                // Idling the main looper for a second lets the posted selection callback run
                // before the property is cleared.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                System.clearProperty("robolectric.useRealSpinnerSelection");
            }
            // AiteMavinActivity keeps its search entry in llt_search; every other bar used here
            // has toolbar_search.
            click(c.get(), bar == AiteMavinActivity.class ? R.id.llt_search : R.id.toolbar_search);
            // The intent the bar started is replayed into a new SearchActivity, so whatever type
            // extra the bar put on it decides the search mode.
            try (ActivityController<SearchActivity> s = Robolectric.buildActivity(SearchActivity.class, nextStarted(c.get())).setup()) {
                SearchActivity a = s.get();
                search(a, words);
                idleUntil(() -> screenShows(a, shown));
                // The hidden title doubles as the failure message, so a record that leaks into the
                // results names itself.
                assertFalse(hidden, screenShows(a, hidden));
                assertEquals(opened, open(a, R.id.recyclerView, 0, extra));
            }
        }
    }

    @Test
    public void eachListsSearchShowsItsRecordsWhoseTitleHoldsTheWords() {
        // Each call passes the bar, spinner index, words, a title that must show, a title from the
        // same list that must not, and the expected screen plus id for the first hit.
        searchFrom(CourseBarActivity.class, -1, "销售", "销售技巧实战", "高效团队管理", "CourseDetailActivity 2", AppConstants.EXTAR_CID);
        searchFrom(OrganizeBarActivity.class, -1, "启航", "启航教育", "卓越管理学院", "OrganizeHomePageActivity 3", AppConstants.EXTAR_ORGID);
        searchFrom(LecturerBarActivity.class, -1, "李", "李芳", "张明", "LecturerHomePageActivity 5", AppConstants.EXTAR_TID);
        // AiteMavinActivity is searched twice: spinner index 0 leads to experts and index 1 to
        // questions, as the screens they open show.
        searchFrom(AiteMavinActivity.class, 0, "赵", "赵博士", "王教授", "MavinHomePageActivity 7", AppConstants.EXTAR_EXPERTID);
        searchFrom(NeedBarActivity.class, -1, "内训", "中层管理能力提升内训", "招聘新员工入职培训讲师", "NeedDetailActivity 2", AppConstants.EXTAR_DID);
        searchFrom(AiteMavinActivity.class, 1, "绩效", "如何做好绩效面谈？", "新员工培训一般安排多久？", "IssueDetailActivity 1", AppConstants.EXTAR_QID);
    }

    @Test
    public void aNeedAppliedForReloadsTheNeedSearchFromItsFirstPage() {
        // Eleven copies of the first seeded demand, with ids 100 to 110 and titles 销售培训需求0 to 10,
        // give one more match than the first page's ten rows.
        for (int i = 0; i < 11; i++) {
            JsonObject need = server.all("demands").get(0).getAsJsonObject().deepCopy();
            need.addProperty("did", String.valueOf(100 + i));
            need.addProperty("title", "销售培训需求" + i);
            server.all("demands").add(need);
        }
        Intent intent = new Intent(app(), SearchActivity.class).putExtra(AppConstants.EXTAR_SEARCH_TYPE, SearchActivity.TYPE_SEARCH_NEED);
        try (ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class, intent).setup()) {
            SearchActivity a = c.get();
            search(a, "销售培训需求");
            idleUntil(() -> results(a, R.id.recyclerView).getData().size() == 10);
            // Calling the load-more hook directly fetches page two, which grows the list to
            // eleven.
            a.onLoadMoreRequested();
            idleUntil(() -> results(a, R.id.recyclerView).getData().size() == 11);
            // Posting a Message whose what is 10030 on the default EventBus must make the activity
            // reload from page one: the list drops back to ten and starts again with 销售培训需求0.
            Message applied = new Message();
            applied.what = 10030;
            EventBus.getDefault().post(applied);
            idleUntil(() -> results(a, R.id.recyclerView).getData().size() == 10);
            assertEquals("销售培训需求0", ((NeedListBean) results(a, R.id.recyclerView).getData().get(0)).getTitle());
        }
    }

    @Test
    public void guessYouLikeShowsTheSevenSectionsOnceAndOpensTheirScreens() {
        // Signs in with a seeded account through MyTabTest's helper before the screen loads.
        MyTabTest.signIn("13800000002", "123456");
        try (ActivityController<GuessYouLikeActivity> c = Robolectric.buildActivity(GuessYouLikeActivity.class).setup()) {
            GuessYouLikeActivity a = c.get();
            idleUntil(() -> screenShows(a, "高效团队管理"));
            // Each row holds the list id, the expected row count, the id extra to read, and the
            // screen plus id its first row opens; the count check uses that expected text as its
            // failure message.
            Object[][] sections = {
                    {R.id.newRecyclerView, 4, AppConstants.EXTAR_CID, "CourseDetailActivity 1"},
                    {R.id.hotRecyclerView, 3, AppConstants.EXTAR_ORGID, "OrganizeHomePageActivity 3"},
                    {R.id.lecturerRecyclerView, 4, AppConstants.EXTAR_TID, "LecturerHomePageActivity 1"},
                    {R.id.mavinRecyclerView, 2, AppConstants.EXTAR_EXPERTID, "MavinHomePageActivity 6"},
                    {R.id.rankingRecyclerView, 3, AppConstants.EXTAR_SID, "StoreHomePageActivity 1"},
                    {R.id.needRecyclerView, 4, AppConstants.EXTAR_DID, "NeedDetailActivity 1"},
                    {R.id.otherRecyclerView, 3, AppConstants.EXTAR_CID, "WareDetailActivity 5"}};
            for (Object[] s : sections) {
                assertEquals(s[3].toString(), s[1], results(a, (int) s[0]).getData().size());
                assertEquals(s[3], open(a, (int) s[0], 0, (String) s[2]));
            }
            // Each section header must start its full list screen; the ranking header goes to
            // RankingListActivity, and otherRecyclerView has no entry in this table.
            Object[][] headers = {{R.id.rlt_new_course, CourseBarActivity.class}, {R.id.rlt_hot_body, OrganizeBarActivity.class},
                    {R.id.rlt_lecturer, LecturerBarActivity.class}, {R.id.rlt_mavin, AiteMavinActivity.class},
                    {R.id.rlt_ranking_list, RankingListActivity.class}, {R.id.rlt_new_need, NeedBarActivity.class}};
            for (Object[] h : headers) {
                click(a, (int) h[0]);
                // nextStarted is read right after each click, so each header's intent is checked
                // on its own.
                assertEquals(((Class) h[1]).getName(), nextStarted(a).getComponent().getClassName());
            }
        }
    }

    @Test
    public void screensWithNoDataOfTheirOwnOpenWithTheirLayouts() {
        // Each pair is an activity opened with no extras and a text its layout must show, which is
        // also the failure message.
        Object[][] screens = {{InterlocutionActivity.class, "我的问答"}, {OrganzationMainActivity.class, "某机构的主页"},
                {MessageReplyActivity.class, "留言回复"}, {DemandRemindActivity.class, "需求提醒"},
                {TrainPairdActivity.class, "待付款"}, {TrainWaitevaluteActivity.class, "待评价"},
                {TradeCloseActivity.class, "交易关闭"}, {TradeSuccessActivity.class, "交易成功"}};
        for (Object[] s : screens) {
            try (ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup()) {
                assertTrue((String) s[1], screenShows(c.get(), (String) s[1]));
            }
        }
        // WaitEvaluteFragment is hosted in a bare FragmentActivity; commitNow attaches it
        // synchronously, so getView is non-null on the next line.
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            WaitEvaluteFragment fragment = new WaitEvaluteFragment();
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertTrue(fragment.getView().findViewById(R.id.order_waitevalute).isShown());
        }
    }
}

/*
 * Robolectric tests that drive the collection, my-answers and expert-answer screens against the
 * stub server of ServerTestCase, signed in as user 2 or the expert user 6. Each test may first add
 * records to the server store, then signs in, builds the activity, waits with idleUntil until the
 * server's answer is drawn, taps rows and checks both the started intent and the store's records.
 * The helpers tab, touch and swipeDelete turn taps and swipes into work on the main looper, which
 * every step shares. The row helper is the one statically imported from MessagesTest.
 */
package com.melretia.yida.ui.activity.my;

import static com.melretia.yida.ui.activity.my.MessagesTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melretia.yida.R;
import com.melretia.yida.ServerTestCase;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.CourseDetailActivity;
import com.melretia.yida.ui.activity.home.IssueCommentActivity;
import com.melretia.yida.ui.activity.home.IssueDetailActivity;
import com.melretia.yida.ui.activity.home.NeedDetailActivity;
import com.melretia.yida.ui.activity.home.StoreHomePageActivity;
import com.melretia.yida.ui.activity.home.WareDetailActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class CollectionTest extends ServerTestCase {

    private static void idle() {
        // Moves the main looper's clock forward one second and runs whatever falls due, so delayed
        // posts such as scroll steps also run, not only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a tab; the pager's page scroll then settles, as drawn frames would settle it. */
    private static void tab(Activity a, int tab) {
        click(a, tab);
        idle();
        // The first idle lets the pager's scroll time pass; computeScroll then applies the
        // scroller's end position, and the second idle runs what the page change posts.
        a.findViewById(R.id.myviewpager_collection).computeScroll();
        idle();
    }

    private static void touch(Activity a, int action, float x, float y) {
        // Down time and event time are both now; idling after each event lets handlers posted by
        // one event run before the next arrives.
        long now = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes the row left to show its delete button, taps it and confirms the dialog. */
    private static void swipeDelete(Activity a, View row) {
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        // Starts 10 px inside the row's right edge at its vertical middle; for a row at x 0 and
        // 1080 wide, x is 1070 and the moves go to 1010, 950, … 770.
        float x = at[0] + row.getWidth() - 10, y = at[1] + row.getHeight() / 2f;
        touch(a, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 5; i++) {
            touch(a, MotionEvent.ACTION_MOVE, x - 60 * i, y);
        }
        // x - 300 equals the last move (5 × 60), so the finger lifts where it stopped and the row
        // stays swiped open.
        touch(a, MotionEvent.ACTION_UP, x - 300, y);
        idle();
        View delete = row.findViewById(R.id.delete);
        delete.getLocationOnScreen(at);
        // The delete button lies inside the row, so the row's y still hits it, and only x moves to
        // the button's centre.
        touch(a, MotionEvent.ACTION_DOWN, at[0] + delete.getWidth() / 2f, y);
        touch(a, MotionEvent.ACTION_UP, at[0] + delete.getWidth() / 2f, y);
        // The tap on delete is expected to open the confirmation dialog just before this; the cast
        // requires the support-library AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(showsText(dialog.getWindow().getDecorView(), "确认删除此收藏"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * True when some collects record belongs to uid "2" and carries this field with this id;
     * records without the field are skipped, so a record of another kind never matches.
     */
    private boolean collected(String field, String id) {
        for (JsonElement e : records("collects")) {
            JsonObject c = e.getAsJsonObject();
            if ("2".equals(c.get("uid").getAsString()) && c.has(field) && id.equals(c.get(field).getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachKindListsWhatICollectedOpensItsDetailAndSwipeDeleteUncollects() {
        // Per tab: tab button, list, first row's text (the one deleted), a text that must remain,
        // detail activity, intent extra key, collects field, and the id of the first row.
        Object[][] tabs = {
                {R.id.ll_product, R.id.rc_product, "编程视频课程包", "《管理的常识》", WareDetailActivity.class, AppConstants.EXTAR_CID, "cid", "6"},
                {R.id.ll_course, R.id.rc_course, "一对一领导力辅导", "高效团队管理", CourseDetailActivity.class, AppConstants.EXTAR_CID, "cid", "4"},
                {R.id.ll_answer, R.id.rc_answer, "团队协作工具怎么选？", "新员工培训一般安排多久？", IssueDetailActivity.class, AppConstants.EXTAR_QID, "qid", "3"},
                {R.id.ll_require, R.id.rc_require, "中层管理能力提升内训", "招聘新员工入职培训讲师", NeedDetailActivity.class, AppConstants.EXTAR_DID, "did", "2"},
                {R.id.ll_mark, R.id.rc_mark, "启航培训商城", "张老师的书店", StoreHomePageActivity.class, AppConstants.EXTAR_SID, "sid", "2"}};
        signIn("13800000002");
        try (ActivityController<MyCollectionActivity> c = Robolectric.buildActivity(MyCollectionActivity.class).setup()) {
            MyCollectionActivity a = c.get();
            for (Object[] tab : tabs) {
                tab(a, (Integer) tab[0]);
                RecyclerView list = (RecyclerView) a.findViewById((Integer) tab[1]);
                // Both texts must be drawn before row 0 is tapped, so the list has loaded fully
                // rather than partly.
                idleUntil(() -> showsText(list, (String) tab[2]) && showsText(list, (String) tab[3]));
                row(a, (Integer) tab[1], 0).itemView.findViewById(R.id.ll_top).performClick();
                Intent detail = nextStarted(a);
                assertEquals(((Class<?>) tab[4]).getName(), detail.getComponent().getClassName());
                assertEquals(tab[7], detail.getStringExtra((String) tab[5]));

                // The row is fetched again because the detail tap may have rebound the holder;
                // only row 0, the tab[2] item, is deleted.
                swipeDelete(a, row(a, (Integer) tab[1], 0).itemView);
                idleUntil(() -> !showsText(list, (String) tab[2]));
                assertTrue(showsText(list, (String) tab[3]));
                // Checks the server store itself, so the removal is not only on screen.
                assertFalse(collected((String) tab[6], (String) tab[7]));
            }
        }
    }

    @Test
    public void collectedShopsAndNeedsPageThrough() {
        // Eleven shops and eleven demands are added (ids s0…s10 and d0…d10), each collected by
        // user 2.
        for (int i = 0; i < 11; i++) {
            JsonObject shop = server.find("shops", "sid", "1").deepCopy();
            shop.addProperty("sid", "s" + i);
            shop.addProperty("sname", "收藏的店铺" + i);
            server.all("shops").add(shop);
            JsonObject demand = server.find("demands", "did", "1").deepCopy();
            demand.addProperty("did", "d" + i);
            server.all("demands").add(demand);
            for (String field : new String[]{"sid", "did"}) {
                JsonObject collect = new JsonObject();
                collect.addProperty("uid", "2");
                // charAt(0) of "sid" or "did" plus i yields "s3" or "d3", matching the ids added
                // above.
                collect.addProperty(field, field.charAt(0) + "" + i);
                server.all("collects").add(collect);
            }
        }
        signIn("13800000002");
        try (ActivityController<MyCollectionActivity> c = Robolectric.buildActivity(MyCollectionActivity.class).setup()) {
            for (int[] tab : new int[][]{{R.id.ll_require, R.id.rc_require}, {R.id.ll_mark, R.id.rc_mark}}) {
                click(c.get(), tab[0]);
                idle();
                RecyclerView list = (RecyclerView) c.get().findViewById(tab[1]);
                BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
                // The first page holds 10 rows; scrolling to the last one loads the next page, and
                // 13 rows means 10 plus 3 on the second page.
                idleUntil(() -> adapter.getData().size() == 10);
                list.scrollToPosition(adapter.getItemCount() - 1);
                idleUntil(() -> adapter.getData().size() == 13);
            }
            // The last row on the shops tab is one of the store's own shops, not one of the eleven
            // added ones.
            assertTrue(showsText(row(c.get(), R.id.rc_mark, 12).itemView, "张老师的书店"));
        }
    }

    @Test
    public void myQuestionsAndCommentsOpenTheirThreads() {
        signIn("13800000002");
        try (ActivityController<MyAnswerActivity> c = Robolectric.buildActivity(MyAnswerActivity.class).setup()) {
            MyAnswerActivity a = c.get();
            // Both of user 2's questions must be drawn before row 0 is tapped, so it is known to
            // open question 4.
            idleUntil(() -> screenShows(a, "销售团队的提成怎么定？") && screenShows(a, "如何做好绩效面谈？"));
            row(a, R.id.rc_mypropose, 0).itemView.performClick();
            Intent thread = nextStarted(a);
            assertEquals(IssueDetailActivity.class.getName(), thread.getComponent().getClassName());
            assertEquals("4", thread.getStringExtra(AppConstants.EXTAR_QID));

            click(a, R.id.ll_mycomment);
            idle();
            idleUntil(() -> screenShows(a, "同问，想知道答案") && screenShows(a, "很有帮助，谢谢专家"));
            // Row 1 of the comments tab shows its count in parentheses, here 2.
            assertTrue(showsText(row(a, R.id.rc_mycomment, 1).itemView, "(2)"));
            row(a, R.id.rc_mycomment, 0).itemView.performClick();
            Intent comments = nextStarted(a);
            assertEquals(IssueCommentActivity.class.getName(), comments.getComponent().getClassName());
            assertEquals("3", comments.getStringExtra(AppConstants.EXTAR_QID));
        }
    }

    @Test
    public void anExpertRecommendsAnAnswerAndAnsweringMovesAQuestion() {
        for (int i = 0; i < 10; i++) { // older answers: a second page
            JsonObject q = server.find("questions", "qid", "1").deepCopy();
            // qid "9" + i gives 90…99, distinct from the store's question ids.
            q.addProperty("qid", "9" + i);
            q.addProperty("ctime", "160000000" + i);
            server.all("questions").add(q);
        }
        signIn("13800000006");
        try (ActivityController<ExpertAnswerActivity> c = Robolectric.buildActivity(ExpertAnswerActivity.class).setup()) {
            ExpertAnswerActivity a = c.get();
            RecyclerView waiting = (RecyclerView) a.findViewById(R.id.rc_waitanswer);
            RecyclerView answered = (RecyclerView) a.findViewById(R.id.rc_answered);
            // Question 4 waits for an answer; question 1 is answered already and must not appear
            // in the waiting list.
            idleUntil(() -> showsText(waiting, "销售团队的提成怎么定？") && !showsText(waiting, "如何做好绩效面谈？"));

            click(a, R.id.ll_answered);
            idle();
            idleUntil(() -> showsText(answered, "如何做好绩效面谈？"));
            row(a, R.id.rc_answered, 0).itemView.findViewById(R.id.ll_recommend).performClick();
            // The recommend tap is refused as a duplicate only after the store has homercmd, so
            // the first toast must arrive before the second tap.
            idleUntil(() -> "已推荐到首页".equals(lastToast())); // the screen has the answer before the next tap
            assertTrue(server.find("questions", "qid", "1").has("homercmd"));
            row(a, R.id.rc_answered, 0).itemView.findViewById(R.id.ll_recommend).performClick();
            idleUntil(() -> "该问题已推荐到首页".equals(lastToast()));
            // the second page is refused (the expert is signed out elsewhere): the list stops loading
            JsonObject expert = server.find("users", "uid", "6");
            String ucode = expert.get("ucode").getAsString();
            // The original ucode is kept and restored afterwards, so only the second-page request
            // is refused.
            expert.addProperty("ucode", "signed-out");
            answered.scrollToPosition(answered.getAdapter().getItemCount() - 1);
            // The count stays 10: the refused page adds no rows.
            idleUntil(() -> "请先登录".equals(lastToast()) && answered.getAdapter().getItemCount() == 10);
            expert.addProperty("ucode", ucode);
            answered.scrollToPosition(0);

            click(a, R.id.ll_waitanswer);
            idle();
            // Row 0 of the waiting list is question 4; its reply button opens the thread.
            row(a, R.id.rc_waitanswer, 0).itemView.findViewById(R.id.tv_reply).performClick();
            Intent thread = nextStarted(a);
            assertEquals("4", thread.getStringExtra(AppConstants.EXTAR_QID));
            try (ActivityController<IssueDetailActivity> d = Robolectric.buildActivity(IssueDetailActivity.class, thread).setup()) {
                idleUntil(() -> screenShows(d.get(), "销售团队的提成怎么定？"));
                type(d.get(), R.id.edt_input, "先肯定成绩，再谈改进。");
                click(d.get(), R.id.btn_send);
                // The waiting list belongs to the expert screen, which is still open; it drops
                // question 4 once the answer is sent from the thread screen.
                idleUntil(() -> !showsText(waiting, "销售团队的提成怎么定？"));
            }
            assertEquals("先肯定成绩，再谈改进。", server.find("questions", "qid", "4").get("answer").getAsString());
            click(a, R.id.ll_answered);
            idle();
            // Switching back to the answered tab must load the newly answered question.
            idleUntil(() -> showsText(answered, "销售团队的提成怎么定？"));
        }
    }
}

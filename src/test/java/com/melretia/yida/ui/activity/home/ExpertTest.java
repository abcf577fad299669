/*
 * Exercises the expert features against the stub server of ServerTestCase: the expert hub with its
 * filter popups and a spinner that switches to questions, an expert's page with follow, like and
 * ask, the ask screen's checks, and a question thread's answers, follow-up appends, collects,
 * comments and paged loading. Tests tap views, then poll with idleUntil until a screen text, a
 * reflected activity field or a stored record count changes, and read the server's JSON records.
 * Fields such as mBean and the role flags are read with ReflectionHelpers, and texts reads each
 * adapter item's txt field.
 */
package com.melretia.yida.ui.activity.home;

import static com.melretia.yida.ui.activity.home.LecturerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;

import com.google.gson.JsonObject;
import com.melretia.yida.MainActivity;
import com.melretia.yida.R;
import com.melretia.yida.ServerTestCase;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.loginandregister.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ExpertTest extends ServerTestCase {

    /** The list of the page shown (both pages of the hub hold one). */
    private static RecyclerView list(AiteMavinActivity a) {
        // The hub holds two fragments, each with a list; the first visible one is the page on
        // screen, and null comes back if none is visible.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /** Opens a filter tab's popup and taps its item i. */
    private static void filter(Activity a, int tab, int i) {
        // Tapping a tab opens its popup, whose content view is itself a RecyclerView; row i must
        // already be bound.
        click(a, tab);
        ((RecyclerView) popup().getContentView())
                .findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static PopupWindow popup() {
        // The most recent popup shown in the application, which is the one the tab tap just
        // opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static int searchType(Activity a) {
        // Taps search and returns the search type put on the started intent, or 0 if none was put.
        click(a, R.id.llt_search);
        return nextStarted(a).getIntExtra(AppConstants.EXTAR_SEARCH_TYPE, 0);
    }

    @Test
    public void hubListsExpertsByFilterAndQuestions() {
        try (ActivityController<AiteMavinActivity> c = Robolectric.buildActivity(AiteMavinActivity.class).setup()) {
            AiteMavinActivity a = c.get();
            idleUntil(() -> screenShows(a, "赵博士"));
            assertTrue(screenShows(a, "王教授"));
            // The expert page opens search with type 5, and the question page later opens it with
            // type 7.
            assertEquals(5, searchType(a));
            // Filter choices narrow the list by server reply: tab 1 item 3 drops one expert, tab 2
            // item 3 drops the other, and tab 2 item 1 brings the second back.
            filter(a, R.id.txt_filtet_tab1, 3);
            idleUntil(() -> !screenShows(a, "赵博士"));
            assertTrue(screenShows(a, "王教授"));
            filter(a, R.id.txt_filtet_tab2, 3);
            idleUntil(() -> !screenShows(a, "王教授"));
            filter(a, R.id.txt_filtet_tab2, 1);
            idleUntil(() -> screenShows(a, "王教授"));

            showQuestions(a);
            // The question page lists the first two questions but not the third, and its first row
            // opens question 4.
            idleUntil(() -> screenShows(a, "新员工培训一般安排多久？"));
            assertTrue(screenShows(a, "销售团队的提成怎么定？"));
            assertFalse(screenShows(a, "团队协作工具怎么选？"));
            assertEquals(7, searchType(a));
            list(a).findViewHolderForAdapterPosition(0).itemView.performClick();
            assertEquals("4", nextStarted(a).getStringExtra(AppConstants.EXTAR_QID));
        }
    }

    private static void showQuestions(AiteMavinActivity a) {
        // the spinner as on a device: the choice is announced after layout, with its view
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ((android.widget.Spinner) a.findViewById(R.id.spinner)).setSelection(1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void expertPageFollowAndLike() {
        Intent intent = new Intent(app(), MavinHomePageActivity.class).putExtra(AppConstants.EXTAR_EXPERTID, "6");
        try (ActivityController<MavinHomePageActivity> c = Robolectric.buildActivity(MavinHomePageActivity.class, intent).setup()) {
            MavinHomePageActivity a = c.get();
            idleUntil(() -> screenShows(a, "王教授专家"));
            assertTrue(screenShows(a, "如何做好绩效面谈？") && !screenShows(a, "销售团队的提成怎么定？"));
            // Following while signed out starts the login screen; mBean is captured before signing
            // in, and the wait lasts until that field holds another object, which marks the page
            // reloaded for user 3.
            click(a, R.id.llt_add_follow);
            Object guestPage = ReflectionHelpers.getField(a, "mBean");
            signIn(nextStarted(a), "13800000003");
            idleUntil(() -> ReflectionHelpers.getField(a, "mBean") != guestPage);
            click(a, R.id.llt_add_follow);
            // Following as user 3 raises the count to 2 and stores a follow of expert 6 by user 3;
            // a like raises its count to 1 and stores a thumb with thumbid 3.
            idleUntil(() -> "2".equals(text(a, R.id.txt_follow_number)));
            assertTrue(server.all("follows").toString().contains("{\"mainid\":\"6\",\"followid\":\"3\"}"));
            click(a, R.id.llt_click_like);
            idleUntil(() -> "1".equals(text(a, R.id.txt_click_like_number)));
            assertEquals("3", server.find("thumbs", "mainid", "6").get("thumbid").getAsString());
            click(a, R.id.llt_quiz);
            // The ask button passes expert 6 on to the ask screen.
            assertEquals("6", nextStarted(a).getStringExtra(AppConstants.EXTAR_EXPERTID));
        }
    }

    private static void submit(QuizActivity q) {
        // Submitting asks for confirmation first, and the positive button sends the question.
        click(q, R.id.btn_submit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void askToAllPublicAndToAnExpertPrivately() {
        try (ActivityController<AiteMavinActivity> c = Robolectric.buildActivity(AiteMavinActivity.class).setup()) {
            AiteMavinActivity a = c.get();
            showQuestions(a);
            // The first ask tap, signed out, goes to login; signing in as user 2 and tapping again
            // starts the ask screen.
            click(a, R.id.llt_quiz);
            signIn(nextStarted(a), "13800000002");
            click(a, R.id.llt_quiz);
            try (ActivityController<QuizActivity> q = Robolectric.buildActivity(QuizActivity.class, nextStarted(a)).setup()) {
                type(q.get(), R.id.edt_input_quiz, "如何激励老员工？");
                submit(q.get());
                idleUntil(q.get()::isFinishing);
            }
            // A question asked from the hub is stored for user 2 with an empty expert id and then
            // shows on the question page.
            JsonObject asked = server.find("questions", "title", "如何激励老员工？");
            assertEquals("2", asked.get("uid").getAsString());
            assertEquals("", asked.get("expertid").getAsString());
            idleUntil(() -> screenShows(a, "如何激励老员工？"));
        }
        Intent toExpert = new Intent(app(), QuizActivity.class).putExtra(AppConstants.EXTAR_EXPERTID, "6");
        try (ActivityController<QuizActivity> q = Robolectric.buildActivity(QuizActivity.class, toExpert).setup()) {
            // Sent to expert 6 with the switch toggled, the question is stored with isopen 0.
            click(q.get(), R.id.switchView);
            type(q.get(), R.id.edt_input_quiz, "我们公司该不该裁员？");
            submit(q.get());
            idleUntil(q.get()::isFinishing);
        }
        JsonObject asked = server.find("questions", "title", "我们公司该不该裁员？");
        assertEquals("6", asked.get("expertid").getAsString());
        assertEquals("0", asked.get("isopen").getAsString());
    }

    @Test
    public void askRefusesEmptyLongAndYourself() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity m = c.get();
            idleUntil(() -> screenShows(m, "王教授"));
            RecyclerView experts = m.findViewById(R.id.mavinRecyclerView);
            // User 6 signs in and asks the first expert on the main screen, which the ask screen
            // refuses as asking oneself.
            experts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llt_quiz).performClick();
            signIn(nextStarted(m), "13800000006");
            experts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llt_quiz).performClick();
            try (ActivityController<QuizActivity> q = Robolectric.buildActivity(QuizActivity.class, nextStarted(m)).setup()) {
                // An empty question opens no confirmation dialog, a 300-character text is refused
                // with a length toast, and a question to oneself is refused after confirmation,
                // leaving the screen open.
                click(q.get(), R.id.btn_submit);
                assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
                // new char[300] holds 300 NUL characters, and replace turns each into the same
                // character, giving a 300-character text.
                type(q.get(), R.id.edt_input_quiz, new String(new char[300]).replace('\0', '问'));
                click(q.get(), R.id.btn_submit);
                assertEquals("字数请在300字以内", lastToast());
                type(q.get(), R.id.edt_input_quiz, "我能问自己吗？");
                submit(q.get());
                idleUntil(() -> "您不能对自己提问！".equals(lastToast()));
                assertFalse(q.get().isFinishing());
            }
        }
        // None of the refused attempts stored a question, so the seeded four remain.
        assertEquals(4, server.all("questions").size());
        try (ActivityController<AiteMavinActivity> c = Robolectric.buildActivity(AiteMavinActivity.class).setup()) {
            idleUntil(() -> screenShows(c.get(), "王教授"));
            // Clearing toasts first makes sure the toast read next comes from this tap; row 1's
            // ask button is refused on the spot and starts nothing.
            ShadowToast.reset();
            list(c.get()).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_quiz).performClick();
            assertEquals("您不能对自己提问！", lastToast());
            assertNull(nextStarted(c.get()));
        }
    }

    /**
     * Opens the thread screen for question qid; the caller closes the controller.
     */
    private static ActivityController<IssueDetailActivity> openQuestion(String qid) {
        Intent intent = new Intent(app(), IssueDetailActivity.class).putExtra(AppConstants.EXTAR_QID, qid);
        return Robolectric.buildActivity(IssueDetailActivity.class, intent).setup();
    }

    private static void send(Activity a, String txt) {
        type(a, R.id.edt_input, txt);
        click(a, R.id.btn_send);
    }

    private static boolean flag(Activity a, String name) {
        // The returned Boolean is unboxed, so a null field would throw.
        return ReflectionHelpers.<Boolean>getField(a, name);
    }

    /** The texts of a thread's appends or of the comments, as listed. */
    private static List<String> texts(Activity a) {
        List<String> texts = new ArrayList<>();
        // Each adapter item is read through a field named txt, so this serves both append and
        // comment items.
        for (Object o : ((BaseQuickAdapter<?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData()) {
            texts.add(ReflectionHelpers.getField(o, "txt"));
        }
        return texts;
    }

    private int stored(String kind, String qid) {
        int n = 0;
        // Records without a qid count as no match.
        for (JsonElement e : records(kind)) {
            JsonElement q = e.getAsJsonObject().get("qid");
            n += q != null && qid.equals(q.getAsString()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void threadAnswerAppendsAndCollect() {
        try (ActivityController<IssueDetailActivity> c = openQuestion("4")) {
            IssueDetailActivity a = c.get();
            idleUntil(() -> screenShows(a, "销售团队的提成怎么定？"));
            // The heart, tapped signed out, starts login; user 6 then signs in and the screen sets
            // mIsIssueMavin.
            shadowOf(a).clickMenuItem(R.id.menu_titlebar_heart);
            signIn(nextStarted(a), "13800000006");
            idleUntil(() -> flag(a, "mIsIssueMavin"));
            // The first message from user 6 is stored as the question's answer and also listed;
            // the next one is listed as an append.
            send(a, "按毛利定提成。");
            idleUntil(() -> texts(a).contains("按毛利定提成。"));
            assertEquals("按毛利定提成。", server.find("questions", "qid", "4").get("answer").getAsString());
            send(a, "另设季度奖。");
            idleUntil(() -> texts(a).contains("另设季度奖。"));

            // Signing in as user 2 through a fresh login intent switches the screen to the asker's
            // side, marked by mIsQuestion.
            signIn(new Intent(app(), LoginActivity.class), "13800000002");
            idleUntil(() -> flag(a, "mIsQuestion"));
            send(a, "谢谢！");
            idleUntil(() -> texts(a).contains("谢谢！"));
            List<String> types = new ArrayList<>();
            for (JsonElement e : server.all("qappends")) {
                types.add(e.getAsJsonObject().get("qid").getAsString() + e.getAsJsonObject().get("type").getAsString());
            }
            // The three records after the first three are the new ones: qid 4 with type 1 for each
            // of the two messages from user 6 and type 0 for the one from user 2.
            assertEquals("[41, 41, 40]", types.subList(3, 6).toString());
            // The heart toggles the collect: one record for question 4 after the first tap, none
            // after the second.
            shadowOf(a).clickMenuItem(R.id.menu_titlebar_heart);
            idleUntil(() -> flag(a, "mIsCollect"));
            assertEquals(1, stored("collects", "4"));
            shadowOf(a).clickMenuItem(R.id.menu_titlebar_heart);
            idleUntil(() -> !flag(a, "mIsCollect"));
            assertEquals(0, stored("collects", "4"));

            // User 1 is neither the asker nor the answerer of question 4, so sending is refused
            // with a toast and the append count stays at 3.
            signIn(new Intent(app(), LoginActivity.class), "13800000001");
            idleUntil(() -> !flag(a, "mIsQuestion"));
            send(a, "我也想问。");
            assertEquals("您只能对属于自己的问题进行提问或回答", lastToast());
            assertEquals(3, stored("qappends", "4"));
        }
    }

    @Test
    public void commentsListAndANewCommentShows() {
        try (ActivityController<IssueDetailActivity> c = openQuestion("1")) {
            IssueDetailActivity a = c.get();
            // Question 1 starts with two comments, shown as (2).
            idleUntil(() -> "(2)".equals(text(a, R.id.txt_comment_number)) && texts(a).contains("建议每月一次。"));
            shadowOf(a).clickMenuItem(R.id.menu_titlebar_heart);
            signIn(nextStarted(a), "13800000003");
            click(a, R.id.txt_comment_number);
            try (ActivityController<IssueCommentActivity> cc = Robolectric.buildActivity(IssueCommentActivity.class, nextStarted(a)).setup()) {
                IssueCommentActivity comments = cc.get();
                // Comments are listed newest first, so the new one sits at index 0, and the detail
                // screen's count rises to (3).
                idleUntil(() -> texts(comments).toString().equals("[学习了, 很实用]"));
                // An empty comment is refused before anything is sent.
                click(comments, R.id.btn_send);
                assertEquals("内容不能为空", lastToast());
                send(comments, "受益匪浅");
                idleUntil(() -> texts(comments).get(0).equals("受益匪浅"));
                assertEquals(3, stored("qcomments", "1"));
                idleUntil(() -> "(3)".equals(text(a, R.id.txt_comment_number)));
            }
        }
    }

    /** Scrolls to the end of the list (which loads the next pages) until it lists these texts. */
    private static void listsAll(Activity a, List<String> texts) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Each poll scrolls far past the end, which triggers loading the next page, and then
        // compares the whole list, so a duplicate or missing item keeps the wait going.
        idleUntil(() -> {
            rv.scrollBy(0, 100000);
            return texts(a).equals(texts);
        });
    }

    /** word + from, ..., word + to (counting down when from > to). */
    private static List<String> numbered(String word, int from, int to) {
        List<String> list = new ArrayList<>();
        // The loop condition and the step both follow the direction: numbered("w", 1, 3) gives w1,
        // w2, w3 and numbered("w", 3, 1) gives w3, w2, w1, while equal ends give one item.
        for (int i = from; from <= to ? i <= to : i >= to; i += from <= to ? 1 : -1) {
            list.add(word + i);
        }
        return list;
    }

    @Test
    public void writingOrAnsweringShowsTheWholeListOnce() {
        // User 2 signs in before the thread opens, so the screen starts on the asker's side.
        signIn(new Intent(app(), LoginActivity.class), "13800000002");
        try (ActivityController<IssueDetailActivity> c = openQuestion("2")) {
            IssueDetailActivity a = c.get();
            idleUntil(() -> flag(a, "mIsQuestion"));
            // Each append waits until the server holds n of them before the next is sent; n is
            // copied because the lambda needs an effectively final value.
            for (int i = 1; i <= 11; i++) {
                int n = i;
                send(a, "追问" + i);
                idleUntil(() -> stored("qappends", "2") == n);
            }
            idleUntilAnswered(); // the last reload ends before the scrolling asks for page 2
            // Appends are listed oldest first and must each show once after paging; a twelfth
            // append then shows at the end.
            listsAll(a, numbered("追问", 1, 11));
            send(a, "追问12");
            listsAll(a, numbered("追问", 1, 12));
            // Switching to user 6 reloads the detail and the list; all twelve must still show once
            // before the answer is sent, and the answer then comes last.
            signIn(new Intent(app(), LoginActivity.class), "13800000006");
            idleUntil(() -> !flag(a, "mIsQuestion"));
            idleUntilAnswered(); // the list reloads after the detail: the old list must not pass for it
            listsAll(a, numbered("追问", 1, 12));
            send(a, "答复");
            List<String> answered = numbered("追问", 1, 12);
            answered.add("答复");
            listsAll(a, answered);
        }
        // Comments on question 4 are listed newest first, so the paged list runs from the highest
        // number down.
        Intent intent = new Intent(app(), IssueCommentActivity.class).putExtra(AppConstants.EXTAR_QID, "4");
        try (ActivityController<IssueCommentActivity> c = Robolectric.buildActivity(IssueCommentActivity.class, intent).setup()) {
            IssueCommentActivity a = c.get();
            for (int i = 1; i <= 11; i++) {
                int n = i;
                send(a, "评论" + i);
                idleUntil(() -> stored("qcomments", "4") == n);
            }
            idleUntilAnswered(); // the last reload ends before the scrolling asks for page 2
            listsAll(a, numbered("评论", 11, 1));
            send(a, "评论12");
            listsAll(a, numbered("评论", 12, 1));
        }
    }
}

/*
 * Robolectric tests of the message centre, its reminder lists, the follow list, chats and the
 * conversation list, and the push receiver, run against the stub server of ServerTestCase. The
 * tests share static helpers: row, also imported by CollectionTest, scrolls a list until a
 * position is bound; text reads a label that may be hidden; find locates the first view of a type;
 * chat builds a chat screen from a started intent and sends one text. Tests seed messages in the
 * server store, open screens as the app would, and check both unread counts on screen and the read
 * flags the server stores after a list has been opened.
 */
package com.melretia.yida.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melretia.yida.MainActivity;
import com.melretia.yida.R;
import com.melretia.yida.ServerTestCase;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.OrganizeHomePageActivity;
import com.melretia.yida.ui.activity.loginandregister.LoginActivity;



import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

public class MessagesTest extends ServerTestCase {

    static RecyclerView.ViewHolder row(Activity a, int listId, int position) {
        RecyclerView rv = (RecyclerView) a.findViewById(listId);
        // scrollToPosition only lays the row out on a later pass, so the holder is read only after
        // idleUntil sees it bound.
        rv.scrollToPosition(position);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static String text(View row, int id) {
        View v = row.findViewById(id);
        // A hidden view reads as "", so a hidden badge and an empty one compare the same; the
        // tests rely on this when a count is cleared.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    /**
     * Depth-first, in child order; returns root itself when it matches, else the first match
     * below, or null if none exists.
     */
    private static <T extends View> T find(View root, Class<T> kind) {
        if (kind.isInstance(root)) {
            return kind.cast(root);
        }
        // A view that is not a ViewGroup fails the loop condition at once, so leaves are never
        // cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens a chat from the intent a screen started, sends a text and checks it shows. */
    private static void chat(Intent intent, String text) {
        try (ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, intent).setup()) {
            // The first EditText and the first Button in the window's tree are taken as the input
            // field and the send button.
            find(c.get().getWindow().getDecorView(), EditText.class).setText(text);
            find(c.get().getWindow().getDecorView(), Button.class).performClick();
            idleUntil(() -> screenShows(c.get(), text));
        }
    }

    @Test
    public void messageCentreCountsEachKindAndItsListPagesAndMarksRead() {
        // Twelve unread type-2 messages for user 2, with ctime rising by one, so "第0天" is the
        // oldest.
        for (int i = 0; i < 12; i++) {
            JsonObject m = new JsonObject();
            for (String[] f : new String[][]{{"uid", "2"}, {"type", "2"}, {"txt", "签到第" + i + "天"},
                    {"ctime", String.valueOf(1765000000 + i)}, {"dataid", ""}, {"isread", "0"}}) {
                m.addProperty(f[0], f[1]);
            }
            server.all("msgs").add(m);
        }
        signIn("13800000002");
        try (ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
             ActivityController<MessagesActivity> c = Robolectric.buildActivity(MessagesActivity.class, clickTo(home.get())).setup()) {
            MessagesActivity a = c.get();
            idleUntil(() -> screenShows(a, "系统提醒"));
            // Row 1's badge reads 13: the 12 added messages plus one unread message already in the
            // store; row 2 has no badge.
            assertEquals("1", text(row(a, R.id.rc_messages, 0).itemView, R.id.tv_messagenum));
            assertTrue(screenShows(a, "系统将于今晚升级维护"));
            assertEquals("13", text(row(a, R.id.rc_messages, 1).itemView, R.id.tv_messagenum));
            assertEquals("", text(row(a, R.id.rc_messages, 2).itemView, R.id.tv_messagenum));

            row(a, R.id.rc_messages, 1).itemView.performClick();
            try (ActivityController<SignInRemindeActivity> s = Robolectric.buildActivity(SignInRemindeActivity.class, nextStarted(a)).setup()) {
                idleUntil(() -> screenShows(s.get(), "您今天还没有签到"));
                RecyclerView list = (RecyclerView) s.get().findViewById(R.id.rc_signinreminde);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                idleUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 13);
                // Row 12 of 13, the last, holds the oldest added message; row 0 is the store's own
                // newer reminder.
                assertEquals("签到第0天", text(row(s.get(), R.id.rc_signinreminde, 12).itemView, R.id.tv_content));
                assertEquals("您今天还没有签到，签到可领取积分", text(row(s.get(), R.id.rc_signinreminde, 0).itemView, R.id.tv_content));
            }
            // Opening the reminder list marks every type-2 message of user 2 as read on the
            // server.
            for (JsonElement e : server.all("msgs")) {
                JsonObject m = e.getAsJsonObject();
                if ("2".equals(StubServer.str(m, "uid")) && "2".equals(StubServer.str(m, "type"))) {
                    assertEquals("1", StubServer.str(m, "isread"));
                }
            }
            // Pausing and resuming makes the centre reload its counts, after which row 1's badge
            // is hidden.
            c.pause().resume();
            idleUntil(() -> "".equals(text(row(a, R.id.rc_messages, 1).itemView, R.id.tv_messagenum)));
        }
    }

    /**
     * Reaches the message centre through the home screen's button and returns that intent, so the
     * test builds the screen as the app starts it.
     */
    private static Intent clickTo(MainActivity home) {
        click(home, R.id.tv_message);
        Intent intent = nextStarted(home);
        assertEquals(MessagesActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void demandReminderOpensTheInstitutionAndAChat() {
        signIn("13800000002");
        try (ActivityController<MessagesActivity> c = Robolectric.buildActivity(MessagesActivity.class).setup()) {
            idleUntil(() -> screenShows(c.get(), "需求提醒"));
            // Row 3 of the centre is the demand-reminder entry.
            row(c.get(), R.id.rc_messages, 3).itemView.performClick();
            try (ActivityController<RequireRemindActivity> r = Robolectric.buildActivity(RequireRemindActivity.class, nextStarted(c.get())).setup()) {
                idleUntil(() -> screenShows(r.get(), "启航教育发布了新需求"));
                View item = row(r.get(), R.id.rc_requireremind, 0).itemView;
                item.findViewById(R.id.tv_gomain).performClick();
                Intent org = nextStarted(r.get());
                assertEquals(OrganizeHomePageActivity.class.getName(), org.getComponent().getClassName());
                // The go-to-main button opens the institution's home page with orgid 3, the same
                // user the message button then chats with.
                assertEquals("3", org.getStringExtra(AppConstants.EXTAR_ORGID));
                item.findViewById(R.id.tv_liuyan).performClick();
                Intent chat = nextStarted(r.get());
                assertEquals("3", chat.getStringExtra("uid"));
                assertEquals("启航教育", chat.getStringExtra("ninkName"));
                chat(chat, "您好，想了解需求详情");
            }
        }
    }

    @Test
    public void chatWithPeopleIFollowShowsInTheConversationListAndItsUnreadCounts() throws Exception {
        signIn("13800000002");
        try (ActivityController<MyFollowActivity> c = Robolectric.buildActivity(MyFollowActivity.class).setup()) {
            MyFollowActivity a = c.get();
            idleUntil(() -> screenShows(a, "王教授"));
            // Row 0 follows back and row 1 does not, so their labels differ.
            assertEquals("相互关注", text(row(a, R.id.rc_myfollow, 0).itemView, R.id.tv_isfollow));
            assertEquals("已关注", text(row(a, R.id.rc_myfollow, 1).itemView, R.id.tv_isfollow));
            row(a, R.id.rc_myfollow, 0).itemView.performClick();
            Intent toTeacher = nextStarted(a);
            assertEquals("张老师", toTeacher.getStringExtra("ninkName"));
            chat(toTeacher, "张老师您好");
            row(a, R.id.rc_myfollow, 1).itemView.performClick();
            chat(nextStarted(a), "请问有企业内训吗");
        }
        try (ActivityController<LeaveMsgActivity> c = Robolectric.buildActivity(LeaveMsgActivity.class).setup()) {
            ListView list = (ListView) c.get().findViewById(R.id.lv_message);
            // After the two chats, the conversation list holds the institution at row 0 and the
            // teacher at row 1; row 1 shows the last text sent.
            idleUntil(() -> showsText(list.getChildAt(0), "启航教育") && showsText(list.getChildAt(1), "张老师"));
            assertTrue(showsText(list.getChildAt(1), "张老师您好"));
            list.getChildAt(0).findViewById(R.id.ll_message).performClick();
            Intent chat = nextStarted(c.get());
            assertEquals("3", chat.getStringExtra("uid"));
            assertEquals("启航教育", chat.getStringExtra("ninkName"));
            // isfollow "0" is carried for the institution, which user 2 follows without being
            // followed back.
            assertEquals("0", chat.getStringExtra("isfollow"));
        }

        signIn("13800000001");
        try (ActivityController<MessagesActivity> c = Robolectric.buildActivity(MessagesActivity.class).setup()) {
            MessagesActivity a = c.get();
            // The centre of user 1 has five entries; row 4 is the chat entry whose badge totals
            // unread chat messages.
            idleUntil(() -> ((RecyclerView) a.findViewById(R.id.rc_messages)).getAdapter().getItemCount() == 5);
            int unread = Integer.parseInt(text(row(a, R.id.rc_messages, 4).itemView, R.id.tv_messagenum));
            row(a, R.id.rc_messages, 4).itemView.performClick();
            int read;
            try (ActivityController<LeaveMsgActivity> l = Robolectric.buildActivity(LeaveMsgActivity.class, nextStarted(a)).setup()) {
                ListView list = (ListView) l.get().findViewById(R.id.lv_message);
                idleUntil(() -> showsText(list.getChildAt(0), "学员小王"));
                // read is the unread count of the one conversation opened; replying in it clears
                // that part of the total.
                read = Integer.parseInt(text(list.getChildAt(0), R.id.tv_messagenum));
                list.getChildAt(0).findViewById(R.id.ll_message).performClick();
                chat(nextStarted(l.get()), "你好小王");
            }
            c.pause().resume();
            idleUntilAnswered(); // the list is cleared until its answer comes: no row to scroll to before
            // For example, 5 unread in all and 3 in this conversation leave "2"; when both are
            // equal the badge is hidden and reads "".
            idleUntil(() -> text(row(a, R.id.rc_messages, 4).itemView, R.id.tv_messagenum)
                    .equals(unread == read ? "" : String.valueOf(unread - read)));
        }
    }

    @Test
    public void anOpenedNotificationIsReportedAndBringsUpTheApp() {
        // A received message that is not an opened notification must start no activity.
        Intent other = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "hi");
        app().sendBroadcast(other);
        // Broadcasts are delivered on the main looper, so it is idled before checking what
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_MSG_ID, "m42");
        app().sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("m42", main.getStringExtra(JPushInterface.EXTRA_MSG_ID));
        // CLEAR_TOP brings the existing main screen forward rather than stacking a new one.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(JPushInterface.OPENED.contains("m42"));
    }
}

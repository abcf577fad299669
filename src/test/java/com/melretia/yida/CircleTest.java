/*
 * Robolectric tests of the circle feature against the test server from ServerTestCase. They drive
 * MainActivity's circle tab, the publish screen and the personal pages, then check both what the
 * screens show and what the server stored. Helpers open the tab and wait for the first page, find
 * the feed list inside CircleFragment, count its posts and scroll until load-more has fetched a
 * given number. Posts added with addPosts push the lists past one page, so paging and reloads get
 * exercised.
 */
package com.melretia.yida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melretia.yida.bean.CircleListBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.CircleService;
import com.melretia.yida.ui.activity.circle.CircleHomePageMeActivity;
import com.melretia.yida.ui.activity.circle.CircleHomePageOtherActivity;
import com.melretia.yida.ui.activity.circle.PublishCircleActivity;
import com.melretia.yida.ui.activity.home.RewardActivity;
import com.melretia.yida.ui.activity.loginandregister.LoginActivity;
import com.melretia.yida.ui.activity.my.ChatActivity;
import com.melretia.yida.ui.fragment.CircleFragment;
import com.melretia.yida.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CircleTest extends ServerTestCase {

    /** The app started, on the circle tab once the feed shows. */
    private static ActivityController<MainActivity> circleTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) c.get().findViewById(R.id.tab)).getChildAt(1).performClick();
        // Waits until a seeded post's text appears, so callers start with the first page loaded.
        idleUntil(() -> screenShows(c.get(), "学到了很多销售技巧"));
        return c;
    }

    private static RecyclerView feed(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) {
                // Returns null while no CircleFragment is attached; callers use it only after
                // circleTab, when the feed has shown.
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private static int size(RecyclerView list) {
        // Counts the adapter's data list rather than getItemCount, so only posts are counted.
        return ((BaseQuickAdapter<?>) list.getAdapter()).getData().size();
    }

    /** Scrolls to the end until the list holds this many posts (load more). */
    private static void loadAll(RecyclerView list, int posts) {
        idleUntil(() -> {
            // Each pass scrolls to the last item, which makes the list ask for the next page; the
            // loop ends once the expected count is reached.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return size(list) == posts;
        });
    }

    private void addPosts(String uid, int n) {
        for (int i = 0; i < n; i++) {
            // Ten posts get ids 80 to 89, and the index is also appended to their text and time,
            // so each is distinct.
            server.all("shows").add(new JsonParser().parse("{\"showid\":\"8" + i + "\",\"uid\":\"" + uid
                    + "\",\"words\":\"旧圈子" + i + "\",\"ctime\":\"160000000" + i + "\",\"pictures\":[]}"));
        }
    }

    private static Intent started(android.app.Activity a, Class<?> screen) {
        // Checks that the next started intent targets screen and returns it so callers can read
        // its extras.
        Intent intent = nextStarted(a);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theFeedShowsPostsAndAGuestIsAskedToSignIn() {
        try (ActivityController<MainActivity> c = circleTab()) {
            MainActivity a = c.get();
            RecyclerView feed = feed(a);
            // Position 0 is the header with the user's name, which shows the guest label while no
            // one is signed in.
            TextView head = (TextView) feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_nickname);
            assertEquals("未登录", head.getText().toString());
            // newest first under the header, with their pictures
            View first = feed.findViewHolderForAdapterPosition(1).itemView;
            View second = feed.findViewHolderForAdapterPosition(2).itemView;
            assertTrue(showsText(second, "今天的管理课很成功"));
            // The first post has no pictures, so its picture grid is hidden; the second has one.
            assertEquals(View.GONE, first.findViewById(R.id.recyclerView).getVisibility());
            assertEquals(1, ((RecyclerView) second.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
            click(a, R.id.fab_publish);
            // A guest tapping publish or a post is sent to sign in.
            started(a, LoginActivity.class);
            first.performClick();
            Intent login = started(a, LoginActivity.class);

            // Stopping before sign-in and restarting after lets the activity refresh on resume;
            // the same header view is then checked again.
            c.pause().stop();
            signIn(login, "13800000002");
            c.restart().resume();
            assertEquals("学员小王", head.getText().toString());
            first.performClick();
            // The first post now belongs to the signed-in user and opens the own page; the second
            // opens the other user's page for uid 1.
            started(a, CircleHomePageMeActivity.class);
            second.performClick();
            assertEquals("1", started(a, CircleHomePageOtherActivity.class).getStringExtra(AppConstants.EXTAR_SHOWUID));
        }
    }

    @Test
    public void publishAPostWithPictures() throws Exception {
        NeedsTest.picture("a.png");
        NeedsTest.picture("b.png");
        // Ten extra posts by user 6 make the feed span more than one page.
        addPosts("6", 10);
        signIn("13800000002");
        try (ActivityController<MainActivity> c = circleTab()) {
            MainActivity a = c.get();
            RecyclerView feed = feed(a);
            // 13 is the ten added posts plus three that the server already holds, all fetched
            // through paging.
            loadAll(feed, 13);
            click(a, R.id.fab_publish);
            // Builds the publish screen from the intent the feed just started.
            try (ActivityController<PublishCircleActivity> p = Robolectric.buildActivity(PublishCircleActivity.class, nextStarted(a)).setup()) {
                PublishCircleActivity publish = p.get();
                shadowOf(publish).clickMenuItem(R.id.menu_titlebar_publish);
                assertEquals("内容不能为空", lastToast());
                // the field takes 300 characters at most
                type(publish, R.id.edt_publish_content, new String(new char[301]).replace('\0', '学'));
                // 301 copies of one character, one more than the field accepts, leave 300 and a
                // counter of 0.
                assertEquals(300, ((TextView) publish.findViewById(R.id.edt_publish_content)).getText().length());
                assertTrue(screenShows(publish, "还可输入：0"));
                type(publish, R.id.edt_publish_content, "新的一天，新的学习");
                NeedsTest.pickPictures(publish, R.id.gridView, 0, 1);
                shadowOf(publish).clickMenuItem(R.id.menu_titlebar_publish);
                // The screen finishes once the server has accepted the post.
                idleUntil(publish::isFinishing);
            }
            JsonObject post = server.find("shows", "words", "新的一天，新的学习");
            // uid 2 is the user signed in with 13800000002.
            assertEquals("2", post.get("uid").getAsString());
            assertEquals(2, post.getAsJsonArray("pictures").size());
            // Pictures are uploaded first and stored as server URLs.
            assertTrue(post.getAsJsonArray("pictures").get(1).getAsString().startsWith(server.url()));
            // the feed starts again from its first page, the new post first, nothing twice
            idleUntil(() -> "新的一天，新的学习".equals(((CircleListBean) ((BaseQuickAdapter<?>) feed.getAdapter()).getData().get(0)).getWords()));
            // 14 shows that after publishing the reload fetched the new post once and kept every
            // older post exactly once across pages.
            loadAll(feed, 14);
        }
        try (ActivityController<CircleHomePageMeActivity> c = Robolectric.buildActivity(CircleHomePageMeActivity.class).setup()) {
            idleUntil(() -> screenShows(c.get(), "学到了很多销售技巧"));
            // The own page lists the new post first.
            assertTrue(showsText(NeedsTest.row(c.get(), R.id.recyclerView, 0), "新的一天，新的学习"));
        }
    }

    @Test
    public void deleteMyPostAfterTheDialog() {
        // Ten more posts for user 1 give their own page 11, together with the one user 1 already
        // has on the server.
        addPosts("1", 10);
        signIn("13800000001");
        // Both screens stay open so the test can see the delete reach the feed as well as the own
        // page.
        try (ActivityController<MainActivity> c = circleTab();
             ActivityController<CircleHomePageMeActivity> m = Robolectric.buildActivity(CircleHomePageMeActivity.class).setup()) {
            assertTrue(screenShows(c.get(), "今天的管理课很成功"));
            CircleHomePageMeActivity me = m.get();
            RecyclerView list = (RecyclerView) me.findViewById(R.id.recyclerView);
            idleUntil(() -> screenShows(me, "今天的管理课很成功"));
            loadAll(list, 11);
            // Scrolls back so the first row, the post to delete, has a view holder to click in.
            list.scrollToPosition(0);
            idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
            NeedsTest.clickIn(NeedsTest.row(me, R.id.recyclerView, 0), R.id.ibt_delete);
            NeedsTest.confirmDialog();
            // Waits until the server has removed post 1.
            idleUntil(() -> server.find("shows", "showid", "1") == null);
            // my page reloads its first page; the feed reloads too
            idleUntil(() -> size(list) == 10 && !screenShows(me, "今天的管理课很成功"));
            // After reloading, the own page holds 10 posts and the deleted text is also gone from
            // the feed.
            idleUntil(() -> !screenShows(c.get(), "今天的管理课很成功"));
        }
    }

    @Test
    public void onlyMyOwnPostsCanBeDeleted() throws Exception {
        signIn("13800000002");
        // Reads the stored session's ucode so the call carries user 2's own credentials.
        String ucode = SPUtils.getUser(app(), "key_user_info", "").getUcode();
        // Calls the delete service directly, without any screen, so the server's ownership rule is
        // what gets tested.
        assertEquals("只能删除自己的圈子", HttpClient.createService(CircleService.class).deleteCircle("2", ucode, "1").execute().body().getMsg());
        assertNotNull(server.find("shows", "showid", "1"));
    }

    @Test
    public void anotherUsersPageFollowTipAndChat() {
        // Empties the follows store so the counts below start from zero.
        server.store.add("follows", new com.google.gson.JsonArray()); // none of the seed's
        signIn("13800000002");
        Intent intent = new Intent(app(), CircleHomePageOtherActivity.class).putExtra(AppConstants.EXTAR_SHOWUID, "1");
        try (ActivityController<CircleHomePageOtherActivity> c = Robolectric.buildActivity(CircleHomePageOtherActivity.class, intent).setup()) {
            CircleHomePageOtherActivity a = c.get();
            idleUntil(() -> screenShows(a, "今天的管理课很成功"));
            assertTrue(screenShows(a, "十年企业培训经验"));
            assertTrue(screenShows(a, "张老师的主页"));
            click(a, R.id.llt_add_follow);
            idleUntil(() -> screenShows(a, "已关注"));
            // Following user 1 stores one record whose mainid is 1; tapping again removes it.
            assertEquals(1, server.all("follows").size());
            assertEquals("1", server.all("follows").get(0).getAsJsonObject().get("mainid").getAsString());
            click(a, R.id.llt_add_follow);
            idleUntil(() -> screenShows(a, "+ 关注"));
            assertEquals(0, server.all("follows").size());

            click(a, R.id.llt_reward);
            // The reward and chat screens receive user 1's id; chat also gets the name and avatar
            // address.
            assertEquals("1", started(a, RewardActivity.class).getStringExtra(AppConstants.EXTAR_TOUID));
            click(a, R.id.btn_online_message);
            Intent chat = started(a, ChatActivity.class);
            assertEquals("1", chat.getStringExtra("uid"));
            assertEquals("张老师", chat.getStringExtra("ninkName"));
            assertEquals("http://img.example/avatar/1.png", chat.getStringExtra("avator"));
        }
    }
}

/*
 * Tests the lecturer list, a lecturer's page, the more-videos and video play screens, and the tip
 * screen under Robolectric against the server held by ServerTestCase. Each test drives the screens
 * by clicks and typing, and then checks both the views and the records stored by the server. Taps
 * that need a signed-in user are first made as a guest: the login intent they start is passed to
 * signIn and the tap is repeated. The two tip tests share openReward, which empties the orders so
 * that only the tips written by the test are counted.
 */
package com.melretia.yida.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.melretia.yida.R;
import com.melretia.yida.ServerTestCase;
import com.melretia.yida.bean.TeachersBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.loginandregister.LoginActivity;
import com.melretia.yida.ui.activity.my.ChatActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

public class LecturerTest extends ServerTestCase {

    private static List<String> names(Activity a) {
        List<String> names = new ArrayList<>();
        // Each adapter row is cast to TeachersBean, so this works only on screens whose
        // recyclerView holds lecturers.
        for (Object o : ((BaseQuickAdapter<?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData()) {
            names.add(((TeachersBean) o).getRname());
        }
        return names;
    }

    /** Taps the item at position i of a filter grid. */
    private static void pick(Activity a, int grid, int i) {
        ((RecyclerView) a.findViewById(grid)).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_tag).performClick();
    }

    @Test
    public void lecturerListSortsAndFilters() {
        try (ActivityController<LecturerBarActivity> c = Robolectric.buildActivity(LecturerBarActivity.class).setup()) {
            LecturerBarActivity a = c.get();
            // Default order is 张明, 李芳, 陈刚, 周婷; the price sort reverses it, and the sales volume
            // sort restores it.
            idleUntil(() -> names(a).size() == 4);
            assertEquals("[张明, 李芳, 陈刚, 周婷]", names(a).toString());
            click(a, R.id.txt_price);
            idleUntil(() -> names(a).toString().equals("[周婷, 陈刚, 李芳, 张明]"));
            click(a, R.id.txt_sales_volume);
            idleUntil(() -> names(a).toString().equals("[张明, 李芳, 陈刚, 周婷]"));

            click(a, R.id.txt_filter);
            idleUntil(() -> a.findViewById(R.id.uporRecyclerView).isShown());
            // One pick is made in each of the four grids; confirming with only a maximum price is
            // refused with 请输入最小价格.
            idleUntilAnswered(); // the filter's grids fill from their own answers
            pick(a, R.id.terRecyclerView, 2);
            pick(a, R.id.typeRecyclerView, 1);
            pick(a, R.id.isRecyclerView, 0);
            pick(a, R.id.uporRecyclerView, 2);
            type(a, R.id.edt_max_price, "2500");
            click(a, R.id.txt_confirm);
            assertEquals("请输入最小价格", lastToast());
            type(a, R.id.edt_min_price, "1000");
            click(a, R.id.txt_confirm);
            // With the picks and a price range of 1000 to 2500, only 李芳 remains, and her row opens
            // with tid "5".
            idleUntil(() -> names(a).toString().equals("[李芳]"));
            ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
            assertEquals("5", nextStarted(a).getStringExtra(AppConstants.EXTAR_TID));

            click(a, R.id.toolbar_search);
            Intent search = nextStarted(a);
            assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
            // The lecturer list opens search with type 4; the institution list uses 3.
            assertEquals(4, search.getIntExtra(AppConstants.EXTAR_SEARCH_TYPE, 0));
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ActivityController<LecturerHomePageActivity> openLecturer(String tid) {
        // Builds the intent on the application context and runs setup(), so the page is resumed
        // and visible when returned; the caller closes the controller.
        Intent intent = new Intent(app(), LecturerHomePageActivity.class).putExtra(AppConstants.EXTAR_TID, tid);
        return Robolectric.buildActivity(LecturerHomePageActivity.class, intent).setup();
    }

    @Test
    public void lecturerPageFollowLikeAndLinks() {
        // Emptied so the size and index reads of follows below see only this test's writes.
        server.store.add("follows", new com.google.gson.JsonArray()); // none of the seed's
        try (ActivityController<LecturerHomePageActivity> c = openLecturer("1")) {
            LecturerHomePageActivity a = c.get();
            idleUntil(() -> screenShows(a, "张明讲师"));
            assertTrue(screenShows(a, "领导力的三个层次") && screenShows(a, "如何开好例会") && !screenShows(a, "团队管理第一课"));
            // mOptionalDates is read by reflection as ISO date strings (LocalDate.toString), so
            // next Monday must be offered and next Saturday must not.
            List<String> days = ReflectionHelpers.getField(a.findViewById(R.id.calendarView), "mOptionalDates");
            assertTrue(days.contains(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).toString())
                    && !days.contains(LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SATURDAY)).toString()));

            click(a, R.id.llt_add_follow);
            // As a guest the follow tap stores nothing; the login intent it started is handed to
            // signIn.
            assertEquals(0, server.all("follows").size());
            // The page bean is compared by reference, so a new object in mBean shows that the page
            // reloaded after sign-in.
            Object guestPage = ReflectionHelpers.getField(a, "mBean");
            signIn(nextStarted(a), "13800000002");
            idleUntil(() -> ReflectionHelpers.getField(a, "mBean") != guestPage);
            click(a, R.id.llt_add_follow);
            idleUntil(() -> "1".equals(text(a, R.id.txt_follow_number)));
            assertEquals("已关注", text(a, R.id.txt_follow));
            // Following sets the count to 1 and stores followid "2" under mainid "1"; the second
            // tap deletes the record and the count falls back to 0.
            assertEquals("2", server.find("follows", "mainid", "1").get("followid").getAsString());
            click(a, R.id.llt_add_follow);
            idleUntil(() -> "0".equals(text(a, R.id.txt_follow_number)));
            assertEquals(0, server.all("follows").size());
            click(a, R.id.llt_click_like);
            idleUntil(() -> "1".equals(text(a, R.id.txt_click_like_number)));
            assertEquals(1, server.all("thumbs").size());

            click(a, R.id.llt_online_message);
            Intent chat = nextStarted(a);
            assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
            // The chat extras are read with the keys uid, ninkName and avator as they stand, and
            // they carry lecturer 1's id, name and picture.
            assertEquals("1", chat.getStringExtra("uid"));
            assertEquals("张明", chat.getStringExtra("ninkName"));
            assertEquals("http://img.example/teacher/1.png", chat.getStringExtra("avator"));
            TextView intro = a.findViewById(R.id.txt_trainer_introduction);
            ((Spanned) intro.getText()).getSpans(0, intro.length(), ClickableSpan.class)[0].onClick(intro);
            Intent more = nextStarted(a);
            assertEquals(BrowserActivity.class.getName(), more.getComponent().getClassName());
            assertTrue(more.getStringExtra(AppConstants.EXTAR_URL).endsWith("/api/page/teacherdetail/tid/1/type/1"));
            click(a, R.id.llt_reward);
            assertEquals("1", nextStarted(a).getStringExtra(AppConstants.EXTAR_TOUID));
        }
    }

    private static String views(Activity a, int row) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Reads txt_number from a row that must already be laid out, or
        // findViewHolderForAdapterPosition gives null.
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.txt_number)).getText().toString();
    }

    /** The copy of an intent that Android delivers (its extras pass through a Parcel). */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read position must go back to 0 after writing, or createFromParcel would start
        // reading at the end of the data.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void moreVideosAndAPlayCounted() {
        try (ActivityController<LecturerHomePageActivity> home = openLecturer("1")) {
            idleUntil(() -> screenShows(home.get(), "领导力的三个层次"));
            click(home.get(), R.id.txt_see_more);
            // The more-videos screen is built from the intent started by txt_see_more on the
            // lecturer page.
            try (ActivityController<MoreVideoActivity> c = Robolectric.buildActivity(MoreVideoActivity.class, nextStarted(home.get())).setup()) {
                MoreVideoActivity more = c.get();
                idleUntil(() -> ((RecyclerView) more.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
                // Row 1 shows 12 views; playing it shows and stores 13, then the list row reads 13
                // and the home page's first row reads 41.
                assertEquals("12", views(more, 1));
                ((RecyclerView) more.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
                // The play screen gets a parceled copy of the intent, so the later checks on the
                // list and the home page cannot pass by sharing an object with it.
                try (ActivityController<VideoPlayActivity> p = Robolectric.buildActivity(VideoPlayActivity.class, delivered(nextStarted(more))).setup()) {
                    idleUntil(() -> "13".equals(text(p.get(), R.id.txt_number)));
                    assertEquals("如何开好例会", text(p.get(), R.id.txt_title));
                }
                assertEquals("13", server.find("videos", "vid", "2").get("views").getAsString());
                idleUntil(() -> "13".equals(views(more, 1)));
                assertEquals("41", views(home.get(), 0));
            }
        }
    }

    /** Opens the tip screen from a lecturer's page as a guest who signs in on the way. */
    private ActivityController<RewardActivity> openReward() {
        // Orders are replaced by an empty array, so every order counted in the tip tests is a tip.
        server.store.add("orders", new com.google.gson.JsonArray()); // only the tips
        // The lecturer controller is closed when this returns, but the reward controller stays
        // open and its caller must close it.
        try (ActivityController<LecturerHomePageActivity> c = openLecturer("1")) {
            // The first tap as a guest starts login; after signIn the second tap starts
            // RewardActivity.
            click(c.get(), R.id.llt_reward);
            signIn(nextStarted(c.get()), "13800000002");
            click(c.get(), R.id.llt_reward);
            return Robolectric.buildActivity(RewardActivity.class, nextStarted(c.get())).setup();
        }
    }

    private static String balance(StubServer s, String uid) {
        return s.find("users", "uid", uid).get("balance").getAsString();
    }

    @Test
    public void tipAPresetAmountFromTheBalance() {
        try (ActivityController<RewardActivity> c = openReward()) {
            RewardActivity a = c.get();
            assertEquals("80.00", text(a, R.id.txt_balance));
            ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(2).itemView.performClick();
            click(a, R.id.llt_pay_balance);
            click(a, R.id.btn_confirm);
            idleUntil(a::isFinishing);
            assertEquals("65.00", balance(server, "2"));
            assertEquals("515.00", balance(server, "1"));
            assertEquals("1", server.find("orders", "uid", "2").get("status").getAsString());
        }
    }

    @Test
    public void tipRefusalsAndUnpaidOrders() {
        try (ActivityController<RewardActivity> c = openReward()) {
            RewardActivity a = c.get();
            // Checks run in this order: no amount, then more than two decimals (1.234), then no
            // payment method; 0 passes those three and is refused only with 金额不正确.
            click(a, R.id.btn_confirm);
            assertEquals("请选择或输入打赏金额", lastToast());
            type(a, R.id.edt_input_money, "1.234");
            click(a, R.id.btn_confirm);
            assertEquals("请输入正确的金额，最多两位小数", lastToast());
            type(a, R.id.edt_input_money, "0");
            click(a, R.id.btn_confirm);
            assertEquals("请选择支付方式", lastToast());
            click(a, R.id.llt_pay_balance);
            click(a, R.id.btn_confirm);
            idleUntil(() -> "金额不正确".equals(lastToast()));
            type(a, R.id.edt_input_money, "100");
            click(a, R.id.btn_confirm);
            // 100 is more than the 80.00 balance, so it is refused with 余额不足 and no money moves.
            idleUntil(() -> "余额不足".equals(lastToast()));

            // Alipay and WeChat each leave one unpaid order for 20, so there are two orders at
            // status 0, both balances are unchanged and the screen stays open.
            type(a, R.id.edt_input_money, "20");
            click(a, R.id.llt_pay_ali);
            click(a, R.id.btn_confirm);
            idleUntil(() -> lastToast().startsWith("支付宝支付不可用"));
            click(a, R.id.llt_pay_wechat);
            click(a, R.id.btn_confirm);
            idleUntil(() -> lastToast().startsWith("微信支付不可用"));
            assertEquals(2, server.all("orders").size());
            for (JsonElement order : server.all("orders")) {
                assertEquals("0", order.getAsJsonObject().get("status").getAsString());
            }
            assertEquals("80.00", balance(server, "2"));
            assertEquals("500.00", balance(server, "1"));
            assertFalse(a.isFinishing());
        }
    }
}

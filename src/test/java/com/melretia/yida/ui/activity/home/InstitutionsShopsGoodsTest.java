/*
 * Tests the institution list, institution page, shop ranking, shop page, goods detail and order
 * confirmation screens under Robolectric against the server held by ServerTestCase. Each test
 * checks both what a screen shows and what the screen writes into the server's stored records.
 * Before acting, tests replace the record lists they count or index (follows, collects, addresses)
 * with empty arrays, so sizes and index-0 reads see only their own writes. The orders list is kept
 * instead, so tests note its seeded size and read new orders from that index. A screen reached by
 * a tap is built from the intent returned by nextStarted, and its controller is closed by
 * try-with-resources.
 */
package com.melretia.yida.ui.activity.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.melretia.yida.R;
import com.melretia.yida.ServerTestCase;
import com.melretia.yida.bean.FilterBean;
import com.melretia.yida.bean.OrganizeListBean;
import com.melretia.yida.bean.RankingListBean;
import com.melretia.yida.bean.ShopGoodsBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.loginandregister.LoginActivity;
import com.melretia.yida.ui.activity.shopcart.InvoiceInformationActivity;
import com.melretia.yida.ui.activity.shopcart.PaySuccessActivity;
import com.melretia.yida.utils.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class InstitutionsShopsGoodsTest extends ServerTestCase {

    private static RecyclerView list(Activity a, int id) {
        // The cast is unchecked, so an id that names a non-RecyclerView view fails with
        // ClassCastException here, and an id absent from the screen gives null.
        return (RecyclerView) a.findViewById(id);
    }

    /** A field of each row of the list, in the order shown. */
    @SuppressWarnings("unchecked")
    private static <T> List<String> rows(Activity a, int id, java.util.function.Function<T, String> field) {
        List<String> values = new ArrayList<>();
        // The cast to BaseQuickAdapter<T> is unchecked, so a getter for the wrong bean type fails
        // only when field is applied to the first row; an adapter with no data gives an empty
        // list.
        for (T row : ((BaseQuickAdapter<T>) list(a, id).getAdapter()).getData()) {
            values.add(field.apply(row));
        }
        return values;
    }

    private static void tap(RecyclerView rv, int position, int childId) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must be a row already bound on screen.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        (childId == 0 ? holder.itemView : holder.itemView.findViewById(childId)).performClick();
        // Idling the main looper runs whatever the click posted before the caller checks the
        // screen; a childId of 0 clicks the whole row instead of a child.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so it
        // can take clicks at once; the caller owns and closes the controller.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private void addAddress(String uid) {
        JsonObject address = new JsonObject();
        // Every field is stored as a JSON string and isdefault is "1"; tests that call this first
        // replace addresses with an empty array, so this record is the only address for uid.
        for (String[] f : new String[][]{{"addrid", "50"}, {"uid", uid}, {"uname", "王小明"}, {"mobile", "13900000000"},
                {"area", "上海市浦东新区"}, {"detail", "世纪大道1号"}, {"isdefault", "1"}}) {
            address.addProperty(f[0], f[1]);
        }
        server.all("addresses").add(address);
    }

    private String field(String kind, int index, String name) {
        // Reads by position in the stored list and converts with getAsString, so numbers come back
        // as text such as "55.00"; an index past the end throws.
        return server.all(kind).get(index).getAsJsonObject().get(name).getAsString();
    }

    @Test
    public void institutionsSortFilterAndOpen() {
        try (ActivityController<OrganizeBarActivity> c = Robolectric.buildActivity(OrganizeBarActivity.class).setup()) {
            OrganizeBarActivity a = c.get();
            idleUntil(() -> screenShows(a, "启航教育"));
            // Default order is 启航教育, 卓越管理学院, 明德商学院; sorting by txt_nice_comment moves 明德商学院 from
            // third to second.
            assertEquals(asList("启航教育", "卓越管理学院", "明德商学院"), rows(a, R.id.recyclerView, OrganizeListBean::getCompany));
            click(a, R.id.txt_nice_comment);
            idleUntil(() -> rows(a, R.id.recyclerView, OrganizeListBean::getCompany).get(1).equals("明德商学院"));

            click(a, R.id.txt_filter);
            // The filter grids fill after the panel opens, so the test waits for an adapter before
            // counting 7 entries in the obode grid.
            idleUntil(() -> list(a, R.id.obodeRecyclerView).getAdapter() != null);
            assertEquals(7, list(a, R.id.obodeRecyclerView).getAdapter().getItemCount());
            // Picking time row 2 and confirming narrows the list to 卓越管理学院, whose row opens with
            // org id "4".
            tap(list(a, R.id.timeRecyclerView), 2, R.id.txt_tag);
            click(a, R.id.txt_confirm);
            idleUntil(() -> rows(a, R.id.recyclerView, OrganizeListBean::getCompany).equals(asList("卓越管理学院")));
            tap(list(a, R.id.recyclerView), 0, 0);
            assertEquals("4", nextStarted(a).getStringExtra(AppConstants.EXTAR_ORGID));

            click(a, R.id.toolbar_search);
            // Institutions open search with type 3; the lecturer list uses 4.
            assertEquals(3, nextStarted(a).getIntExtra(AppConstants.EXTAR_SEARCH_TYPE, 0));
        }
    }

    @Test
    public void institutionPageFollowLikeAndLecturers() {
        // Emptied so the size and index-0 reads of follows below see only this test's writes.
        server.store.add("follows", new com.google.gson.JsonArray()); // none of the seed's
        Intent intent = new Intent(app(), OrganizeHomePageActivity.class).putExtra(AppConstants.EXTAR_ORGID, "3");
        try (ActivityController<OrganizeHomePageActivity> c = open(OrganizeHomePageActivity.class, intent)) {
            OrganizeHomePageActivity a = c.get();
            idleUntil(() -> screenShows(a, "周婷"));
            assertTrue(screenShows(a, "陈刚") && screenShows(a, "专注IT技术培训十年"));
            assertEquals("+ 关注", text(a, R.id.txt_follow));
            // As a guest, the follow tap starts LoginActivity instead of writing a follow; after
            // signIn the page view count reaching 302 shows the page has loaded again.
            click(a, R.id.llt_add_follow);
            assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
            signIn("13800000002");
            idleUntil(() -> "302".equals(text(a, R.id.txt_pageview)));

            // Following stores a record with followid "2" and sets the count to 1; the like stores
            // a thumbs record with mainid "3", this institution's id; a second follow tap deletes
            // the follow record.
            click(a, R.id.llt_add_follow);
            idleUntil(() -> "已关注".equals(text(a, R.id.txt_follow)));
            assertEquals("1", text(a, R.id.txt_follow_number));
            assertEquals("2", field("follows", 0, "followid"));
            click(a, R.id.llt_click_like);
            idleUntil(() -> "1".equals(text(a, R.id.txt_click_like_number)));
            assertEquals("3", field("thumbs", 0, "mainid"));
            click(a, R.id.llt_add_follow);
            idleUntil(() -> "+ 关注".equals(text(a, R.id.txt_follow)));
            assertEquals(0, server.all("follows").size());

            click(a, R.id.txt_see_more);
            // The more-lecturers screen shows 周婷 and 陈刚, the two lecturers on the institution
            // page, and not 李芳.
            try (ActivityController<MoreLecturerActivity> m = open(MoreLecturerActivity.class, nextStarted(a))) {
                idleUntil(() -> screenShows(m.get(), "周婷"));
                assertTrue(screenShows(m.get(), "陈刚"));
                assertFalse(screenShows(m.get(), "李芳"));
            }
        }
    }

    @Test
    public void shopRankingSortsAndFilters() {
        try (ActivityController<RankingListActivity> c = Robolectric.buildActivity(RankingListActivity.class).setup()) {
            RankingListActivity a = c.get();
            idleUntil(() -> rows(a, R.id.recyclerView, RankingListBean::getSname).size() == 3);
            click(a, R.id.txt_sales_volume);
            // Sorting by sales volume puts 王教授的咨询小站 first among the three shops.
            idleUntil(() -> rows(a, R.id.recyclerView, RankingListBean::getSname).get(0).equals("王教授的咨询小站"));

            click(a, R.id.txt_filter);
            idleUntil(() -> list(a, R.id.uporRecyclerView).getAdapter() != null);
            assertEquals(asList("全部", "北京", "上海", "广州", "深圳", "杭州", "成都"),
                    rows(a, R.id.uporRecyclerView, FilterBean::getTag));
            // The city grid shows 全部 plus six cities, but only the six cities are saved under
            // key_citys, each followed by File.pathSeparator, so the saved string ends with a
            // separator.
            String sep = File.pathSeparator;
            assertEquals("北京" + sep + "上海" + sep + "广州" + sep + "深圳" + sep + "杭州" + sep + "成都" + sep,
                    SPUtils.getSP(a, "key_citys", ""));
            // Trade row 2 alone narrows the ranking to 王教授的咨询小站.
            tap(list(a, R.id.tradeRecyclerView), 2, R.id.txt_tag);
            click(a, R.id.txt_confirm);
            idleUntil(() -> rows(a, R.id.recyclerView, RankingListBean::getSname).equals(asList("王教授的咨询小站")));

            // The second pass taps trade row 0 and time row 2, which leaves only 启航培训商城; its row
            // opens with shop id "2".
            click(a, R.id.txt_filter);
            tap(list(a, R.id.tradeRecyclerView), 0, R.id.txt_tag);
            tap(list(a, R.id.timeRecyclerView), 2, R.id.txt_tag);
            click(a, R.id.txt_confirm);
            idleUntil(() -> rows(a, R.id.recyclerView, RankingListBean::getSname).equals(asList("启航培训商城")));
            tap(list(a, R.id.recyclerView), 0, 0);
            assertEquals("2", nextStarted(a).getStringExtra(AppConstants.EXTAR_SID));
        }
    }

    @Test
    public void shopPageListsGoodsByTypeAndOrderAndIsCollected() {
        // Collects are emptied and user 2 is signed in before the page opens, so the collect
        // button works on the first tap.
        server.store.add("collects", new com.google.gson.JsonArray()); // none of the seed's
        signIn("13800000002");
        Intent intent = new Intent(app(), StoreHomePageActivity.class).putExtra(AppConstants.EXTAR_SID, "1");
        try (ActivityController<StoreHomePageActivity> c = open(StoreHomePageActivity.class, intent)) {
            StoreHomePageActivity a = c.get();
            idleUntil(() -> rows(a, R.id.recyclerView, ShopGoodsBean::getCid).size() == 5);
            click(a, R.id.txt_price);
            // Price sort orders the five goods of shop 1 as 7, 5, 2, 1, 4; the type popup's row 2
            // then keeps only 7 and 5, still in price order.
            idleUntil(() -> rows(a, R.id.recyclerView, ShopGoodsBean::getCid).equals(asList("7", "5", "2", "1", "4")));
            click(a, R.id.txt_all);
            // The popup opened by txt_all is taken from the application shadow, and its content
            // view is cast to the RecyclerView holding the type rows.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            tap((RecyclerView) popup.getContentView(), 2, 0);
            idleUntil(() -> rows(a, R.id.recyclerView, ShopGoodsBean::getCid).equals(asList("7", "5")));

            shadowOf(a).clickMenuItem(R.id.menu_titlebar_heart);
            // Collecting raises the shown count to 13 and stores a record with sid "1"; collecting
            // again from the introduction screen deletes it, and the shop's stored count reads 12,
            // one below the 13 shown.
            idleUntil(() -> screenShows(a, "13人已收藏"));
            assertEquals("1", field("collects", 0, "sid"));
            click(a, R.id.img_icon);
            try (ActivityController<StoreIntroduceActivity> i = open(StoreIntroduceActivity.class, nextStarted(a))) {
                assertTrue(screenShows(i.get(), "服务电话：13800000001"));
                shadowOf(i.get()).clickMenuItem(R.id.menu_titlebar_heart);
                idleUntil(() -> server.all("collects").size() == 0);
                assertEquals("12", server.find("shops", "sid", "1").get("collects").getAsString());
            }
        }
    }

    /**
     * Picks no invoice on the invoice screen opened from the order page, then checks that the
     * order page shows 不开发票 once that screen is closed.
     */
    private void chooseNoInvoice(FirmOrderActivity f) {
        click(f, R.id.rlt_buil_info);
        try (ActivityController<InvoiceInformationActivity> i = open(InvoiceInformationActivity.class, nextStarted(f))) {
            idleUntil(() -> i.get().findViewById(R.id.llt_rootview).isShown());
            click(i.get(), R.id.rlt_no_receipt);
            click(i.get(), R.id.btn_confim);
        }
        assertEquals("不开发票", text(f, R.id.txt_buil_info));
    }

    @Test
    public void goodIsCollectedPutInTheCartAndBoughtByBalance() {
        // Collects and addresses are emptied but orders are not, so seeded is the index the first
        // new order is read from.
        server.store.add("collects", new com.google.gson.JsonArray()); // none of the seed's
        int seeded = server.all("orders").size();
        server.store.add("addresses", new com.google.gson.JsonArray());
        signIn("13800000002");
        Intent intent = new Intent(app(), WareDetailActivity.class).putExtra(AppConstants.EXTAR_CID, "5");
        try (ActivityController<WareDetailActivity> c = open(WareDetailActivity.class, intent)) {
            WareDetailActivity a = c.get();
            idleUntil(() -> screenShows(a, "《管理的常识》"));
            shadowOf(a).clickMenuItem(R.id.menu_titlebar_heart);
            idleUntil(() -> records("collects").toString().contains("{\"uid\":\"2\",\"cid\":\"5\"}"));
            click(a, R.id.txt_add_shopping_cart);
            // the seed's cart already holds this good once
            idleUntil(() -> records("cars").toString().contains("\"uid\":\"2\",\"cid\":\"5\",\"nums\":\"2\""));

            click(a, R.id.txt_buy_immediately);
            Intent buy = nextStarted(a);
            try (ActivityController<FirmOrderActivity> f = open(FirmOrderActivity.class, buy)) {
                idleUntil(() -> screenShows(f.get(), "张老师的书店的店铺"));
                chooseNoInvoice(f.get());
                click(f.get(), R.id.llt_pay_balance);
                click(f.get(), R.id.btn_submit);
                // Submitting with no stored address is refused with 请选择收货地址.
                assertEquals("请选择收货地址", lastToast());
            }
            addAddress("2");
            // A fresh FirmOrderActivity is built from the same buy intent after the address is
            // stored, and it shows 王小明 as receiver.
            try (ActivityController<FirmOrderActivity> c2 = open(FirmOrderActivity.class, buy)) {
                FirmOrderActivity f = c2.get();
                idleUntil(() -> screenShows(f, "收货人：王小明"));
                // Raising the quantity makes the total ¥100.0, which the balance cannot cover
                // (余额不足); lowering it again lets the balance payment go through to
                // PaySuccessActivity.
                click(f, R.id.img_add_number);
                assertEquals("¥100.0", text(f, R.id.txt_total_price));
                chooseNoInvoice(f);
                click(f, R.id.llt_pay_balance);
                click(f, R.id.btn_submit);
                idleUntil(() -> "余额不足".equals(lastToast()));
                click(f, R.id.img_less_number);
                click(f, R.id.btn_submit);
                idleUntil(() -> shadowOf(f).peekNextStartedActivity() != null);
                assertEquals(PaySuccessActivity.class.getName(), nextStarted(f).getComponent().getClassName());
            }
        }
        // The paid order takes 55.00 and leaves 25.00; it is stored with status 1, ordertype 9,
        // the address's receiver name and isinvoice 0 from the no-invoice choice.
        assertEquals("25.00", server.find("users", "uid", "2").get("balance").getAsString());
        assertEquals(seeded + 1, server.all("orders").size());
        for (String[] f : new String[][]{{"amount", "55.00"}, {"status", "1"}, {"ordertype", "9"}, {"rname", "王小明"}, {"isinvoice", "0"}}) {
            assertEquals(f[1], field("orders", seeded, f[0]));
        }
    }

    @Test
    public void exchangeByWeChatOrAlipayLeavesTheOrderUnpaid() {
        // Addresses are replaced by a single one for uid 3, while orders keep their seed, so the
        // two new orders are read from index seeded.
        int seeded = server.all("orders").size();
        server.store.add("addresses", new com.google.gson.JsonArray());
        signIn("13800000003");
        addAddress("3");
        Intent intent = new Intent(app(), FirmOrderActivity.class).putExtra(AppConstants.EXTAR_CID, "7");
        try (ActivityController<FirmOrderActivity> c = open(FirmOrderActivity.class, intent)) {
            FirmOrderActivity f = c.get();
            idleUntil(() -> screenShows(f, "收货人：王小明"));
            chooseNoInvoice(f);
            click(f, R.id.llt_pay_wechat);
            click(f, R.id.btn_submit);
            // String.valueOf turns a missing toast into "null", so the check keeps failing instead
            // of throwing.
            idleUntil(() -> String.valueOf(lastToast()).startsWith("微信支付不可用"));
            click(f, R.id.llt_pay_ali);
            click(f, R.id.btn_submit);
            idleUntil(() -> String.valueOf(lastToast()).startsWith("支付宝支付不可用"));
        }
        // Each refused payment still leaves one order of 40.00 at status 0, and user 3's balance
        // stays at 1000.00.
        assertEquals(seeded + 2, server.all("orders").size());
        for (int i = seeded; i < seeded + 2; i++) {
            assertEquals("0", field("orders", i, "status"));
            assertEquals("40.00", field("orders", i, "amount"));
        }
        assertEquals("1000.00", server.find("users", "uid", "3").get("balance").getAsString());
    }
}

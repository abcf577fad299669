/*
 * Tests the learner's order screens against the fake server that ServerTestCase provides: the
 * lists by state, title search with paging, row buttons, paying from a detail screen, logistics
 * and both review forms. Each test signs in, builds an activity with Robolectric, and waits with
 * idleUntil for the server's answers to reach the screen. It then taps views and checks the screen
 * and the server's order, user and comment records. When a tap starts another screen, the test
 * takes that intent from nextStarted and builds the screen itself, because Robolectric does not
 * launch it.
 */
package com.melretia.yida.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.melretia.yida.R;
import com.melretia.yida.ServerTestCase;
import com.melretia.yida.ui.activity.mall.LogisticsStatusActivity;
import com.melretia.yida.ui.activity.shopcart.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 1600dp-high screen lets the lists lay out more rows at once, so the row lookups in
 * tapRowButton can find their rows among the list's children.
 */
@Config(qualifiers = "h1600dp")
public class OrderTest extends ServerTestCase {

    /**
     * Reads the server's live order record for an id; later checks rely on the edits that screens
     * make showing up in the record, and on find giving null once the order is gone.
     */
    private JsonObject order(String id) {
        return server.find("orders", "orderid", id);
    }

    /**
     * Builds and sets up the order list with an "orderstate" extra; the tests use values 0 to 3,
     * each showing a different subset of orders.
     */
    private static ActivityController<MyOrderActivity> orders(int state) {
        return Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("orderstate", state)).setup();
    }

    /** Taps a button of the order row that shows the text, once the list shows that row. */
    private static void tapRowButton(MyOrderActivity a, String text, int button) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rc_orderlist);
        // A one-slot array, because the waiting lambda cannot assign a local variable but can fill
        // an array slot.
        android.view.View[] row = new android.view.View[1];
        // Keeps idling until a laid-out child row contains the text; only views the RecyclerView
        // has created are searched, not every row in the adapter.
        idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (showsText(list.getChildAt(i), text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // The button id is looked up inside the found row, since every row has views with the same
        // ids.
        row[0].findViewById(button).performClick();
    }

    private static void confirmDialog() {
        // Takes the most recent dialog; the caller must have just opened an AlertDialog, or the
        // cast fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void ordersByStateAndByTitle() {
        signIn("13800000002");
        // Try-with-resources closes the controller at the end of the block, so each screen is torn
        // down before the next one is built.
        try (ActivityController<MyOrderActivity> c = orders(1)) {
            MyOrderActivity a = c.get();
            // With state 1 the list shows orders with these two titles and not "销售技巧实战"; tapping
            // ll_evaluate swaps in a list where that title appears and the first one is gone.
            idleUntil(() -> screenShows(a, "高效团队管理"));
            assertTrue(screenShows(a, "《管理的常识》"));
            assertFalse(screenShows(a, "销售技巧实战"));
            click(a, R.id.ll_evaluate);
            idleUntil(() -> screenShows(a, "销售技巧实战"));
            assertFalse(screenShows(a, "高效团队管理"));

            // a second page of matches comes with load more, after the first page's rows
            for (int i = 0; i < 10; i++) {
                // Ten copies of order 108 get ids 900 to 909 and one shared ctime, so eleven
                // orders match the search where one did before.
                JsonObject copy = order("108").deepCopy();
                copy.addProperty("orderid", "90" + i);
                copy.addProperty("ctime", "1766000000");
                server.all("orders").add(copy);
            }
            type(a, R.id.tv_search, "Java");
            click(a, R.id.btn_search);
            // The search button starts OrderSearchActivity, and its intent carries the typed
            // "Java" to the search screen built next.
            Intent search = nextStarted(a);
            try (ActivityController<OrderSearchActivity> s = Robolectric.buildActivity(OrderSearchActivity.class, search).setup()) {
                RecyclerView list = (RecyclerView) s.get().findViewById(R.id.order_ordersearch);
                BaseQuickAdapter<?> rows = (BaseQuickAdapter<?>) list.getAdapter();
                // The first page stops at 10 of the 11 matches; scrolling to the last row asks for
                // more, and the count must then reach 11.
                idleUntil(() -> rows.getData().size() == 10);
                list.scrollToPosition(rows.getItemCount() - 1);
                idleUntil(() -> rows.getData().size() == 11);
                assertFalse(screenShows(s.get(), "高效团队管理"));
            }
        }
    }

    @Test
    public void rowActionsChangeTheServer() {
        signIn("13800000002");
        // Order 107 is given status "1" so that it later appears in the state-2 list as the row
        // with "提醒发货".
        order("107").addProperty("status", "1");
        try (ActivityController<MyOrderActivity> c = orders(0)) {
            MyOrderActivity a = c.get();
            idleUntil(() -> screenShows(a, "高效团队管理"));
            // The left button of order 101's row asks for confirmation; after that the server
            // record must read status "20" and the row must show "用户取消".
            tapRowButton(a, "高效团队管理", R.id.tv_leftbtn);
            confirmDialog();
            idleUntil(() -> "20".equals(order("101").get("status").getAsString()));
            idleUntil(() -> screenShows(a, "用户取消"));
            // The right button of the same row then removes the order from the server, and its row
            // leaves the list.
            tapRowButton(a, "高效团队管理", R.id.tv_rightbtn);
            idleUntil(() -> order("101") == null);
            idleUntil(() -> !screenShows(a, "高效团队管理"));
        }
        try (ActivityController<MyOrderActivity> c = orders(2)) {
            MyOrderActivity a = c.get();
            idleUntil(() -> screenShows(a, "提醒发货"));
            tapRowButton(a, "提醒发货", R.id.tv_rightbtn);
            // Reminding marks order 107 with a "noticed" field, which the test checks for by
            // presence only.
            idleUntil(() -> order("107").has("noticed"));
            // On the "确认收货" row, the left button opens tracking and the right button sets order
            // 104 to status "3".
            tapRowButton(a, "确认收货", R.id.tv_leftbtn);
            Intent shipping = nextStarted(a);
            try (ActivityController<LogisticsStatusActivity> l = Robolectric.buildActivity(LogisticsStatusActivity.class, shipping).setup()) {
                idleUntil(() -> screenShows(l.get(), "快件已从北京发出"));
            }
            tapRowButton(a, "确认收货", R.id.tv_rightbtn);
            idleUntil(() -> "3".equals(order("104").get("status").getAsString()));
        }
    }

    /** Opens an order's detail and taps 付款 before its answer arrives (the server's lock holds it back). */
    private <T extends Activity> ActivityController<T> tapPayBeforeTheDetail(Class<T> screen, String orderId) {
        // While this block holds the server's lock, the detail request cannot be answered, so the
        // pay tap lands on a screen that has not loaded yet; the lock is released on return.
        synchronized (server) {
            ActivityController<T> c = Robolectric.buildActivity(screen, new Intent().putExtra("orderId", orderId)).setup();
            click(c.get(), R.id.tv_pay);
            return c;
        }
    }

    @Test
    public void payAPendingOrderFromItsDetail() {
        signIn("13800000002");
        try (ActivityController<WaitPayActivity> c = tapPayBeforeTheDetail(WaitPayActivity.class, "102")) {
            WaitPayActivity a = c.get();
            // After the early tap, the test waits for the detail and taps pay again; this second
            // tap must open PaySuccessActivity.
            idleUntil(() -> screenShows(a, "《管理的常识》"));
            click(a, R.id.tv_pay);
            idleUntil(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
            assertEquals(PaySuccessActivity.class.getName(), nextStarted(a).getComponent().getClassName());
            // Paying order 102 from the balance sets it to "1" and takes 55.00 from user 2, whose
            // account shows 80.00 in the wallet tests: 80.00 - 55.00 = 25.00.
            assertEquals("1", order("102").get("status").getAsString());
            assertEquals("25.00", server.find("users", "uid", "2").get("balance").getAsString());
        }
        // by Alipay the order stays unpaid; a course order opens its own detail
        try (ActivityController<DummyWaitPayActivity> c = tapPayBeforeTheDetail(DummyWaitPayActivity.class, "101")) {
            DummyWaitPayActivity a = c.get();
            idleUntil(() -> screenShows(a, "高效团队管理"));
            click(a, R.id.tv_pay);
            idleUntil(() -> lastToast() != null && lastToast().contains("未付款"));
            assertEquals("0", order("101").get("status").getAsString());
            assertNull(nextStarted(a));
        }
        // a paid virtual order shows its link and code
        try (ActivityController<FictitiousDetailActivity> c = Robolectric.buildActivity(FictitiousDetailActivity.class,
                new Intent().putExtra("orderId", "105")).setup()) {
            idleUntil(() -> screenShows(c.get(), "8F3K"));
        }
        try (ActivityController<TrainWaitPayActivity> c = tapPayBeforeTheDetail(TrainWaitPayActivity.class, "103")) {
            // The same early pay tap on the training order's detail must not stop its detail from
            // loading and showing "2027年2月".
            idleUntil(() -> screenShows(c.get(), "2027年2月"));
        }
    }

    @Test
    public void theLogisticsArrowOfAShippedOrderOpensItsTracking() {
        signIn("13800000002");
        try (ActivityController<WaitPayActivity> c = Robolectric.buildActivity(WaitPayActivity.class,
                new Intent().putExtra("orderId", "104")).setup()) {
            idleUntil(() -> screenShows(c.get(), "《管理的常识》"));
            // The logistics arrow on order 104's detail starts the tracking screen, which must
            // show the first tracking line from the server.
            click(c.get(), R.id.iv_selectlog);
            try (ActivityController<LogisticsStatusActivity> l = Robolectric.buildActivity(LogisticsStatusActivity.class, nextStarted(c.get())).setup()) {
                idleUntil(() -> screenShows(l.get(), "快件已从北京发出"));
            }
        }
    }

    @Test
    public void reviewACourseOrder() {
        signIn("13800000002");
        try (ActivityController<GoEvaluteActivity> c = Robolectric.buildActivity(GoEvaluteActivity.class,
                new Intent().putExtra("orderId", "106")).setup()) {
            GoEvaluteActivity a = c.get();
            // Publishing is refused in order: first with no text, then while any of the seven
            // ratings is left empty.
            click(a, R.id.btn_publishevalute);
            assertEquals("请填写评论内容", lastToast());
            ((EditText) a.findViewById(R.id.et_content)).setText("讲得很实用");
            // Six of the seven rating bars are set to 5; rb_attitude is left for last, so the
            // second refusal is about a missing rating.
            int[] ratings = {R.id.rb_attitudeteach, R.id.rb_status, R.id.rb_profession, R.id.rb_weight,
                    R.id.rb_application, R.id.rb_tally};
            for (int id : ratings) {
                ((RatingBar) a.findViewById(id)).setRating(5);
            }
            click(a, R.id.btn_publishevalute);
            assertEquals("请对各项服务做出评价", lastToast());
            ((RatingBar) a.findViewById(R.id.rb_attitude)).setRating(4);
            click(a, R.id.btn_publishevalute);
            idleUntil(a::isFinishing);
            assertEquals("4", order("106").get("status").getAsString());
            JsonObject review = server.find("comments", "orderid", "106");
            assertEquals("讲得很实用", review.get("commttxt").getAsString());
            // The stars string lists the seven ratings in the order the screen reads them, so the
            // rb_attitude rating of 4 comes last: "5,5,5,5,5,5,4".
            assertEquals("5,5,5,5,5,5,4", review.get("stars").getAsString());
        }
    }

    @Test
    public void reviewAGoodsOrderFromTheList() {
        signIn("13800000002");
        try (ActivityController<MyOrderActivity> c = orders(3)) {
            MyOrderActivity a = c.get();
            idleUntil(() -> screenShows(a, "《管理的常识》"));
            // In the state-3 list, the right button of the goods order's row starts
            // PublishEvaluateActivity for that order.
            tapRowButton(a, "《管理的常识》", R.id.tv_rightbtn);
            try (ActivityController<PublishEvaluateActivity> p = Robolectric.buildActivity(PublishEvaluateActivity.class, nextStarted(a)).setup()) {
                PublishEvaluateActivity review = p.get();
                ((EditText) review.findViewById(R.id.et_content)).setText("包装完好");
                // The goods review has three rating bars, all set to 5, plus the text; publishing
                // then sets order 107 to status "4", as the course review did for 106.
                for (int id : new int[]{R.id.rb_satisfaction, R.id.rb_conform, R.id.rb_service}) {
                    ((RatingBar) review.findViewById(id)).setRating(5);
                }
                click(review, R.id.tv_publish);
                idleUntil(review::isFinishing);
            }
            assertEquals("4", order("107").get("status").getAsString());
            assertEquals("包装完好", server.find("comments", "orderid", "107").get("commttxt").getAsString());
        }
    }
}

/*
 * Exercises the points mall against the test server: exchanging a good from the Mall tab, buying
 * points with three payment methods, reading the points ledger, and confirming receipt and
 * tracking an exchange, including on a second page. tapRow clicks a list row or a view inside it
 * and idles the main looper so the click's posted work runs, text reads a TextView, and
 * tapExchange retries the exchange button until the screen reacts. Each test checks server records
 * afterwards, such as users' score and balance, goods stock, exchanges and score logs.
 */
package com.melretia.yida.ui.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melretia.yida.MainActivity;
import com.melretia.yida.R;
import com.melretia.yida.ServerTestCase;
import com.melretia.yida.adapter.MyExchangeAdapter;
import com.melretia.yida.bean.MyExchangeList;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MallTest extends ServerTestCase {

    /**
     * A child of 0 means the row itself, and any other value is a view id inside the row; the row
     * must already be laid out, or row is null and the click throws.
     */
    private static void tapRow(Activity a, int list, int position, int child) {
        RecyclerView rv = (RecyclerView) a.findViewById(list);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
        (child == 0 ? row.itemView : row.itemView.findViewById(child)).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the exchange button until the user's points have arrived and the tap has an effect. */
    private static Intent tapExchange(Activity detail) {
        // A one-element array lets the lambda hand the started intent out, since locals captured
        // by a lambda must be effectively final.
        Intent[] started = new Intent[1];
        // Taps repeat while the user's points are still loading; the loop ends when a screen
        // starts or the button turns into the not-enough-points label, and in that case null is
        // returned.
        idleUntil(() -> {
            click(detail, R.id.tv_exchange);
            started[0] = nextStarted(detail);
            return started[0] != null || text(detail, R.id.tv_exchange).equals("积分不足，赚积分");
        });
        return started[0];
    }

    @Test
    public void exchangeAGoodForPointsFromTheMallTab() {
        signIn("13800000002");
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(2).performClick();
            idleUntil(() -> screenShows(a, "保温杯") && screenShows(a, "300积分"));

            tapRow(a, R.id.rc_mall, 2, 0); // 保温杯, 500 points
            try (ActivityController<MallDetailActivity> d = Robolectric.buildActivity(MallDetailActivity.class, nextStarted(a)).setup()) {
                // The 500-point cup can't be exchanged with this user's points, so no screen
                // starts.
                assertNull(tapExchange(d.get()));
            }
            tapRow(a, R.id.rc_mall, 1, 0); // 定制笔记本, 200 points, a physical good
            Intent confirm;
            try (ActivityController<MallDetailActivity> d = Robolectric.buildActivity(MallDetailActivity.class, nextStarted(a)).setup()) {
                assertTrue(screenShows(d.get(), "库存50件"));
                confirm = tapExchange(d.get());
            }
            try (ActivityController<MallConfirmOrderActivity> o = Robolectric.buildActivity(MallConfirmOrderActivity.class, confirm).setup()) {
                MallConfirmOrderActivity order = o.get();
                idleUntil(() -> screenShows(order, "建国路88号"));
                click(order, R.id.tv_confirm);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                idleUntil(order::isFinishing);
            }
            // Worked numbers: the 200-point notebook leaves the user's score at 100 and stock
            // drops from 50 to 49; the new exchange is the third record and the fourth score log
            // holds -200.
            assertEquals("100", server.find("users", "uid", "2").get("score").getAsString());
            assertEquals("49", server.find("scoregoods", "gid", "1").get("stock").getAsString());
            JsonObject exchange = server.all("exchanges").get(2).getAsJsonObject();
            assertEquals("1", exchange.get("gid").getAsString());
            assertEquals("北京市北京市朝阳区建国路88号", exchange.get("address").getAsString());
            assertEquals("-200", server.all("scorelogs").get(3).getAsJsonObject().get("score").getAsString());
        }
    }

    @Test
    public void buyPointsByBalanceWhileAlipayAndWeChatStayUnpaid() {
        // Seeded orders are counted first, so the two unpaid orders can be found by index
        // afterwards.
        int seeded = server.all("orders").size();
        signIn("13800000002");
        try (ActivityController<BuyIntegralActivity> c = Robolectric.buildActivity(BuyIntegralActivity.class).setup()) {
            BuyIntegralActivity a = c.get();
            // Waits for both the point packages and the 80.00 balance to load before buying.
            idleUntil(() -> screenShows(a, "1200积分") && text(a, R.id.tv_balance_money).equals("80.00"));
            click(a, R.id.tv_buy);
            assertEquals("请选择购买方式", lastToast());

            tapRow(a, R.id.gv_buyintegral, 0, 0); // 10 yuan, 100 points; WeChat is preselected
            click(a, R.id.tv_buy);
            // WeChat and Alipay each create an order left at status 0 and show an unavailable
            // toast; the balance is not touched.
            idleUntil(() -> lastToast().startsWith("微信支付不可用"));
            click(a, R.id.iv_zhibao_select);
            click(a, R.id.tv_buy);
            idleUntil(() -> lastToast().startsWith("支付宝支付不可用"));
            assertEquals(seeded + 2, server.all("orders").size());
            for (int i = seeded; i < seeded + 2; i++) {
                assertEquals("0", server.all("orders").get(i).getAsJsonObject().get("status").getAsString());
            }

            // With balance chosen, the 100-yuan package exceeds 80.00 and is refused with 余额不足,
            // keeping the screen open.
            click(a, R.id.iv_balance_select);
            tapRow(a, R.id.gv_buyintegral, 2, 0); // 100 yuan: more than the balance
            click(a, R.id.tv_buy);
            idleUntil(() -> "余额不足".equals(lastToast()));
            assertFalse(a.isFinishing());
            tapRow(a, R.id.gv_buyintegral, 0, 0);
            click(a, R.id.tv_buy);
            idleUntil(a::isFinishing);
        }
        JsonObject user = server.find("users", "uid", "2");
        // Worked numbers: 80.00 minus the 10-yuan package gives 70.00, and the score rises by 100
        // to 400, logged as +100 in the fourth score log.
        assertEquals("70.00", user.get("balance").getAsString());
        assertEquals("400", user.get("score").getAsString());
        assertEquals("+100", server.all("scorelogs").get(3).getAsJsonObject().get("score").getAsString());
    }

    @Test
    public void theLedgerListsEachChangeOfMyPoints() {
        signIn("13800000002");
        try (ActivityController<IntegralDetailActivity> c = Robolectric.buildActivity(IntegralDetailActivity.class).setup()) {
            IntegralDetailActivity a = c.get();
            // The ledger shows the 300分 total and signed entries such as -1000 and +1500.
            idleUntil(() -> screenShows(a, "300分") && screenShows(a, "兑换定制笔记本"));
            assertTrue(screenShows(a, "-1000") && screenShows(a, "+1500"));
        }
    }

    @Test
    public void myExchangesConfirmReceiptAndTrackTheShipment() {
        signIn("13800000002");
        try (ActivityController<MyExchangeActivity> c = Robolectric.buildActivity(MyExchangeActivity.class).setup()) {
            MyExchangeActivity a = c.get();
            // Exchange 801 is shipped and sits in row 0, where both its logistics and confirm
            // buttons are tapped below.
            idleUntil(() -> screenShows(a, "兑换编号：801") && screenShows(a, "已发货"));
            assertTrue(screenShows(a, "兑换成功")); // the voucher, not a physical good

            tapRow(a, R.id.rc_myexchange, 0, R.id.tv_checklogistics);
            try (ActivityController<LogisticsStatusActivity> l = Robolectric.buildActivity(LogisticsStatusActivity.class, nextStarted(a)).setup()) {
                idleUntil(() -> screenShows(l.get(), "派件"));
                assertTrue(screenShows(l.get(), "SF1234567890") && screenShows(l.get(), "顺丰速运"));
                assertTrue(screenShows(l.get(), "快件已从上海发出"));
            }

            // Confirming receipt changes the row to 已收货 and sets exchange 801's status on the
            // server to 2.
            tapRow(a, R.id.rc_myexchange, 0, R.id.tv_confirm);
            idleUntil(() -> screenShows(a, "已收货"));
            assertEquals("2", server.find("exchanges", "orderid", "801").get("status").getAsString());
        }
    }

    @Test
    public void confirmingReceiptOnTheSecondPageReloadsTheFirst() {
        for (int i = 0; i < 10; i++) { // ten newer shipped exchanges: 801 moves to page 2
            JsonObject e = server.find("exchanges", "orderid", "801").deepCopy();
            // All ten copies share one ctime and take orderids 900 to 909.
            e.addProperty("orderid", "90" + i);
            e.addProperty("ctime", "1765800000");
            server.all("exchanges").add(e);
        }
        signIn("13800000002");
        try (ActivityController<MyExchangeActivity> c = Robolectric.buildActivity(MyExchangeActivity.class).setup()) {
            MyExchangeActivity a = c.get();
            RecyclerView rv = (RecyclerView) a.findViewById(R.id.rc_myexchange);
            List<MyExchangeList> rows = ((MyExchangeAdapter) rv.getAdapter()).getData();
            // The first page holds ten rows; scrolling to the last row repeatedly triggers loading
            // page two, bringing the total to twelve.
            idleUntil(() -> rows.size() == 10);
            idleUntil(() -> {
                rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
                return rows.size() == 12;
            });
            // Row 10, the first of page two, is confirmed; the wait then needs 801 to be listed
            // with status 2.
            tapRow(a, R.id.rc_myexchange, 10, R.id.tv_confirm);
            idleUntil(() -> rows.stream().anyMatch(e -> e.getOrderid().equals("801") && e.getStatus().equals("2")));
            // Every orderid must appear only once, so the reload must replace the loaded rows and
            // not append the first page to them again.
            assertEquals(rows.size(), rows.stream().map(MyExchangeList::getOrderid).distinct().count());
        }
    }
}

/*
 * Tests the shopping cart tab of MainActivity and checkout through the order confirmation screen,
 * against ServerTestCase's fake server. cartTab opens the tab and waits for the cart fragment to
 * show the server's rows. The shop and good helpers then reach rows inside nested ListViews, and
 * tap idles the main looper after each click so the totals are up to date. Checkout picks a shop's
 * goods, changes the address and invoice, and pays by balance or Alipay. The tests then compare
 * the new order record, the user's balance and the remaining cart records with the screen's
 * figures.
 */
package com.melretia.yida.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melretia.yida.MainActivity;
import com.melretia.yida.R;
import com.melretia.yida.ServerTestCase;
import com.melretia.yida.ui.activity.mall.AddressManageActivity;
import com.melretia.yida.ui.activity.shopcart.InvoiceInformationActivity;
import com.melretia.yida.ui.activity.shopcart.PaySuccessActivity;
import com.melretia.yida.ui.activity.shopcart.ShoppingCarConfirmOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class CartTest extends ServerTestCase {

    /** Opens the cart tab of a signed-in learner and waits for the server's cart. */
    private static View cartTab(MainActivity a) {
        ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(3).performClick();
        // The tab is reached as the fourth child of the tab bar.
        idleUntilAnswered(); // the tab asks for the cart twice: a later answer replaces the rows
        View[] cart = new View[1];
        idleUntil(() -> {
            // The fragment counts as loaded only once its view shows "编程视频课程包"; if several
            // ShopcartFragments match, the last one in the list wins.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShopcartFragment && f.getView() != null && showsText(f.getView(), "编程视频课程包")) {
                    cart[0] = f.getView();
                }
            }
            return cart[0] != null;
        });
        return cart[0];
    }

    /** A good's row: shop row i of the cart, then good j of it. */
    private static View good(View cart, int shop, int j) {
        // Shop rows and the goods list inside each row share the id lv_listView; searching from
        // the shop row finds the inner list. Indexes count laid-out children only.
        return ((ListView) shop(cart, shop).findViewById(R.id.lv_listView)).getChildAt(j);
    }

    private static View shop(View cart, int i) {
        return ((ListView) cart.findViewById(R.id.lv_listView)).getChildAt(i);
    }

    private static String total(View cart) {
        // The price is read from under ll_pay, so only the tv_price in that bar is used.
        return ((TextView) cart.findViewById(R.id.ll_pay).findViewById(R.id.tv_price)).getText().toString();
    }

    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs work that the click posted, so totals and toasts are current
        // when the next line reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectChangeQuantitiesAndDelete() {
        signIn("13800000002");
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            View cart = cartTab(c.get());
            assertTrue(showsText(cart, "张老师的书店") && showsText(cart, "启航培训商城") && showsText(cart, "《管理的常识》"));
            tap(cart.findViewById(R.id.tv_pay));
            assertEquals("请选择商品", lastToast());

            tap(shop(cart, 0).findViewById(R.id.cb_select));
            // Shop 0 alone costs 45.00 with a 10.0 postage; selecting everything gives 113.00, and
            // one more of good 0 in shop 1 gives 181.00, so that good costs 181.00 - 113.00 =
            // 68.00.
            assertEquals("45.00", total(cart));
            assertEquals("邮费：10.0元", ((TextView) cart.findViewById(R.id.tv_fee)).getText().toString());
            tap(cart.findViewById(R.id.cb_allshopping));
            assertEquals("113.00", total(cart));
            tap(good(cart, 1, 0).findViewById(R.id.iv_jia));
            assertEquals("181.00", total(cart));
            // Each quantity change is sent to the server: cart record 2 goes to 2 and then back to
            // 1.
            idleUntil(() -> "2".equals(server.find("cars", "carid", "2").get("nums").getAsString()));
            tap(good(cart, 1, 0).findViewById(R.id.iv_jian));
            idleUntil(() -> "1".equals(server.find("cars", "carid", "2").get("nums").getAsString()));
            // Unticking all clears the total to 0.00 and replaces the postage text with "不含运费".
            tap(cart.findViewById(R.id.cb_allshopping));
            assertEquals("0.00", total(cart));
            assertEquals("不含运费", ((TextView) cart.findViewById(R.id.tv_fee)).getText().toString());

            Toolbar toolbar = (Toolbar) cart.findViewById(R.id.toolbar);
            // The edit menu item shows the delete button; deleting with nothing picked is refused
            // with the same toast as paying.
            assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_titlebar_edit, 0));
            assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_delete).getVisibility());
            tap(cart.findViewById(R.id.tv_delete));
            assertEquals("请选择商品", lastToast());
            // Only cart record 2 is picked and deleted after the dialog's confirm, so record 1's
            // row "《管理的常识》" must stay.
            tap(good(cart, 1, 0).findViewById(R.id.cb_select));
            tap(cart.findViewById(R.id.tv_delete));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idleUntil(() -> !showsText(cart, "编程视频课程包"));
            assertNull(server.find("cars", "carid", "2"));
            assertTrue(showsText(cart, "《管理的常识》"));
            // the deleted good was the one picked: no total is left, and a second delete asks for a pick
            assertEquals("0.00", total(cart));
            tap(cart.findViewById(R.id.tv_delete));
            assertEquals("请选择商品", lastToast());
        }
    }

    /** From the cart tab: a shop's goods to the order screen. */
    private ActivityController<ShoppingCarConfirmOrderActivity> checkout(MainActivity main, int shop) {
        View cart = cartTab(main);
        // Ticking the shop row selects that shop's goods before pay starts the confirmation
        // screen.
        tap(shop(cart, shop).findViewById(R.id.cb_select));
        tap(cart.findViewById(R.id.tv_pay));
        ActivityController<ShoppingCarConfirmOrderActivity> c = Robolectric.buildActivity(ShoppingCarConfirmOrderActivity.class, nextStarted(main)).setup();
        // Waits until both "80.00" and the default address "建国路88号" show, so the screen's server
        // data has arrived before the test continues.
        idleUntil(() -> screenShows(c.get(), "80.00") && screenShows(c.get(), "建国路88号"));
        return c;
    }

    /** Chooses an invoice: none, or a personal one with the first content. */
    private static void invoice(ShoppingCarConfirmOrderActivity a, boolean open) {
        click(a, R.id.ll_fapiao);
        try (ActivityController<InvoiceInformationActivity> c = Robolectric.buildActivity(InvoiceInformationActivity.class, nextStarted(a)).setup()) {
            InvoiceInformationActivity invoice = c.get();
            // The invoice form's root view only becomes visible after loading, so the taps wait
            // for it.
            idleUntil(() -> invoice.findViewById(R.id.llt_rootview).getVisibility() == View.VISIBLE);
            if (open) {
                click(invoice, R.id.rlt_open_receipt);
                click(invoice, R.id.cbx_type_personal);
                click(invoice, R.id.llt_select_receipt_content);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            }
            click(invoice, R.id.btn_confim);
            assertTrue(invoice.isFinishing());
        }
    }

    @Test
    public void checkOutThePickedItemsByBalance() {
        // The number of orders before the test marks where the new order will be appended, and
        // lets the refused payment show that no order was added.
        int seeded = server.all("orders").size();
        signIn("13800000002");
        try (ActivityController<MainActivity> m = Robolectric.buildActivity(MainActivity.class).setup();
             ActivityController<ShoppingCarConfirmOrderActivity> c = checkout(m.get(), 0)) {
            ShoppingCarConfirmOrderActivity a = c.get();
            assertTrue(screenShows(a, "《管理的常识》"));
            assertFalse(screenShows(a, "编程视频课程包"));
            // The goods price 55.00 is shop 0's 45.00 plus the 10.00 postage seen in the cart
            // test.
            assertEquals("55.00", ((TextView) a.findViewById(R.id.tv_goodtoolprice)).getText().toString());

            click(a, R.id.ll_addressshow);
            try (ActivityController<AddressManageActivity> pick = Robolectric.buildActivity(AddressManageActivity.class, nextStarted(a)).setup()) {
                idleUntil(() -> screenShows(pick.get(), "世纪大道100号"));
                ((android.support.v7.widget.RecyclerView) pick.get().findViewById(R.id.rc_addressmanager))
                        .findViewHolderForAdapterPosition(1).itemView.performClick();
                assertTrue(pick.get().isFinishing());
            }
            assertTrue(screenShows(a, "上海市上海市浦东新区世纪大道100号"));

            click(a, R.id.iv_balance_select);
            // With balance chosen but no invoice decided, the commit is refused before any
            // request.
            click(a, R.id.tv_commitpay);
            assertEquals("请填写发票信息", lastToast());
            invoice(a, true);
            assertTrue(screenShows(a, "个人"));

            JsonObject user = server.find("users", "uid", "2");
            // The balance is edited in place on the object find returned; the later check on user
            // relies on that same object being changed by the payment.
            user.addProperty("balance", "50.00");
            click(a, R.id.tv_commitpay);
            // 50.00 is below the 55.00 due, so payment is refused: no order is added and cart
            // record 1 remains.
            idleUntil(() -> "余额不足".equals(lastToast()));
            assertEquals(seeded, server.all("orders").size());
            assertNotNull(server.find("cars", "carid", "1"));

            user.addProperty("balance", "80.00");
            click(a, R.id.tv_commitpay);
            idleUntil(() -> "购买成功".equals(lastToast()));
            assertEquals(PaySuccessActivity.class.getName(), nextStarted(a).getComponent().getClassName());
            // The new order sits at index seeded; 80.00 - 55.00 leaves 25.00, and only the paid
            // good's cart record 1 is removed.
            JsonObject order = server.all("orders").get(seeded).getAsJsonObject();
            assertEquals("55.00", order.get("amount").getAsString());
            assertEquals("1", order.get("status").getAsString());
            assertEquals(1, order.getAsJsonArray("goods").size());
            assertEquals("5", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("cid").getAsString());
            assertEquals("世纪大道100号", order.get("address").getAsString());
            assertEquals("1", order.get("isinvoice").getAsString());
            assertEquals("25.00", user.get("balance").getAsString());
            assertNull(server.find("cars", "carid", "1"));
            assertNotNull(server.find("cars", "carid", "2"));
        }
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() {
        int seeded = server.all("orders").size();
        signIn("13800000002");
        try (ActivityController<MainActivity> m = Robolectric.buildActivity(MainActivity.class).setup();
             ActivityController<ShoppingCarConfirmOrderActivity> c = checkout(m.get(), 1)) {
            ShoppingCarConfirmOrderActivity a = c.get();
            // Shop 1 totals 68.00, the one good's price from the cart test, with no postage added.
            assertEquals("68.00", ((TextView) a.findViewById(R.id.tv_goodtoolprice)).getText().toString());
            invoice(a, false);
            click(a, R.id.iv_zhibao_select);
            click(a, R.id.tv_commitpay);
            // Choosing Alipay creates the order but leaves it unpaid: status "0", the default
            // address, the balance still 80.00 and no screen started.
            idleUntil(() -> lastToast() != null && lastToast().contains("未付款"));
            JsonObject order = server.all("orders").get(seeded).getAsJsonObject();
            assertEquals("0", order.get("status").getAsString());
            assertEquals("建国路88号", order.get("address").getAsString());
            assertEquals("80.00", server.find("users", "uid", "2").get("balance").getAsString());
            assertNull(nextStarted(a));
        }
    }
}

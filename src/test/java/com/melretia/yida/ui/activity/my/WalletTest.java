/*
 * Tests the wallet screens against ServerTestCase's fake server for the same signed-in learner,
 * whose balance starts at 80.00. One test checks the account history layout. A second walks the
 * two-step bank withdrawal, hitting each input check in turn, and a third withdraws by Alipay. The
 * withdrawal tests then check the user's balance and the newest accountlogs record, including its
 * memo built from the account's last four digits.
 */
package com.melretia.yida.ui.activity.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melretia.yida.R;
import com.melretia.yida.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class WalletTest extends ServerTestCase {

    /**
     * The refusal is asserted right after the click with no wait, so these checks must give their
     * toast before any server answer is awaited.
     */
    private static void confirmRefused(Activity a, String why) {
        click(a, R.id.tv_confirm);
        assertEquals(why, lastToast());
    }

    /** Picks a bank in the popup list, once the server's list has arrived. */
    private static void pickBank(WithdrawCashActivity a, String bank) {
        // Each try opens the bank popup again; if the named bank is not in the list yet, the popup
        // is dismissed and false makes idleUntil try again.
        idleUntil(() -> {
            click(a, R.id.tv_selectbankcard);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ViewGroup items = (ViewGroup) popup.getContentView();
            for (int i = 0; i < items.getChildCount(); i++) {
                // Every popup item is cast to TextView, so the popup content must hold only text
                // rows.
                if (((TextView) items.getChildAt(i)).getText().toString().equals(bank)) {
                    items.getChildAt(i).performClick();
                    return true;
                }
            }
            popup.dismiss();
            return false;
        });
    }

    private JsonObject lastLog() {
        JsonArray logs = server.all("accountlogs");
        // Takes the last entry of the accountlogs array, which the tests treat as the record the
        // withdrawal just added; an empty array would make get(-1) throw.
        return logs.get(logs.size() - 1).getAsJsonObject();
    }

    @Test
    public void myAccountShowsTheBalanceAndItsHistoryByDay() {
        signIn("13800000002");
        try (ActivityController<MyAccountActivity> c = Robolectric.buildActivity(MyAccountActivity.class).setup()) {
            MyAccountActivity a = c.get();
            idleUntil(() -> screenShows(a, "80.00") && screenShows(a, "提现驳回"));
            // newest first: Dec 16 starts a day; Dec 15 starts one, and its earlier record follows
            RecyclerView rv = (RecyclerView) a.findViewById(R.id.rc_myaccount);
            // Positions 1 to 3 are checked and position 0 is skipped; the expected view types
            // follow the day grouping described above.
            int[] types = new int[3];
            for (int i = 0; i < 3; i++) {
                types[i] = rv.getAdapter().getItemViewType(i + 1);
            }
            assertArrayEquals(new int[]{1, 1, 2}, types);
        }
    }

    @Test
    public void setABankAccountAndWithdraw() {
        signIn("13800000002");
        try (ActivityController<MyAccountActivity> c = Robolectric.buildActivity(MyAccountActivity.class).setup()) {
            MyAccountActivity account = c.get();
            idleUntil(() -> screenShows(account, "80.00"));
            click(account, R.id.tv_withdrawcash);
            try (ActivityController<WithdrawCashOneActivity> o = Robolectric.buildActivity(WithdrawCashOneActivity.class, nextStarted(account)).setup()) {
                WithdrawCashOneActivity one = o.get();
                // WithdrawCashOneActivity refuses first without an amount, then without an
                // account, so the amount is typed before the second check.
                confirmRefused(one, "请设置提现金额");
                type(one, R.id.et_draw_num, "30");
                confirmRefused(one, "请设置提现账户");

                click(one, R.id.tv_set_account);
                Intent set = nextStarted(one);
                try (ActivityController<WithdrawCashActivity> w = Robolectric.buildActivity(WithdrawCashActivity.class, set).setup()) {
                    WithdrawCashActivity cash = w.get();
                    // The bank form checks its fields in this order: bank, branch, card number
                    // typed twice the same, holder name; each refusal needs the fields before it
                    // filled.
                    confirmRefused(cash, "请选择银行");
                    pickBank(cash, "招商银行");
                    confirmRefused(cash, "请您填写开户行");
                    type(cash, R.id.et_bankofdeposit, "上海分行");
                    type(cash, R.id.et_account, "6225880187654321");
                    type(cash, R.id.et_account_again, "6225880187654320");
                    confirmRefused(cash, "两次填写卡号不一致");
                    type(cash, R.id.et_account_again, "6225880187654321");
                    confirmRefused(cash, "请输入您的姓名");
                    type(cash, R.id.et_accounname, "王小明");
                    click(cash, R.id.tv_confirm);
                    idleUntil(cash::isFinishing);
                    // Robolectric does not pass a finished screen's result to the screen that
                    // started it, so the result intent of the bank form is handed to the first
                    // screen by hand.
                    shadowOf(one).receiveResult(set, Activity.RESULT_OK, shadowOf(cash).getResultIntent());
                }
                assertEquals("招商银行", server.find("drawaccounts", "uid", "2").get("bankname").getAsString());
                assertTrue(screenShows(one, "6225880187654321"));

                // 100 is more than the 80.00 balance and is refused, but only after a wait, unlike
                // the input checks above.
                type(one, R.id.et_draw_num, "100");
                click(one, R.id.tv_confirm);
                idleUntil(() -> "提现金额超过余额".equals(lastToast()));
                type(one, R.id.et_draw_num, "30");
                click(one, R.id.tv_confirm);
                idleUntil(one::isFinishing);
            }
            // Withdrawing 30 from 80.00 leaves 50.00, and the log memo is the bank name plus the
            // last four digits of 6225880187654321, i.e. "4321".
            assertEquals("50.00", server.find("users", "uid", "2").get("balance").getAsString());
            assertEquals("招商银行 尾号4321", lastLog().get("memo").getAsString());
            idleUntil(() -> screenShows(account, "50.00") && screenShows(account, "-30.00"));
        }
    }

    @Test
    public void alipayModeWithdrawsTheWholeBalance() {
        signIn("13800000002");
        try (ActivityController<WithdrawCashActivity> c = Robolectric.buildActivity(WithdrawCashActivity.class).setup()) {
            WithdrawCashActivity a = c.get();
            // The screen is opened on its own, without the first step's amount, and "80.00元" must
            // show before the Alipay choice.
            idleUntil(() -> screenShows(a, "80.00元"));
            click(a, R.id.iv_zhifubao_selected);
            type(a, R.id.tv_zhifubaoaccount, "13800000002");
            type(a, R.id.tv_zhifubaoname, "王小明");
            click(a, R.id.tv_confirm);
            idleUntil(a::isFinishing);
        }
        // In Alipay mode the whole 80.00 is withdrawn, leaving 0.00 and a log amount of -80.00;
        // "0002" is the last four digits of the typed account 13800000002.
        assertEquals("0.00", server.find("users", "uid", "2").get("balance").getAsString());
        assertEquals("-80.00", lastLog().get("amount").getAsString());
        assertEquals("支付宝 尾号0002", lastLog().get("memo").getAsString());
    }
}

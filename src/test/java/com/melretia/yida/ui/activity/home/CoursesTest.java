/*
 * Drives the course screens end to end against the stub server held by ServerTestCase: the course
 * list's sorting, filter panel and search link, a course's detail tabs and collect toggle, buying
 * through the buy page with invoice and payment choices, and booking a private course by calendar
 * day and a basic-information form. Tests tap views through the shared helpers, poll with
 * idleUntil until the screen or the server records show the expected state, then check toasts,
 * started intents and the stored JSON records. A screen that another screen starts is rebuilt from
 * that screen's intent with follow.
 */
package com.melretia.yida.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.melretia.yida.R;
import com.melretia.yida.ServerTestCase;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.loginandregister.LoginActivity;
import com.melretia.yida.ui.activity.mall.AddressManageActivity;
import com.melretia.yida.ui.activity.shopcart.InvoiceInformationActivity;
import com.melretia.yida.ui.activity.shopcart.PaySuccessActivity;
import com.melretia.yida.widget.CalendarView;

import java.time.DayOfWeek;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

public class CoursesTest extends ServerTestCase {

    /**
     * Builds and sets up the detail screen for course cid, then polls until name appears on it, so
     * callers start with the loaded course; the caller owns the returned controller and must close
     * it.
     */
    private static ActivityController<CourseDetailActivity> detail(String cid, String name) {
        Intent intent = new Intent(app(), CourseDetailActivity.class).putExtra(AppConstants.EXTAR_CID, cid);
        ActivityController<CourseDetailActivity> c = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup();
        idleUntil(() -> screenShows(c.get(), name));
        return c;
    }

    /**
     * Taps the buy button and hands back the same screen, so follow can be chained on it inside a
     * try-with-resources header.
     */
    private static Activity clickBuy(Activity detail) {
        click(detail, R.id.btn_buy);
        return detail;
    }

    /** Follows a screen to the next one it starts (of the class expected), once it has started it. */
    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> next) {
        // Waits for a pending started intent first, since the tap that leads to the next screen
        // may only start it after a server reply; a wrong target class fails the assertion before
        // anything is built.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = nextStarted(from);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup();
    }

    /**
     * The cast fails if the latest dialog is not a support AlertDialog, so callers use this right
     * after a tap that opens one.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * findViewHolderForAdapterPosition gives null until row 0 is bound, so this returns false
     * rather than throwing while the list is still loading, which lets idleUntil keep polling.
     */
    private static boolean firstRow(Activity a, String name) {
        RecyclerView.ViewHolder row = ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0);
        return row != null && showsText(row.itemView, name);
    }

    /**
     * Counts the adapter's data, not the bound rows, so rows scrolled off screen are counted too.
     */
    private static int rows(Activity a) {
        return ((BaseQuickAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData().size();
    }

    /**
     * The row at position must already be bound, or findViewHolderForAdapterPosition returns null
     * and this throws; the tap goes to the row's txt_tag view.
     */
    private static void tapTag(Activity a, int list, int position) {
        ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_tag).performClick();
    }

    /**
     * The last element of the orders array is the most recently stored order; an empty array would
     * give index -1 and throw.
     */
    private JsonObject lastOrder() {
        return server.all("orders").get(server.all("orders").size() - 1).getAsJsonObject();
    }

    @Test
    public void courseListSortsFiltersAndSearches() {
        // Course 4 loses its endtime before the list loads, so the row fetched later carries none.
        signIn(null, "13800000002");
        server.find("courses", "cid", "4").remove("endtime");
        try (ActivityController<CourseBarActivity> c = Robolectric.buildActivity(CourseBarActivity.class).setup()) {
            CourseBarActivity a = c.get();
            idleUntil(() -> firstRow(a, "高效团队管理"));
            // Six courses are listed in the default order before any sort tab is tapped.
            assertEquals(6, rows(a));
            click(a, R.id.txt_sales_volume);
            idleUntil(() -> firstRow(a, "Java 编程入门"));
            click(a, R.id.txt_nice_comment);
            idleUntil(() -> firstRow(a, "高效团队管理"));
            // The price tab is tapped twice, and each tap gives a different first row, with the
            // private course first after the second tap.
            click(a, R.id.txt_price);
            idleUntil(() -> firstRow(a, "营销管理微课"));
            click(a, R.id.txt_price);
            idleUntil(() -> firstRow(a, "一对一领导力辅导"));
            // a private course is booked from its row, with no end time to check
            ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_home_buy).performClick();
            assertEquals(BespeakCourseActivity.class.getName(), nextStarted(a).getComponent().getClassName());

            // Opens the filter panel and picks one tag in each of four tag lists before the price
            // range is checked.
            click(a, R.id.txt_filter);
            tapTag(a, R.id.terRecyclerView, 2);
            tapTag(a, R.id.objRecyclerView, 2);
            tapTag(a, R.id.timeRecyclerView, 1);
            tapTag(a, R.id.isRecyclerView, 1);
            // On confirm, a minimum with no maximum, a maximum below the minimum (100 to 50) and a
            // maximum that is only a dot are each refused with a toast; 100 to 500 is accepted and
            // narrows the list to one course.
            type(a, R.id.edt_min_price, "100");
            click(a, R.id.txt_confirm);
            assertEquals("请输入最大价格", lastToast());
            type(a, R.id.edt_max_price, "50");
            click(a, R.id.txt_confirm);
            assertEquals("请输入正确的价格区间", lastToast());
            type(a, R.id.edt_max_price, ".");
            click(a, R.id.txt_confirm);
            assertEquals("请输入正确的价格区间", lastToast());
            type(a, R.id.edt_max_price, "500");
            click(a, R.id.txt_confirm);
            idleUntil(() -> rows(a) == 1 && firstRow(a, "营销团队管理"));
            // The synthesize tab brings back all six rows in the default order, so it clears the
            // filter as well as the sort.
            click(a, R.id.txt_synthesize);
            idleUntil(() -> rows(a) == 6 && firstRow(a, "高效团队管理"));

            click(a, R.id.toolbar_search);
            Intent search = nextStarted(a);
            assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
            // The search screen gets search type 2; the default 0 would mean no extra was put.
            assertEquals(2, search.getIntExtra(AppConstants.EXTAR_SEARCH_TYPE, 0));
        }
    }

    @Test
    public void courseDetailShowsItsTabsAndCollectsOnceSignedIn() {
        // Replaces the seeded collects with a single record, user 3 collecting course 1, so the
        // heart's state depends on who signs in.
        server.store.add("collects", new com.google.gson.JsonArray()); // only user 3's collect of course 1
        com.google.gson.JsonObject collect = new com.google.gson.JsonObject();
        collect.addProperty("uid", "3");
        collect.addProperty("cid", "1");
        server.all("collects").add(collect);
        try (ActivityController<CourseDetailActivity> c = detail("1", "高效团队管理")) {
            CourseDetailActivity a = c.get();
            assertTrue(screenShows(a, "张明"));
            click(a, R.id.txt_course_comment);
            idleUntil(() -> screenShows(a, "适合带团队的中层"));
            assertTrue(screenShows(a, "学员小王"));
            click(a, R.id.txt_course_record);
            idleUntil(() -> screenShows(a, "张老师"));

            // The heart is read from the toolbar menu and driven through onOptionsItemSelected
            // directly; its icon's source resource shows the collect state.
            MenuItem heart = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_titlebar_heart);
            // Signed out, the heart tap opens the login screen instead of collecting.
            a.onOptionsItemSelected(heart);
            Intent login = nextStarted(a);
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            signIn(login, "13800000003");
            // After user 3 signs in the icon turns filled because the seeded record matches; the
            // next tap deletes it, leaving no collects, and the one after stores a new record for
            // user 3.
            idleUntil(() -> shadowOf(heart.getIcon()).getCreatedFromResId() == R.mipmap.ic_heart);
            a.onOptionsItemSelected(heart);
            idleUntil(() -> shadowOf(heart.getIcon()).getCreatedFromResId() == R.mipmap.ic_empty_heart);
            assertEquals(0, server.all("collects").size());
            a.onOptionsItemSelected(heart);
            idleUntil(() -> shadowOf(heart.getIcon()).getCreatedFromResId() == R.mipmap.ic_heart);
            assertEquals("3", StubServer.str(server.all("collects").get(0).getAsJsonObject(), "uid"));
        }
    }

    @Test
    public void buyACourseWithACompanyInvoicePaidByBalance() {
        signIn(null, "13800000003");
        try (ActivityController<CourseDetailActivity> d = detail("2", "销售技巧实战");
             ActivityController<BuyPageActivity> c = follow(clickBuy(d.get()), BuyPageActivity.class)) {
            BuyPageActivity a = c.get();
            idleUntil(() -> screenShows(a, "销售技巧实战"));
            click(a, R.id.img_add_number);
            // After one tap on the add button the shown total is ¥398.0, the amount later stored
            // on the order.
            assertTrue(screenShows(a, "¥398.0"));
            // The invoice screen is filled in turn: the receipt switched on, the company type
            // chosen, the company name typed, the second stored address picked, and the first
            // invoice content taken from a list dialog; confirming finishes the screen.
            click(a, R.id.rlt_buil_info);
            try (ActivityController<InvoiceInformationActivity> i = follow(a, InvoiceInformationActivity.class)) {
                idleUntil(() -> screenShows(i.get(), "漕溪北路20号"));
                click(i.get(), R.id.rlt_open_receipt);
                click(i.get(), R.id.cbx_type_company);
                type(i.get(), R.id.edt_company_name, "启航教育");
                click(i.get(), R.id.rlt_select_address);
                pickAddress(i.get(), "南京西路1号");
                click(i.get(), R.id.llt_select_receipt_content);
                dialog().getListView().performItemClick(null, 0, 0);
                click(i.get(), R.id.btn_confim);
                assertTrue(i.get().isFinishing());
            }
            // Back on the buy page, the invoice line shows the company name in its company form.
            assertTrue(screenShows(a, "公司(启航教育)"));
            click(a, R.id.llt_pay_balance);
            click(a, R.id.btn_buy);
            // Balance payment asks for confirmation, and the positive button goes ahead.
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The success screen is checked for its class only and closed at once.
            follow(a, PaySuccessActivity.class).close();
            assertEquals("购买成功", lastToast());
            // The stored order is checked through one joined string, so a mismatch shows all seven
            // values at once.
            assertEquals("602.00", StubServer.str(server.find("users", "uid", "3"), "balance"));
            JsonObject order = lastOrder();
            assertEquals("3 398.00 1 2 启航教育 培训费 上海市静安区", String.join(" ", StubServer.str(order, "uid"),
                    StubServer.str(order, "amount"), StubServer.str(order, "status"), StubServer.str(order, "invtype"),
                    StubServer.str(order, "company"), StubServer.str(order, "invitem"), StubServer.str(order, "area")));
        }
    }

    @Test
    public void buyingNeedsAnInvoiceAndAPayWayAndIsRefusedOrLeftUnpaid() {
        // The order count before buying lets the test prove that a refused balance payment stores
        // no order.
        int seeded = server.all("orders").size();
        signIn(null, "13800000002");
        try (ActivityController<CourseDetailActivity> d = detail("3", "Java 编程入门");
             ActivityController<BuyPageActivity> c = follow(clickBuy(d.get()), BuyPageActivity.class)) {
            BuyPageActivity a = c.get();
            idleUntil(() -> screenShows(a, "Java 编程入门"));
            // a cleared quantity is not counted up from, nor bought
            type(a, R.id.tv_number, "");
            click(a, R.id.img_add_number);
            // Buying with the quantity still empty is refused with a toast before the invoice is
            // looked at.
            click(a, R.id.btn_buy);
            assertEquals("您选择正确的购买数量", lastToast());
            type(a, R.id.tv_number, "1");
            // With quantity 1 the missing invoice is the next refusal; confirming the invoice
            // screen untouched then records no invoice, and the missing pay way is the last
            // refusal.
            click(a, R.id.btn_buy);
            assertEquals("请填写发票信息", lastToast());
            click(a, R.id.rlt_buil_info);
            try (ActivityController<InvoiceInformationActivity> i = follow(a, InvoiceInformationActivity.class)) {
                idleUntil(() -> screenShows(i.get(), "建国路88号"));
                click(i.get(), R.id.btn_confim);
            }
            assertTrue(screenShows(a, "不开发票"));
            click(a, R.id.btn_buy);
            assertEquals("请选择支付方式", lastToast());

            // Balance payment for user 2 is refused for lack of funds after confirmation, and the
            // order count stays unchanged.
            click(a, R.id.llt_pay_balance);
            click(a, R.id.btn_buy);
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleUntil(() -> "余额不足".equals(lastToast()));
            assertEquals(seeded, server.all("orders").size());
            // Alipay and WeChat each leave an unpaid order (pay way 1 or 2, status 0) as the last
            // stored order while reporting the payment unavailable; the balance stays 80.00 and no
            // screen is started.
            click(a, R.id.llt_pay_ali);
            click(a, R.id.btn_buy);
            idleUntil(() -> lastToast().startsWith("支付宝支付不可用"));
            assertEquals("1 0", StubServer.str(lastOrder(), "payway") + " " + StubServer.str(lastOrder(), "status"));
            click(a, R.id.llt_pay_wechat);
            click(a, R.id.btn_buy);
            idleUntil(() -> lastToast().startsWith("微信支付不可用"));
            assertEquals("2 0", StubServer.str(lastOrder(), "payway") + " " + StubServer.str(lastOrder(), "status"));
            assertEquals("80.00", StubServer.str(server.find("users", "uid", "2"), "balance"));
            assertNull(shadowOf(a).peekNextStartedActivity());
        }
    }

    /** In the address list that the screen opened to pick from, takes the second address. */
    private static void pickAddress(Activity a, String shown) {
        // The address list must be opened in select mode; tapping row 1 picks it and finishes the
        // list, after which the calling screen shows the picked address given as shown.
        try (ActivityController<AddressManageActivity> m = follow(a, AddressManageActivity.class)) {
            assertTrue(m.get().getIntent().getBooleanExtra(AppConstants.EXTAR_SELECT_ADS, false));
            RecyclerView list = (RecyclerView) m.get().findViewById(R.id.rc_addressmanager);
            idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertTrue(m.get().isFinishing());
        }
        assertTrue(screenShows(a, shown));
    }

    /** Taps a day of the month that the calendar shows. */
    private static void tapDay(CalendarView calendar, LocalDate day) {
        // Places day in a seven-column month grid whose columns start on Sunday: getValue gives
        // Monday 1 to Sunday 7, so % 7 turns Sunday into column 0, and the day of month minus one
        // is added. For a month beginning on Wednesday (3), day 10 gets index 12, column 5, week
        // 1, so x is cell * 5.5 and y is row * 2.5, with rows 40 dp tall and the grid taken to
        // start one row below the top.
        float cell = calendar.getWidth() / 7f;
        float row = 40 * calendar.getResources().getDisplayMetrics().density;
        int index = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // Only an ACTION_UP is dispatched, at time 0 with no meta state, so the test relies on the
        // calendar choosing a day from the up event alone.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell * (index % 7 + 0.5f), row * (index / 7 + 1.5f), 0));
    }

    @Test
    public void bookAPrivateCourseOnAScheduledDay() {
        signIn(null, "13800000002");
        // The first day of next month, moved past Saturday and Sunday, so the chosen day is a
        // weekday; the booking screen is switched to next month before it is tapped.
        LocalDate day = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.plusDays(1);
        }
        try (ActivityController<CourseDetailActivity> d = detail("4", "一对一领导力辅导");
             ActivityController<BespeakCourseActivity> c = follow(clickBuy(d.get()), BespeakCourseActivity.class)) {
            BespeakCourseActivity a = c.get();
            idleUntil(() -> screenShows(a, "建国路88号"));
            // Booking is refused without a day, and then without basic information once the day
            // and the second address are chosen.
            click(a, R.id.btn_buy);
            assertEquals("请选择上课时间", lastToast());
            click(a, R.id.img_select_next_month);
            tapDay((CalendarView) a.findViewById(R.id.calendarView), day);

            click(a, R.id.rlt_select_address);
            pickAddress(a, "世纪大道100号");
            click(a, R.id.btn_buy);
            assertEquals("请填写基本信息", lastToast());

            click(a, R.id.rlt_basic_info);
            try (ActivityController<BasicInfoWriteActivity> i = follow(a, BasicInfoWriteActivity.class)) {
                BasicInfoWriteActivity f = i.get();
                // Each row is a view id, the text to type into it and the toast expected after
                // confirming. Id 0 means confirm with nothing typed, the level row picks item 1
                // from a list dialog instead of typing, and a null toast marks the last row, after
                // which the form is complete. Training number 0 and ages 0 and 201 are refused
                // before valid values pass.
                Object[][] steps = {{0, "", "请输入单位名称"}, {R.id.edt_input_unit_name, "启航教育", "请输入联系人"},
                        {R.id.edt_input_contacts, "李经理", "请输入联系电话"}, {R.id.edt_input_contact_number, "13800000003", "请输入培训人数"},
                        {R.id.edt_input_training_number, "0", "培训人数不得小于1人"}, {R.id.edt_input_training_number, "12", "请输入学员岗位"},
                        {R.id.edt_input_student_post, "销售主管", "请选择学员层级"}, {R.id.txt_select_student_level, "", "请输入平均年龄"},
                        {R.id.edt_input_average_age, "0", "请输入正确的平均年龄"}, {R.id.edt_input_average_age, "201", "请输入正确的平均年龄"},
                        {R.id.edt_input_average_age, "35", "请输入学历主体"}, {R.id.edt_input_academic_subject, "本科", "请输入培训目标"},
                        {R.id.edt_input_train_target, "提升团队管理", null}};
                for (Object[] step : steps) {
                    if ((int) step[0] == R.id.txt_select_student_level) {
                        click(f, R.id.txt_select_student_level);
                        dialog().getListView().performItemClick(null, 1, 1);
                    } else if ((int) step[0] != 0) {
                        type(f, (int) step[0], (String) step[1]);
                    }
                    click(f, R.id.btn_confirm);
                    if (step[2] != null) {
                        assertEquals(step[2], lastToast());
                    }
                }
                // A complete form finishes itself, and the booking screen then shows the company
                // name.
                assertTrue(f.isFinishing());
            }
            assertTrue(screenShows(a, "启航教育"));
            click(a, R.id.btn_buy);
            try (ActivityController<BespeakSuccessActivity> s = follow(a, BespeakSuccessActivity.class)) {
                assertTrue(screenShows(s.get(), "400-800-1004"));
            }
            // The booking is stored for user 2 as order type 8 with status 0, the level chosen
            // from the dialog, the picked address and a days array holding the tapped date, which
            // LocalDate.toString writes in the yyyy-MM-dd form compared here.
            JsonObject order = lastOrder();
            assertEquals("2 8 0 中层管理 世纪大道100号 [\"" + day + "\"]", String.join(" ", StubServer.str(order, "uid"),
                    StubServer.str(order, "ordertype"), StubServer.str(order, "status"), StubServer.str(order, "level"),
                    StubServer.str(order, "address"), order.get("days").toString()));
        }
    }
}

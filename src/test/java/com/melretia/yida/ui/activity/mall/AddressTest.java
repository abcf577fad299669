/*
 * Covers the shipping-address screens against the test server: reaching address management from
 * the My tab, adding an address through its validation toasts and area picker, then editing,
 * changing the default and deleting. The helpers reach views that have no id on the activity: row
 * fetches a laid-out list row, okDialog presses the positive button of the latest AlertDialog,
 * pickArea drives the latest popup window's lists, and myMenu finds the My fragment's menu once
 * its view exists. Assertions read the server's address records by addrid or detail.
 */
package com.melretia.yida.ui.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melretia.yida.MainActivity;
import com.melretia.yida.R;
import com.melretia.yida.ServerTestCase;
import com.melretia.yida.ui.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AddressTest extends ServerTestCase {

    /**
     * findViewHolderForAdapterPosition gives null for a row not yet laid out, so callers use this
     * only after idling until the list shows text.
     */
    private static View row(AddressManageActivity a, int position) {
        return ((RecyclerView) a.findViewById(R.id.rc_addressmanager)).findViewHolderForAdapterPosition(position).itemView;
    }

    private JsonObject address(String addrid) {
        return server.find("addresses", "addrid", addrid);
    }

    /**
     * The cast needs the latest dialog to be an AlertDialog; the editor's delete confirmation is
     * pressed through its btn_ok view instead.
     */
    private static void okDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Picks a province and an area (city: the first) in PopWindowCity and confirms. */
    private static void pickArea(int province, int area) {
        // The popup's child 1 holds the province, city and area lists in that order, and the third
        // view of header child 0 confirms; pickArea(1, 3) yields 上海市上海市静安区 below.
        ViewGroup root = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup lists = (ViewGroup) root.getChildAt(1);
        ((ListView) lists.getChildAt(0)).performItemClick(null, province, province);
        ((ListView) lists.getChildAt(2)).performItemClick(null, area, area);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    /**
     * Returns null until a MyFragment has created its view, so callers poll it inside idleUntil.
     */
    private static RecyclerView myMenu(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    @Test
    public void myTabListsMyAddressesAndAddsOne() {
        signIn("13800000002");
        Intent manage;
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            ((ViewGroup) c.get().findViewById(R.id.tab)).getChildAt(4).performClick();
            idleUntil(() -> myMenu(c.get()) != null && myMenu(c.get()).findViewHolderForAdapterPosition(4) != null);
            myMenu(c.get()).findViewHolderForAdapterPosition(4).itemView.performClick();
            manage = nextStarted(c.get());
        }
        try (ActivityController<AddressManageActivity> c = Robolectric.buildActivity(AddressManageActivity.class, manage).setup()) {
            AddressManageActivity a = c.get();
            // Only this user's two addresses are listed, and 中关村大街1号 must not appear.
            idleUntil(() -> screenShows(a, "收货地址：北京市北京市朝阳区建国路88号"));
            assertTrue(screenShows(a, "世纪大道100号"));
            assertFalse(screenShows(a, "中关村大街1号"));

            click(a, R.id.btn_add_newads);
            AddNewAddressActivity add = Robolectric.buildActivity(AddNewAddressActivity.class, nextStarted(a)).setup().get();
            // Saving is checked in order: name, then area choice, then detail; each refusal leaves
            // the server's five address records unchanged.
            click(add, R.id.tv_save);
            assertEquals("请您填写收货人姓名", lastToast());
            type(add, R.id.et_contantname, "李四");
            type(add, R.id.et_contantnumber, "13900000009");
            click(add, R.id.tv_save);
            assertEquals("请选择收货人地址", lastToast());
            click(add, R.id.et_contantaddressselect);
            pickArea(1, 3);
            assertEquals("上海市上海市静安区", ((TextView) add.findViewById(R.id.et_contantaddressselect)).getText().toString());
            click(add, R.id.tv_save);
            assertEquals("请填写收货人地址", lastToast());
            assertEquals(5, server.all("addresses").size());

            type(add, R.id.et_detailadressname, "南京东路2号");
            // Marking the new address as default must clear isdefault on the previous default,
            // address 1.
            click(add, R.id.iv_setdefalut);
            click(add, R.id.tv_save);
            idleUntil(add::isFinishing);
            JsonObject added = server.find("addresses", "detail", "南京东路2号");
            assertEquals("2", added.get("uid").getAsString());
            assertEquals("上海市上海市静安区", added.get("area").getAsString());
            assertEquals("1", added.get("isdefault").getAsString());
            assertEquals("0", address("1").get("isdefault").getAsString());
            RecyclerView list = (RecyclerView) a.findViewById(R.id.rc_addressmanager);
            // The list reloads to three rows, and row 2 is scrolled into view before its name can
            // be found on screen.
            idleUntil(() -> list.getAdapter().getItemCount() == 3);
            list.scrollToPosition(2);
            idleUntil(() -> screenShows(a, "李四"));
        }
    }

    @Test
    public void editSetTheDefaultAndDelete() {
        signIn("13800000002");
        try (ActivityController<AddressManageActivity> c = Robolectric.buildActivity(AddressManageActivity.class).setup()) {
            AddressManageActivity a = c.get();
            idleUntil(() -> screenShows(a, "建国路88号"));
            row(a, 0).findViewById(R.id.iv_editoraddress).performClick();
            EditorAdressActivity edit = Robolectric.buildActivity(EditorAdressActivity.class, nextStarted(a)).setup().get();
            // Clearing the detail is refused with a toast and leaves the field's hint showing.
            type(edit, R.id.tv_detailadressname, "");
            click(edit, R.id.tv_save);
            assertEquals("请填写收货人地址", lastToast());
            assertEquals("请填写详细地址", ((TextView) edit.findViewById(R.id.tv_detailadressname)).getHint().toString());
            type(edit, R.id.tv_detailadressname, "建国路99号");
            click(edit, R.id.tv_save);
            idleUntil(edit::isFinishing);
            assertEquals("建国路99号", address("1").get("detail").getAsString());
            // Editing the detail leaves address 1 as the default.
            assertEquals("1", address("1").get("isdefault").getAsString());
            idleUntil(() -> screenShows(a, "建国路99号"));

            // Setting row 1 as default moves the flag from address 1 to address 2.
            row(a, 1).findViewById(R.id.iv_setdefalut).performClick();
            idleUntil(() -> "1".equals(address("2").get("isdefault").getAsString()));
            assertEquals("0", address("1").get("isdefault").getAsString());

            // Deleting from the list asks through an AlertDialog; afterwards the remaining address
            // becomes row 0.
            row(a, 0).findViewById(R.id.iv_deleteaddress).performClick();
            okDialog();
            idleUntil(() -> !screenShows(a, "建国路99号"));
            assertNull(address("1"));

            // Tapping the row body also opens the editor, whose delete button shows a dialog
            // confirmed through btn_ok.
            row(a, 0).performClick();
            EditorAdressActivity last = Robolectric.buildActivity(EditorAdressActivity.class, nextStarted(a)).setup().get();
            click(last, R.id.tv_deleteaddress);
            ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok)).performClick();
            idleUntil(() -> screenShows(a, "还没有收货地址，快去添加吧"));
            assertNull(address("2"));
            // Once both of this user's addresses are gone, the empty-state text shows and three
            // records remain on the server.
            assertEquals(3, server.all("addresses").size());
        }
    }
}

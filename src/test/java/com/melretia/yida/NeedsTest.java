/*
 * Exercises the needs flow against the local server from ServerTestCase: listing, filtering and
 * searching needs, the detail screen, applying, collecting, and an institution publishing,
 * editing, ending, deleting and adopting. Tests sign in by phone number through the login screen
 * and drive screens with Robolectric controllers. They check both what the screens show and the
 * records in server.store, read through server.find and server.all. Helpers such as clickIn,
 * pickInPopup and confirmDialog run the main looper after their tap, so handlers and queued
 * answers have run before the next step. pickPictures starts the picker by hand and hands its
 * result back to the calling screen.
 */
package com.melretia.yida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melretia.yida.adapter.NeedListAdapter;
import com.melretia.yida.bean.NeedListBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.http.api.NeedBarService;
import com.melretia.yida.ui.activity.PickImageActivity;
import com.melretia.yida.ui.activity.home.NeedBarActivity;
import com.melretia.yida.ui.activity.home.NeedDetailActivity;
import com.melretia.yida.ui.activity.home.SearchActivity;
import com.melretia.yida.ui.activity.loginandregister.LoginActivity;
import com.melretia.yida.ui.activity.my.EditorActivity;
import com.melretia.yida.ui.activity.my.MessageActivity;
import com.melretia.yida.ui.activity.my.MyRequirActivity;
import com.melretia.yida.ui.activity.my.PublishActivity;
import com.melretia.yida.ui.activity.my.RequireReceiveActivity;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.widget.gridview.AddImageGridView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


public class NeedsTest extends ServerTestCase {

    /**
     * Returns the row view at an adapter position. findViewHolderForAdapterPosition gives null for
     * a row not yet laid out, so callers first wait until the list shows.
     */
    static View row(Activity a, int listId, int position) {
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a child of a row, such as its edit, end or delete button, then idles the looper so the
     * click's work and any dialog it opens are ready.
     */
    static void clickIn(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the row showing this text in the latest popup window. */
    static void pickInPopup(String text) {
        // A list inside the popup creates its rows only during layout. So the content is measured
        // at 1080 wide and at most 1920 tall, then laid out at its measured height, before the
        // search.
        View root = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View view = find(root, text);
        // The click listener may sit on the row rather than on the text, so this climbs to the
        // nearest ancestor that has one. If no view matches, view is null and this throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // Idling after the tap lets the popup's selection handler and any request it starts run.
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text. showsText, by
     * contrast, matches a substring and skips hidden views. The first match in child order wins;
     * null means none.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Presses the positive button of the most recent dialog, which must be a support AlertDialog
     * or the cast fails.
     */
    static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Puts a small PNG in the device's pictures folder, where the picker looks. */
    static void picture(String name) throws Exception {
        // Writes into the public pictures directory. mkdirs creates it when missing, and a file of
        // the same name is overwritten.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0));
        }
    }

    /** Taps the grid's add cell, picks the pictures at these places in the picker and hands the result back. */
    static void pickPictures(Activity screen, int gridId, int... positions) {
        AddImageGridView grid = (AddImageGridView) screen.findViewById(gridId);
        // The add cell is the adapter's last item. getView with a null convertView builds a fresh
        // cell, and tapping it starts the picker, whose intent is read next.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        Intent request = nextStarted(screen);
        // Robolectric records started activities without launching them, so the picker is built by
        // hand from the same request intent.
        try (ActivityController<PickImageActivity> c = Robolectric.buildActivity(PickImageActivity.class, request).setup()) {
            GridView images = (GridView) c.get().findViewById(R.id.gv_images);
            for (int p : positions) {
                // Positions index the picker's grid. The view argument is null and the id is the
                // position.
                images.performItemClick(null, p, p);
            }
            click(c.get(), R.id.btn_done);
            // The picker's result intent goes back to the calling screen as the answer to this
            // request, with RESULT_OK.
            shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(c.get()).getResultIntent());
        }
    }

    /**
     * Reads titles from the adapter's data, so the list holds them even before rows are drawn.
     */
    private static List<String> titles(NeedBarActivity a) {
        List<String> titles = new ArrayList<>();
        for (NeedListBean bean : ((NeedListAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData()) {
            titles.add(bean.getTitle());
        }
        return titles;
    }

    @Test
    public void needsListByOrderAndTypeAndSearch() {
        try (ActivityController<NeedBarActivity> c = Robolectric.buildActivity(NeedBarActivity.class).setup()) {
            NeedBarActivity a = c.get();
            // The list starts empty until the server answers, so the first load is awaited by
            // count.
            idleUntil(() -> titles(a).size() == 3);
            // newest first; the overdue and the finished needs are not listed
            assertEquals("Java 公开课合作讲师", titles(a).get(0));
            // This header reorders the list. The wait is on the new first title because the
            // reordered list has the same size.
            click(a, R.id.txt_look_number);
            idleUntil(() -> titles(a).get(0).equals("中层管理能力提升内训"));
            assertEquals("招聘新员工入职培训讲师", titles(a).get(1));
            click(a, R.id.txt_need_type);
            pickInPopup("其他");
            // The first wait reads the adapter. The second waits for the filtered row to be drawn
            // before it is tapped.
            idleUntil(() -> titles(a).size() == 1);
            idleUntil(() -> screenShows(a, "2次"));
            row(a, R.id.recyclerView, 0).performClick();
            // The row's tap passes the need's did as a string extra.
            assertEquals("1", nextStarted(a).getStringExtra(AppConstants.EXTAR_DID));

            click(a, R.id.toolbar_search);
            assertEquals(SearchActivity.TYPE_SEARCH_NEED, nextStarted(a).getIntExtra(AppConstants.EXTAR_SEARCH_TYPE, 0));
        }
    }

    @Test
    public void guestSignsInFromTheDetailThenAppliesAndCollects() {
        server.store.add("collects", new com.google.gson.JsonArray()); // none of the seed's
        // No user is signed in here, so the detail's apply button leads to the sign-in screen.
        Intent intent = new Intent(app(), NeedDetailActivity.class).putExtra(AppConstants.EXTAR_DID, "1");
        try (ActivityController<NeedDetailActivity> c = Robolectric.buildActivity(NeedDetailActivity.class, intent).setup()) {
            NeedDetailActivity a = c.get();
            idleUntil(() -> screenShows(a, "为新员工讲授两天入职课程"));
            assertTrue(screenShows(a, "浏览数：41"));
            click(a, R.id.btn_meet_demand);
            // Signing in through the screen's own login intent finishes back into this detail.
            signIn(nextStarted(a), "13800000002");
            // the sign-in reloads the detail: its picture is shown once
            idleUntil(() -> screenShows(a, "浏览数：42"));
            // One child means the reload replaced the picture rather than adding a second copy.
            // The view count moving from 41 to 42 shows the detail was fetched again.
            assertEquals(1, ((ViewGroup) a.findViewById(R.id.llt_image_introduction)).getChildCount());

            click(a, R.id.btn_meet_demand);
            // The button reads 已申请 once the server accepts. The record is then checked directly,
            // and the need's applys field is 3.
            idleUntil(() -> "已申请".equals(((TextView) a.findViewById(R.id.btn_meet_demand)).getText().toString()));
            assertNotNull(applyOf("1", "2"));
            assertEquals("3", server.find("demands", "did", "1").get("applys").getAsString());

            // The heart menu toggles. Starting from the empty collects above, the first tap leaves
            // one record and the second leaves none. Toasts are reset each round so the wait
            // counts only this tap's toast.
            for (int collects : new int[]{1, 0}) {
                ShadowToast.reset();
                shadowOf(a).clickMenuItem(R.id.menu_titlebar_heart);
                idleUntil(() -> ShadowToast.shownToastCount() == 1);
                assertEquals(collects, server.all("collects").size());
            }
        }
    }

    /**
     * Returns the first applies record whose did and uid both match, compared as strings, or null
     * when none does.
     */
    private JsonObject applyOf(String did, String uid) {
        for (com.google.gson.JsonElement e : server.all("applies")) {
            JsonObject apply = e.getAsJsonObject();
            if (did.equals(apply.get("did").getAsString()) && uid.equals(apply.get("uid").getAsString())) {
                return apply;
            }
        }
        return null;
    }

    /**
     * The ucode of the user stored by the last signIn; the service calls below pass it.
     */
    private static String ucode() {
        return SPUtils.getUser(app(), "key_user_info", "").getUcode();
    }

    @Test
    public void applyRules() throws Exception {
        // User 3 published need 1, so both the screen and a direct service call refuse the apply,
        // and no record is made.
        signIn("13800000003");
        Intent intent = new Intent(app(), NeedDetailActivity.class).putExtra(AppConstants.EXTAR_DID, "1");
        try (ActivityController<NeedDetailActivity> c = Robolectric.buildActivity(NeedDetailActivity.class, intent).setup()) {
            idleUntil(() -> screenShows(c.get(), "招聘新员工入职培训讲师"));
            click(c.get(), R.id.btn_meet_demand);
            assertEquals("不能申请自己发布的需求", lastToast());
        }
        // Calls the app's Retrofit service directly to check the server's rules without screens.
        // execute() runs each call on the test thread.
        NeedBarService needs = HttpClient.createService(NeedBarService.class);
        assertEquals("不能申请自己发布的需求", needs.apply("3", ucode(), "1").execute().body().getMsg());
        assertNull(applyOf("1", "3"));
        signIn("13800000002");
        // User 2's first apply to need 3 succeeds and a repeat is refused. Needs 4 and 5 both
        // count as ended.
        assertEquals("申请成功", needs.apply("2", ucode(), "3").execute().body().getData());
        assertEquals("您已申请过该需求", needs.apply("2", ucode(), "3").execute().body().getMsg());
        assertEquals("该需求已结束", needs.apply("2", ucode(), "4").execute().body().getMsg());
        assertEquals("该需求已结束", needs.apply("2", ucode(), "5").execute().body().getMsg());
        // Ending need 1 as user 2 fails, since only its publisher may manage it.
        assertEquals("只能管理自己发布的需求", HttpClient.createService(MyService.class).endRequire("2", ucode(), "1").execute().body().getMsg());
    }

    @Test
    public void myNeedsListTheNeedsIAppliedFor() {
        signIn("13800000001");
        // The list holds only needs user 1 applied for, with an unhandled status. Tapping the
        // first row opens that need's detail with its did.
        try (ActivityController<MyRequirActivity> c = Robolectric.buildActivity(MyRequirActivity.class).setup()) {
            MyRequirActivity a = c.get();
            idleUntil(() -> screenShows(a, "招聘新员工入职培训讲师"));
            assertTrue(screenShows(a, "未处理"));
            assertFalse(screenShows(a, "中层管理能力提升内训"));
            row(a, R.id.rc_myrequire, 0).performClick();
            Intent detail = nextStarted(a);
            assertEquals(NeedDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("1", detail.getStringExtra(AppConstants.EXTAR_DID));
        }
    }

    @Test
    public void anInstitutionPublishesADemandWithPictures() throws Exception {
        // Two pictures give the picker two images, at positions 0 and 1, to choose from.
        picture("a.png");
        picture("b.png");
        signIn("13800000003");
        try (ActivityController<MessageActivity> c = Robolectric.buildActivity(MessageActivity.class).setup()) {
            MessageActivity a = c.get();
            idleUntil(() -> screenShows(a, "Java 公开课合作讲师"));
            shadowOf(a).clickMenuItem(R.id.menu_publish);
            try (ActivityController<PublishActivity> p = Robolectric.buildActivity(PublishActivity.class, nextStarted(a)).setup()) {
                PublishActivity publish = p.get();
                // Finishing too early shows the checks in order: the type is asked for first, then
                // the content once type and title are set.
                shadowOf(publish).clickMenuItem(R.id.menu_finish);
                assertEquals("请选择申请类型", lastToast());
                click(publish, R.id.ll_replytype);
                pickInPopup("研修班");
                type(publish, R.id.et_titlecontent, "Python 数据分析研修班");
                shadowOf(publish).clickMenuItem(R.id.menu_finish);
                assertEquals("请填写内容", lastToast());
                type(publish, R.id.et_content, "需要一位讲师");
                // The poster grid gets one picture and the content grid two. Each pickPictures
                // call runs its own picker.
                pickPictures(publish, R.id.add_poster, 0);
                pickPictures(publish, R.id.rc_contentpicture, 0, 1);
                assertEquals(2, ((AddImageGridView) publish.findViewById(R.id.rc_contentpicture)).getImgDataList().size());
                shadowOf(publish).clickMenuItem(R.id.menu_finish);
                // The screen closes itself once the publish request succeeds.
                idleUntil(publish::isFinishing);
            }
            JsonObject d = server.find("demands", "title", "Python 数据分析研修班");
            assertEquals("研修班", d.get("type").getAsString());
            assertEquals("3", d.get("uid").getAsString());
            // The poster was uploaded, so its stored address begins with this server's URL.
            assertTrue(d.get("poster").getAsString().startsWith(server.url()));
            assertEquals(2, d.getAsJsonArray("pictures").size());
            idleUntil(() -> screenShows(a, "Python 数据分析研修班"));
        }
        // the needs list's type filter offers the type that it was published with
        try (ActivityController<NeedBarActivity> c = Robolectric.buildActivity(NeedBarActivity.class).setup()) {
            NeedBarActivity a = c.get();
            // Four needs now: the three listed before plus the new one. The 研修班 filter matches
            // only the new one, and 全部 restores all four.
            idleUntil(() -> titles(a).size() == 4);
            click(a, R.id.txt_need_type);
            pickInPopup("研修班");
            idleUntil(() -> titles(a).equals(java.util.Arrays.asList("Python 数据分析研修班")));
            click(a, R.id.txt_need_type);
            pickInPopup("全部");
            idleUntil(() -> titles(a).size() == 4);
        }
    }

    @Test
    public void anInstitutionEditsEndsAndDeletesItsDemands() {
        signIn("13800000003");
        try (ActivityController<MessageActivity> c = Robolectric.buildActivity(MessageActivity.class).setup()) {
            MessageActivity a = c.get();
            idleUntil(() -> screenShows(a, "Java 公开课合作讲师"));
            clickIn(row(a, R.id.rc_publish, 0), R.id.tv_editor);
            // The editor is built but not yet set up, so its setup and first send happen inside
            // the server's lock.
            try (ActivityController<EditorActivity> e = Robolectric.buildActivity(EditorActivity.class, nextStarted(a))) {
                // sent before the demand's detail arrives, with no poster yet: the server asks for one
                synchronized (server) {
                    // records() relies on requests holding this same lock, so the detail request
                    // cannot be answered here. The edit is sent before the detail supplies a
                    // poster.
                    e.setup();
                    click(e.get(), R.id.ll_replytype);
                    pickInPopup("研修班");
                    type(e.get(), R.id.et_titlecontent, "Java 进阶公开课");
                    type(e.get(), R.id.et_content, "周末公开课");
                    shadowOf(e.get()).clickMenuItem(R.id.menu_finish);
                }
                // The refusal comes first. The detail then arrives and refills the form,
                // overwriting the typed title, so the title is typed again before the second send.
                idleUntil(() -> "请上传封面图片".equals(lastToast()));
                idleUntil(() -> screenShows(e.get(), "周末公开课，共四次"));
                type(e.get(), R.id.et_titlecontent, "Java 进阶公开课");
                shadowOf(e.get()).clickMenuItem(R.id.menu_finish);
                idleUntil(e.get()::isFinishing);
            }
            JsonObject d = server.find("demands", "did", "3");
            assertEquals("Java 进阶公开课", d.get("title").getAsString());
            // This edit picked no poster, so the stored poster is the one the demand already had.
            assertEquals("http://img.example/demand/3.png", d.get("poster").getAsString());
            idleUntil(() -> screenShows(a, "Java 进阶公开课"));

            // Row 0 is the edited need. After confirming the end, it leaves the published list and
            // its status becomes 3.
            clickIn(row(a, R.id.rc_publish, 0), R.id.tv_end);
            confirmDialog();
            idleUntil(() -> !screenShows(a, "Java 进阶公开课"));
            assertEquals("3", d.get("status").getAsString());
            click(a, R.id.ll_finished);
            idleUntil(() -> screenShows(a, "Java 进阶公开课") && screenShows(a, "年会团队建设活动"));
            // Both ended needs show in the finished list. Row 1 is 年会团队建设活动, and deleting it
            // removes record did 4 entirely.
            clickIn(row(a, R.id.rc_finished, 1), R.id.tv_delete);
            confirmDialog();
            idleUntil(() -> !screenShows(a, "年会团队建设活动"));
            assertNull(server.find("demands", "did", "4"));
        }
    }

    @Test
    public void anInstitutionSeesTheApplicantsAndAdoptsOne() {
        signIn("13800000003");
        try (ActivityController<MessageActivity> c = Robolectric.buildActivity(MessageActivity.class).setup()) {
            MessageActivity a = c.get();
            idleUntil(() -> screenShows(a, "招聘新员工入职培训讲师"));
            // Row 1 of the published list is need 1; its applicant count opens the applicants
            // screen.
            clickIn(row(a, R.id.rc_publish, 1), R.id.tv_receivenum);
            try (ActivityController<RequireReceiveActivity> r = Robolectric.buildActivity(RequireReceiveActivity.class, nextStarted(a)).setup()) {
                idleUntil(() -> screenShows(r.get(), "王教授"));
                assertTrue(screenShows(r.get(), "需求接收人(2)"));
                assertFalse(screenShows(r.get(), "已录用"));
                // Adopting the first applicant, user 1, sets that apply's status to 1, while user
                // 6's apply stays at 0.
                clickIn(row(r.get(), R.id.rc_require, 0), R.id.tv_employ);
                idleUntil(() -> screenShows(r.get(), "已录用"));
                assertEquals("1", applyOf("1", "1").get("status").getAsString());
                assertEquals("0", applyOf("1", "6").get("status").getAsString());
            }
        }
    }

    @Test
    public void laterPagesOfMyDemandsAreAppended() {
        // Adds ten finished needs by user 3, with did 90 to 99 and titles 旧需求0 to 旧需求9. ctime
        // rises with i, so 旧需求9 sorts first.
        for (int i = 0; i < 10; i++) {
            server.all("demands").add(new com.google.gson.JsonParser().parse("{\"did\":\"9" + i + "\",\"uid\":\"3\",\"title\":\"旧需求" + i
                    + "\",\"type\":\"公开课\",\"endtime\":\"1798732800\",\"applys\":\"0\",\"ctime\":\"176600000" + i + "\",\"status\":\"3\"}"));
        }
        signIn("13800000003");
        try (ActivityController<MessageActivity> c = Robolectric.buildActivity(MessageActivity.class).setup()) {
            MessageActivity a = c.get();
            click(a, R.id.ll_finished);
            idleUntil(() -> screenShows(a, "旧需求9"));
            RecyclerView list = (RecyclerView) a.findViewById(R.id.rc_finished);
            List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?>) list.getAdapter()).getData();
            // The first page holds ten items. Together with the seed's finished need there are
            // eleven, so reaching the end must append one more.
            assertEquals(10, data.size());
            idleUntil(() -> {
                // The scroll to the last row is repeated each pass until the next page has been
                // appended.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return data.size() == 11;
            });
        }
    }
}

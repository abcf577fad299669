package com.melretia.yida.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melretia.yida.MainActivity;
import com.melretia.yida.R;
import com.melretia.yida.ServerTestCase;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.LecturerHomePageActivity;
import com.melretia.yida.ui.activity.home.MavinHomePageActivity;
import com.melretia.yida.ui.activity.loginandregister.LoginActivity;
import com.melretia.yida.ui.activity.mall.MyExchangeActivity;
import com.melretia.yida.ui.fragment.MyFragment;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MyTabTest extends ServerTestCase {

    /** Signs in through the sign-in screen. */
    public static void signIn(String phone, String password) {
        // Types phone and password, taps login and waits until the login screen is finishing,
        // which the tests take as signed in.
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity a = c.get();
            type(a, R.id.login_user_mobile, phone);
            type(a, R.id.login_user_pwd, password);
            click(a, R.id.login_img);
            idleUntil(a::isFinishing);
        }
    }

    /** Opens the My tab of the main screen and answers its view. */
    private static View myTab(MainActivity a) {
        ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(4).performClick();
        // Child 4 of the tab bar is the My tab while signed in; the fragment is found by type
        // among those attached, and an AssertionError is thrown if none is a MyFragment.
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no My tab");
    }

    private static void idle() {
        // Runs only the tasks already due and does not move the clock, unlike the one-second idle
        // of CollectionTest.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static String started(Activity a) {
        return nextStarted(a).getComponent().getClassName();
    }

    /** Taps the child of group that shows this text. */
    private static void tapText(ViewGroup group, String text) {
        // Every child is cast to TextView, so the group must hold only text views; the first exact
        // match is tapped, and an AssertionError is thrown if none matches.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((TextView) group.getChildAt(i)).getText().toString().equals(text)) {
                group.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** Taps the item of the bottom menu that shows this text. */
    private static void pick(String text) {
        // Uses the latest popup window, so it must follow right after the tap that shows the menu.
        tapText((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    private static File file(File dir, String name, int size) throws Exception {
        // Writes size zero bytes; for example, 2048 makes the cache shown as 2.0KB in the settings
        // test.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static void confirm(Activity a, int menuItem) {
        // Taps an options-menu item by id, the way the title bar's confirm and submit are reached.
        shadowOf(a).clickMenuItem(menuItem);
        idle();
    }

    private void addOrder(String uid, String status) {
        JsonObject order = new JsonObject();
        // The id is "9" plus the current count, so after the list is emptied the four orders get
        // 90, 91, 92 and 93.
        order.addProperty("orderid", "9" + server.all("orders").size());
        order.addProperty("uid", uid);
        order.addProperty("status", status);
        server.all("orders").add(order);
    }

    private JsonObject user(String uid) {
        return server.find("users", "uid", uid);
    }

    @Test
    public void myTabShowsTheUserTheBadgesAndTheMenuOfTheUsersType() {
        // Replacing the orders with an empty array makes only the four below count toward the
        // badges.
        server.store.add("orders", new com.google.gson.JsonArray()); // only these
        addOrder("2", "0");
        addOrder("2", "0");
        addOrder("2", "3");
        addOrder("1", "0");
        // Per user type: phone, the screen at menu position 3, and the screen at the last
        // position.
        Object[][] types = {{"13800000002", MyAnswerActivity.class, MyExchangeActivity.class},
                {"13800000001", MyAnswerActivity.class, LecturerHomePageActivity.class},
                {"13800000003", MyAnswerActivity.class, MessageActivity.class},
                {"13800000006", ExpertAnswerActivity.class, MavinHomePageActivity.class}};
        for (Object[] t : types) {
            signIn((String) t[0], "123456");
            try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
                MainActivity a = c.get();
                View my = myTab(a);
                RecyclerView menu = (RecyclerView) my.findViewById(R.id.recyclerView);
                int last = menu.getAdapter().getItemCount() - 1;
                // Position 3 and the last position are assumed bound without scrolling.
                menu.findViewHolderForAdapterPosition(3).itemView.performClick();
                assertEquals(((Class) t[1]).getName(), started(a));
                menu.findViewHolderForAdapterPosition(last).itemView.performClick();
                Intent own = nextStarted(a);
                assertEquals(((Class) t[2]).getName(), own.getComponent().getClassName());
                if (t[0].equals("13800000001")) {
                    // The lecturer's menu has 9 items (last index 8) and the student's has 8 (last
                    // index 7).
                    assertEquals(8, last);
                    assertEquals("1", own.getStringExtra(AppConstants.EXTAR_TID));
                    assertTrue(showsText(my, "讲师用户"));
                }
                if (t[0].equals("13800000002")) {
                    assertEquals(7, last);
                    // The wait badge 2 matches user 2's two status-"0" orders and the evaluate
                    // badge 1 matches the one status-"3" order; the third badge stays hidden.
                    idleUntil(() -> showsText(my.findViewById(R.id.tv_waitnum), "2"));
                    assertTrue(showsText(my, "学员小王"));
                    assertTrue(showsText(my.findViewById(R.id.tv_evalutenum), "1"));
                    assertEquals(View.GONE, my.findViewById(R.id.tv_waitednum).getVisibility());
                    tap(my, R.id.llt_obligation);
                    Intent orders = nextStarted(a);
                    assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
                    // The pending-payment entry opens the order list with orderstate 1.
                    assertEquals(1, orders.getIntExtra("orderstate", 0));
                    tap(my, R.id.img_my_site);
                    assertEquals(SetActivity.class.getName(), started(a));
                }
            }
        }
    }

    private ActivityController<PersonalInformationActivity> openProfile() {
        ActivityController<PersonalInformationActivity> c = Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        // The phone number appears once the profile has loaded; the caller owns and closes the
        // controller.
        idleUntil(() -> screenShows(c.get(), "13800000002"));
        return c;
    }

    private static void pressBack(Activity a) {
        // Down then up, as a hardware back key; the profile screen saves on leaving this way.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void editTheProfileAndSaveItOnLeaving() throws Exception {
        signIn("13800000002", "123456");
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            tap(myTab(main.get()), R.id.img_set_info);
            assertEquals(PersonalInformationActivity.class.getName(), started(main.get()));
        }
        try (ActivityController<PersonalInformationActivity> c = openProfile()) {
            PersonalInformationActivity a = c.get();
            click(a, R.id.rl_nickname);
            try (ActivityController<AmendNickNameActivity> n = Robolectric.buildActivity(AmendNickNameActivity.class, nextStarted(a)).setup()) {
                assertTrue(screenShows(n.get(), "学员小王"));
                // An empty nickname is refused with a toast and the screen stays open.
                type(n.get(), R.id.tv_nickname, "");
                confirm(n.get(), R.id.menu_titlebar_confirm);
                assertEquals("非法字符", lastToast());
                assertFalse(n.get().isFinishing());
                type(n.get(), R.id.tv_nickname, "一二三四五六七八九十一二三四五六七");
                // Seventeen characters are typed but the field keeps 16, so the field caps the
                // length.
                assertEquals(16, ((TextView) n.get().findViewById(R.id.tv_nickname)).length());
                type(n.get(), R.id.tv_nickname, "小王同学");
                confirm(n.get(), R.id.menu_titlebar_confirm);
                assertTrue(n.get().isFinishing());
            }
            click(a, R.id.rl_resume);
            try (ActivityController<AmendResumeActivity> r = Robolectric.buildActivity(AmendResumeActivity.class, nextStarted(a)).setup()) {
                type(r.get(), R.id.et_resume, "每天学一点");
                confirm(r.get(), R.id.menu_titlebar_confirm);
            }
            assertTrue(screenShows(a, "小王同学"));
            // a new head: the camera's picture, then the crop
            click(a, R.id.cv_headimg);
            pick("拍照");
            // The camera screen answers with a file path; that result then starts a crop, whose
            // answer carries a 30 × 30 bitmap.
            Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(CameraProtectActivity.class.getName(), camera.getComponent().getClassName());
            File photo = file(Environment.getExternalStorageDirectory(), "photo.jpg", 10);
            shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("image_path", photo.getPath()));
            Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals("com.android.camera.action.CROP", crop.getAction());
            shadowOf(a).receiveResult(crop, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
            pressBack(a);
            idleUntil(a::isFinishing);
        }
        JsonObject user = user("2");
        assertEquals("小王同学", user.get("nickname").getAsString());
        assertEquals("每天学一点", user.get("sign").getAsString());
        // The sex is still "2", since the first visit did not change it.
        assertEquals("2", user.get("sex").getAsString());
        // The upload can finish after the screen has left, so the avatar URL is awaited until it
        // points at the stub server.
        idleUntil(() -> user.get("avator").getAsString().startsWith(server.url()));
        String avatar = user.get("avator").getAsString();

        try (ActivityController<PersonalInformationActivity> c = openProfile()) {
            click(c.get(), R.id.rl_sex);
            pick("男");
            pressBack(c.get());
            idleUntil(c.get()::isFinishing);
        }
        assertEquals("1", user.get("sex").getAsString());
        // the earlier visit's crop is not sent again
        assertEquals(avatar, user.get("avator").getAsString());
    }

    @Test
    public void changeThePasswordThenSignInWithIt() {
        signIn("13800000002", "123456");
        try (ActivityController<PersonalInformationActivity> c = openProfile()) {
            click(c.get(), R.id.rl_admentpassword);
            try (ActivityController<AmendPassWordActivity> p = Robolectric.buildActivity(AmendPassWordActivity.class, nextStarted(c.get())).setup()) {
                AmendPassWordActivity a = p.get();
                // Per case: old, new and confirm passwords and the toast expected; each is checked
                // right after confirm, so these checks happen before any server call.
                String[][] refused = {{"123456", "abc", "abc", "密码长度为6-16位"},
                        {"123456", "123456", "123456", "新密码和旧密码相同"},
                        {"123456", "abc123", "abc124", "两次密码输入不一致"}};
                for (String[] t : refused) {
                    type(a, R.id.et_oldpassword, t[0]);
                    type(a, R.id.et_newpassword, t[1]);
                    type(a, R.id.et_confirmpassword, t[2]);
                    confirm(a, R.id.menu_titlebar_confirm);
                    assertEquals(t[3], lastToast());
                }
                type(a, R.id.et_oldpassword, "654321");
                type(a, R.id.et_newpassword, "abc123");
                type(a, R.id.et_confirmpassword, "abc123");
                confirm(a, R.id.menu_titlebar_confirm);
                // The wrong old password is refused by the server, so the toast is awaited, and
                // the stored password stays unchanged.
                idleUntil(() -> "原密码错误".equals(lastToast()));
                assertFalse(a.isFinishing());
                assertEquals("123456", user("2").get("password").getAsString());
                // Only the old-password field is retyped; the new and confirm fields keep abc123.
                type(a, R.id.et_oldpassword, "123456");
                confirm(a, R.id.menu_titlebar_confirm);
                idleUntil(a::isFinishing);
            }
        }
        signIn("13800000002", "abc123");
        // The sign-in with the new password must leave user 2 stored.
        assertEquals("2", SPUtils.getUser(app(), "key_user_info", "").getUid());
    }

    @Test
    public void changeTheBoundPhoneInTwoStepsWithCodes() {
        signIn("13800000002", "123456");
        Intent next;
        try (ActivityController<PersonalInformationActivity> c = openProfile()) {
            click(c.get(), R.id.rl_numberphone);
            next = nextStarted(c.get());
        }
        try (ActivityController<ReplacePhoneActivity> c = Robolectric.buildActivity(ReplacePhoneActivity.class, next).setup()) {
            ReplacePhoneActivity a = c.get();
            click(a, R.id.tv_getidentify);
            idleUntil(() -> server.smsCode("13800000002") != null);
            String code = server.smsCode("13800000002");
            // Always a wrong code: 222222 if the real code is 111111, otherwise 111111.
            type(a, R.id.et_indentify, code.equals("111111") ? "222222" : "111111");
            click(a, R.id.tv_next);
            idleUntil(() -> "验证码错误".equals(lastToast()));
            assertFalse(a.isFinishing());
            type(a, R.id.et_indentify, code);
            click(a, R.id.tv_next);
            idleUntil(a::isFinishing);
            next = nextStarted(a);
        }
        try (ActivityController<AlterPhoneNumberActivity> c = Robolectric.buildActivity(AlterPhoneNumberActivity.class, next).setup()) {
            AlterPhoneNumberActivity a = c.get();
            // A number that belongs to another user is refused before any code is sent.
            type(a, R.id.et_numberphone, "13800000001");
            click(a, R.id.tv_getidentify);
            idleUntil(() -> "该手机号已注册".equals(lastToast()));
            type(a, R.id.et_numberphone, "13912340000");
            click(a, R.id.tv_getidentify);
            idleUntil(() -> server.smsCode("13912340000") != null);
            type(a, R.id.et_indentify, server.smsCode("13912340000"));
            click(a, R.id.tv_next);
            idleUntil(a::isFinishing);
        }
        assertEquals("13912340000", user("2").get("phone").getAsString());
        // The new phone signs in with the unchanged password.
        signIn("13912340000", "123456");
    }

    @Test
    public void settingsClearTheCacheSendFeedbackOpenAboutAndLogOut() throws Exception {
        signIn("13800000002", "123456");
        File cached = file(app().getCacheDir(), "page.html", 2048);
        try (ActivityController<SetActivity> c = Robolectric.buildActivity(SetActivity.class).setup()) {
            SetActivity a = c.get();
            // 2048 bytes / 1024 = 2.0KB, assuming the cache directory held nothing else.
            assertTrue(screenShows(a, "2.0KB"));
            click(a, R.id.ll_clearcache);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("清除缓存成功", lastToast());
            assertFalse(cached.exists());
            assertTrue(screenShows(a, "0B"));

            click(a, R.id.rv_feedback);
            try (ActivityController<FeedBackActivity> f = Robolectric.buildActivity(FeedBackActivity.class, nextStarted(a)).setup()) {
                type(f.get(), R.id.tv_number, "13800000002");
                // A phone alone is refused; a suggestion is required.
                confirm(f.get(), R.id.menu_titlebar_subbmit);
                assertEquals("请填写你宝贵的建议", lastToast());
                type(f.get(), R.id.tv_suggest, "希望多些线上课");
                confirm(f.get(), R.id.menu_titlebar_subbmit);
                idleUntil(f.get()::isFinishing);
            }
            assertEquals("希望多些线上课", server.find("feedbacks", "uid", "2").get("txt").getAsString());

            click(a, R.id.rl_aboutus);
            try (ActivityController<AboutUsActviity> about = Robolectric.buildActivity(AboutUsActviity.class, nextStarted(a)).setup()) {
                assertTrue(screenShows(about.get(), "关于我们"));
            }
            click(a, R.id.tv_quitlogin);
            // Logging out finishes settings at once and removes the stored user.
            assertTrue(a.isFinishing());
        }
        assertNull(SPUtils.getUser(app(), "key_user_info", ""));
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            ((ViewGroup) c.get().findViewById(R.id.tab)).getChildAt(3).performClick();
            assertEquals(LoginActivity.class.getName(), started(c.get()));
        }
    }

    /** Picks a file through the grid's add cell: the picker's intent, then its answer. */
    private static void pickInto(Activity a, int grid, String name) throws Exception {
        GridView view = (GridView) a.findViewById(grid);
        // The grid's last cell is the add cell; getView builds it fresh, with no convert view, and
        // it is clicked directly.
        view.getAdapter().getView(view.getAdapter().getCount() - 1, null, view).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // Takes the same start off the plain started-activity queue, so a later nextStarted does
        // not return the picker.
        nextStarted(a);
        assertEquals(UiUtils.PICK_IMAGE_ACTIVITY, picker.getComponent().getClassName());
        File file = file(Environment.getExternalStorageDirectory(), name, 10);
        // The picker answers with a one-item list holding the written file's path.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(file.getPath()))));
    }

    /** Opens an application from the My tab; once it is sent, the tab says it is under review. */
    private void applyFromMyTab(int entry, Class<? extends Activity> form, ApplicationForm fill) throws Exception {
        signIn("13800000002", "123456");
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            View my = myTab(main.get());
            tap(my, entry);
            Intent intent = nextStarted(main.get());
            try (ActivityController<? extends Activity> c = Robolectric.buildActivity(form, intent).setup()) {
                fill.fill(c.get());
                idleUntil(c.get()::isFinishing);
            }
            // Pausing and resuming makes the tab reload the user, whose authstatus is awaited
            // until it is no longer "0".
            main.pause().resume();
            idleUntil(() -> !"0".equals(SPUtils.getUser(app(), "key_user_info", "").authstatus));
            tap(my, entry);
            assertEquals("正在审核中...", lastToast());
            // While under review, the entry only toasts and starts nothing.
            assertNull(nextStarted(main.get()));
        }
    }

    /**
     * Lets the form-filling lambdas throw checked exceptions, which pickInto and file can raise.
     */
    interface ApplicationForm {
        void fill(Activity a) throws Exception;
    }

    @Test
    public void applyToBeALecturer() throws Exception {
        // Camera permission is granted beforehand, so the photo pickers open without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        applyFromMyTab(R.id.llt_my_lecturer, MyLecturerActivity.class, a -> {
            click(a, R.id.tv_commitreplay);
            // Validation stops at the first problem in order: name, then email, then the front
            // ID-card photo.
            assertEquals("请输入您的姓名", lastToast());
            type(a, R.id.et_name, "王小明");
            type(a, R.id.et_contantnumber, "13800000002");
            type(a, R.id.et_contantmail, "wang@example");
            type(a, R.id.et_offeraddress, "北京");
            type(a, R.id.et_idcard, "11010119900101123X");
            click(a, R.id.tv_commitreplay);
            // An address with no dot after the @ is refused; adding one is accepted.
            assertEquals("请输入正确的邮箱", lastToast());
            type(a, R.id.et_contantmail, "wang@mail.example");
            click(a, R.id.tv_commitreplay);
            assertEquals("请上传身份证正面照片", lastToast());
            pickInto(a, R.id.iv_idcardfrontage, "front.jpg");
            pickInto(a, R.id.iv_iccardinverse, "back.jpg");
            click(a, R.id.rl_trainingindustry);
            pickInto(a, R.id.ag_trainingindustry, "train.jpg");
            click(a, R.id.tv_organtionlecture);
            idleUntil(() -> screenShows(a, "启航教育"));
            tapText((ViewGroup) a.findViewById(R.id.ll_organzation), "启航教育");
            click(a, R.id.tv_commitreplay);
        });
        JsonObject application = server.find("authteachers", "uid", "2");
        assertEquals("1", application.get("type").getAsString());
        assertEquals("3", application.get("orgid").getAsString());
        // Only the training-industry picture was given, so realcert has one entry and matchcert
        // none.
        assertEquals(1, application.getAsJsonArray("realcert").size());
        assertEquals(0, application.getAsJsonArray("matchcert").size());
        assertTrue(application.get("cardback").getAsString().startsWith(server.url()));
        // Status "1" follows the lecturer application, while the institution one sets "3".
        assertEquals("1", user("2").get("authstatus").getAsString());
    }

    @Test
    public void applyToBeAnInstitution() throws Exception {
        applyFromMyTab(R.id.llt_my_institution, MyOrganizationActivity.class, a -> {
            click(a, R.id.tv_commitreplay);
            assertEquals("请填写公司名称", lastToast());
            type(a, R.id.et_unitname, "明日培训");
            type(a, R.id.et_unitaddress, "杭州市西湖区");
            type(a, R.id.et_contantname, "李明");
            type(a, R.id.et_mail, "li@mail.example");
            type(a, R.id.et_contantnumber, "13800000002");
            click(a, R.id.tv_commitreplay);
            // The three popup choices below are required; their texts are sent as typed, as the
            // scale check shows.
            assertEquals("请选择申请类型", lastToast());
            click(a, R.id.rl_repleytype);
            pick("培训机构");
            click(a, R.id.rl_unittype);
            pick("民营企业");
            click(a, R.id.rl_scalesize);
            pick("50-150人");
            click(a, R.id.tv_commitreplay);
        });
        JsonObject application = server.find("authorgs", "uid", "2");
        assertEquals("明日培训", application.get("company").getAsString());
        assertEquals("50-150人", application.get("scale").getAsString());
        assertEquals("3", user("2").get("authstatus").getAsString());
    }
}

/*
 * Walks the account screens end to end against the test server: reaching registration from a login
 * prompt, registering with an SMS code, refusing bad input, signing in with and without the
 * remember-password toggle, resetting a password, and opening the agreement page. The private
 * helpers keep the order each form needs: openRegister goes through UserUtils.checkLogin and
 * LoginActivity, fillRegister types the code and both passwords, and signIn types phone and
 * password, optionally toggles remember, then taps the login image. Outcomes are read from toasts,
 * from whether an activity finishes, from the user stored in SPUtils, and from the server's
 * records.
 */
package com.melretia.yida.ui.activity.loginandregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melretia.yida.R;
import com.melretia.yida.ServerTestCase;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.BrowserActivity;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountTest extends ServerTestCase {
    /**
     * A number with no user on the server before registering, so registration can create one and
     * the tests can look it up by phone.
     */
    private static final String PHONE = "13912345678";

    private RegisterActivity openRegister() {
        // the way in: a screen that needs a user → LoginActivity → "register"
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // With nobody signed in, checkLogin must answer false and start LoginActivity from this
        // screen, which the next two lines check.
        assertFalse(UserUtils.checkLogin(screen));
        Intent login = nextStarted(screen);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        click(loginActivity, R.id.tv_register);
        // RegisterActivity is built from the intent the login screen started, so any extras it
        // passed along are kept.
        return Robolectric.buildActivity(RegisterActivity.class, nextStarted(loginActivity)).setup().get();
    }

    private void fillRegister(RegisterActivity a, String code, String pwd, String pwd2) {
        type(a, R.id.register_code_value, code);
        type(a, R.id.register_pwd_value, pwd);
        type(a, R.id.register_pwd2_value, pwd2);
    }

    /** Signs in; toggleRemember taps "remember password" first. */
    private LoginActivity signIn(String phone, String password, boolean toggleRemember) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.login_user_mobile, phone);
        type(a, R.id.login_user_pwd, password);
        if (toggleRemember) {
            click(a, R.id.iv_remberpassword);
        }
        click(a, R.id.login_img);
        return a;
    }

    @Test
    public void registerWithSmsCodeCreatesTheUser() {
        RegisterActivity a = openRegister();
        type(a, R.id.register_mobile_value, PHONE);
        click(a, R.id.get_code_tv);
        // The code is read back from the server once it has recorded one for this number, so the
        // test never needs to know it in advance.
        idleUntil(() -> server.smsCode(PHONE) != null);
        fillRegister(a, server.smsCode(PHONE), "abc123", "abc123");
        // Without this toggle the register button is refused with the read-the-agreement toast, as
        // registerRefusesBadInput shows.
        click(a, R.id.iv_regret);
        click(a, R.id.register_img);
        idleUntil(a::isFinishing);
        assertEquals("注册成功", lastToast());
        assertNotNull(server.find("users", "phone", PHONE));
    }

    @Test
    public void registerRefusesBadInput() {
        RegisterActivity a = openRegister();
        // A four-digit number is refused on the spot: the toast appears at once and the server
        // records no code for it.
        type(a, R.id.register_mobile_value, "1234");
        click(a, R.id.get_code_tv);
        assertEquals("请输入正确的手机号", lastToast());
        assertNull(server.smsCode("1234"));

        type(a, R.id.register_mobile_value, PHONE);
        click(a, R.id.get_code_tv);
        idleUntil(() -> server.smsCode(PHONE) != null);
        String code = server.smsCode(PHONE);
        // Mismatched passwords are caught even while the agreement toggle is still off.
        fillRegister(a, code, "abc123", "abc124");
        click(a, R.id.register_img);
        assertEquals("两次密码输入不一致", lastToast());

        fillRegister(a, code, "abc123", "abc123");
        click(a, R.id.register_img);
        assertEquals("请您阅读用户协议", lastToast());

        click(a, R.id.iv_regret);
        // Picks whichever of two fixed codes differs from the real one, so the server must reject
        // it with 验证码错误, leave the screen open and create no user.
        fillRegister(a, code.equals("111111") ? "222222" : "111111", "abc123", "abc123");
        click(a, R.id.register_img);
        idleUntil(() -> "验证码错误".equals(lastToast()));
        assertFalse(a.isFinishing());
        assertNull(server.find("users", "phone", PHONE));
    }

    @Test
    public void signInStoresTheUserAndRemembersThePassword() {
        // A wrong password leaves the activity open and stores no user under key_user_info.
        LoginActivity wrong = signIn("13800000002", "wrong1", false);
        idleUntil(() -> "密码错误".equals(lastToast()));
        assertFalse(wrong.isFinishing());
        assertNull(SPUtils.getUser(app(), "key_user_info", ""));

        // The correct password, with remember toggled on, stores uid 2 along with the ucode the
        // server holds for that user.
        LoginActivity a = signIn("13800000002", "123456", true);
        idleUntil(a::isFinishing);
        User user = SPUtils.getUser(app(), "key_user_info", "");
        assertEquals("2", user.getUid());
        assertEquals(server.find("users", "uid", "2").get("ucode").getAsString(), user.getUcode());

        // A fresh login screen fills in the phone and the remembered password.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000002", ((EditText) again.findViewById(R.id.login_user_mobile)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.login_user_pwd)).getText().toString());

        // Tapping the toggle again on the next sign-in turns remembering off, so a later login
        // screen shows an empty password field.
        LoginActivity forget = signIn("13800000002", "123456", true);
        idleUntil(forget::isFinishing);
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", ((EditText) next.findViewById(R.id.login_user_pwd)).getText().toString());
    }

    @Test
    public void resetThePasswordWithACode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget_pwd);
        ForgetPassWordActivity a = Robolectric.buildActivity(ForgetPassWordActivity.class, nextStarted(login)).setup().get();
        // The reset uses seeded account 13800000001: afterwards its old password 123456 must fail,
        // while newpass1 signs in as uid 1.
        type(a, R.id.back_mobile_value, "13800000001");
        click(a, R.id.back_code_tv);
        idleUntil(() -> server.smsCode("13800000001") != null);
        type(a, R.id.back_code_value, server.smsCode("13800000001"));
        type(a, R.id.back_pwd_value, "newpass1");
        type(a, R.id.back_pwd2_value, "newpass1");
        click(a, R.id.success_img);
        idleUntil(a::isFinishing);

        LoginActivity old = signIn("13800000001", "123456", false);
        idleUntil(() -> "密码错误".equals(lastToast()));
        assertFalse(old.isFinishing());
        LoginActivity fresh = signIn("13800000001", "newpass1", false);
        idleUntil(fresh::isFinishing);
        assertEquals("1", SPUtils.getUser(app(), "key_user_info", "").getUid());
    }

    @Test
    public void agreementLinkOpensTheBrowser() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Tapping tv_selete_sex must start BrowserActivity titled with the agreement, whose URL
        // extra ends in the agreement page path.
        click(a, R.id.tv_selete_sex);
        Intent intent = nextStarted(a);
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals("示例注册协议", ((android.widget.TextView) browser.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(intent.getStringExtra(AppConstants.EXTAR_URL).endsWith("/api/page/agree"));
    }
}

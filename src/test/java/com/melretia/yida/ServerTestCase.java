package com.melretia.yida;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonArray;
import com.hyphenate.chat.EMClient;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConfig;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.ui.activity.loginandregister.LoginActivity;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;

import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** Starts the server stand-in on a free port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife turns clicks back on from the main looper, which a test may end before running
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // no test inherits the dialog, toast, chat or push records of an earlier one
        ReflectionHelpers.setStaticField(ProgressUtils.class, "sDialog", null);
        ReflectionHelpers.setStaticField(ToastUtils.class, "sToast", null);
        ((List<?>) ReflectionHelpers.getField(EMClient.getInstance().chatManager(), "mMessages")).clear();
        ReflectionHelpers.setField(EMClient.getInstance(), "mCurrentUser", null);
        JPushInterface.OPENED.clear();
        // a screen that a test closes first lets the answers that it asked for arrive
        ((Application) app()).registerActivityLifecycleCallbacks(new AnswersBeforeDestroy());
        server = StubServer.start(0);
        System.setProperty(AppConfig.BASE_URL_SETTING, server.url());
    }

    @After
    public void stopServer() {
        idleUntilAnswered();
        server.stop();
    }

    private static class AnswersBeforeDestroy implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPreDestroyed(Activity activity) {
            idleUntilAnswered();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** A copy of the server's records of this kind, taken while no request changes them. */
    protected JsonArray records(String kind) {
        synchronized (server) {
            return server.all(kind).deepCopy();
        }
    }

    /** Signs in through the sign-in screen (password 123456) and returns the stored user. */
    protected static User signIn(String phone) {
        return signIn(new Intent(app(), LoginActivity.class), phone);
    }

    /** The same, through the sign-in screen that this intent starts. */
    protected static User signIn(Intent login, String phone) {
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, login).setup()) {
            type(c.get(), R.id.login_user_mobile, phone);
            type(c.get(), R.id.login_user_pwd, "123456");
            click(c.get(), R.id.login_img);
            idleUntil(c.get()::isFinishing);
        }
        return SPUtils.getUser(app(), "key_user_info", "");
    }

    /** Runs the main looper until the condition holds (answers arrive on it from OkHttp's threads). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for the screen");
    }

    /** Runs the main looper until no request is in flight and the answers, and the requests that they make, have run. */
    protected static void idleUntilAnswered() {
        Retrofit retrofit = ReflectionHelpers.getStaticField(HttpClient.class, "sRetrofit");
        if (retrofit == null) {
            return;
        }
        Dispatcher d = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        idleUntil(() -> d.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** A click as a user makes it; the looper runs after it (ButterKnife drops a second click until then). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Whether a visible TextView under root shows this text. */
    protected static boolean showsText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static boolean screenShows(Activity a, String text) {
        return showsText(a.getWindow().getDecorView(), text);
    }

    protected static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}

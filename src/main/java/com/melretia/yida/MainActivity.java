/*
 * Main screen with a five-tab bottom bar that switches between fragments, a double back press to
 * exit, and background startup work. onCreateActivity runs the steps in a set order: exit
 * detector, status bar, update check, fragments, tab bar, city list. The tab listener reads
 * mFragments by tab index, so the fragment list and the tab list must stay in the same order. Two
 * Retrofit calls fetch the version and the city list asynchronously, and an EventBus subscriber
 * lowers the stored user balance when a matching message arrives.
 */
package com.melretia.yida;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.Updata;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.HomePageService;
import com.melretia.yida.http.api.PublicService;
import com.melretia.yida.ui.fragment.CircleFragment;
import com.melretia.yida.ui.fragment.HomePageFragment;
import com.melretia.yida.ui.fragment.MallFragment;
import com.melretia.yida.ui.fragment.MyFragment;
import com.melretia.yida.ui.fragment.ShopcartFragment;
import com.melretia.yida.utils.ArithUtils;
import com.melretia.yida.utils.DoubleClickExitDetector;
import com.melretia.yida.utils.LogUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UpdateManager;
import com.melretia.yida.utils.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.Controller;
import me.majiajie.pagerbottomtabstrip.PagerBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {


    private PagerBottomTabLayout mPagerBottomTabLayout;
    private Controller mController; //用于动态控制导航的View
    private List<Fragment> mFragments;
    /**
     * Indexes map to mFragments in the order they were added: 0 home, 1 circle, 2 mall, 3 cart, 4
     * my.
     */
    private OnTabItemSelectListener listener = new OnTabItemSelectListener() {
        @Override
        public void onSelected(int index, Object tag) {
            LogUtils.i("debug", "onSelected:" + index + "   TAG: " + tag.toString() + "mFragments.size: " + mFragments.size());
            // Only the cart tab at index 3 needs a login; when UserUtils.checkLogin reports false
            // the method returns and the current fragment stays shown.
            if (index == 3) {
                if (!UserUtils.checkLogin(mContext)) return;
            }
            switchFragment(mFragments.get(index));
        }

        @Override
        public void onRepeatClick(int index, Object tag) {
            LogUtils.i("debug", "onRepeatClick:" + index + "   TAG: " + tag.toString());
        }
    };
    private DoubleClickExitDetector mExitDetector;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // Created first so it exists before any back key reaches onKeyDown.
        mExitDetector = new DoubleClickExitDetector(this);
        UiUtils.setStatusBar(this);
        loadUpdateData();
        // initFragment runs before setButtomNavigation so mFragments is filled before any tab
        // click can reach the listener.
        initFragment();
        setButtomNavigation();
        getCitys();
    }

    /**
     * 检查更新
     */
    private void loadUpdateData() {
        HttpClient.getIns().createService(HomePageService.class).updata().enqueue(new MyCallback<BaseBean<Updata>>() {
            @Override
            public void onSucc(Response<BaseBean<Updata>> response) {
                LogUtils.e("版本跟新");
                BaseBean<Updata> body = response.body();
                // A missing body or missing data ends here with no dialog.
                if (null != body && null != body.getData()) {
                    LogUtils.e("版本跟新11111");
                    Updata data = body.getData();
                    PackageManager pm = getPackageManager();
                    try {
                        PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
                        String versionCode = pi.versionName;
                        // Version names are compared as floats: installed "1.2" and server "1.3"
                        // give 1.3 > 1.2, so the update dialog opens; a name that doesn't parse,
                        // such as "1.2.3", throws NumberFormatException, which is caught, so no
                        // dialog appears.
                        float locationVer = Float.parseFloat(versionCode);
                        float version = Float.parseFloat(data.getVersion());
                        if (version > locationVer) {
                            UpdateManager.dialog_update(MainActivity.this, data.getVersion(), data.getFilepath());
                        }
                    } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(String message) {
                LogUtils.e("错误信息" + message);
            }

        });
    }

    private void getCitys() {
        HttpClient.getIns().createService(PublicService.class).getCityList().enqueue(new Callback<BaseBean<List<String>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<String>>> call, Response<BaseBean<List<String>>> response) {
                // Both an HTTP 200 and a body status of 0 are needed before the list is stored.
                if (response.code() == 200 && response.body().status == 0) {
                    List<String> citys = response.body().getData();
                    StringBuilder sb = new StringBuilder(citys.size());
                    for (String city : citys) {
                        // Each city is followed by File.pathSeparator (":" on Android), so ["A",
                        // "B"] is saved as "A:B:" with a trailing separator.
                        sb.append(city.concat(File.pathSeparator));
                    }
                    SPUtils.setSP(mContext, "key_citys", sb.toString());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<String>>> call, Throwable t) {

            }
        });
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new HomePageFragment());
        mFragments.add(new CircleFragment());
        mFragments.add(new MallFragment());
        mFragments.add(new ShopcartFragment());
        mFragments.add(new MyFragment());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the home fragment is attached at start; the others reach the screen only when their
        // tab is selected and passed to switchFragment.
        transaction.add(R.id.frameLayout, mFragments.get(0));
        transaction.commit();
    }

    private void setButtomNavigation() {
        mPagerBottomTabLayout = findViewById(R.id.tab);
        mController = mPagerBottomTabLayout.builder()
                .addTabItem(R.mipmap.ic_home_normal, R.mipmap.ic_home_press, UiUtils.getString(R.string.home))
                .addTabItem(R.mipmap.ic_circle_normal, R.mipmap.ic_circle_press, UiUtils.getString(R.string.circle))
                .addTabItem(R.mipmap.ic_mall_normal, R.mipmap.ic_mall_press, UiUtils.getString(R.string.mall))
                .addTabItem(R.mipmap.ic_shopcart_normal, R.mipmap.ic_shopcart_press, UiUtils.getString(R.string.shopcart))
                .addTabItem(R.mipmap.ic_my_normal, R.mipmap.ic_my_press, UiUtils.getString(R.string.my))
                .build();
        // Tabs added above are indexed 0 to 4 in the same order as mFragments, which the listener
        // relies on.
        mController.addTabItemClickListener(listener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check keeps a second onStart from registering this activity twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            // Only messages with what equal to 10047 are handled; all others are ignored.
            case 10047:
                if (SPUtils.getUser(this, "key_user_info", "") != null) {
                    User user = SPUtils.getUser(this, "key_user_info", "");
                    // The regex lets only digits and dots through to parseDouble: "12.50" passes,
                    // while "-5", "" or a null obj (which String.valueOf turns into "null") are
                    // skipped, leaving the balance unchanged.
                    if (!TextUtils.isEmpty(user.getBalance()) && String.valueOf(msg.obj).matches("[0-9.]+")) {
                        double price = Double.parseDouble(String.valueOf(msg.obj));
                        // The stored balance and the message amount go to ArithUtils.sub, and the
                        // result is written back to the saved user.
                        double data = ArithUtils.sub(Double.valueOf(user.getBalance()), price);
                        user.setBalance(String.valueOf(data));
                        SPUtils.setUser(this, "key_user_info", user);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Only the first back press event with no repeats goes to the detector; while click()
            // returns false the event is consumed and the activity stays open, and once it returns
            // true the press falls through to super.
            if (!mExitDetector.click()) return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

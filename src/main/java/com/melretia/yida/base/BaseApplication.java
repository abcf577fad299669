/*
 * On app start, initialises UiUtils with the application, then JPush, the Hyphenate EMClient, and
 * sets the Umeng analytics scenario type to normal.
 */
package com.melretia.yida.base;

import android.app.Application;

import com.hyphenate.chat.EMClient;
import com.melretia.yida.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import cn.jpush.android.api.JPushInterface;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UiUtils.init(this);
        JPushInterface.init(this);
        EMClient.getInstance().init(this);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }
}

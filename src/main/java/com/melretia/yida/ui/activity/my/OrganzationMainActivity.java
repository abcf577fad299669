/*
 * Screen that gives the base activity the activity_organzationmain layout and, when created, only
 * sets its toolbar title; it loads no data and handles no input.
 */
package com.melretia.yida.ui.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;

/**
 * <p>说明: 机构主页</p>
 */
public class OrganzationMainActivity extends BaseActivity {


    @Override
    public int getLayoutRes() {
        return R.layout.activity_organzationmain;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("某机构的主页");
    }
}

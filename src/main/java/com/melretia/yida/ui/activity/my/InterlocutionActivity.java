/*
 * Shows the 我的问答 screen: it supplies its layout to BaseActivity and sets the toolbar title, with
 * no other behavior.
 */
package com.melretia.yida.ui.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;

public class InterlocutionActivity extends BaseActivity {


    @Override
    public int getLayoutRes() {
        return R.layout.activity_interlocution;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("我的问答");
    }

}

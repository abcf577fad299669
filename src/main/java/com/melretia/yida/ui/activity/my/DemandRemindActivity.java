/*
 * Shows a list of demand reminders in a RecyclerView wrapped by a swipe-to-refresh layout.
 * onCreateActivity wires the refresh listener, a vertical linear layout manager and an adapter
 * over the shared mAmandReminds list. initData then fills that list with four sample entries. Taps
 * on two child views inside an item each show a short toast.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.AmandRemindAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.AmandRemind;
import com.melretia.yida.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe : 需求提醒
 */
public class DemandRemindActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.srl_amandremind)
    SwipeRefreshLayout mSrlAmandremind;
    @BindView(R.id.rv_amandremind)
    RecyclerView mRvAmandremind;

    private Context mContext;
    private Intent mIntent;
    private List<AmandRemind> mAmandReminds = new ArrayList<>();
    private AmandRemindAdapter mRemindAdapter;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_demandremind;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("需求提醒");
        // Assigned before the layout manager, adapter listener and toasts use it.
        mContext = this;
        mSrlAmandremind.setOnRefreshListener(this);
        mRvAmandremind.setLayoutManager(new LinearLayoutManager(mContext));
        mRemindAdapter = new AmandRemindAdapter(R.layout.item_amandremind,mAmandReminds);
        mRvAmandremind.setAdapter(mRemindAdapter);

        // Runs after the adapter is attached and fills the same list object the adapter was built
        // with.
        initData();

        mRemindAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the two ids below react. Taps on any other child view do nothing.
                switch (view.getId()){
                    case R.id.tv_gomain:
                        ToastUtils.show(mContext,"进入主页");
                        break;
                    case R.id.tv_liuyan:
                        ToastUtils.show(mContext,"留言");
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
    }
    private void initData() {
        // Clearing first keeps the list at exactly four entries however often this runs.
        mAmandReminds.clear();
        for (int i = 0; i < 4; i++) {
            AmandRemind amandRemind = new AmandRemind();
            amandRemind.setContent("某某某接受了你的消息某某某接受了你的消息某某某接受了你的消息某某某接受了你的消息,");
            amandRemind.setTime("2016.06.07");
            mAmandReminds.add(amandRemind);
        }
    }
}

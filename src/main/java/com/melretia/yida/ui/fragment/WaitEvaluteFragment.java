/*
 * Builds the list of orders waiting to be evaluated. onCreateFragment sets the context, then wires
 * the refresh layout, list, divider and adapter over mFristOrders, then registers click handlers.
 * Child buttons on a row show short messages, and tapping a row opens the evaluation activity.
 * Everything hangs off the context set at the start of onCreateFragment.
 */
package com.melretia.yida.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.OrderFristAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.FristOrder;
import com.melretia.yida.ui.activity.my.TrainWaitevaluteActivity;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * @ 描述：待评价
 */

public class WaitEvaluteFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.order_waitevalute)
    RecyclerView mOrderWaitevalute;
    @BindView(R.id.srl_waitevalute)
    SwipeRefreshLayout mSrlWaitevalute;
    /**
     * This private field hides any inherited context within this class. It is assigned from
     * getActivity in onCreateFragment and stays null until then.
     */
    private Context mContext;
    private List<FristOrder> mFristOrders = new ArrayList<>();
    private OrderFristAdapter mOrderFristAdapter;
    /**
     * Replaced with a new intent on each row tap.
     */
    private Intent mIntent;

    @Nullable
    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_waitevalute, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Must come first, because the layout manager, divider, adapter and click toasts below all
        // use this context.
        mContext = getActivity();
        mSrlWaitevalute.setOnRefreshListener(this);
        mOrderWaitevalute.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderWaitevalute.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 30, 00));
        mOrderFristAdapter = new OrderFristAdapter(R.layout.item_fristorder, mFristOrders, mContext);
        mOrderWaitevalute.setAdapter(mOrderFristAdapter);
        initData();

        mOrderFristAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Dispatches on the id of the tapped child view. Ids other than the two buttons do
                // nothing.
                switch (view.getId()) {
                    case R.id.tv_rightbtn:
                        ToastUtils.show(mContext, "付款");
                        break;
                    case R.id.tv_leftbtn:
                        ToastUtils.show(mContext, "取消订单");
                        break;
                }
            }
        });

        mOrderFristAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Every row opens the same activity, and position i is not passed to it.
                mIntent = new Intent(mContext, TrainWaitevaluteActivity.class);
                startActivity(mIntent);
            }
        });
    }

    private void initData() {

    }

    @Override
    public void onRefresh() {

    }
}

/*
 * Shows a training order that is awaiting payment, with its item list and course times.
 * getLayoutRes supplies activity_trainpaied. onCreateActivity sets the toolbar title, stores the
 * context, and gives both RecyclerViews a vertical LinearLayoutManager. The first list gets a
 * FristTrainAdapter built over mTrainWaitPays, and the second gets whatever mCourseTimeAdapter
 * holds at that moment. The pay button's taps go to the no-argument onClick.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.adapter.CourseTimeAdapter;
import com.melretia.yida.adapter.FristTrainAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.CourseTime;
import com.melretia.yida.bean.TrainWaitPay;

import java.util.ArrayList;
import java.util.List;

public class TrainPairdActivity extends BaseActivity {
    @BindView(R.id.rc_trainwaitpay)
    RecyclerView mRcTrainwaitpay;
    @BindView(R.id.rc_coursetime)
    RecyclerView mRcCoursetime;
    @BindView(R.id.tv_courseaddress)
    TextView mTvCourseaddress;
    @BindView(R.id.tv_coursedays)
    TextView mTvCoursedays;
    @BindView(R.id.tv_courseprice)
    TextView mTvCourseprice;
    @BindView(R.id.tv_amountprice)
    TextView mTvAmountprice;
    @BindView(R.id.tv_priceflag)
    TextView mTvPriceflag;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_totalprice)
    TextView mTvTotalprice;
    @BindView(R.id.tv_priceflag2)
    TextView mTvPriceflag2;
    /**
     * Initialised at declaration because FristTrainAdapter receives this list when
     * onCreateActivity runs.
     */
    private List<TrainWaitPay> mTrainWaitPays = new ArrayList<>();
    private Intent mIntent;
    private Context mContext;
    private FristTrainAdapter mFristTrainAdapter;
    private CourseTimeAdapter mCourseTimeAdapter;
    /**
     * Created eagerly alongside the course-time adapter field, so it is never null.
     */
    private List<CourseTime> mCourseTimes = new ArrayList<>();


    @Override
    public int getLayoutRes() {
        return R.layout.activity_trainpaied;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("待付款");
        // Must be set first, because the layout managers and FristTrainAdapter below all take
        // mContext.
        mContext = this;
        mRcTrainwaitpay.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the row layout item_fristtrain, the list it displays and the context.
        mFristTrainAdapter = new FristTrainAdapter(R.layout.item_fristtrain, mTrainWaitPays,mContext);
        mRcTrainwaitpay.setAdapter(mFristTrainAdapter);
        mRcCoursetime.setLayoutManager(new LinearLayoutManager(mContext));
        mRcCoursetime.setAdapter(mCourseTimeAdapter);

        initData();
    }

    private void initData() {
    }




    /**
     * Bound only to tv_pay, which is why it needs no View parameter.
     */
    @OnClick(R.id.tv_pay)
    public void onClick() {
    }
}

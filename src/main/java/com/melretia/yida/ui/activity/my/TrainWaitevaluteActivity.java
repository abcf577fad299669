/*
 * Shows a screen of training items awaiting evaluation and opens the evaluation screen when the
 * pay view is tapped. onCreateActivity relies on the @BindView fields already being filled. It
 * gives each RecyclerView a LinearLayoutManager, attaches the adapters and then calls initData.
 * The click handler starts PublishEvaluateActivity.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class TrainWaitevaluteActivity extends BaseActivity {


    /**
     * The binder fills this field and also attaches the click listener to the same view.
     */
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    private Context mContext;
    private FristTrainAdapter mFristTrainAdapter;
    /**
     * The list starts empty, so the first RecyclerView shows no rows until items are added.
     */
    private List<TrainWaitPay> mTrainWaitPays = new ArrayList<>();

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
    @BindView(R.id.tv_totalprice)
    TextView mTvTotalprice;
    @BindView(R.id.tv_priceflag2)
    TextView mTvPriceflag2;
    private CourseTimeAdapter mCourseTimeAdapter;
    private List<CourseTime> mCourseTimes = new ArrayList<>();
    private Intent mIntent;

    @Override
    public int getLayoutRes() {
        // This layout must contain every id the binder looks up, or binding fails.
        return R.layout.activity_trainwaitevalute;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("待评价");

        // The Context is kept in a field because the layout managers, the adapter and the click
        // handler's Intent all need it.
        mContext = this;
        // A LinearLayoutManager with the default orientation stacks the items vertically in one
        // column.
        mRcTrainwaitpay.setLayoutManager(new LinearLayoutManager(mContext));
        mFristTrainAdapter = new FristTrainAdapter(R.layout.item_fristtrain, mTrainWaitPays, mContext);
        mRcTrainwaitpay.setAdapter(mFristTrainAdapter);
        mRcCoursetime.setLayoutManager(new LinearLayoutManager(mContext));
        mRcCoursetime.setAdapter(mCourseTimeAdapter);
        initData();
    }

    private void initData() {
    }

    /**
     * Only tv_pay is mapped to this handler, so any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // The Intent carries no extras and is stored in mIntent before the activity is
                // started.
                mIntent=new Intent(mContext,PublishEvaluateActivity.class);
                startActivity(mIntent);
                break;
        }
    }
}

/*
 * Displays a completed trade and lets the user open address screens from it. getLayoutRes supplies
 * activity_tradesuccess, and onCreateActivity sets the toolbar title, stores the context and gives
 * the order list a vertical LinearLayoutManager. onCreateActivity uses mRcWaitpay directly, so the
 * bound fields must already be set when it runs. Taps on the two address rows arrive at onClick,
 * which starts a different activity for each.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.FristWaitPay;
import com.melretia.yida.ui.activity.mall.AddNewAddressActivity;
import com.melretia.yida.ui.activity.mall.AddressManageActivity;

import java.util.ArrayList;
import java.util.List;

public class TradeSuccessActivity extends BaseActivity {
    @BindView(R.id.llt_add_address)
    LinearLayout mLlAndaddress;
    @BindView(R.id.tv_acceptperson)
    TextView mTvAcceptperson;
    @BindView(R.id.tv_acceptname)
    TextView mTvAcceptname;
    @BindView(R.id.tv_acceptnumber)
    TextView mTvAcceptnumber;
    @BindView(R.id.tv_acceptaddressperson)
    TextView mTvAcceptaddressperson;
    @BindView(R.id.tv_acceptaddress)
    TextView mTvAcceptaddress;
    @BindView(R.id.ll_addressshow)
    LinearLayout mLlAddressshow;
    @BindView(R.id.rc_waitpay)
    RecyclerView mRcWaitpay;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_amountprice)
    TextView mTvAmountprice;
    @BindView(R.id.tv_priceflag)
    TextView mTvPriceflag;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_feemoney)
    TextView mTvFeemoney;
    /**
     * Set to this activity in onCreateActivity and used as the Context for the layout manager and
     * the Intents.
     */
    private Context mContext;
    /**
     * Replaced on every tap, so it only ever holds the last launched Intent.
     */
    private Intent mIntent;
    private List<FristWaitPay> mFristWaitPays = new ArrayList<>();


    @Override
    public int getLayoutRes() {
        return R.layout.activity_tradesuccess;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The title is set before the list is configured, as the first step of setup.
        initToolbar("交易成功");
        mContext = this;
        mRcWaitpay.setLayoutManager(new LinearLayoutManager(mContext));
        initData();
    }

    private void initData() {
    }


    /**
     * Both ids route here, and view.getId() selects the branch.
     */
    @OnClick({R.id.llt_add_address, R.id.ll_addressshow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_add_address:
                // The "add address" row opens AddNewAddressActivity.
                mIntent = new Intent(mContext, AddNewAddressActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_addressshow:
                // The row showing an existing address opens AddressManageActivity instead.
                mIntent = new Intent(mContext,AddressManageActivity.class);
                startActivity(mIntent);
                break;
            // Any other id does nothing.
            default:
                break;
        }
    }
}

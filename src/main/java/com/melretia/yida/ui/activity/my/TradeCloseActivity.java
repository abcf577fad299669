/*
 * Shows the closed-trade screen: a toolbar title, a list given a vertical layout, and two address
 * rows. Clicking one row opens the add-address screen and clicking the other opens the
 * address-management screen. onCreateActivity stores the activity as mContext before it sets up
 * the list, because both the layout manager and the click intents use it.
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

public class TradeCloseActivity extends BaseActivity {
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
    private List<FristWaitPay> mFristWaitPays = new ArrayList<>();
    private Context mContext;
    /**
     * Each click overwrites this field, so it holds only the most recent intent.
     */
    private Intent mIntent;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tradeclose;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("交易关闭");
        mContext = this;
        mRcWaitpay.setLayoutManager(new LinearLayoutManager(mContext));
        initData();
    }

    private void initData() {
    }

    /**
     * Lists the same two ids to which the view binder attaches its debounced listeners.
     */
    @OnClick({R.id.llt_add_address, R.id.ll_addressshow})
    public void onClick(View view) {
        // One handler serves both rows and chooses by view id; any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            // Each branch only starts the other screen without finishing this one, so this
            // activity stays on the back stack.
            case R.id.llt_add_address:
                //添加新地址
                mIntent = new Intent(mContext, AddNewAddressActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_addressshow:
                //地址管理
                mIntent = new Intent(mContext, AddressManageActivity.class);
                startActivity(mIntent);
                break;
        }
    }
}

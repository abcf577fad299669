/*
 * Screen for buying integral packages: it loads the packages into a three-column grid, lets the
 * user pick one package and one payment channel, then places the order. onCreateActivity reads the
 * cached user before checkInformation uses mUid and mUcode. It builds the adapter in initView
 * before initData's callback notifies it. Package selection is kept in ruleid and amount, and the
 * channel in payWay; onClick and payWay read these fields. Code "3" pays from the account balance
 * and posts an EventBus message. Other codes request an order and hand it to AliPay ("1") or
 * WeChatPay ("2").
 */
package com.melretia.yida.ui.activity.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.BuyIntegralAdapter;
import com.melretia.yida.alipay.AliPay;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.BuyIntegral;
import com.melretia.yida.bean.PayWay;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.IntegralMallService;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import simcpux.WeChatPay;

/**
 * Views are bound through the ButterKnife annotations; the onClick annotation covers the three
 * channel selectors and the buy button.
 */
public class BuyIntegralActivity extends BaseActivity {

    @BindView(R.id.gv_buyintegral)
    RecyclerView mGvBuyintegral;
    @BindView(R.id.iv_zhifubao)
    ImageView mIvZhifubao;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.iv_weixin_select)
    ImageView mIvWeixinSelect;
    @BindView(R.id.iv_zhibao_select)
    ImageView mIvZhibaoSelect;
    @BindView(R.id.iv_balance)
    ImageView mIvBalance;
    @BindView(R.id.tv_balance_money)
    TextView mTvBalanceMoney;
    @BindView(R.id.iv_balance_select)
    ImageView mIvBalanceSelect;
    /**
     * The adapter holds this same list instance, so initData fills it in place and then notifies
     * the adapter.
     */
    private List<BuyIntegral> mBuyIntegralList = new ArrayList<>();
    private BuyIntegralAdapter mBuyIntegralAdapter;
    /**
     * The grid cell currently highlighted; it is null until the first pick.
     */
    private View pickeView;
    /**
     * Stays 0 until a package is tapped, and payWay refuses to order while it is 0.
     */
    private int ruleid;
    /**
     * payWay starts at "2", which sends the order to the WeChat branch unless another selector is
     * tapped.
     */
    private String mUid, mUcode,payWay="2";
    private User mUser,personInformation;
    /**
     * Price of the selected package as text; after a balance payment it is parsed into a Double
     * for the posted message.
     */
    private String amount;
    /**
     * Balance text from checkInformation, shown in mTvBalanceMoney.
     */
    private String mBlance;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mall_buyintegral;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("购买积分");
        getUserInfo();
        checkInformation(mUid,mUcode);
        initView();
        initData();
    }

    private void initView() {
        // Three packages per row.
        mGvBuyintegral.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBuyIntegralAdapter = new BuyIntegralAdapter(R.layout.item_buyintegral, mBuyIntegralList, mContext);
        mGvBuyintegral.setAdapter(mBuyIntegralAdapter);
        mBuyIntegralAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Position i indexes mBuyIntegralList directly because the adapter was built on
                // that list.
                ruleid = mBuyIntegralList.get(i).getRuleid();
                amount = mBuyIntegralList.get(i).getAmount();
                // The previous cell is reset to the normal background and deep text colour before
                // the new cell is highlighted. Example: tapping cell 0 and then cell 2 turns cell
                // 0 back to normal and cell 2 white.
                if (pickeView != null) {
                    pickeView.setBackgroundResource(R.mipmap.ic_bg_reward_normal);
                    ((TextView) pickeView.findViewById(R.id.tv_integral_money)).setTextColor(UiUtils.getColor(R.color.deep));
                    ((TextView) pickeView.findViewById(R.id.tv_integral_value)).setTextColor(UiUtils.getColor(R.color.deep));
                    ((TextView) pickeView.findViewById(R.id.tv_moneyflag)).setTextColor(UiUtils.getColor(R.color.deep));
                }
                view.setBackgroundResource(R.mipmap.ic_bg_reward_pressed);
                ((TextView) view.findViewById(R.id.tv_integral_money)).setTextColor(Color.WHITE);
                ((TextView) view.findViewById(R.id.tv_integral_value)).setTextColor(Color.WHITE);
                ((TextView) view.findViewById(R.id.tv_moneyflag)).setTextColor(Color.WHITE);
                pickeView = view;
            }
        });
    }

    private void getUserInfo()
    {
        // The user is read from preferences under "key_user_info"; if none is stored, mUid and
        // mUcode stay null and are passed on as null.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser!=null)
        {
            mUid = mUser.getUid();
            mUcode = mUser.getUcode();
        }
    }

    private void initData() {
        // Both callbacks dismiss this progress dialog.
        ProgressUtils.show(mContext);
        HttpClient.getIns().createService(IntegralMallService.class).buyIntegral().enqueue(new MyCallback<BuyIntegral>(){

            @Override
            public void onSucc(Response<BuyIntegral> response) {
                ProgressUtils.dismiss();
                BuyIntegral body = response.body();
                List<BuyIntegral> buyIntergralRule = body.getData();
                // Packages are appended to the shared list rather than replacing it.
                mBuyIntegralList.addAll(buyIntergralRule);
                mBuyIntegralAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                ProgressUtils.dismiss();
                Log.i("test",msg);
            }
        });

    }

    @OnClick({R.id.iv_weixin_select, R.id.iv_zhibao_select, R.id.iv_balance_select, R.id.tv_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy:
                // Uses whatever package and channel the fields hold at the moment of the tap.
                payWay(mUid,mUcode,ruleid,payWay);
                break;
            case R.id.iv_weixin_select:
                // Each selector case sets its channel code and swaps backgrounds, so only the
                // tapped selector shows the selected image.
                payWay = "2";
                mIvWeixinSelect.setBackgroundResource(R.mipmap.ic_mall_pay_selected);
                mIvZhibaoSelect.setBackgroundResource(R.mipmap.ic_mall_pay_select);
                mIvBalanceSelect.setBackgroundResource(R.mipmap.ic_mall_pay_select);
                break;
            case R.id.iv_zhibao_select:
                payWay = "1";
                mIvWeixinSelect.setBackgroundResource(R.mipmap.ic_mall_pay_select);
                mIvZhibaoSelect.setBackgroundResource(R.mipmap.ic_mall_pay_selected);
                mIvBalanceSelect.setBackgroundResource(R.mipmap.ic_mall_pay_select);
                break;
            case R.id.iv_balance_select:
                payWay = "3";
                mIvWeixinSelect.setBackgroundResource(R.mipmap.ic_mall_pay_select);
                mIvZhibaoSelect.setBackgroundResource(R.mipmap.ic_mall_pay_select);
                mIvBalanceSelect.setBackgroundResource(R.mipmap.ic_mall_pay_selected);
                break;
        }
    }
    private void payWay(String uid, String ucode, int ruleid, final String payWay) {
        if (payWay==null)
        {
            ToastUtils.show(mContext,"请选择支付方式");
            return;
        }
        // A ruleid of 0 means no package has been picked, so a toast is shown and no request is
        // sent.
        if (ruleid==0)
        {
            ToastUtils.show(mContext,"请选择购买方式");
            return;
        }

        ProgressUtils.show(mContext);
        HttpClient.getIns();
        IntegralMallService mallService = HttpClient.createService(IntegralMallService.class);
        // Code "3" goes to balancePay; every other code goes to otherPay.
        if ("3".equals(payWay))
        {
            mallService.balancePay(uid,ucode,ruleid,payWay).enqueue(new MyCallback<BaseBean<String>>(){

                @Override
                public void onSucc(Response<BaseBean<String>> response) {
                    // The message carries what 10047 and the package amount as a Double, posted on
                    // the default EventBus; for example, amount "50" becomes 50.0. The activity
                    // then closes.
                    Message msg = new Message();
                    msg.what = 10047;
                    msg.obj = Double.parseDouble(amount);
                    EventBus.getDefault().post(msg);
                    ProgressUtils.dismiss();
                    finish();

                }

                @Override
                public void onFail(String msg) {
                    // On failure the progress dialog is closed and the screen stays open.
                    ProgressUtils.dismiss();
                }
            });
        }else{
            mallService.otherPay(uid,ucode,ruleid,payWay).enqueue(new MyCallback<BaseBean<PayWay>>() {
                @Override
                public void onSucc(Response<BaseBean<PayWay>> response) {
                    ProgressUtils.dismiss();
                    // The returned data supplies the order id, amount and notify address for the
                    // payment call.
                    PayWay payWay1 = response.body().getData();
                    // This reads the final parameter payWay, captured when the request was sent,
                    // not the field, so tapping another selector during the request does not
                    // change the branch.
                    if ("1".equals(payWay))
                    {
                        AliPay aliPay = new AliPay(BuyIntegralActivity.this);
                        aliPay.setOrderid(payWay1.getOrderid()).setPrice(payWay1.getAmount()).setNotifyUrl(payWay1.getNotify()).setTitle(UiUtils.getString(R.string.buy_integral)).setAliPayCallBackListener(new AliPay.AliPayCallBackListener() {
                            @Override
                            public void onPaySuccess(int code, String msg) {
                                ToastUtils.show(mContext,msg);
                            }

                            @Override
                            public void onPayFail(int code, String msg) {
                                ToastUtils.show(mContext,msg);
                            }
                        });
                        aliPay.pay();
                    }else if ("2".equals(payWay))
                    {
                        WeChatPay chatPay = new WeChatPay(mContext);
                        // WeChatPay takes the amount as a double, so the returned string is parsed
                        // here.
                        chatPay.sendPayReq(payWay1.getOrderid(), Double.parseDouble(payWay1.getAmount()), payWay1.getNotify());
                    }
                }

                @Override
                public void onFail(String msg) {
                    ProgressUtils.dismiss();
                }
            });
        }

    }

    private void checkInformation(String uid, String ucode) {
        HttpClient.getIns().createService(MyService.class).checkInformation(uid, ucode)
                .enqueue(new MyCallback<User>() {
                    @Override
                    public void onSucc(Response<User> response) {
                         // If the response carries no user data, the balance text is left
                         // unchanged.
                         personInformation = response.body().getData();
                        if (personInformation !=null)
                        {
                            mBlance = personInformation.getBalance();
                            mTvBalanceMoney.setText(mBlance);
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        // Failure is shown as a toast with the callback's message.
                        ToastUtils.show(mContext, msg);
                    }
                });
    }
}

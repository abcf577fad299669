/*
 * Shows one order, identified by the "orderId" intent extra, together with the user's shipping
 * address, and lets the user pay for or evaluate that order. onCreateActivity reads the stored
 * user and then starts two independent requests. initAddress fills or hides the address rows.
 * fictiousData fills the order fields and, from the order status, picks the title, the pay-button
 * text and whether the link section is shown. onClick sends the pay button either to the
 * evaluation screen or to payType, which depends on mPayWay set by fictiousData. EventBus
 * messages, received from onStart until onDestroy, reload or replace the displayed address.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.alipay.AliPay;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.AddressManage;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.FictitiousDetail;
import com.melretia.yida.bean.SecondOrder;
import com.melretia.yida.bean.ShoppingCarOrder;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.mall.AddNewAddressActivity;
import com.melretia.yida.ui.activity.mall.AddressManageActivity;
import com.melretia.yida.ui.activity.shopcart.PaySuccessActivity;
import com.melretia.yida.utils.DateUtils;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import simcpux.WeChatPay;

/**
 * 订单详情里面需要调已经添加的地址，如果有则显示mLlAddressshow；反之mLlAndaddress显示
 */
public class FictitiousDetailActivity extends BaseActivity {
    @BindView(R.id.tv_acceptperson)
    TextView mTvAcceptperson;
    /**
     * The address currently displayed. initAddress sets it to entry 0 of the list, and event 10041
     * replaces it with the object carried in the message.
     */
    private AddressManage mAddressManage;
    @BindView(R.id.ll_addressshow)
    LinearLayout mLlAddressshow;
    @BindView(R.id.llt_add_address)
    LinearLayout mLlAndaddress;
    @BindView(R.id.tv_ordernumber)
    TextView mTvOrdernumber;
    @BindView(R.id.iv_goodpicture)
    ImageView mIvGoodpicture;
    private Context mContext;
    @BindView(R.id.tv_courseType)
    TextView mTvCourseType;
    @BindView(R.id.tv_gooddescripe)
    TextView mTvGooddescripe;
    @BindView(R.id.tv_priceflag1)
    TextView mTvPriceflag1;
    @BindView(R.id.tv_price1)
    TextView mTvPrice1;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_goodnumber)
    TextView mTvGoodnumber;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_amountprice)
    TextView mTvAmountprice;
    @BindView(R.id.tv_priceflag)
    TextView mTvPriceflag;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * Stays null when SPUtils returns no user. In that case userId and userCode remain null and
     * are still sent to every request.
     */
    private User mUser;
    private String userId, userCode;
    private String orderId;
    @BindView(R.id.tv_extractherf)
    TextView mTvExtractherf;
    @BindView(R.id.tv_extractcode)
    TextView mTvExtractcode;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_totalprice)
    TextView mTvTotalprice;
    @BindView(R.id.tv_priceflag2)
    TextView mTvPriceflag2;
    @BindView(R.id.tv_acceptaddress)
    TextView mTvAcceptaddress;
    @BindView(R.id.tv_acceptaddressperson)
    TextView mTvAcceptaddressperson;
    @BindView(R.id.tv_acceptname)
    TextView mTvAcceptname;
    @BindView(R.id.tv_acceptnumber)
    TextView mTvAcceptnumber;
    @BindView(R.id.tv_orderstate)
    TextView mTvOrderstate;
    @BindView(R.id.ll_link)
    LinearLayout mllLink;
    /**
     * The order's goods list from the detail response. It is passed whole to the evaluation
     * screen, while only entry 0 is displayed.
     */
    private List<SecondOrder> mSecondOrders;
    private List<SecondOrder> mFristWaitPays = new ArrayList<>();
    private Intent mIntent;
    /**
     * The order's rname, used as the AliPay order title.
     */
    private String sname;
    /**
     * Null until the detail response arrives. payType returns early while it is null, so the pay
     * button does nothing before then.
     */
    private String mPayWay;
    /**
     * Copied from the first address by initAddress. Event 10041 does not update them.
     */
    private String reciveName, reciveMobile, reciveAddress;
    private List<AddressManage> addressManager;

    /**
     * 加载布局layout
     *
     * @return 布局资源id
     */
    @Override
    public int getLayoutRes() {
        // The layout must contain every id that the binder requires, or binding throws.
        return R.layout.activity_fictitiousdetail;
    }

    /**
     * 创建Activity
     *
     * @param saveInstanceState
     */
    @Override
    public void onCreateActivity(@Nullable Bundle saveInstanceState) {
        // A provisional title. fictiousData replaces it once the order status is known.
        initToolbar("待付款");
        mContext = this;
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            userId = mUser.getUid();
            userCode = mUser.getUcode();
        }
        // Both requests below use this id, and the evaluation intent forwards it.
        orderId = this.getIntent().getStringExtra("orderId");
        //request网络请求地址
        initAddress(userId, userCode);
        //网络请求数据
        fictiousData(userId, userCode, orderId);
    }

    /**
     * Fetches the user's address list and shows either the filled address row or the add-address
     * row, never both.
     */
    private void initAddress(String userId, String userCode) {
        //地址列表
        HttpClient.getIns();
        MyService myService = HttpClient.createService(MyService.class);
        myService.addressList(userId, userCode).enqueue(new MyCallback<AddressManage>() {
            @Override
            public void onSucc(Response<AddressManage> response) {

                // The displayed address is always entry 0 of the list. For example, with three
                // saved addresses the first one is shown, its area and detail joined without a
                // separator.
                addressManager = response.body().getData();
                if (addressManager != null && addressManager.size() > 0) {
                    for (int i = 0; i < addressManager.size(); i++) {
                        mLlAddressshow.setVisibility(View.VISIBLE);
                        mLlAndaddress.setVisibility(View.GONE);
                        mAddressManage = addressManager.get(0);
                        reciveName = mAddressManage.getUname();
                        reciveMobile = mAddressManage.getMobile();
                        reciveAddress = mAddressManage.getDetail();
                        mTvAcceptname.setText(reciveName);
                        mTvAcceptnumber.setText(reciveMobile);
                        mTvAcceptaddress.setText(mAddressManage.getArea()+reciveAddress );

                    }
                } else {

                    // A null or empty list shows only the add-address row, which opens
                    // AddNewAddressActivity when tapped.
                    mLlAndaddress.setVisibility(View.VISIBLE);
                    mLlAddressshow.setVisibility(View.GONE);
                }
            }

            // On failure nothing changes, so both rows keep the visibility set in the layout.
            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * 接收EventBus消息
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Codes not listed below are ignored, including 10047, which payType posts from this same
        // activity.
        switch (message.what) {
            case 10037:
                /**
                 * 添加地址获取到的信息
                 */
                initAddress(userId, userCode);
                break;
            // message.obj must be an AddressManage, or the cast throws. Only the three texts and
            // mAddressManage change. The reciveName, reciveMobile and reciveAddress fields keep
            // the earlier values.
            case 10041:
                // 选中的地址
                mAddressManage = (AddressManage) message.obj;
                mTvAcceptname.setText(mAddressManage.getUname());
                mTvAcceptnumber.setText(mAddressManage.getMobile());
                mTvAcceptaddress.setText(mAddressManage.getArea() + mAddressManage.getDetail());
                break;
            // Handled the same way as 10037: the whole list is fetched again and entry 0 is shown.
            case 10042:
                initAddress(userId, userCode);
                break;
        }
    }

    /**
     * 获取订单详情，根据订单状态显示
     */
    private void fictiousData(String mUid, String mUcode, String mOrderid) {
        /**
         * 除待付款外都显示提取链接和提取码
         */
        ProgressUtils.show(mContext);
        HttpClient.getIns();
        MyService fictitiousDetail = HttpClient.createService(MyService.class);
        fictitiousDetail.fictitiousDetail(mUid, mUcode, mOrderid).enqueue(new MyCallback<BaseBean<FictitiousDetail>>() {
            @Override
            public void onSucc(Response<BaseBean<FictitiousDetail>> response) {
                // The progress dialog shown before the request is dismissed on both success and
                // failure.
                ProgressUtils.dismiss();
                FictitiousDetail fictitiousDetails = response.body().getData();
                if (fictitiousDetails != null) {
                    sname = fictitiousDetails.getRname();
                    mPayWay = fictitiousDetails.getPayway();
                    mSecondOrders = fictitiousDetails.getGoods();
                    mTvOrdernumber.setText("订单编号：" + fictitiousDetails.getOrderid());
                    String status = fictitiousDetails.getStatus();
                    // Status strings map to labels: "0" 待付款, "1" 已付款, "3" 待评价, "4" 交易成功. Any other
                    // value, for example "2", falls to 交易关闭. Only "0" hides the link section.
                    if (status.equals("0")) {
                        initToolbar("待付款");
                        mTvOrderstate.setText("待付款");
                        // onClick compares this text. 付款 leads to payType.
                        mTvPay.setText("付款");
                        mllLink.setVisibility(View.GONE);
                    } else if (status.equals("1")) {
                        initToolbar("已付款");
                        mTvOrderstate.setText("已付款");
                        mTvPay.setVisibility(View.GONE);
                        mllLink.setVisibility(View.VISIBLE);
                        mTvExtractherf.setText(fictitiousDetails.getFetchlink());
                        mTvExtractcode.setText(fictitiousDetails.getFetchcode());
                    } else if (status.equals("3")) {
                        initToolbar("待评价");
                        mTvOrderstate.setText("待评价");
                        // onClick compares this exact text to open the evaluation screen, so the
                        // two strings must stay identical.
                        mTvPay.setText("评价");
                        mllLink.setVisibility(View.VISIBLE);
                        mTvExtractherf.setText(fictitiousDetails.getFetchlink());
                        mTvExtractcode.setText(fictitiousDetails.getFetchcode());
                    } else if (status.equals("4")) {
                        initToolbar("交易成功");
                        mTvOrderstate.setText("交易成功");
                        mTvPay.setVisibility(View.GONE);
                        mllLink.setVisibility(View.VISIBLE);
                        mTvExtractherf.setText(fictitiousDetails.getFetchlink());
                        mTvExtractcode.setText(fictitiousDetails.getFetchcode());
                    } else {
                        initToolbar("交易关闭");
                        mTvOrderstate.setText("交易关闭");
                        mTvPay.setVisibility(View.GONE);
                        mllLink.setVisibility(View.VISIBLE);
                        mTvExtractherf.setText(fictitiousDetails.getFetchlink());
                        mTvExtractcode.setText(fictitiousDetails.getFetchcode());
                    }
                    //保留两位小数
                    DecimalFormat df = new DecimalFormat("0.00");
                    // Only the first goods entry is displayed, even when the order holds several.
                    ImageLoad.getIns(mContext).load(fictitiousDetails.getGoods().get(0).getPoster(), mIvGoodpicture);
                    mTvGooddescripe.setText(fictitiousDetails.getGoods().get(0).getGname());
                    mTvPrice1.setText(df.format(Double.parseDouble
                            (fictitiousDetails.getGoods().get(0).getPrice())));
                    mTvGoodnumber.setText(fictitiousDetails.getGoods().get(0).getNums());
                    String s = fictitiousDetails.getFee();
                    // The fee string must parse as an integer. For example, "0" shows 包邮 (free
                    // shipping), and "8" is shown unchanged as "8".
                    int i1 = Integer.parseInt(s);
                    if (i1 == 0) {
                        mTvFee.setText("包邮");
                    } else {
                        mTvFee.setText(s);
                    }
                    //保留两位小数
                    mTvPrice.setText(df.format(Double.parseDouble(fictitiousDetails.getAmount())));
                    // getCtime is formatted with the pattern yyyy-MM-dd HH:mm:ss before the label
                    // is prefixed.
                    mTvTime.setText("创建时间：" + DateUtils.timeStamp(fictitiousDetails.getCtime()
                            , "yyyy-MM-dd HH:mm:ss"));
                    // The same amount fills three views: price, total price and amount price.
                    mTvTotalprice.setText(df.format(Double.parseDouble(fictitiousDetails.getAmount())));
                    //保留两位小数
                    mTvAmountprice.setText(df.format(Double.parseDouble(fictitiousDetails.getAmount())));

                }
            }

            @Override
            public void onFail(String message) {
                ProgressUtils.dismiss();
                // Failure only dismisses the progress dialog and shows the message in a toast. The
                // layout's placeholder values remain.
                ToastUtils.show(mContext, message);
            }
        });
    }

    @OnClick({R.id.llt_add_address, R.id.ll_addressshow, R.id.tv_pay})
    public void onClick(View view) {
        // One handler serves the three views that the binder wires to it. The view id decides the
        // action.
        switch (view.getId()) {
            case R.id.tv_pay:
                // The choice depends on the button's current text, which fictiousData set from the
                // status. Only status "3" produces 评价.
                if (mTvPay.getText().toString().equals("评价")) {
                    mIntent = new Intent(mContext, PublishEvaluateActivity.class);
                    mIntent.putExtra("orderId", orderId);
                    // The goods list is sent as a Serializable extra, so its runtime list type
                    // must implement Serializable.
                    mIntent.putExtra("evaletegood", (Serializable) mSecondOrders);
                    startActivity(mIntent);
                } else {
                    // mPayWay is passed here and also checked inside payType, so both refer to the
                    // same value.
                    payType(userId, userCode, orderId, mPayWay);
                }
                break;
            case R.id.llt_add_address:
                //地址
                mIntent = new Intent(mContext, AddNewAddressActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_addressshow:
                mIntent = new Intent(mContext, AddressManageActivity.class);
                // Opens the address list with AppConstants.EXTAR_SELECT_ADS set to true.
                mIntent.putExtra(AppConstants.EXTAR_SELECT_ADS, true);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * 注册EventBus
     */
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible. The isRegistered check keeps
        // EventBus from rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 解除EventBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy means address messages are still delivered while the
        // activity is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Pays for the order by the method stored in the order. "3" goes through selfPayWay, and every
     * other value goes through otherPayWay.
     */
    private void payType(String uid, String ucode, String orderid, String payway) {
        // Returns before showing the progress dialog, so no dialog is left open when the order
        // detail has not loaded yet.
        if (mPayWay == null) {
            return;
        }
        ProgressUtils.show(mContext);
        HttpClient.getIns();
        MyService myServer = HttpClient.createService(MyService.class);
        Log.i("test", "uid:" + uid + "orderid:" + orderid + "payway:" + payway);
        if (mPayWay.equals("3")) {
            /**
             * 余额支付，成功后发送事件通知
             */
            myServer.selfPayWay(uid, ucode, orderid, payway).enqueue(new MyCallback<BaseBean<String>>() {
                @Override
                public void onSucc(Response<BaseBean<String>> response) {
                    Log.i("test", response.body().getData().toString());
                    ProgressUtils.dismiss();

                    // A successful balance payment is broadcast as a Message with what 10047 and
                    // obj "jine" before PaySuccessActivity opens.
                    Message msg = new Message();
                    msg.what = 10047;
                    msg.obj = "jine";
                    EventBus.getDefault().post(msg);

                    ToastUtils.show(mContext, UiUtils.getString(R.string.buy_success));

                    Intent intent = new Intent(mContext, PaySuccessActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onFail(String message) {
                    ProgressUtils.dismiss();
                    // Balance-payment failure is only logged and shows no toast, unlike the other
                    // path.
                    Log.i("test", message);
                }
            });
        } else {
            myServer.otherPayWay(uid, ucode, orderid, payway).enqueue(new MyCallback<BaseBean<ShoppingCarOrder>>() {
                @Override
                public void onSucc(Response<BaseBean<ShoppingCarOrder>> response) {
                    ProgressUtils.dismiss();
                    // The server returns the order id, the pay amount and the notify value that
                    // the payment SDK calls below consume.
                    ShoppingCarOrder data = response.body().getData();
                    // 此部分调用支付宝或者微信支付
                    if (mPayWay.equals("1")) {
                        //此处是返回支付订单
                        AliPay aliPay = new AliPay(FictitiousDetailActivity.this);
                        // The amount charged is the server's payamount, not the amount shown on
                        // screen.
                        aliPay.setOrderid(data.getOrderid()).setPrice(data.getPayamount()).setTitle(sname)
                                .setAliPayCallBackListener(new AliPay.AliPayCallBackListener() {
                                    @Override
                                    public void onPaySuccess(int code, String msg) {
                                        //支付成功调用该方法
                                        ToastUtils.show(mContext, msg);
                                        Intent intent = new Intent(mContext, PaySuccessActivity.class);
                                        startActivity(intent);

                                    }

                                    @Override
                                    public void onPayFail(int code, String msg) {
                                        //支付失败调用该方法
                                        ToastUtils.show(mContext, msg);
                                    }
                                });
                        // The result arrives through the listener above. Only success opens
                        // PaySuccessActivity.
                        aliPay.pay();


                    } else if ("2".equals(mPayWay)) {
                        ProgressUtils.dismiss();
                        WeChatPay weChatPay = new WeChatPay(FictitiousDetailActivity.this);
                        // payamount is parsed to a double for WeChatPay. Any payway other than "1"
                        // or "2" starts no payment after the request succeeds.
                        weChatPay.sendPayReq(data.getOrderid(), Double.parseDouble(data.getPayamount())
                                , data.getNotify());
                    }


                }

                @Override
                public void onFail(String message) {
                    //网络请求错误返回该方法
                    ProgressUtils.dismiss();
                    // Request errors are both shown to the user and logged.
                    ToastUtils.show(mContext, message);
                    Log.i("test", "错误信息" + message);
                }
            });
        }
    }
}

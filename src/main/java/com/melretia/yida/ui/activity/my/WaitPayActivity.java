/*
 * Shows one order's detail screen and drives its single action button. onCreateActivity reads the
 * stored user and the order id from the Intent, then initData fetches the order and fills the
 * receiver, price and time views. The order status selects the toolbar title, the status label,
 * and the action button's text or whether it is hidden; statuses "2" to "4" also fetch tracking
 * through orderListLogistatus. onClick routes on the button's text to the evaluation screen, to
 * confirmOrder, or to payType, which picks a server call and then a payment path from mPayWay.
 * Fields filled by the order response (goodOrder, mPayWay, mSecondOrder, poster, sname) are shared
 * with these later handlers and stay null until that response arrives.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.adapter.SecondAdapter;
import com.melretia.yida.alipay.AliPay;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.FristWaitPay;
import com.melretia.yida.bean.LogisticStatus;
import com.melretia.yida.bean.Logistics;
import com.melretia.yida.bean.SecondOrder;
import com.melretia.yida.bean.ShoppingCarOrder;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.IntegralMallService;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.mall.LogisticsStatusActivity;
import com.melretia.yida.ui.activity.shopcart.PaySuccessActivity;
import com.melretia.yida.utils.DateUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import simcpux.WeChatPay;

public class WaitPayActivity extends BaseActivity {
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
    @BindView(R.id.tv_ordernumber)
    TextView mTvOrdernumber;
    @BindView(R.id.tv_orderstate)
    TextView mTvOrderstate;
    @BindView(R.id.rc_secondwaitpay)
    RecyclerView mRcSecondwaitpay;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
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
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.tv_nologistics)
    TextView mTvNologistics;
    @BindView(R.id.tv_logaddress)
    TextView mTvLogaddress;
    @BindView(R.id.tv_logstate)
    TextView mTvLogstate;
    @BindView(R.id.tv_logtime)
    TextView mTvLogtime;
    @BindView(R.id.iv_selectlog)
    ImageView mIvSelectlog;
    @BindView(R.id.rl_yeslogistics)
    RelativeLayout mRlYeslogistics;
    private SecondAdapter mSecondAdapter;
    /**
     * Backing list for the goods adapter; it is never cleared here, so each successful order
     * response appends to it.
     */
    private List<SecondOrder> mFristWaitPays = new ArrayList<>();
    private User mUser;
    /**
     * Reused by every navigation in onClick.
     */
    private Intent mIntent;
    private String userId;
    private String orderId;
    /**
     * Goods list from the order response, passed whole to the evaluation screen.
     */
    private List<SecondOrder> mSecondOrder;
    private String goodType;
    private String userCode;
    /**
     * Payment method from the order: payType sends "3" to selfPayWay, "1" to Alipay and "2" to
     * WeChat Pay.
     */
    private String mPayWay;
    private FristWaitPay goodOrder;
    /**
     * Receiver name, used as the Alipay order title.
     */
    private String sname;
    /**
     * Poster of the first good, passed to the logistics screen.
     */
    private String poster;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_waitpay;
    }

    /**
     * getUserInfo must run before initData, because it sets the userId, userCode and orderId that
     * initData sends.
     */
    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // A provisional title; initData replaces it once the order status is known.
        initToolbar("待付款");
        getUserInfo();
        initData(userId, userCode, orderId);
    }

    private void getUserInfo() {
        // The layout manager is set here, before initData attaches an adapter.
        mRcSecondwaitpay.setLayoutManager(new LinearLayoutManager(mContext));
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        // With no stored user, userId and userCode stay null and are still sent with every
        // request.
        if (mUser != null) {
            userId = mUser.getUid();
            userCode = mUser.getUcode();
        }
        orderId = getIntent().getStringExtra("orderId");
        goodType = getIntent().getStringExtra("goodType");
    }

    /**
     * Fetches the order detail and fills the screen from it; a null data object leaves every view
     * at its layout default.
     */
    private void initData(String uid, String ucode, String orderId) {
        HttpClient ins = HttpClient.getIns();
        ins.createService(MyService.class).GoodsCouserDetail(uid, ucode, orderId).enqueue(new MyCallback<BaseBean<FristWaitPay>>() {

            @Override
            public void onSucc(Response<BaseBean<FristWaitPay>> response) {
                goodOrder = response.body().getData();
                if (goodOrder != null) {
                    sname = goodOrder.getRname();
                    // This assumes the order has at least one good.
                    poster = goodOrder.getGoods().get(0).getPoster();
                    mPayWay = goodOrder.getPayway();
                    mTvOrdernumber.setText("订单编号：" + goodOrder.getOrderid());
                    String orderStatus = goodOrder.getStatus();
                    mSecondOrder = goodOrder.getGoods();
                    mTvAcceptname.setText(goodOrder.getRname());
                    mTvAcceptnumber.setText(goodOrder.getMobile());
                    mTvAcceptaddress.setText(goodOrder.getArea() + goodOrder.getAddress());
                    // Example: status "2" fetches tracking, sets the title and label to "待收货" and
                    // the button to "确认收货", which onClick later maps to confirmOrder.
                    if (orderStatus.equals("0")) {
                        initToolbar("待付款");
                        mTvOrderstate.setText("待付款");
                        mTvPay.setText("付款");
                    } else if (orderStatus.equals("1")) {
                        initToolbar("已付款");
                        mTvOrderstate.setText("已付款");
                        mTvPay.setVisibility(View.GONE);
                    } else if (orderStatus.equals("2")) {
                        orderListLogistatus(userId, userCode, orderId);
                        initToolbar("待收货");
                        mTvOrderstate.setText("待收货");
                        mTvPay.setText("确认收货");
                    } else if (orderStatus.equals("3")) {
                        orderListLogistatus(userId, userCode, orderId);
                        initToolbar("待评价");
                        mTvOrderstate.setText("待评价");
                        mTvPay.setText("评价");
                    } else if (orderStatus.equals("4")) {
                        orderListLogistatus(userId, userCode, orderId);
                        initToolbar("交易成功");
                        mTvOrderstate.setText("交易成功");
                        mTvPay.setVisibility(View.GONE);
                    }
                    else {
                        initToolbar("交易关闭");
                        mTvOrderstate.setText("交易关闭");
                        mTvPay.setVisibility(View.GONE);
                    }
                    List<SecondOrder> goods = goodOrder.getGoods();
                    Log.i("test", "" + goods.size());
                    // Goods are added only when the list is non-empty; otherwise the adapter
                    // starts with an empty list.
                    if (goods != null && goods.size()>0) {
                        mFristWaitPays.addAll(goods);
                    }
                    // The adapter also receives the order's type from the response.
                    mSecondAdapter = new SecondAdapter(R.layout.item_secondorder, mFristWaitPays, mContext, goodOrder.getOrdertype());
                    mRcSecondwaitpay.setAdapter(mSecondAdapter);
                    String fee = goodOrder.getFee();
                    // The fee must be an integer string: "0" shows "包邮", while "12" is shown
                    // unchanged as "12".
                    int i = Integer.parseInt(fee);
                    if (i == 0) {
                        mTvFee.setText("包邮");
                    } else {
                        mTvFee.setText(fee);
                    }
                    // The "0.00" pattern always prints two decimals, so an amount of "25" shows as
                    // "25.00" and "3.456" as "3.46"; the same amount fills three views.
                    DecimalFormat df = new DecimalFormat("0.00");
                    mTvPrice.setText(df.format(Double.parseDouble(goodOrder.getAmount())));
                    // ctime is converted by DateUtils.timeStamp using the given date-time pattern.
                    mTvTime.setText("创建时间：" + DateUtils.timeStamp(goodOrder.getCtime(), "yyyy-MM-dd HH:mm:ss"));
                    mTvTotalprice.setText(df.format(Double.parseDouble(goodOrder.getAmount())));
                    mTvAmountprice.setText(df.format(Double.parseDouble(goodOrder.getAmount())));
                }
            }

            @Override
            public void onFail(String message) {
                // On failure only the progress dialog is dismissed; the views keep their layout
                // defaults.
                ProgressUtils.dismiss();
            }
        });
    }

    /**
     * Dispatch for the pay button depends on its displayed text, so the labels set in initData are
     * also the keys here; changing one requires changing the other.
     */
    @OnClick({R.id.tv_pay, R.id.rl_yeslogistics, R.id.iv_selectlog})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                if (mTvPay.getText().equals("评价")) {
                    mIntent = new Intent(mContext, PublishEvaluateActivity.class);
                    mIntent.putExtra("orderId", orderId);
                    mIntent.putExtra("evaletegood", (Serializable) mSecondOrder);
                    startActivity(mIntent);
                } else if (mTvPay.getText().equals("确认收货")) {
                    confirmOrder(userId, userCode, orderId);
                } else if (mPayWay != null) {
                    payType(userId, userCode, orderId, mPayWay);
                }
                break;
            case R.id.rl_yeslogistics:
            case R.id.iv_selectlog:
                // The logistics row and its selector icon both pass poster and type "1".
                mIntent = new Intent(mContext, LogisticsStatusActivity.class);
                mIntent.putExtra("orderid", orderId);
                mIntent.putExtra("poster", poster);
                mIntent.putExtra("type","1");
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Sends the receipt confirmation and shows the server's message whether status is 0 or not. A
     * null body or a network failure shows nothing, and the screen is not refreshed afterwards.
     */
    private void confirmOrder(String uid, String ucode, String orderid) {
        HttpClient ins = HttpClient.getIns();
        ins.createService(MyService.class).confirmOrder(uid, ucode, orderid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> baseBean = response.body();
                if (baseBean == null) {
                    return;
                }
                if (baseBean.getStatus() == 0) {
                    ToastUtils.show(mContext, baseBean.getMsg());
                } else {
                    ToastUtils.show(mContext, baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
            }
        });
    }

    /**
     * Shows progress and chooses a request by mPayWay; the only caller passes mPayWay as payway,
     * so the branch and the request agree.
     */
    private void payType(String uid, String ucode, String orderid, String payway) {
        ProgressUtils.show(mContext);
        HttpClient ins = HttpClient.getIns();
        MyService myServer = ins.createService(MyService.class);
        // Method "3" settles on the server directly. On success it posts a Message with what 10047
        // and the order amount as a Double on the default EventBus, then opens PaySuccessActivity.
        if (mPayWay.equals("3")) {
            myServer.selfPayWay(uid, ucode, orderid, payway).enqueue(new MyCallback<BaseBean<String>>() {
                @Override
                public void onSucc(Response<BaseBean<String>> response) {
                    ProgressUtils.dismiss();
                    Message msg = new Message();
                    msg.what = 10047;
                    // The amount comes from the loaded order, not from this response.
                    msg.obj = Double.parseDouble(goodOrder.getAmount());
                    EventBus.getDefault().post(msg);
                    ProgressUtils.dismiss();
                    Intent intent = new Intent(mContext, PaySuccessActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onFail(String message) {
                    ProgressUtils.dismiss();
                }
            });
        } else {
            // Other methods first ask the server for a ShoppingCarOrder, whose order id, pay
            // amount and notify value are handed to the payment SDK.
            myServer.otherPayWay(uid, ucode, orderid, payway).enqueue(new MyCallback<BaseBean<ShoppingCarOrder>>() {
                @Override
                public void onSucc(Response<BaseBean<ShoppingCarOrder>> response) {
                    ProgressUtils.dismiss();
                    ShoppingCarOrder data = response.body().getData();

                    // With Alipay, the success callback shows the message and opens
                    // PaySuccessActivity, while the failure callback only shows the message.
                    if (mPayWay.equals("1")) {
                        AliPay aliPay = new AliPay(WaitPayActivity.this);
                        aliPay.setOrderid(data.getOrderid())
                                .setPrice(data.getPayamount())
                                .setTitle(sname)
                                .setAliPayCallBackListener(new AliPay.AliPayCallBackListener() {
                                    @Override
                                    public void onPaySuccess(int status, String msg) {
                                        ToastUtils.show(mContext,msg);
                                        Intent intent = new Intent(mContext, PaySuccessActivity.class);
                                        startActivity(intent);
                                    }
                                    @Override
                                    public void onPayFail(int status, String msg) {
                                        ToastUtils.show(mContext,msg);
                                    }
                                });
                        aliPay.pay();
                    } else if ("2".equals(mPayWay)) {
                        WeChatPay chatPay = new WeChatPay(WaitPayActivity.this);
                        chatPay.sendPayReq(data.getOrderid(), Double.parseDouble(data.getPayamount()), data.getNotify());
                    }
                }

                @Override
                public void onFail(String message) {
                    ProgressUtils.dismiss();
                    Log.i("test", "错误信息" + message);
                }
            });
        }
    }

    /**
     * Fetches tracking for the order. A non-empty info list shows the tracking row filled from
     * state and the first entry; otherwise the "no logistics" label is shown.
     */
    private void orderListLogistatus(String uid, String ucode, String orderid) {
        ProgressUtils.show(mContext);
        HttpClient ins = HttpClient.getIns();
        ins.createService(IntegralMallService.class).orderlogistics(uid, ucode, orderid).enqueue(new MyCallback<Logistics>() {
            @Override
            public void onSucc(Response<Logistics> response) {
                ProgressUtils.dismiss();
                final Logistics logistics = response.body().getData();
                if (logistics != null) {
                    List<LogisticStatus> lists = logistics.getInfo();
                    if (lists != null && lists.size() > 0) {
                        Log.i("test", lists.size() + "物流的长度");
                        mTvNologistics.setVisibility(View.GONE);
                        mRlYeslogistics.setVisibility(View.VISIBLE);
                        // States "0" to "5" each get their own label; any other value, such as
                        // "6", falls through to "退回".
                        if (logistics.getState().equals("0")) {
                            mTvLogstate.setText("在途");
                        } else if (logistics.getState().equals("1")) {
                            mTvLogstate.setText("揽件");
                        } else if (logistics.getState().equals("2")) {
                            mTvLogstate.setText("异常");
                        } else if (logistics.getState().equals("3")) {
                            mTvLogstate.setText("签收");
                        } else if (logistics.getState().equals("4")) {
                            mTvLogstate.setText("签收异常");
                        } else if (logistics.getState().equals("5")) {
                            mTvLogstate.setText("派件");
                        } else {
                            mTvLogstate.setText("退回");
                        }
                        // The address text and time both come from the first entry of info.
                        mTvLogaddress.setText(logistics.getInfo().get(0).getContext());
                        mTvLogtime.setText(logistics.getInfo().get(0).getTime());
                    } else {
                        mTvNologistics.setVisibility(View.VISIBLE);
                        mRlYeslogistics.setVisibility(View.GONE);
                    }
                } else {
                    // With no logistics object, the "no logistics" label is shown and the tracking
                    // row is hidden.
                    ProgressUtils.dismiss();
                    mTvNologistics.setVisibility(View.VISIBLE);
                    mRlYeslogistics.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String message) {
                // On failure neither tracking view changes visibility, so the layout's initial
                // state remains.
                ProgressUtils.dismiss();
            }
        });
    }
}

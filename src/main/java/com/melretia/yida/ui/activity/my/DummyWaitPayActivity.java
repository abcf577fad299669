/*
 * Shows one short-course order that is fetched from the server by its order id, and lets the user
 * pay for it or evaluate it. onCreateActivity reads the order id from the intent and the user from
 * local storage, then initData requests the order detail and fills every view. The response also
 * sets the status-dependent toolbar, state text and button, and saves the pay way, course name and
 * poster in fields. onClick reads those fields: the button's label picks evaluation or payment,
 * and payType routes the payment by pay way to a server-only call, AliPay or WeChat.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.alipay.AliPay;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.FristDummyWaitPay;
import com.melretia.yida.bean.ShoppingCarOrder;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.shopcart.PaySuccessActivity;
import com.melretia.yida.utils.DateUtils;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import simcpux.WeChatPay;

/**
 * 短训课待支付
 */

public class DummyWaitPayActivity extends BaseActivity {

    @BindView(R.id.tv_ordernumber)
    TextView mTvOrdernumber;
    @BindView(R.id.tv_orderstate)
    TextView mTvOrderstate;
    @BindView(R.id.iv_goodpicture)
    ImageView mIvGoodpicture;
    @BindView(R.id.tv_gooddescripe)
    TextView mTvGooddescripe;
    @BindView(R.id.tv_copyright)
    TextView mTvCopyright;
    @BindView(R.id.tv_newprice)
    TextView mTvNewprice;
    @BindView(R.id.tv_oldprice)
    TextView mTvOldprice;
    @BindView(R.id.tv_lecturename)
    TextView mTvLecturename;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_amountprice)
    TextView mTvAmountprice;
    @BindView(R.id.tv_priceflag)
    TextView mTvPriceflag;
    @BindView(R.id.tv_createtime)
    TextView mTvCreatetime;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_totalprice)
    TextView mTvTotalprice;
    @BindView(R.id.tv_priceflag2)
    TextView mTvPriceflag2;
    /**
     * The course name from the order detail, later used as the AliPay order title.
     */
    private String sname;
    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     * mUserId and mUserCode come from the stored user and stay null when no user is stored, yet
     * they are still sent on every request.
     */
    private String mUserCode;
    private String mUserId;
    /**
     * This order id is taken from the launching intent under the key "orderId" and is passed to
     * the detail request, the evaluation screen and the payment calls.
     */
    private String orderId;
    /**
     * Always two decimal places, so a price string "12.5" is parsed to 12.5 and shown as "12.50",
     * and "3" is shown as "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private User mUser;
    /**
     * The pay way code from the order detail. It is null until the detail response arrives, which
     * makes onClick ignore pay taps made before then.
     */
    private String mPayWay;
    private Intent mIntent;
    /**
     * The poster URL shown as the course image, which is also forwarded to the evaluation screen.
     */
    private String poster;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_dummywaitpay;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // mContext must be set before any helper below uses it for storage, progress or toasts.
        mContext = this;
        orderId = getIntent().getStringExtra("orderId");
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            mUserId = mUser.getUid();
            mUserCode = mUser.getUcode();
        }
        // The request is made even when no user is stored, in which case null credentials are
        // sent.
        initData(mUserId, mUserCode, orderId);

    }

    private void initData(String uid, String ucode, String orderid) {
        // The progress indicator is dismissed in both onSucc and onFail, so it never outlives the
        // request.
        ProgressUtils.show(mContext);
        MyService myService = HttpClient.getIns().createService(MyService.class);
        myService.dummyCouserDetail(uid, ucode, orderid).
                enqueue(new MyCallback<BaseBean<FristDummyWaitPay>>() {
                    @Override
                    public void onSucc(Response<BaseBean<FristDummyWaitPay>> response) {
                        ProgressUtils.dismiss();
                        // A null data object leaves every view as laid out and all the order
                        // fields unset.
                        FristDummyWaitPay dummyWaitPay = response.body().getData();
                        if (dummyWaitPay != null) {
                            sname = dummyWaitPay.getGname();
                            mPayWay = dummyWaitPay.getPayway();
                            mTvOrdernumber.setText("订单编号：" + dummyWaitPay.getOrderid());
                            orderStatus = dummyWaitPay.getStatus();
                            poster = dummyWaitPay.getPoster();
                                /*
                                 * 订单状态
                                 */
                            if (orderStatus.equals("0")) {
                                // Status "0" keeps the button for payment and status "3" relabels
                                // it for evaluation. Statuses "1" and "4" and any other value hide
                                // the button, so no action is offered.
                                initToolbar("待付款");
                                mTvOrderstate.setText("待付款");
                                mTvPay.setText("付款");
                            } else if (orderStatus.equals("1")) {
                                initToolbar("已付款");
                                mTvOrderstate.setText("已付款");
                                mTvPay.setVisibility(View.GONE);
                            } else if (orderStatus.equals("3")) {
                                initToolbar("待评价");
                                mTvOrderstate.setText("待评价");
                                // This label is the exact string onClick compares against, so
                                // changing one without the other turns evaluation taps into
                                // payment attempts.
                                mTvPay.setText("评价");
                            } else if (orderStatus.equals("4")) {
                                initToolbar("交易成功");
                                mTvOrderstate.setText("交易成功");
                                mTvPay.setVisibility(View.GONE);
                            } else {
                                initToolbar("交易关闭");
                                mTvOrderstate.setText("交易关闭");
                                mTvPay.setVisibility(View.GONE);
                            }
                            /*
                             * 商品图片
                             */
                            ImageLoad.getIns(mContext).
                                    load(poster, mIvGoodpicture);
                            /*
                             * 商品描述
                             */
                            mTvGooddescripe.setText(dummyWaitPay.getGname());
                            if (dummyWaitPay.getIscp().equals("1")) {
                                mTvCopyright.setText("版权课程");
                            } else {
                                mTvCopyright.setText("非版权课程");
                            }
                            mTvNewprice.setText(df.format(Double.parseDouble(dummyWaitPay.getPrice())));
                            // Despite the field name, this view shows the quantity with an "x"
                            // prefix, so nums "2" appears as "x2".
                            mTvOldprice.setText("x" + dummyWaitPay.getNums());
                            /*
                             * 讲师
                             */
                            mTvLecturename.setText(dummyWaitPay.getTname());
                            /*
                             * 辅导地址
                             */
                            mTvAddress.setText("地点：" + dummyWaitPay.getPlace());
                            /*
                             * 辅导时间
                             */
                            String startTime = dummyWaitPay.getStarttime();
                            String endTime = dummyWaitPay.getEndtime();
                            // Both ends use the yyyy.MM.dd pattern and are joined by a single
                            // hyphen.
                            mTvTime.setText("时间：" + DateUtils.timeStampmomth(startTime, "yyyy.MM.dd") +
                                    "-" + DateUtils.timeStampmomth(endTime, "yyyy.MM.dd"));

                            // The same amount string is formatted for three views: this one,
                            // mTvAmountprice and mTvTotalprice.
                            mTvPrice.setText(df.format(Double.parseDouble(dummyWaitPay.getAmount())));
                            mTvAmountprice.setText(df.format(Double.parseDouble(dummyWaitPay.getAmount())));

                            // The creation time uses a different helper and a full date-time
                            // pattern, unlike the day-only course dates above.
                            mTvCreatetime.setText("创建时间：" + DateUtils.timeStamp(dummyWaitPay.getCtime(), "yyyy-MM-dd HH:mm:ss"));
                            mTvTotalprice.setText(df.format(Double.parseDouble(dummyWaitPay.getAmount())));

                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        // The server or network message is shown as it is and the screen stays
                        // unfilled.
                        ToastUtils.show(mContext, message);
                    }
                });
    }


    @OnClick(R.id.tv_pay)
    public void onClick() {
        // The button's current label, not orderStatus, decides the action, so this depends on
        // initData having set the label for status "3".
        if (mTvPay.getText().toString().equals("评价")) {
            mIntent = new Intent(mContext, GoEvaluteActivity.class);
            // The evaluation screen receives the order id and the poster under the keys "orderId"
            // and "poster".
            mIntent.putExtra("orderId", orderId);
            mIntent.putExtra("poster", poster);
            startActivity(mIntent);
        } else if (mPayWay != null) {
            payType(mUserId, mUserCode, orderId, mPayWay);
        }
    }

    private void payType(String uid, String ucode, String orderid, String payway) {
        // Both callbacks of whichever request is sent below dismiss this indicator.
        ProgressUtils.show(mContext);
        MyService myServer = HttpClient.getIns().createService(MyService.class);
        Log.i("test", "uid:" + uid + "orderid:" + orderid + "payway:" + payway);
        // Pay way "3" is settled entirely by the server call and returns only a string, so no
        // client payment SDK is involved.
        if (mPayWay.equals("3")) {
            myServer.selfPayWay(uid, ucode, orderid, payway).
                    enqueue(new MyCallback<BaseBean<String>>() {
                        @Override
                        public void onSucc(Response<BaseBean<String>> response) {
                            Log.i("test", response.body().getData().toString());
                            ProgressUtils.dismiss();

                            // A Message is posted on the default EventBus so any subscriber
                            // registered for Message can react to the purchase; the what code and
                            // obj value are what such a subscriber would check.
                            Message msg = new Message();
                            msg.what = 10047;
                            msg.obj="jine";
                            EventBus.getDefault().post(msg);

                            ToastUtils.show(mContext, UiUtils.getString(R.string.buy_success));
                            // The success screen opens right after the server confirms; this
                            // activity is not finished here.
                            Intent intent = new Intent(mContext, PaySuccessActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onFail(String message) {
                            ProgressUtils.dismiss();
                            Log.i("test", message);
                            ToastUtils.show(mContext, message);
                        }
                    });
        } else {
            // The other pay ways get back a ShoppingCarOrder carrying the order id, pay amount and
            // notify value that the client SDKs need.
            myServer.otherPayWay(uid, ucode, orderid, payway).
                    enqueue(new MyCallback<BaseBean<ShoppingCarOrder>>() {
                        @Override
                        public void onSucc(Response<BaseBean<ShoppingCarOrder>> response) {
                            Log.i("test", "uidfdfsfsf:");
                            ProgressUtils.dismiss();
                            ShoppingCarOrder data = response.body().getData();
                            // Pay way "1" hands the server's order id and pay amount to AliPay,
                            // with the course name as the title.
                            if (mPayWay.equals("1")) {
                                AliPay aliPay = new AliPay(DummyWaitPayActivity.this);
                                aliPay.setOrderid(data.getOrderid())
                                        .setPrice(data.getPayamount()).
                                        setTitle(sname).
                                        setAliPayCallBackListener(new AliPay.AliPayCallBackListener() {
                                            @Override
                                            public void onPaySuccess(int status, String msg) {
                                                // On success the SDK's message is shown and the
                                                // success screen opens; on failure only the message
                                                // is shown and the user stays here.
                                                ToastUtils.show(mContext, msg);
                                                Intent intent = new Intent(mContext, PaySuccessActivity.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onPayFail(int status, String msg) {
                                                ToastUtils.show(mContext, msg);
                                            }
                                        });
                                // The callback listener is set before pay is called, so the result
                                // is delivered to it.
                                aliPay.pay();
                            } else if ("2".equals(mPayWay)) {
                                ProgressUtils.dismiss();
                                WeChatPay chatPay = new WeChatPay(mContext);
                                // Pay way "2" parses the pay amount into a double for WeChat and
                                // passes the notify value along. Any pay way other than "1" or "2"
                                // gets no client step after this response.
                                chatPay.sendPayReq(data.getOrderid(), Double.parseDouble(data.getPayamount()), data.getNotify());
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            ProgressUtils.dismiss();
                            Log.i("test", "错误信息" + message);
                            ToastUtils.show(mContext, message);
                        }
                    });
        }

    }

}

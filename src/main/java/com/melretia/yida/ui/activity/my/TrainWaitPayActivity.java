/*
 * Shows one training-course order, named by the "orderId" intent extra, and lets the user pay for
 * it or open its evaluation screen. onCreateActivity reads the stored user and the order id, then
 * initData fetches the order detail asynchronously. Its callback fills the views, records the pay
 * way, course name and poster, and groups the course days by month for the list adapter. The pay
 * view calls onClick, which either starts GoEvaluteActivity or calls payType. payType relies on
 * mPayWay, which only a successful detail load sets, to choose between a direct payment call and
 * an order call whose result goes to the AliPay or WeChatPay helper.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.adapter.CourseTimeAdapter;
import com.melretia.yida.alipay.AliPay;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.ShoppingCarOrder;
import com.melretia.yida.bean.TrainWaitPay;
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
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import simcpux.WeChatPay;

public class TrainWaitPayActivity extends BaseActivity {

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
    @BindView(R.id.tv_lecturename)
    TextView mTvLecturename;
    @BindView(R.id.tv_newprice)
    TextView mTvNewprice;
    @BindView(R.id.tv_oldprice)
    TextView mTvOldprice;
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

    private CourseTimeAdapter mCourseTimeAdapter;
    /**
     * Receives every course day of the loaded order; the month grouping in initData reads its
     * prefixes from here.
     */
    private List<String> courseTime = new ArrayList<>();
    private User mUser;
    private String mUserId;
    private String mUserCode;
    private String orderId;
    /**
     * Formats prices with exactly two decimals: "12.5" becomes "12.50" and "3" becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Pay way code from the order detail. It stays null until that load succeeds, and onClick
     * starts no payment while it is null.
     */
    private String mPayWay;
    private Intent mIntent;
    /**
     * Course name, later passed to AliPay as the payment title.
     */
    private String sname;
    private String poster;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_trainwaitpay;
    }


    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("待付款");
        mContext = this;
        // Setting the strike-through flag on the paint draws the old price crossed out next to the
        // new price.
        mTvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        orderId = getIntent().getStringExtra("orderId");
        // With no stored user, uid and ucode stay null and are still sent with the detail request.
        if (mUser != null) {
            mUserId = mUser.getUid();
            mUserCode = mUser.getUcode();
        }
        // The request is asynchronous, so views keep their layout defaults until onSucc runs.
        initData(mUserId, mUserCode, orderId);
    }


    private void initData(String uid, String ucode, String orderId) {
        // Both onSucc and onFail dismiss the progress dialog, so either outcome of the request
        // closes it.
        ProgressUtils.show(mContext);
        MyService myService = HttpClient.getIns().createService(MyService.class);
        Call<BaseBean<TrainWaitPay>> openCourseDetail = myService.TrainCouserDetail(uid, ucode, orderId);
        openCourseDetail.enqueue(new MyCallback<BaseBean<TrainWaitPay>>() {
            @Override
            public void onSucc(Response<BaseBean<TrainWaitPay>> response) {
                ProgressUtils.dismiss();
                final TrainWaitPay trainCourse = response.body().getData();
                if (trainCourse != null) {
                    sname = trainCourse.getGname();
                    mPayWay = trainCourse.getPayway();
                    mTvOrdernumber.setText("订单编号：" + trainCourse.getOrderid());
                    String orderStasus = trainCourse.getStatus();
                    poster = trainCourse.getPoster();
                    // Status "0" keeps the button for payment and "3" relabels it for evaluation.
                    // "1", "4" and any other value hide it. onClick later tests the label chosen
                    // here.
                    if (orderStasus.equals("0")) {
                        initToolbar("待付款");
                        mTvOrderstate.setText("待付款");
                        mTvPay.setText("付款");
                    } else if (orderStasus.equals("1")) {
                        initToolbar("已付款");
                        mTvOrderstate.setText("已付款");
                        mTvPay.setVisibility(View.GONE);
                    } else if (orderStasus.equals("3")) {
                        initToolbar("待评价");
                        mTvOrderstate.setText("待评价");
                        mTvPay.setText("评价");
                    } else if (orderStasus.equals("4")) {
                        initToolbar("交易成功");
                        mTvOrderstate.setText("交易成功");
                        mTvPay.setVisibility(View.GONE);
                    } else {
                        initToolbar("交易关闭");
                        mTvOrderstate.setText("交易关闭");
                        mTvPay.setVisibility(View.GONE);
                    }
                    ImageLoad.getIns(mContext).load(trainCourse.getPoster(), mIvGoodpicture);
                    mTvGooddescripe.setText(trainCourse.getGname());
                    if (trainCourse.getIscp().equals("1")) {
                        mTvCopyright.setText("版权课程");
                    } else {
                        mTvCopyright.setText("非版权课程");
                    }
                    mTvLecturename.setText(trainCourse.getTname());
                    // Prices arrive as strings and are parsed to double before formatting. For
                    // example, "199" shows as "199.00", and the old price also gets the money sign
                    // in front.
                    mTvNewprice.setText(df.format(Double.parseDouble(trainCourse.getPrice())));
                    mTvOldprice.setText(UiUtils.getString(R.string.money_sign)+df.format(Double.parseDouble(trainCourse.getMprice())));
                    List<String> days = trainCourse.getDays();
                    if (days != null && days.size() > 0) {
                        courseTime.addAll(days);
                    }
                    // collect the distinct month prefixes of the course days
                    for (int i = 0; i < courseTime.size(); i++) {
                        String couser = courseTime.get(i);
                        // Each day string needs at least six characters, or substring throws.
                        // Because prefixes already seen are skipped, the days "20180301",
                        // "20180315" and "20180402" give date the entries "201803" and "201804",
                        // in first-seen order.
                        String time = couser.substring(0, 6);

                        if (!date.contains(time)) {
                            date.add(couser.substring(0, 6));
                        }

                    }


                    // group the course days by month prefix
                    for (int i = 0; i < date.size(); i++) {
                        // Each prefix gets a new list of the days whose text contains it, so the
                        // example above yields [["20180301","20180315"],["20180402"]]. The inner
                        // loop reads days itself; when days is null or empty, date is empty and
                        // this body never runs.
                        List<String> list = new ArrayList<>();
                        for (int i1 = 0; i1 < days.size(); i1++) {
                            if (days.get(i1).contains(date.get(i))) {
                                list.add(days.get(i1));
                            }
                        }
                        allDates.add(list);
                    }

                    mTvCourseaddress.setText("上课地点:" + trainCourse.getPlace());
                    mTvCoursedays.setText("课程天数：" + trainCourse.getDaynum() + "天");
                    mTvCourseprice.setText(trainCourse.getPrice());
                    mTvAmountprice.setText(df.format(Double.parseDouble(trainCourse.getAmount())));
                    mTvTime.setText("创建时间：" + DateUtils.timeStamp(trainCourse.getCtime(), "yyyy-MM-dd HH:mm:ss"));
                     mTvTotalprice.setText(df.format(Double.parseDouble(trainCourse.getAmount())));

                    // The adapter is created only after allDates is complete, so the list shows
                    // one row per month group.
                    mRcCoursetime.setLayoutManager(new LinearLayoutManager(mContext));
                    mCourseTimeAdapter = new CourseTimeAdapter(R.layout.item_coursetime, allDates, mContext);
                    mRcCoursetime.setAdapter(mCourseTimeAdapter);


                }
            }

            @Override
            public void onFail(String message) {
                ProgressUtils.dismiss();

            }
        });
    }


    /**
     * Both lists are filled only by the detail callback, which appends to them without resetting
     * them. The shown code loads once per onCreateActivity.
     */
    private List<String> date = new ArrayList<>();
    private List<List<String>> allDates=new ArrayList<>();


    @OnClick(R.id.tv_pay)
    public void onClick() {
        // The evaluation label exists only after status "3", so only that case opens
        // GoEvaluteActivity with the order id and poster. Any other visible state pays once
        // mPayWay is known.
        if(mTvPay.getText().equals("评价")) {
            mIntent = new Intent(mContext, GoEvaluteActivity.class);
            mIntent.putExtra("orderId", orderId);
            mIntent.putExtra("poster", poster);
            startActivity(mIntent);
        }else if (mPayWay != null) {
            payType(mUserId, mUserCode, orderId, mPayWay);
        }
    }

    private void payType(String uid, String ucode, String orderid, String payway) {
        ProgressUtils.show(mContext);
        MyService myServer = HttpClient.getIns().createService(MyService.class);
        Log.i("test","uid:"+uid+"orderid:"+orderid+"payway:"+payway);
        // Pay way "3" calls selfPayWay, and its success response alone counts as a finished
        // purchase here. Every other code calls otherPayWay to get an order for a client payment
        // helper.
        if (mPayWay.equals("3")) {
            Call<BaseBean<String>> call = myServer.selfPayWay(uid, ucode, orderid, payway);
            call.enqueue(new MyCallback<BaseBean<String>>() {
                @Override
                public void onSucc(Response<BaseBean<String>> response) {
                    Log.i("test",response.body().getData().toString());
                    ProgressUtils.dismiss();
                    // A Message with what 10047 and obj "jine" goes to the default EventBus for
                    // any subscriber receiving Message events, before the success toast and
                    // screen.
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
                    Log.i("test",message);
                }
            });
        }  else {
            Call<BaseBean<ShoppingCarOrder>> call = myServer.otherPayWay(uid, ucode, orderid, payway);
            call.enqueue(new MyCallback<BaseBean<ShoppingCarOrder>>() {
                @Override
                public void onSucc(Response<BaseBean<ShoppingCarOrder>> response) {
                    Log.i("test","uidfdfsfsf:");
                    ProgressUtils.dismiss();
                    final ShoppingCarOrder data = response.body().getData();

                    // The helpers receive the order id and pay amount returned by the server. "1"
                    // passes them and the course name to AliPay, whose callbacks toast the result
                    // and open PaySuccessActivity only on success. "2" sends them with the notify
                    // value to WeChatPay. Any other code does nothing after the dialog closes.
                    if (mPayWay.equals("1")) {


                        AliPay aliPay = new AliPay(TrainWaitPayActivity.this);
                        aliPay.setOrderid(data.getOrderid()).setPrice(data.getPayamount()).setTitle(sname)
                                .setAliPayCallBackListener(new AliPay.AliPayCallBackListener() {
                                    @Override
                                    public void onPaySuccess(int state, String msg) {
                                        ToastUtils.show(mContext, msg);
                                        Intent intent = new Intent(mContext, PaySuccessActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onPayFail(int state, String msg) {
                                        ToastUtils.show(mContext, msg);
                                    }
                                });
                        aliPay.pay();
                    } else if ("2".equals(mPayWay)) {
                        WeChatPay chatPay = new WeChatPay(mContext);
                        // The amount string is parsed to double here, while AliPay gets it as a
                        // string.
                        chatPay.sendPayReq(data.getOrderid(), Double.parseDouble(data.getPayamount()), data.getNotify());
                    }

                }

                @Override
                public void onFail(String message) {
                    ProgressUtils.dismiss();
                    // A failure only closes the dialog and logs; the pay view stays active, so the
                    // user can tap it again.
                    Log.i("test","错误信息"+message);
                }
            });
        }
    }


}

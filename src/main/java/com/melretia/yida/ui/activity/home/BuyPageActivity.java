/*
 * Lets a logged-in user buy one course: it loads the course details by id, shows price, teacher,
 * place and time, and lets the user pick a quantity, an invoice option and a payment method. The
 * total is worked out in setPrice from the unit price and the quantity, and it is refreshed
 * whenever the quantity changes or a purchase starts. Buying by balance asks for confirmation and
 * then posts a balance-refresh event over EventBus, while Ali and WeChat payments first create an
 * order on the server and then pass its id, amount and notify address to the payment SDK. Invoice
 * details come back over EventBus from InvoiceInformationActivity, which is why the activity stays
 * registered from onStart until onDestroy.
 */
package com.melretia.yida.ui.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.alipay.AliPay;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.BuyResultBean;
import com.melretia.yida.bean.CourseDetailBean;
import com.melretia.yida.bean.InvoceInformation;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.CourseBarService;
import com.melretia.yida.ui.activity.shopcart.InvoiceInformationActivity;
import com.melretia.yida.ui.activity.shopcart.PaySuccessActivity;
import com.melretia.yida.utils.ArithUtils;
import com.melretia.yida.utils.DateUtils;
import com.melretia.yida.utils.DialogUtils;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.CheckBoxSample;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import simcpux.WeChatPay;

/**
 * 购买课程
 */
public class BuyPageActivity extends BaseActivity {

    /**
     * Values sent to the server as the payway parameter, and the PAY_TYPE_BALANCE value also
     * selects the confirmation-dialog path in buy().
     */
    private static final String PAY_TYPE_ALI = "1";
    private static final String PAY_TYPE_WECATH = "2";
    private static final String PAY_TYPE_BALANCE = "3";

    @BindView(R.id.img_image)
    ImageView mImgImage;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_is_copr_course)
    TextView mTxtIsCoprCourse;
    @BindView(R.id.txt_yida_price)
    TextView mTxtYidaPrice;
    @BindView(R.id.txt_bazaar_price)
    TextView mTxtBazaarPrice;
    @BindView(R.id.txt_teacher_name)
    TextView mTxtTeacherName;
    @BindView(R.id.txt_place)
    TextView mTxtPlace;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.img_less_number)
    ImageView mImgLessNumber;
    @BindView(R.id.tv_number)
    EditText mTvNumber;
    @BindView(R.id.img_add_number)
    ImageView mImgAddNumber;
    @BindView(R.id.txt_buil_info)
    TextView mTxtBuilInfo;
    @BindView(R.id.img_arrow_rigth)
    ImageView mImgArrowRigth;
    @BindView(R.id.rlt_buil_info)
    RelativeLayout mRltBuilInfo;
    @BindView(R.id.txt_all_cost)
    TextView mTxtAllCost;
    @BindView(R.id.txt_total)
    TextView mTxtTotal;
    @BindView(R.id.btn_buy)
    Button mBtnBuy;
    @BindView(R.id.llt_content)
    LinearLayout mLltContent;
    @BindView(R.id.txt_balance)
    TextView mTxtBalance;
    @BindViews({R.id.cbx_pay_wechat, R.id.cbx_pay_ali, R.id.cbx_pay_balance})
    List<CheckBoxSample> mCheckboxs;

    /**
     * The course id from the launching intent, sent both with the details request and with the
     * purchase request.
     */
    private String mCid;
    private User mUser;
    private CourseDetailBean mCourseBean;
    private Map<String, String> params;
    private CourseBarService service;
    /**
     * Last total computed by setPrice, which the balance path posts in its refresh event.
     */
    private double mTotalPrice;
    /**
     * Stays null until a payment row is tapped, and buy() refuses to continue while it is null.
     */
    private String mPayway = null;
    /**
     * Stays null until an invoice event arrives, and buy() treats null as "no invoice option
     * chosen yet".
     */
    private InvoceInformation mReceiptInfo;
    /**
     * Created in showData and reused by setPrice, so the total can only be styled after the
     * details have been shown.
     */
    private ForegroundColorSpan mBlueColorSpan;
    private AbsoluteSizeSpan mBigSizeSpan;

    @Override public int getLayoutRes() {
        return R.layout.activity_buypage;
    }

    /**
     * The balance is displayed from the stored user right away, while the course fields stay
     * unfilled until the details request succeeds.
     */
    @Override public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.buy_course));
        mCid = getIntent().getStringExtra(AppConstants.EXTAR_CID);
        // The user is read back from shared preferences under the "key_user_info" key, and its uid
        // and ucode are sent with later requests.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        mTxtBalance.setText(mUser.getBalance());
        getCourseDetail(mCid, mUser.getUid());
    }

    /**
     * 获取课程详情
     *
     * @param cid
     */
    private void getCourseDetail(String cid, String uid) {
        ProgressUtils.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        params.put("uid", uid);

        // The callback runs asynchronously, so the content and the buy button only become visible
        // later, in showData, on a successful response.
        HttpClient.getIns().createService(CourseBarService.class).getCourseDetail(params).enqueue(new MyCallback<CourseDetailBean>() {
            @Override public void onSucc(Response<CourseDetailBean> response) {
                ProgressUtils.dismiss();
                // mCourseBean is set only on success. setPrice relies on it whenever it is non-null.
                mCourseBean = response.body().getData();
                showData(mCourseBean);
            }

            // On failure the progress dialog is closed and nothing else happens, so the course
            // content is never shown.
            @Override public void onFail(String message) {
                ProgressUtils.dismiss();
            }
        });
    }

    /**
     * 显示详情
     *
     * @param bean
     */
    private void showData(CourseDetailBean bean) {
        ImageLoad.getIns(this).load(bean.getPoster(), mImgImage);
        //标题
        SpannableString titleSpanStr = new SpannableString(UiUtils.getString(R.string.course_tip) + bean.getGname());
        ForegroundColorSpan colorBlueSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.blue));
        // Only the first four characters of the title, the tip prefix from resources, are coloured
        // blue, and the course name after them keeps the default colour.
        titleSpanStr.setSpan(colorBlueSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTxtTitle.setText(titleSpanStr);
        //是否是联合课程
        mTxtIsCoprCourse.setVisibility("1".equals(bean.getIscp()) ? View.VISIBLE : View.GONE);
        //易达价
        SpannableString spanString = new SpannableString("易达价：" + UiUtils.getString(R.string.money_sign) + bean.getPrice());
        mBlueColorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.blue));
        AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(12, true);
        mBigSizeSpan = new AbsoluteSizeSpan(18, true);
        // "易达价：" is four characters long, so index 4 is where the money sign starts: the blue
        // colour and the 18dp size cover the sign and the price, and the 12dp span over index 4 to
        // 5 shrinks only the first character of the sign.
        spanString.setSpan(mBlueColorSpan, 4, spanString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(mBigSizeSpan, 4, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(smallSizeSpan, 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTxtYidaPrice.setText(spanString);
        // setText here and append below build one text: "/人 " followed by the market price with a
        // strikethrough across all of it.
        mTxtBazaarPrice.setText("/人 ");
        //集市价
        SpannableString bazaarSpanString = new SpannableString(UiUtils.getString(R.string.money_sign) + bean.getMarket_price());
        StrikethroughSpan span = new StrikethroughSpan();
        bazaarSpanString.setSpan(span, 0, bazaarSpanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtBazaarPrice.append(bazaarSpanString);
        //老师名称
        mTxtTeacherName.setText(bean.getTeachname());
        // 课程地址
        mTxtPlace.setText(bean.getAddress());
        // 日期
        mTxtTime.setText(DateUtils.timeStamp2Date(bean.getStarttime(), "yyyy-MM-dd HH:mm") + " — " + DateUtils.timeStamp2Date
                (bean
                        .getEndtime(), "yyyy-MM-dd HH:mm"));
        //发票信息初始化
        mTxtBuilInfo.setText("选择发票信息");
        //总价
        setPrice();

        // Only made visible after every field is filled, so the user never sees a half-populated
        // page.
        mLltContent.setVisibility(View.VISIBLE);
        mBtnBuy.setVisibility(View.VISIBLE);
    }

    /**
     * 设置价格
     */
    private void setPrice() {
        // mCourseBean is set just before showData, so this guard skips the total until course
        // details have arrived. Before that, mCourseBean and the reused spans are still null.
        if (null != mCourseBean) {
            // Parses the unit price and the current quantity text as doubles and passes them to
            // ArithUtils.mul: a price of "20.5" and a quantity of "3" go in as 20.5 and 3.0.
            mTotalPrice = ArithUtils.mul((Double.valueOf(mCourseBean.getPrice())), Double.valueOf(mTvNumber.getText().toString()));
            //totail price
            mTxtAllCost.setText(UiUtils.getString(R.string.money_sign) + mTotalPrice);
            //小计
            SpannableString totalSpanString = new SpannableString(UiUtils.getString(R.string.total_colon)
                    + UiUtils
                    .getString(R.string.money_sign) + mTotalPrice);
            // Reuses the spans made in showData: the colour starts at index 3 and the large size
            // at index 4, both counted from the start of the total_colon resource text.
            totalSpanString.setSpan(mBlueColorSpan, 3, totalSpanString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            totalSpanString.setSpan(mBigSizeSpan, 4, totalSpanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mTxtTotal.setText(totalSpanString);
        }
    }

    @OnClick({R.id.img_less_number, R.id.img_add_number, R.id.llt_pay_wechat, R.id.llt_pay_ali, R.id.llt_pay_balance, R.id
            .rlt_buil_info, R.id
            .btn_buy})
    public void onClick(View view) {
        // The ids handled here are the same ones wired up in the binder, so adding a clickable
        // view needs both an id in @OnClick and a case here.
        switch (view.getId()) {
            case R.id.btn_buy://buy
                buy();
                break;
            case R.id.img_less_number://-
                lessNumber();
                break;
            case R.id.img_add_number://+
                addNumber();
                break;
            case R.id.rlt_buil_info://bill info get
                Intent intent = new Intent(mContext, InvoiceInformationActivity.class);
                intent.putExtra(AppConstants.EXTAR_WANT_ADS, true);
                // The current invoice choice, possibly null, is passed on so the invoice screen
                // can start from it, and its result comes back later as a 10046 message.
                intent.putExtra(AppConstants.EXTAR_BEAN, mReceiptInfo);
                startActivity(intent);
                break;
            case R.id.llt_pay_wechat://wechat pay
                mPayway = PAY_TYPE_WECATH;
                // Index 0 is the WeChat checkbox, following the order of ids in @BindViews.
                setCheckBox(mCheckboxs.get(0));
                break;
            case R.id.llt_pay_ali://ali pay
                mPayway = PAY_TYPE_ALI;
                setCheckBox(mCheckboxs.get(1));
                break;
            case R.id.llt_pay_balance://balance pay
                mPayway = PAY_TYPE_BALANCE;
                setCheckBox(mCheckboxs.get(2));
                break;
            default:
                break;
        }
    }

    /**
     * 立即购买
     */
    private void buy() {
        // Rejects an empty quantity or one below 1 before any request is made; typed edits to the
        // quantity are only priced by the setPrice call that follows.
        if (TextUtils.isEmpty(mTvNumber.getText().toString()) || 1 > Integer.valueOf(mTvNumber.getText().toString())) {
            ToastUtils.show(mContext, "您选择正确的购买数量");
            return;
        }
        // Recomputes the total so that mTotalPrice matches the quantity being bought, including
        // any quantity typed straight into the field.
        setPrice();
        if (null == mReceiptInfo) {//判断发票信息
            ToastUtils.show(mContext, UiUtils.getString(R.string.hint_select_receiptinfo));
            return;
        }
        if (null == mPayway) {//判断支付方式是否选择
            ToastUtils.show(mContext, UiUtils.getString(R.string.hint_select_pay));
            return;
        }

        params = new HashMap<>();
        params.put("uid", mUser.getUid());//uid
        params.put("ucode", mUser.getUcode());//ucode
        params.put("cid", mCid);//课程id
        params.put("nums", mTvNumber.getText().toString());//数量
        params.put("payway", mPayway);//支付方式
        params.put("isinvoice", String.valueOf(mReceiptInfo.getIsInvoice()));//发票
        // The invoice item, title type and address fields are sent only when an invoice is wanted,
        // and the company name only when the title type is 2, a company.
        if (1 == mReceiptInfo.getIsInvoice()) {
            params.put("invitem", String.valueOf(mReceiptInfo.getInvItem()));//发票项目
            params.put("invtype", String.valueOf(mReceiptInfo.getInvType()));//发票抬头 1.个人；2.企业
            if (2 == mReceiptInfo.getInvType()) {
                params.put("company", mReceiptInfo.getCompany());//公司名称
            }
            params.put("rname", mReceiptInfo.getAddress().getUname());//收件人
            params.put("area", mReceiptInfo.getAddress().getArea());//区域
            params.put("address", mReceiptInfo.getAddress().getDetail());//详细地址
            params.put("mobile", mReceiptInfo.getAddress().getMobile());//手机
        }

        // The progress dialog stays open during the confirmation dialog, and each of the balance
        // path's outcomes dismisses it.
        ProgressUtils.show(this);
        service = HttpClient.getIns().createService(CourseBarService.class);

        if (PAY_TYPE_BALANCE.equals(mPayway)) {//余额支付的话
            DialogUtils.showDialog(mContext, "温馨提示", "您确认要用余额支付吗？", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            // The order is placed only after the user confirms in the dialog,
                            // using the params built above.
                            service.buy(params).enqueue(new MyCallback<BaseBean<String>>() {
                                @Override public void onSucc(Response<BaseBean<String>> response) {
                                    ProgressUtils.dismiss();
                                    //刷新余额
                                    Message msg = new Message();
                                    // The message carries the total just paid, so whichever
                                    // subscriber handles code 10047 can update the balance it
                                    // shows.
                                    msg.what = 10047;
                                    msg.obj = mTotalPrice;
                                    EventBus.getDefault().post(msg);
                                    //支付成功
                                    ToastUtils.show(mContext, UiUtils.getString(R.string.buy_success));
                                    Intent intent = new Intent(mContext, PaySuccessActivity.class);
                                    startActivity(intent);
                                }

                                @Override public void onFail(String message) {
                                    ProgressUtils.dismiss();
                                }
                            });
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            // Cancelling only closes the progress dialog, so no order is placed.
                            ProgressUtils.dismiss();
                        }
                    });
        } else {
            //购买课程
            service.buyCourse(params).enqueue(new MyCallback<BaseBean<BuyResultBean>>() {
                @Override public void onSucc(Response<BaseBean<BuyResultBean>> response) {
                    ProgressUtils.dismiss();
                    final BuyResultBean bean = response.body().getData();
                    // mPayway is read when the response arrives, and any value other than Ali or
                    // WeChat leads to no payment call.
                    if (mPayway.equals(PAY_TYPE_ALI)) {
                        AliPay aliPay = new AliPay(BuyPageActivity.this);
                        aliPay.setOrderid(bean.getOrderid())//订单号
                                .setPrice(bean.getAmount())//总金额
                                .setNotifyUrl(bean.getNotify())//回调地址
                                .setTitle(UiUtils.getString(R.string.buy_course))//标题
                                .setAliPayCallBackListener(new AliPay.AliPayCallBackListener() {
                                    // Only an Ali success opens the success screen, while a
                                    // failure just shows the SDK's message.
                                    @Override public void onPaySuccess(int status, String msg) {
                                        ToastUtils.show(mContext, msg);
                                        Intent intent = new Intent(mContext, PaySuccessActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override public void onPayFail(int status, String msg) {
                                        ToastUtils.show(mContext, msg);
                                    }
                                });
                        aliPay.pay();
                    } else if (mPayway.equals(PAY_TYPE_WECATH)) {//wechat
                        WeChatPay chatPay = new WeChatPay(mContext);
                        // The amount arrives as a string and is parsed to a double for the WeChat
                        // request, and no success screen is opened from this path.
                        chatPay.sendPayReq(bean.getOrderid(), Double.parseDouble(bean.getAmount()), bean.getNotify());
                    }
                }

                @Override public void onFail(String message) {
                    ProgressUtils.dismiss();
                }
            });
        }
    }

    /**
     * 减少数量
     */
    private void lessNumber() {
        String text = mTvNumber.getText().toString();
        // The quantity never drops below 1 through this button: at 1 nothing changes and the total
        // is not recomputed.
        if (!TextUtils.isEmpty(text) && Integer.valueOf(text) > 1) {
            mTvNumber.setText(String.valueOf((Integer.valueOf(text) - 1)));
            setPrice();
        }
    }

    /**
     * 增加数量
     */
    private void addNumber() {
        String text = mTvNumber.getText().toString();
        // An empty field is left alone, because it cannot be parsed as a number to add 1 to.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mTvNumber.setText(String.valueOf((Integer.valueOf(text) + 1)));
        setPrice();
    }

    /**
     * Makes the three payment checkboxes behave as a single choice: all are cleared first, then
     * only the chosen one is ticked.
     */
    public void setCheckBox(CheckBoxSample checkBox) {
        for (CheckBoxSample box : mCheckboxs) {
            box.setChecked(false);
        }
        checkBox.setChecked(true);
    }

    @Override protected void onStart() {
        super.onStart();
        // The isRegistered check keeps a second onStart, after returning from another screen, from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Events are delivered on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 10046:
                // Code 10046 carries the chosen invoice information, stored here and then read by
                // buy().
                mReceiptInfo = (InvoceInformation) message.obj;
                mTxtBuilInfo.setTextColor(UiUtils.getColor(R.color.txt_333));
                if (1 == mReceiptInfo.getIsInvoice()) {//是否开票 0.不开票，1.开票
                    if (2 == mReceiptInfo.getInvType()) {
                        // With an invoice whose title type is 2, the label shows the company name
                        // in brackets; any other title type is shown as personal.
                        mTxtBuilInfo.setText("公司(" + mReceiptInfo.getCompany() + ")");
                    } else {
                        mTxtBuilInfo.setText("个人");
                    }
                } else {
                    mTxtBuilInfo.setText("不开发票");
                }
                break;
            // Code 10057 closes this page, whoever posts it.
            case 10057:
                finish();
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here means invoice events are still received while this page is
        // stopped behind the invoice screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

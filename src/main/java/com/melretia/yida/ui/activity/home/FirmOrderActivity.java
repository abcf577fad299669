/*
 * Runs a checkout screen for buying a single item: it loads the item and the user's addresses,
 * shows the price for a chosen quantity, and submits an order with the chosen address, invoice
 * setting and payment method. On creation it requests the item details, and on success it requests
 * the address list. Only when both succeed does showData fill the views and compute prices through
 * setPrice. Address and invoice selections come back from other screens as EventBus Message
 * events, which update the shared fields mAddressBean and mReceiptInfo. submitPay reads those
 * fields, the chosen payway, and the item's category to pick one of four order endpoints.
 * Third-party payments then pass the server's order id, amount and notify value to the Alipay or
 * WeChat Pay helper.
 */
package com.melretia.yida.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.melretia.yida.bean.AddressManage;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.InvoceInformation;
import com.melretia.yida.bean.User;
import com.melretia.yida.bean.WareBuyResultBean;
import com.melretia.yida.bean.WareDetailBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.http.api.RankingListService;
import com.melretia.yida.ui.activity.mall.AddNewAddressActivity;
import com.melretia.yida.ui.activity.mall.AddressManageActivity;
import com.melretia.yida.ui.activity.shopcart.InvoiceInformationActivity;
import com.melretia.yida.ui.activity.shopcart.PaySuccessActivity;
import com.melretia.yida.utils.ArithUtils;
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

public class FirmOrderActivity extends BaseActivity {

    /**
     * These codes are sent as the "payway" parameter and also decide whether submitPay calls a
     * balance endpoint or starts a third-party SDK.
     */
    private static final String PAY_TYPE_WECATH = "2";
    private static final String PAY_TYPE_ALI = "1";

    private static final String PAY_TYPE_BALANCE = "3";

    /**
     * These fields are filled by the ViewBinder when the activity is bound and become null after
     * unbind.
     */
    @BindView(R.id.txt_store_name)
    TextView mTxtStoreName;
    @BindView(R.id.img_image)
    ImageView mImgImage;
    @BindView(R.id.txt_ware_name)
    TextView mTxtWareName;
    @BindView(R.id.txt_price_mark)
    TextView mTxtPriceMark;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    @BindView(R.id.img_less_number)
    ImageView mImgLessNumber;
    /**
     * The quantity is an EditText, so the user can type any text into it; this is why quantity
     * handling first checks the text with isNumber.
     */
    @BindView(R.id.txt_number)
    EditText mTxtNumber;
    @BindView(R.id.img_add_number)
    ImageView mImgAddNumber;
    @BindView(R.id.txt_fare)
    TextView mTxtFare;
    @BindView(R.id.txt_ware_price)
    TextView mTxtWarePrice;
    @BindView(R.id.txt_total_price)
    TextView mTxtTotalPrice;
    @BindView(R.id.txt_buil_info)
    TextView mTxtBuilInfo;
    @BindView(R.id.img_arrow_rigth)
    ImageView mImgArrowRigth;
    @BindView(R.id.rlt_buil_info)
    RelativeLayout mRltBuilInfo;
    @BindView(R.id.llt_pay_wechat)
    LinearLayout mLltPayWechat;
    @BindView(R.id.llt_pay_ali)
    LinearLayout mLltPayAli;
    @BindView(R.id.llt_content)
    LinearLayout mLltContent;
    @BindView(R.id.llt_add_address)
    LinearLayout mLltAddAddress;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.txt_balance)
    TextView mTxtBalance;
    @BindView(R.id.llt_pay_balance)
    LinearLayout mLltPayBalance;

    /**
     * The index order 0 = wechat, 1 = ali, 2 = balance must match the indexes onClick passes to
     * setCheckBox.
     */
    @BindViews({R.id.cbx_pay_wechat, R.id.cbx_pay_ali, R.id.cbx_pay_balance})
    List<CheckBoxSample> mCheckboxs;
    @BindView(R.id.txt_address_contacts)
    TextView mTxtAddressContacts;
    @BindView(R.id.txt_address_phone)
    TextView mTxtAddressPhone;
    @BindView(R.id.llt_address_contact_way)
    LinearLayout mLltAddressContactWay;
    @BindView(R.id.txt_address)
    TextView mTxtAddress;
    @BindView(R.id.rlt_select_address)
    RelativeLayout mRltSelectAddress;

    /**
     * onClick resets this to null on every click and starts it only when a case has set it, so
     * cases that only change state open no screen.
     */
    private Intent mIntent;
    private String mCid;
    /**
     * Null means no address is known, which shows the add-address row instead of the address
     * details and makes submitPay stop with a prompt.
     */
    private AddressManage mAddressBean;
    private User mUser;
    /**
     * Unit price from the item detail. setPrice derives mWareTotalPrice = unit × quantity and
     * mTotalPrice = mWareTotalPrice + mFarePrice. Fare stays 0.00 if the item has no express fee.
     */
    private double mWarePrice = 0.00;
    private double mFarePrice = 0.00;
    private double mTotalPrice = 0.00;
    private double mWareTotalPrice = 0.00;
    /**
     * Stays null until an invoice choice arrives as event 10046; submitPay refuses to proceed
     * without it.
     */
    private InvoceInformation mReceiptInfo;
    private WareDetailBean mWareDetailBean;
    /**
     * Null until one of the three payment rows is tapped; afterwards it holds PAY_TYPE_WECATH,
     * PAY_TYPE_ALI or PAY_TYPE_BALANCE.
     */
    private String mPayway = null;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_firm_order;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {

        initToolbar(UiUtils.getString(R.string.firm_order));
        // The stored user supplies the uid and ucode that every request on this screen sends.
        mUser = SPUtils.getUser(this, "key_user_info", "");
        // The cid from the launching Intent identifies the item, and it is sent both when fetching
        // details and when placing the order.
        mCid = getIntent().getStringExtra(AppConstants.EXTAR_CID);
        //获取商品
        getWareDetailData(mCid, mUser.uid);
        // The balance label is filled straight from the stored user and does not wait for either
        // network request.
        mTxtBalance.setText(mUser.getBalance());
    }

    /**
     * 获取商品详细信息
     *
     * @param cid
     * @param uid 用户ID
     */
    private void getWareDetailData(String cid, String uid) {
        // The progress dialog opened here stays up across both chained requests. It is dismissed
        // either by a failure or by the address callback.
        ProgressUtils.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        // uid is only added when non-empty, so the detail request can go out without a user id.
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        HttpClient.getIns().createService(RankingListService.class).getGoodsDetail(params).enqueue(new MyCallback<BaseBean<WareDetailBean>>() {
            @Override
            public void onSucc(Response<BaseBean<WareDetailBean>> response) {
                // The detail is stored before the address request starts because showData needs
                // both the detail and the address.
                mWareDetailBean = response.body().getData();
                // Chaining the address request here means showData runs only after both requests
                // succeed; a failure at either step leaves the views unfilled.
                getAddrList(mUser.uid, mUser.ucode);
            }

            @Override
            public void onFail(String message) {
                ProgressUtils.dismiss();
            }
        });
    }

    /**
     * 获取地址列表
     *
     * @param uid
     * @param ucode
     */
    private void getAddrList(String uid, String ucode) {
        HttpClient.getIns().createService(MyService.class).addressList(uid, ucode).enqueue(new MyCallback<AddressManage>() {
            @Override
            public void onSucc(Response<AddressManage> response) {
                ProgressUtils.dismiss();
                // Only the first address in the list is used. A null or empty list sets the field
                // to null, which shows the add-address row.
                if (null != response.body().getData() && response.body().getData().size() > 0) {
                    mAddressBean = response.body().getData().get(0);
                } else {
                    mAddressBean = null;
                }
                // This method is also called again from address-change events, so showData re-runs
                // and recomputes the prices from the quantity currently typed.
                showData();
            }

            @Override
            public void onFail(String message) {
                ProgressUtils.dismiss();
            }
        });
    }

    /**
     * 更新UI商品信息
     */
    private void showData() {
        //地址信息
        setAddressData();
        //商铺信息
        mTxtStoreName.setText(mWareDetailBean.getSname() + "的店铺");
        // Only the first picture is loaded, and the image view is left as is when the item has no
        // pictures.
        if (null != mWareDetailBean.getPictures() && mWareDetailBean.getPictures().size() > 0) {
            ImageLoad.getIns(mContext).load(mWareDetailBean.getPictures().get(0), mImgImage);
        }
        mTxtWareName.setText(mWareDetailBean.getGname());
        //商品金额
        mWarePrice = Double.valueOf(mWareDetailBean.getPrice());
        //运费
        if (!TextUtils.isEmpty(mWareDetailBean.getExpressfee())) {
            // When expressfee is empty, mFarePrice keeps its current value, which is 0.00 on the
            // first load.
            mFarePrice = Double.valueOf(mWareDetailBean.getExpressfee());
        }
        mTxtPrice.setText(mWareDetailBean.getPrice());
        // The totals are recomputed from whatever quantity text is in the field at this moment.
        setPrice();
        mLltContent.setVisibility(View.VISIBLE);
    }

    /**
     * 设置地址信息
     */
    private void setAddressData() {
        // Exactly one of the two address rows is visible: the add row when there is no address,
        // the detail row otherwise.
        if (null == mAddressBean) {
            mLltAddAddress.setVisibility(View.VISIBLE);
            mRltSelectAddress.setVisibility(View.GONE);
        } else {
            mLltAddAddress.setVisibility(View.GONE);
            mRltSelectAddress.setVisibility(View.VISIBLE);
            mTxtAddressContacts.setText("收货人：" + mAddressBean.getUname());
            mTxtAddressPhone.setText(mAddressBean.getMobile());
            mTxtAddress.setText("收货地址：" + mAddressBean.getArea() + mAddressBean.getDetail());
        }
    }

    /**
     * Each id listed here must also have a listener in the ViewBinder; the activity relies on the
     * binder to route these clicks to this method.
     */
    @OnClick({R.id.rlt_select_address, R.id.img_less_number, R.id.img_add_number, R.id.rlt_buil_info, R.id.llt_add_address,
            R.id.txt_store_name, R.id.btn_submit, R.id.llt_pay_wechat, R.id.llt_pay_ali, R.id.llt_pay_balance})
    public void onClick(View view) {
        mIntent = null;
        switch (view.getId()) {
            case R.id.rlt_select_address: //选择地址
                mIntent = new Intent(this, AddressManageActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_SELECT_ADS, true);
                break;
            case R.id.llt_pay_wechat://微信支付
                mPayway = PAY_TYPE_WECATH;
                // Choosing a payment row stores its code and makes its checkbox the only checked
                // one in the group.
                setCheckBox(mCheckboxs.get(0));
                break;
            case R.id.llt_pay_ali://支付宝
                mPayway = PAY_TYPE_ALI;
                setCheckBox(mCheckboxs.get(1));
                break;
            case R.id.llt_pay_balance://余额付款
                mPayway = PAY_TYPE_BALANCE;
                setCheckBox(mCheckboxs.get(2));
                break;
            case R.id.img_less_number: // 减少商品数量
                lessNumber();
                break;
            case R.id.img_add_number://添加商品数量
                addNumber();
                break;
            case R.id.rlt_buil_info://发票信息
                mIntent = new Intent(mContext, InvoiceInformationActivity.class);
                // The current invoice object is passed along, which is null if no invoice has been
                // chosen yet.
                mIntent.putExtra(AppConstants.EXTAR_BEAN, mReceiptInfo);
                break;
            case R.id.llt_add_address: //添加地址
                mIntent = new Intent(this, AddNewAddressActivity.class);
                break;
            case R.id.txt_store_name://商铺首页
                mIntent = new Intent(mContext, StoreHomePageActivity.class);
                // This uses mWareDetailBean, which is only set after the detail request succeeds.
                mIntent.putExtra(AppConstants.EXTAR_SID, mWareDetailBean.getSid());
                break;
            case R.id.btn_submit: //提交支付
                submitPay();
                break;
            default:
                break;
        }
        if (null != mIntent) {
            startActivity(mIntent);
        }
    }

    /**
     * 提交支付
     */
    private void submitPay() {
        // The checks run in the order address, invoice, payment method; the first missing one
        // shows its prompt and no request is made.
        if (null == mAddressBean) {
            ToastUtils.show(mContext, UiUtils.getString(R.string.hint_select_address));
            return;
        }
        if (null == mReceiptInfo) {
            ToastUtils.show(mContext, UiUtils.getString(R.string.hint_select_receiptinfo));
            return;
        }
        if (null == mPayway) {
            ToastUtils.show(mContext, UiUtils.getString(R.string.hint_select_pay));
            return;
        }
        // The totals are refreshed only when the quantity parses as an int. The "nums" parameter
        // below is sent as the raw text in either case.
        if (isNumber(mTxtNumber.getText().toString())) {
            setPrice();
        }

        Map<String, String> params = new HashMap<>();
        params.put("uid", mUser.uid);
        params.put("ucode", mUser.ucode);
        params.put("cid", mCid);
        //数量
        params.put("nums", mTxtNumber.getText().toString());
        //支付方式
        params.put("payway", mPayway);
        //收货人
        params.put("rname", mAddressBean.getUname());
        //联系方式
        params.put("mobile", mAddressBean.getMobile());
        //所在地
        params.put("area", mAddressBean.getArea());
        //地址
        params.put("address", mAddressBean.getDetail());

        //发票信息
        params.put("isinvoice", String.valueOf(mReceiptInfo.getIsInvoice()));
        // invitem and invtype are sent only when isInvoice is 1, and company only when invtype is
        // also 2. For example, isInvoice 0 sends just "isinvoice" = "0".
        if (1 == mReceiptInfo.getIsInvoice()) {
            params.put("invitem", String.valueOf(mReceiptInfo.getInvItem()));
            params.put("invtype", String.valueOf(mReceiptInfo.getInvType()));
            if (2 == mReceiptInfo.getInvType()) {
                params.put("company", String.valueOf(mReceiptInfo.getCompany()));
            }
        }

        // Each callback of the four requests below dismisses this dialog.
        ProgressUtils.show(this);
        //按商品类别提交
        if ("1".equals(mWareDetailBean.getCategory())) { //提交免费抢支付
            if (mPayway.equals(PAY_TYPE_BALANCE)) { //余额支付
                // The balance endpoint returns only a string result, so success is handled locally
                // with no payment SDK involved.
                HttpClient.getIns().createService(RankingListService.class).buyNowForBal(params).enqueue(new MyCallback<BaseBean<String>>() {
                    @Override
                    public void onSucc(Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        //扣除余额
                        Message msg = new Message();
                        // The total computed by setPrice is posted as a boxed Double in a Message
                        // with code 10047, so any subscriber can deduct it from the shown balance.
                        msg.what = 10047;
                        msg.obj = mTotalPrice;
                        EventBus.getDefault().post(msg);
                        ToastUtils.show(mContext, UiUtils.getString(R.string.buy_success));

                        Intent intent = new Intent(mContext, PaySuccessActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                    }
                });
            } else { //第三方支付
                HttpClient.getIns().createService(RankingListService.class).buyNow(params).enqueue(new MyCallback<BaseBean<WareBuyResultBean>>() {
                    @Override
                    public void onSucc(Response<BaseBean<WareBuyResultBean>> response) {
                        ProgressUtils.dismiss();
                        // The third-party endpoint returns the order id, amount and notify value
                        // that the payment SDK needs.
                        WareBuyResultBean bean = response.body().getData();
                        // Any payway other than the Ali code reaches the else branch, which here
                        // can only be the WeChat code, since balance was handled above.
                        if (mPayway.equals(PAY_TYPE_ALI)) {
                            aliPay(bean.getOrderid(), bean.getAmount(), "购买" + mWareDetailBean.getGname(), bean.getNotify());
                        } else {
                            WeChatPay chatPay = new WeChatPay(mContext);
                            // WeChatPay takes the amount as a double, so the server's amount
                            // string is parsed here, while aliPay receives it unchanged as a
                            // string.
                            chatPay.sendPayReq(bean.getOrderid(), Double.parseDouble(bean.getAmount()), bean.getNotify());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                    }
                });
            }
        } else if ("2".equals(mWareDetailBean.getCategory())) { //提交低价换支付
            if (mPayway.equals(PAY_TYPE_BALANCE)) { //余额支付
                // This follows the same pattern as the category "1" balance branch, only with the
                // exchange endpoint.
                HttpClient.getIns().createService(RankingListService.class).exchangeForBal(params).enqueue(new MyCallback<BaseBean<String>>() {
                    @Override
                    public void onSucc(Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        //扣除余额
                        Message msg = new Message();
                        msg.what = 10047;
                        msg.obj = mTotalPrice;
                        EventBus.getDefault().post(msg);
                        ToastUtils.show(mContext, UiUtils.getString(R.string.buy_success));

                        Intent intent = new Intent(mContext, PaySuccessActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                    }
                });
            } else { //第三方支付
                // This follows the same handling as the buyNow branch, only with the exchange
                // endpoint.
                HttpClient.getIns().createService(RankingListService.class).exchange(params).enqueue(new MyCallback<BaseBean<WareBuyResultBean>>() {
                    @Override
                    public void onSucc(Response<BaseBean<WareBuyResultBean>> response) {
                        ProgressUtils.dismiss();
                        WareBuyResultBean bean = response.body().getData();
                        if (mPayway.equals(PAY_TYPE_ALI)) {
                            aliPay(bean.getOrderid(), bean.getAmount(), "购买" + mWareDetailBean.getGname(), bean.getNotify());
                        } else {
                            new WeChatPay(mContext).sendPayReq(bean.getOrderid(), Double.parseDouble(bean.getAmount()), bean.getNotify());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                    }
                });
            }
        }
    }

    /**
     * 支付宝支付
     *
     * @param orderid
     * @param price   支付金额
     * @param title   支付标题
     * @param notify  回调地址
     */
    private void aliPay(String orderid, String price, String title, String notify) {
        // The AliPay helper is configured through chained setters and only starts paying when
        // pay() is called at the end.
        AliPay aliPay = new AliPay(this);
        aliPay.setOrderid(orderid)
                .setPrice(price)
                .setTitle(title)
                .setNotifyUrl(notify)
                .setAliPayCallBackListener(new AliPay.AliPayCallBackListener() {
                    @Override
                    public void onPaySuccess(int status, String msg) {
                        // The listener shows the SDK's message in both outcomes, and only success
                        // opens the pay-success screen.
                        ToastUtils.show(mContext, msg);
                        Intent intent = new Intent(mContext, PaySuccessActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onPayFail(int status, String msg) {
                        ToastUtils.show(mContext, msg);
                    }
                });
        aliPay.pay();
    }

    /**
     * 减少数量
     */
    private void lessNumber() {
        String number = mTxtNumber.getText().toString();
        if (!isNumber(number)) {
            return;
        }
        // The quantity never goes below 1: "3" becomes "2", while "1" stays unchanged and the
        // prices are not recomputed.
        if (Integer.valueOf(number) > 1) {
            mTxtNumber.setText(String.valueOf(Integer.valueOf(number) - 1));
            setPrice();
        }
    }

    /**
     * 设置价格
     */
    private void setPrice() {
        // This parses the quantity text with no check of its own; the clicks and submitPay call
        // isNumber first. Example: unit price 12.5, quantity 3 and fare 6 give a goods total of
        // 37.5 and an overall total of 43.5. String.valueOf prints the doubles with at least one
        // decimal, so a 6 fare shows as "6.0" after the money sign.
        int num = Integer.valueOf(mTxtNumber.getText().toString());
        mWareTotalPrice = ArithUtils.mul(mWarePrice, num);
        mTotalPrice = ArithUtils.add(mWareTotalPrice, mFarePrice);
        mTxtFare.setText(UiUtils.getString(R.string.money_sign) + String.valueOf(mFarePrice));
        mTxtWarePrice.setText(UiUtils.getString(R.string.money_sign) + String.valueOf(mWareTotalPrice));
        mTxtTotalPrice.setText(UiUtils.getString(R.string.money_sign) + String.valueOf(mTotalPrice));
    }

    /**
     * 增加数量
     */
    private void addNumber() {
        String number = mTxtNumber.getText().toString();
        if (!isNumber(number)) {
            return;
        }
        // This has no upper limit: each tap adds one and recomputes the totals.
        mTxtNumber.setText(String.valueOf(Integer.valueOf(number) + 1));
        setPrice();
    }

    /**
     * This returns true for any text that parses as an int, including "0" and "-2", and false for
     * "", "1.5" or non-digits.
     */
    private boolean isNumber(String number) {
        try {
            Integer.parseInt(number);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * All boxes are unchecked before the given one is checked, so at most one payment checkbox is
     * checked after each call.
     */
    public void setCheckBox(CheckBoxSample checkBox) {
        for (CheckBoxSample box : mCheckboxs) {
            box.setChecked(false);
        }
        checkBox.setChecked(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen comes to the foreground, and EventBus throws if the
        // same subscriber registers twice, hence this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Events are delivered on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message event) {
        switch (event.what) {
            // Codes 10037 and 10042 both reload the address list, which again selects the first
            // address and redraws the whole screen through showData.
            case 10037://地址列表有变化，重新获取
                getAddrList(mUser.getUid(), mUser.getUcode());
                break;
            case 10042://地址列表有变化，重新获取
                getAddrList(mUser.getUid(), mUser.getUcode());
                break;
            case 10041: //从地址选择返回
                // The event's obj must be an AddressManage; this updates only the address rows and
                // leaves the prices alone.
                mAddressBean = (AddressManage) event.obj;
                setAddressData();
                break;
            case 10046: //选择发票信息
                mReceiptInfo = (InvoceInformation) event.obj;
                // The label reflects the choice: no invoice, a personal invoice, or a company
                // invoice (invtype 2) with the company name in brackets.
                if (1 == mReceiptInfo.getIsInvoice()) {
                    if (2 == mReceiptInfo.getInvType()) {
                        mTxtBuilInfo.setText("公司(" + mReceiptInfo.getCompany() + ")");
                    } else {
                        mTxtBuilInfo.setText("个人");
                    }
                } else {
                    mTxtBuilInfo.setText("不开发票");
                }
                break;
            case 10057: //关闭页面
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering happens only here, so the screen keeps receiving events while another
        // screen is on top. This is how selections made elsewhere reach it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

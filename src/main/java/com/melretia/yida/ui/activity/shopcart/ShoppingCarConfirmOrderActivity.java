/*
 * Shows the order confirmation screen for the goods checked in the shopping cart, then creates the
 * order and starts payment. onCreateActivity reads the stored user, starts the address and balance
 * requests, groups the checked goods by shop from the intent's list, and computes shipping and
 * total. onClick records the pay method and, on submit, calls createOrder with the address and
 * invoice fields that the network callbacks and onMessageEvent have filled in. Those fields arrive
 * asynchronously, so createOrder sends whatever they hold at the moment of the tap. EventBus
 * registration in onStart and removal in onDestroy bound when onMessageEvent can run.
 */
package com.melretia.yida.ui.activity.shopcart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.adapter.OrderConfirmAdapter;
import com.melretia.yida.adapter.OrderConfirmGoodsAdapter;
import com.melretia.yida.alipay.AliPay;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.AddressManage;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.CarList;
import com.melretia.yida.bean.CarsItemList;
import com.melretia.yida.bean.InvoceInformation;
import com.melretia.yida.bean.ShoppingCarOrder;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.http.api.ShoppingCarServer;
import com.melretia.yida.ui.activity.mall.AddNewAddressActivity;
import com.melretia.yida.ui.activity.mall.AddressManageActivity;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.NoScrollListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import simcpux.WeChatPay;

/**
 * 购物车确认订单
 */

public class ShoppingCarConfirmOrderActivity extends BaseActivity {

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
    @BindView(R.id.lv_confirm)
    NoScrollListView mLvConfirm;
    @BindView(R.id.tv_feemoney)
    TextView mTvFeemoney;
    @BindView(R.id.tv_goodprice)
    TextView mTvGoodprice;
    @BindView(R.id.tv_gooddescripe)
    TextView mTvGooddescripe;
    @BindView(R.id.tv_goodtoolprice)
    TextView mTvGoodtoolprice;
    @BindView(R.id.tv_fapiao)
    TextView mTvFapiao;
    @BindView(R.id.ic_back)
    ImageView mIcBack;
    @BindView(R.id.iv_weixin)
    ImageView mIvWeixin;
    @BindView(R.id.iv_weixin_select)
    ImageView mIvWeixinSelect;
    @BindView(R.id.rl_weixin)
    RelativeLayout mRlWeixin;
    @BindView(R.id.iv_zhifubao)
    ImageView mIvZhifubao;
    @BindView(R.id.iv_zhibao_select)
    ImageView mIvZhibaoSelect;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout mRlZhifubao;
    @BindView(R.id.iv_balance)
    ImageView mIvBalance;
    @BindView(R.id.tv_balance_money)
    TextView mTvBalanceMoney;
    @BindView(R.id.iv_balance_select)
    ImageView mIvBalanceSelect;
    @BindView(R.id.rl_balance)
    RelativeLayout mRlBalance;
    @BindView(R.id.tv_commitpay)
    TextView mTvCommitpay;
    @BindView(R.id.ll_fapiao)
    RelativeLayout mLlFapiao;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_money1)
    TextView mTvMoney1;
    @BindView(R.id.tv_money2)
    TextView mTvMoney2;
    @BindView(R.id.tv_money3)
    TextView mTvMoney3;

    private Intent mIntent;
    private OrderConfirmGoodsAdapter.ShoppingCartChangeEventListener shoppingCartChangeEventListener;
    /**
     * Per-shop groups that hold only the checked goods. They are filled in onCreateActivity before
     * the adapter is created from this list.
     */
    private List<CarList> mCarLists = new ArrayList<>();
    private OrderConfirmAdapter mConfirmAdapter;
    private List<CarsItemList> mCarsItemLists;
    private User mUser;
    private String mUid, mUcode;
    private AddressManage mAddressManage;
    /**
     * Receiver name, phone and detail address sent with the order. They are set from the default
     * address, from the first address, or from an address picked elsewhere and delivered by event
     * 10041.
     */
    private String reciveAddress, reciveMobile, reciveName;
    private int invtype;
    private String invItem, company;
    /**
     * The shipping total is kept as a decimal string and re-parsed on each use. It starts at "0"
     * so the first addition parses.
     */
    private String mFee = "0", payaount, carId;
    /**
     * The order total passed to createOrder. After onCreateActivity it holds shipping plus the
     * intent's price, rounded to two decimals.
     */
    private double amount;
    private String price;
    private List<AddressManage> addressManager;
    private List<CarList> list;
    private User personInformation;
    private String balance;
    private int isInvoice = 0;
    /**
     * Set only by the invoice event; until then, submit is refused with a hint.
     */
    private InvoceInformation mReceiptInfo;

    private Map mInvoceMap;
   private String area;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shoppingcarconfirmorder;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // getUserInfo must run before the two requests below, because they read mUid and mUcode.
        initToolbar("确认订单");
        //获取当前用户的uid、ucode
        getUserInfo();
        //初始化设置地址，如果有地址获取默认地址，没有地址就显示添加修改地址
        initAddress(mUid, mUcode);
        //显示账户余额
        checkInformation(mUid, mUcode);
        //获取购物车商品信息
        list = (List<CarList>) getIntent().getSerializableExtra("list");
        // Builds one CarList per shop that has at least one checked item. Example: shop A has fee
        // "5" and one checked item, and shop B has fee "8" and none checked. That gives mCarLists
        // = [A] and mFee = "5.0"; with price "12.5", the total shows "17.50" and amount becomes
        // 17.5. On an empty list the loop never runs, so carId stays null and the fee, price and
        // total views keep their layout text.
        for (int i = 0; i < list.size(); i++) {
            ArrayList<CarsItemList> itemList = new ArrayList<>();
            for (int j = 0; j < list.get(i).getGoods().size(); j++) {
                if (list.get(i).getGoods().get(j).isChecked()) {
                    itemList.add(list.get(i).getGoods().get(j));
                }
                payaount = list.get(i).getGoods().get(j).getPrice();//获取支付金额
                amount = Double.parseDouble(mFee) + Double.parseDouble(payaount);//支付金额
            }
            // A shop with nothing checked is left out, and its fee is not added.
            if (itemList.size() > 0) {
                CarList carList = new CarList(list.get(i).getSname(), itemList, true);
                mCarLists.add(carList);
                // String.valueOf on a double gives text such as "5.0", which parses again on the
                // next pass.
                mFee = String.valueOf(Double.parseDouble(mFee) + Double.parseDouble(list.get(i).getFee()));//所选各店运费之和
            }
            // These reads and view updates repeat on every outer pass, so only the values from the
            // last pass remain; by then mFee holds the full shipping sum.
            price = (String) getIntent().getStringExtra("price");//获取商品总价
            carId = getIntent().getStringExtra("gid");//选中的购物车id
            mTvFeemoney.setText(Double.parseDouble(mFee) + "");//运费
            mTvGoodprice.setText(price);//商品价格

            // The pattern always prints at least one integer digit and exactly two decimals, so
            // 0.5 shows as "0.50". DecimalFormat rounds half-even by default.
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            String aomountStirng = decimalFormat.format(Double.parseDouble(mFee) + Double.parseDouble(price));
            amount = Double.parseDouble(aomountStirng);
            mTvGoodtoolprice.setText(aomountStirng);

        }

        // When the adapter reports a change through this listener, the whole list is redrawn.
        // mConfirmAdapter is read at call time, after the assignment below.
        shoppingCartChangeEventListener = new OrderConfirmGoodsAdapter.ShoppingCartChangeEventListener() {
            @Override
            public void onChange() {
                mConfirmAdapter.notifyDataSetChanged();
            }
        };
        mConfirmAdapter = new OrderConfirmAdapter(mContext, mCarLists, shoppingCartChangeEventListener);
        mLvConfirm.setAdapter(mConfirmAdapter);
    }

    /**
     * When no user is stored, mUid and mUcode stay null, and the address, balance and order
     * requests send null credentials.
     */
    private void getUserInfo() {
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            mUid = mUser.getUid();
            mUcode = mUser.getUcode();
        }

    }

    private String flag = "1";
    /**
     * Pay method code: "1" takes the AliPay branch in createOrder, "2" the WeChatPay branch and
     * "3" the balance order call. It starts at "2", so submitting without a choice uses that
     * branch.
     */
    private String payWay = "2";
    /**
     * Only these ids reach onClick; the binder attaches the same debounced listener to each of
     * them.
     */
    @OnClick({R.id.llt_add_address, R.id.ll_addressshow, R.id.ll_fapiao, R.id.ic_back, R.id.tv_commitpay, R.id.iv_weixin_select, R.id.iv_zhibao_select, R.id.iv_balance_select, R.id.rl_weixin, R.id.rl_zhifubao, R.id.rl_balance})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_add_address:
                mIntent = new Intent(mContext, AddNewAddressActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_addressshow:
                mIntent = new Intent(mContext, AddressManageActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_SELECT_ADS, true);
                startActivity(mIntent);
                break;
            case R.id.ll_fapiao:
                mIntent = new Intent(mContext, InvoiceInformationActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_BEAN, mReceiptInfo);
                startActivity(mIntent);
                break;
            case R.id.ic_back:
                mIntent = new Intent(mContext, InvoiceInformationActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_BEAN, mReceiptInfo);
                startActivity(mIntent);
                break;
            // Submit is refused until an invoice choice has arrived, because that choice decides
            // which invoice arguments are sent. Address fields are sent as they are, and are null
            // if no address has been loaded or chosen.
            case R.id.tv_commitpay:
                //刷新我的页面将会用到amount这个值
                double fee = Double.parseDouble(mFee);
                if (mReceiptInfo != null) {
                    isInvoice = mReceiptInfo.getIsInvoice();
                    if (isInvoice == 0) {//如果不开发票的话，其他三个参数不需要传，传0,null,null
                        createOrder(mUid, mUcode, carId, amount, fee, payWay, reciveName, area, reciveAddress
                                , reciveMobile, mReceiptInfo.getIsInvoice(), 0, null, null);
                    } else {
                        // Type 1 sends the item with no company. Any other type, including 2,
                        // which onMessageEvent labels as company, also sends the company name.
                        if (mReceiptInfo.getInvType() == 1) {//个人，最后的参数为空
                            createOrder(mUid, mUcode, carId, amount, fee, payWay, reciveName, area, reciveAddress
                                    , reciveMobile, mReceiptInfo.getIsInvoice(), mReceiptInfo.getInvType(), mReceiptInfo.getInvItem(), null);
                        } else {//公司
                            createOrder(mUid, mUcode, carId, amount, fee, payWay, reciveName, area, reciveAddress
                                    , reciveMobile, mReceiptInfo.getIsInvoice(), mReceiptInfo.getInvType(), mReceiptInfo.getInvItem(), mReceiptInfo.getCompany());
                        }
                    }
                } else {
                    ToastUtils.show(mContext, UiUtils.getString(R.string.hint_select_receiptinfo));
                }

                break;
            // Each pay choice sets payWay and swaps the three icons so only the chosen one shows
            // the selected image.
            case R.id.iv_weixin_select:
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

    /**
     * Sends the order and, on success, either finishes a balance payment or hands the returned
     * order to a payment class. It branches on the payWay field, not on the payway parameter; the
     * only caller passes that field, so the two match.
     */
    private void createOrder(String uid, String ucode, String carids, double amount, double fee
            , String payway, String rname, String area, String address, String mobile, int isinvoice, int invtype
            , String invitem, String company) {
        Log.i("test", "区域：" + area + "地址：" + address);
        // Each branch dismisses the progress indicator in both its success and its failure
        // callback.
        ProgressUtils.show(mContext);
        HttpClient.getIns();
        ShoppingCarServer mShoppingCar = HttpClient.createService(ShoppingCarServer.class);
        // Balance orders use produceOrder, whose reply data is a plain string. Other methods use
        // otherProduceOrder, which returns the order id, pay amount and notify value that the
        // payment classes need.
        if ("3".equals(payWay)) {
            mShoppingCar.produceOrder(uid, ucode, carids, amount, fee, payway, rname, area, address, mobile, isinvoice, invtype, invitem, company)
                    .enqueue(new MyCallback<BaseBean<String>>() {
                        @Override
                        public void onSucc(Response<BaseBean<String>> response) {
                            Log.i("test", response.body().getData().toString());
                            ProgressUtils.dismiss();
                            Message msg = new Message();
                            // Posts the amount parameter as a string, such as "17.5", with what
                            // 10047 to EventBus subscribers. This activity's own handler has no
                            // case for that code.
                            msg.what = 10047;
                            msg.obj = amount + "";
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
        } else {
            mShoppingCar.otherProduceOrder(uid, ucode, carids, amount, fee, payway, rname, area, address, mobile, isinvoice, invtype, invitem, company)
                    .enqueue(new MyCallback<BaseBean<ShoppingCarOrder>>() {
                        @Override
                        public void onSucc(Response<BaseBean<ShoppingCarOrder>> response) {
                            ProgressUtils.dismiss();
                            ShoppingCarOrder data = response.body().getData();
                            if ("1".equals(payWay)) {
                                //支付宝支付
                                AliPay aliPay = new AliPay(ShoppingCarConfirmOrderActivity.this);
                                // The charged price is the server's payamount, not the local
                                // total. The callback opens the success screen only from
                                // onPaySuccess.
                                aliPay.setOrderid(data.getOrderid())
                                        .setPrice(data.getPayamount())
                                        .setTitle(UiUtils.getString(R.string.buy_integral))
                                        .setAliPayCallBackListener(new AliPay.AliPayCallBackListener() {
                                            @Override
                                            public void onPaySuccess(int status, String msg) {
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
                            } else if ("2".equals(payWay)) {
                                //微信支付
                                WeChatPay chatPay = new WeChatPay(ShoppingCarConfirmOrderActivity.this);
                                // payamount is parsed as a double here, so a non-numeric value
                                // throws. This class registers no result callback for this
                                // payment.
                                chatPay.sendPayReq(data.getOrderid(), Double.parseDouble(data.getPayamount()), data.getNotify());
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            // Failures only dismiss the progress indicator and show nothing here.
                            ProgressUtils.dismiss();
                        }
                    });
        }
    }

    /**
     * Loads the user's addresses and shows either the filled address panel or the add-address
     * prompt.
     */
    private void initAddress(String uid, String ucode) {
        HttpClient.getIns();
        MyService myService = HttpClient.createService(MyService.class);
        myService.addressList(uid, ucode).enqueue(new MyCallback<AddressManage>() {
            @Override
            public void onSucc(Response<AddressManage> response) {
                addressManager = response.body().getData();
                if (addressManager != null && addressManager.size() > 0) {
                    mLlAddressshow.setVisibility(View.VISIBLE);
                    mLlAndaddress.setVisibility(View.GONE);
                    // The loop ends with the address marked "1" if there is one, otherwise the
                    // first. For [A not default, B default], pass 0 fills A, then pass 1
                    // overwrites it with B and breaks. For [A, B] with neither default, each pass
                    // refills A.
                    for (int i = 0; i < addressManager.size(); i++) {
                        mAddressManage = addressManager.get(i);
                        if (!TextUtils.isEmpty(mAddressManage.getIsdefault()) && mAddressManage.getIsdefault().equals("1")) {
                            reciveName = mAddressManage.getUname();
                            reciveMobile = mAddressManage.getMobile();
                            reciveAddress = mAddressManage.getDetail();
                            area=mAddressManage.getArea();
                            Log.i("test", "区域A"+area);
                            Log.i("test", "地址A"+reciveAddress);
                            mTvAcceptname.setText(reciveName);
                            mTvAcceptnumber.setText(reciveMobile);
                            mTvAcceptaddress.setText(mAddressManage.getArea() + reciveAddress);
                            // 找到默认地址后不再被后面的地址覆盖
                            break;
                        } else {
                            reciveName = addressManager.get(0).getUname();
                            reciveMobile = addressManager.get(0).getMobile();
                            reciveAddress = addressManager.get(0).getDetail();
                            area=addressManager.get(0).getArea();
                            Log.i("test", "区域B"+area);
                            Log.i("test", "地址B"+reciveAddress);
                            mTvAcceptname.setText(reciveName);
                            mTvAcceptnumber.setText(reciveMobile);
                            mTvAcceptaddress.setText(area + reciveAddress);
                        }
                    }
                } else {
                    // With an empty or null list only the add prompt shows, and the receiver
                    // fields keep any earlier values.
                    mLlAndaddress.setVisibility(View.VISIBLE);
                    mLlAddressshow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * Runs on the main thread because it touches views. Events are matched on Message.what, and
     * codes with no case are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 10037://地址添加
                // Reloads the whole list, so a newly added address can become the one shown.
                initAddress(mUid, mUcode);
                break;
            case 10041://地址设置
                // obj must be an AddressManage or the cast throws. The picked address replaces the
                // receiver fields that createOrder sends.
                mAddressManage = (AddressManage) message.obj;
                mTvAcceptname.setText(mAddressManage.getUname());
                mTvAcceptnumber.setText(mAddressManage.getMobile());
                mTvAcceptaddress.setText(mAddressManage.getArea() + mAddressManage.getDetail());
                area=mAddressManage.getArea();
                reciveName = mAddressManage.getUname();
                reciveMobile = mAddressManage.getMobile();
                reciveAddress = mAddressManage.getDetail();
                break;
            // Handled like 10037, by reloading the list from the server.
            case 10042:
                initAddress(mUid, mUcode);
                break;
            case 10046://发票
                // Stores the invoice choice that unlocks submit and switches the label from its
                // layout color to the normal text color.
                mReceiptInfo = (InvoceInformation) message.obj;
                mTvFapiao.setTextColor(UiUtils.getColor(R.color.txt_333));
                if (1 == mReceiptInfo.getIsInvoice()) {//开发票
                    if (2 == mReceiptInfo.getInvType()) {//公司
                        mTvFapiao.setText("公司(" + mReceiptInfo.getCompany() + ")");
                    } else {//个人
                        mTvFapiao.setText("个人");
                    }
                } else {
                    mTvFapiao.setText("不开发票");
                }
                break;
        }
    }

    /**
     * Fetches the user record to show the account balance in the balance row.
     */
    private void checkInformation(final String uid, String ucode) {
        HttpClient.getIns();
        MyService myService = HttpClient.createService(MyService.class);
        myService.checkInformation(uid, ucode).enqueue(new MyCallback<User>() {
            @Override
            public void onSucc(Response<User> response) {
                personInformation = response.body().getData();
                if (personInformation != null) {
                    balance = personInformation.getBalance();
                    mTvBalanceMoney.setText(balance);

                }
            }

            @Override
            public void onFail(String message) {
                // Unlike the address request, a failure here is shown to the user.
                ToastUtils.show(mContext, message);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, and EventBus rejects
        // registering the same subscriber twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration lasts from the first onStart until destroy, so events posted while another
        // screen is on top are still delivered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

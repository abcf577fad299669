/*
 * Shows one points-mall item for redemption, lets the user pick or add a delivery address, and
 * submits the exchange. onCreateActivity reads the cached user and the item passed in the intent,
 * and for items of type "1" loads the address list. That list decides whether the address card or
 * the add-address row is visible. Confirming re-reads the address text views and sends the
 * exchange request; on success the screen closes and posts message 10060 on EventBus. Address
 * changes from other screens arrive as EventBus messages handled by onMessageEvent, registered in
 * onStart and unregistered in onDestroy.
 */
package com.melretia.yida.ui.activity.mall;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.AddressManage;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.MyExchangeList;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.IntegralMallService;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.DialogUtils;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class MallConfirmOrderActivity extends BaseActivity {

    private Context mContext;


    private User user;

    @BindView(R.id.llt_add_address)
    LinearLayout mLlAndaddress;
    @BindView(R.id.tv_acceptperson)
    TextView mTvAcceptperson;
    private String score;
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
    @BindView(R.id.iv_integral)
    ImageView mIvIntegral;
    @BindView(R.id.tv_left_integral_num)
    TextView mTvLeftIntegralNum;
    @BindView(R.id.tv_totalintegral)
    TextView mTvTotalintegral;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    private String userCode;
    private String userId;
    /**
     * Item from the "mallexchange" intent extra. If it is null, no item details are shown and
     * goodid, type stay null.
     */
    private MyExchangeList mMallList;
    @BindView(R.id.iv_poster)
    ImageView mIvPoster;
    @BindView(R.id.tv_descripe)
    TextView mTvDescripe;
    private String goodid;
    private Intent mIntent;
    private String type;
    /**
     * Set when the address list loads, but on confirm all three are overwritten from the text
     * views. So whatever the card currently shows is what gets sent.
     */
    private String reciveName;
    private String reciveMobile;
    private String reciveAddress;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_mallconfirmorder;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("确认订单");
        mContext = this;
        // The address card stays hidden until initAddress finds at least one address, and for
        // items not of type "1" it never appears.
        mLlAddressshow.setVisibility(View.GONE);
        // If no user is cached, userId and userCode stay null and every request below is sent with
        // null ids.
        user = SPUtils.getUser(mContext, "key_user_info", "");
        if (user != null) {
            score = user.getScore();
            userCode = user.getUcode();
            userId = user.getUid();

        }
        mMallList = (MyExchangeList) getIntent().getSerializableExtra("mallexchange");
        if(mMallList!=null){
            ImageLoad.getIns(mContext).load(mMallList.getPoster(), mIvPoster);
            mTvDescripe.setText(mMallList.getGname());
            // Both the remaining and the total points show the item price, since the order holds a
            // single item.
            mTvLeftIntegralNum.setText(mMallList.getPrice());
            mTvTotalintegral.setText(mMallList.getPrice());
            goodid = mMallList.getGid();
            type = mMallList.getType();
            // Only type "1" needs a delivery address; any other type is redeemed without one.
            if(!TextUtils.isEmpty(type)){
                if(mMallList.getType().equals("1")){
                    //获取地址
                    initAddress(userId, userCode);
                }
            }

        }

    }

    @OnClick({R.id.llt_add_address, R.id.tv_confirm,R.id.ll_addressshow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_add_address:
                //进入添加地址页面
                mIntent = new Intent(mContext, AddNewAddressActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_addressshow:
                mIntent = new Intent(mContext, AddressManageActivity.class);
                // Opens the address list with the EXTAR_SELECT_ADS flag set to true.
                mIntent.putExtra(AppConstants.EXTAR_SELECT_ADS, true);
                startActivity(mIntent);
                break;
            case R.id.tv_confirm:
                // The dialog's positive button runs this listener, so nothing is sent if the user
                // dismisses it.
                DialogUtils.showDialog(mContext, "提示", "确定兑换吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //提交信息调用兑换接口
                        reciveName = mTvAcceptname.getText().toString();
                        reciveMobile = mTvAcceptnumber.getText().toString();
                        // Strips the label prefix added when the text was set, leaving area and
                        // detail joined with no separator. For example, "收货地址：" + "AreaX" + "Room
                        // 5" becomes "AreaXRoom 5".
                        reciveAddress = mTvAcceptaddress.getText().toString().replace("收货地址：", "");
                        if ("1".equals(type)) {
                            // Card visibility is the only check that an address exists; it becomes
                            // visible only after a non-empty address list.
                            if (mLlAddressshow.getVisibility() != View.VISIBLE) {
                                ToastUtils.show(mContext, "请添加收货地址");
                                return;
                            }
                            exchangeGood(userId, userCode, goodid, reciveName, reciveMobile, reciveAddress);
                        } else {
                            // Non-address items send null for all three receiver parameters.
                            exchangeGood(userId, userCode, goodid, null, null, null);
                        }
                    }
                });
                break;

        }

    }

    private List<AddressManage> addressManager;
    private AddressManage mAddressManage;

    //获取数据
    private void initAddress(String userId, String userCode) {
        // The request is asynchronous, so the card may still be hidden if the user confirms before
        // it returns.
        HttpClient.getIns().createService(MyService.class)
                .addressList(userId, userCode).enqueue(new MyCallback<AddressManage>() {
            @Override
            public void onSucc(Response<AddressManage> response) {
                addressManager = response.body().getData();
                // A null or empty list shows the add-address row instead of the card.
                if (addressManager != null && addressManager.size() > 0) {
                    mLlAddressshow.setVisibility(View.VISIBLE);
                    mLlAndaddress.setVisibility(View.GONE);
                    // Walks the list until it finds a default. Every non-default entry rewrites
                    // the card with entry 0, and a default overwrites it and stops the loop. For
                    // example, [A not default, B default] shows A at i=0 and then B at i=1. With
                    // no default at all, entry 0 stays shown.
                    for (int i = 0; i < addressManager.size(); i++) {
                        mAddressManage = addressManager.get(i);
                        if (!TextUtils.isEmpty(mAddressManage.getIsdefault())
                                && mAddressManage.getIsdefault().equals("1")) {
                            //默认地址
                            //设置内容
                            reciveName = mAddressManage.getUname();
                            reciveMobile = mAddressManage.getMobile();
                            reciveAddress = mAddressManage.getDetail();
                            mTvAcceptname.setText(reciveName);
                            mTvAcceptnumber.setText(reciveMobile);
                            mTvAcceptaddress.setText("收货地址：" + mAddressManage.getArea() + reciveAddress);
                            break;
                        } else {
                            //默认取第一条
                            reciveName = addressManager.get(0).getUname();
                            reciveMobile = addressManager.get(0).getMobile();
                            reciveAddress = addressManager.get(0).getDetail();
                            mTvAcceptname.setText(reciveName);
                            mTvAcceptnumber.setText(reciveMobile);
                            mTvAcceptaddress.setText("收货地址：" + addressManager.get(0).getArea() + reciveAddress);
                        }
                    }
                } else {
                    //显示添加
                    mLlAndaddress.setVisibility(View.VISIBLE);
                    mLlAddressshow.setVisibility(View.GONE);
                }
            }

            // A failed load leaves visibility and the card unchanged.
            @Override
            public void onFail(String message) {
            }
        });
    }

    //接口兑换
    private void exchangeGood(String userId, String userCode, String goodId, String receiveName, String mobile, String receiveAddress) {
        // Retrofit calls onResponse for HTTP error codes too, and body() is then null. That case
        // takes the "兑换失败" toast branch below.
        HttpClient.getIns().createService(IntegralMallService.class).exchangeIntegral(userId, userCode, goodId, receiveName, mobile, receiveAddress).enqueue(new retrofit2.Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> result = response.body();
                if (result == null) {
                    ToastUtils.show(mContext, "兑换失败");
                    return;
                }
                // Status 0 counts as success; any other status just shows the server's message and
                // keeps the screen open.
                if (result.getStatus() == 0) {
                    ToastUtils.show(mContext, result.getMsg());
                    finish();
                    // Message 10060 is posted for other subscribers after finish. This activity is
                    // still registered until onDestroy, but it has no case for 10060.
                    Message message = new Message();
                    message.what = 10060;
                    EventBus.getDefault().post(message);
                } else {
                    ToastUtils.show(mContext, result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                ToastUtils.show(mContext, "网络异常，请稍后重试");

            }
        });
    }

    /**
     * Delivered on the main thread, so the handlers can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            // Codes 10037 and 10042 both reload the address list, which reapplies the
            // default-or-first choice.
            case 10037:
                //获取地址
                initAddress(userId, userCode);
                break;
            // Code 10041 carries an AddressManage in obj and only updates the text views. The
            // recive* fields are not changed here, but confirm reads the text views, so the chosen
            // address is still the one sent.
            case 10041:
                //获取地址
                mAddressManage = (AddressManage) message.obj;
                //设置名称
                mTvAcceptname.setText(mAddressManage.getUname());
                mTvAcceptnumber.setText(mAddressManage.getMobile());
                Log.i("test","收货地址："+reciveAddress);
                mTvAcceptaddress.setText("收货地址："+mAddressManage.getArea()+mAddressManage.getDetail());
                break;
            case 10042:
                initAddress(userId, userCode);
                break;
            default:
                break;

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground. The check is needed because EventBus
        // throws when an object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering only in onDestroy keeps events arriving while the activity is stopped
        // behind the address screens.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}

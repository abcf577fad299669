/*
 * Screen for sending a reward to another user. The user picks one of five preset amounts in a grid
 * or types a custom amount, chooses WeChat, Alipay or account balance, and then confirms. A grid
 * tap and any edit to the amount field both go through result(), which drops the previous tile
 * choice. confirm validates with check and sends the request: balance rewards complete on the
 * server response, while Alipay and WeChat first receive an order from the server and pass it to
 * the AliPay or WeChatPay helper. A completed balance reward, or a successful Alipay payment,
 * shows a custom toast and closes the screen.
 */
package com.melretia.yida.ui.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.RewardAdapter;
import com.melretia.yida.alipay.AliPay;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.BuyResultBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.PublicService;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.CheckBoxSample;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import simcpux.WeChatPay;

public class RewardActivity extends BaseActivity {


    /**
     * Codes sent as the payway request parameter; mPayway holds one of them once a pay row is
     * tapped and stays null until then.
     */
    private static final String PAY_TYPE_WECATH = "2";
    private static final String PAY_TYPE_ALI = "1";
    private static final String PAY_TYPE_BALANCE = "3";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.edt_input_money)
    EditText mEdtInputMoney;
    @BindView(R.id.llt_pay_wechat)
    LinearLayout mLltPayWechat;
    @BindView(R.id.llt_pay_ali)
    LinearLayout mLltPayAli;
    @BindView(R.id.llt_pay_balance)
    LinearLayout mLltPayBalance;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.txt_balance)
    TextView mTxtBalance;


    @BindViews({R.id.cbx_pay_wechat, R.id.cbx_pay_ali, R.id.cbx_pay_balance})
    List<CheckBoxSample> mCheckboxs;

    private List<String> mDatas;
    /**
     * The grid item currently highlighted, kept so result() can restore its normal look when
     * another choice is made.
     */
    private View mPreView;
    /**
     * Amount picked from the grid, or the typed text once check accepts it; null after result().
     */
    private String mAmount;
    private RewardAdapter mAdapter;
    private String mPayway;
    private String mTouid;
    private User mUser;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_reward;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.award_amount));
        initData();

        mUser = SPUtils.getUser(this, "key_user_info", "");
        mTouid = getIntent().getStringExtra(AppConstants.EXTAR_TOUID);

        mTxtBalance.setText(mUser.getBalance());

        // Three columns for the five preset amounts gives a row of 3 tiles and a row of 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RewardAdapter(R.layout.item_rlv_reward, mDatas);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Order matters here: setText("") fires the watcher below, which calls result()
                // and clears mAmount again, so mAmount must be assigned last or the tapped amount
                // would be lost.
                result();
                mEdtInputMoney.setText("");
                view.setBackgroundResource(R.mipmap.ic_bg_reward_pressed);
                TextView amount = view.findViewById(R.id.txt_price);
                amount.setTextColor(Color.WHITE);
                TextView reward = view.findViewById(R.id.txt_reward);
                reward.setTextColor(Color.WHITE);
                mPreView = view;
                // For example, tapping the fourth tile (position 3) stores "50".
                mAmount = mDatas.get(position);
            }
        });

        mEdtInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including the clearing done by a grid tap, drops the tile selection,
                // so a typed amount is never paired with a highlighted tile.
                result();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mDatas = new ArrayList<>();
        mDatas.add("5");
        mDatas.add("10");
        mDatas.add("15");
        mDatas.add("50");
        mDatas.add("100");
    }

    //清空所有值
    private void result() {

        // Only the amount and the previous tile's look are reset; mPreView still points at the old
        // view, so a repeated call just repaints that view in the normal colors.
        mAmount = null;
        if (mPreView != null) {
            mPreView.setBackgroundResource(R.mipmap.ic_bg_reward_normal);
            TextView am = mPreView.findViewById(R.id.txt_price);
            am.setTextColor(UiUtils.getColor(R.color.color_9f9d9f));
            TextView reward = mPreView.findViewById(R.id.txt_reward);
            reward.setTextColor(UiUtils.getColor(R.color.color_9f9d9f));
        }
    }

    @OnClick({R.id.llt_pay_wechat, R.id.llt_pay_ali, R.id.llt_pay_balance, R.id.btn_confirm})
    public void onClick(View view) {
        // The three pay rows only record the method and update the check boxes; nothing is sent
        // until the confirm button is pressed.
        switch (view.getId()) {
            case R.id.btn_confirm:
                confirm();
                break;
            case R.id.llt_pay_wechat:
                mPayway = PAY_TYPE_WECATH;
                setCheckBox(mCheckboxs.get(0));
                break;
            case R.id.llt_pay_ali:
                mPayway = PAY_TYPE_ALI;
                setCheckBox(mCheckboxs.get(1));
                break;
            case R.id.llt_pay_balance:
                mPayway = PAY_TYPE_BALANCE;
                setCheckBox(mCheckboxs.get(2));
                break;
        }
    }

    private void confirm() {
        if (check()) {
            // The request carries the sender's uid and ucode from the stored user, the validated
            // amount, the payway code, and the recipient id taken from the intent extra.
            Map<String, String> params = new HashMap<>();
            params.put("uid", mUser.uid);
            params.put("ucode", mUser.ucode);
            params.put("amount", mAmount);
            params.put("payway", mPayway);
            params.put("touid", mTouid);
            ProgressUtils.show(this);
            // Balance rewards use awardForBalance, which returns only a status. The other methods
            // call award, which returns the order data the payment helpers need.
            if (PAY_TYPE_BALANCE.equals(mPayway)) {
                HttpClient.getIns().createService(PublicService.class).
                        awardForBalance(params).enqueue(new MyCallback<BaseBean<String>>() {
                    @Override
                    public void onSucc(Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        //发送打赏金额事件
                        Message msg = new Message();
                        // The posted Message carries the amount as a Double (for example "12.5"
                        // becomes 12.5) for EventBus subscribers that receive Message events.
                        msg.what = 10047;
                        msg.obj = Double.valueOf(mAmount);
                        EventBus.getDefault().post(msg);
                        ToastUtils.show(mContext, UiUtils.getString(R.string.award_success));
                        // showSuccessToast also finishes the activity, so this is the last step of
                        // a balance reward.
                        showSuccessToast(mAmount);
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure only the progress dialog is removed; the screen stays open
                        // with its selections, so the user can press confirm again.
                        ProgressUtils.dismiss();
                    }
                });
            } else {
                HttpClient.getIns().createService(PublicService.class).
                        award(params).enqueue(new MyCallback<BaseBean<BuyResultBean>>() {
                    @Override
                    public void onSucc(Response<BaseBean<BuyResultBean>> response) {
                        ProgressUtils.dismiss();
                        // The order id, amount and notify value come from the server response;
                        // both payment paths charge the amount the server returned rather than
                        // mAmount.
                        BuyResultBean bean = response.body().getData();
                        if (PAY_TYPE_ALI.equals(mPayway)) {
                            aliPay(bean);
                        } else {
                            // No result handling follows the WeChat request here, so this screen
                            // stays open after sendPayReq returns.
                            WeChatPay chatPay = new WeChatPay(mContext);
                            chatPay.sendPayReq(bean.getOrderid(), Double.parseDouble(bean.getAmount()), bean.getNotify());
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
     * Builds an AliPay request from the server order and starts it. Only the success callback
     * shows the reward toast and closes the screen; a failure shows the message from the callback
     * and leaves the screen open.
     */
    private void aliPay(BuyResultBean bean) {
        AliPay aliPay = new AliPay(this);
        aliPay.setOrderid(bean.getOrderid())
                .setPrice(bean.getAmount())
                .setTitle(UiUtils.getString(R.string.reward))
                .setNotifyUrl(bean.getNotify())
                .setAliPayCallBackListener(new AliPay.AliPayCallBackListener() {
                    @Override
                    public void onPaySuccess(int status, String msg) {
                        ToastUtils.show(mContext, msg);
                        showSuccessToast(mAmount);
                    }

                    @Override
                    public void onPayFail(int status, String msg) {
                        ToastUtils.show(mContext, msg);
                    }
                });
        aliPay.pay();
    }

    /**
     * Shows a centered custom toast and then closes the activity. The amount is passed through
     * Double, so "5" is displayed as "5.0".
     */
    private void showSuccessToast(String price) {
        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = getLayoutInflater().inflate(R.layout.toast_award_scuuecc, null);
        TextView txtPrice = view.findViewById(R.id.txt_price);
        txtPrice.setText(String.valueOf(Double.valueOf(price)));
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        finish();
    }

    /**
     * Returns true only when an amount and a pay method are both set. Typed text takes precedence
     * over a tile: if the field is not empty it must match the pattern below, and it then replaces
     * mAmount.
     */
    private boolean check() {
        String inputAmount = mEdtInputMoney.getText().toString();
        if (TextUtils.isEmpty(inputAmount) && TextUtils.isEmpty(mAmount)) {
            ToastUtils.show(this, UiUtils.getString(R.string.hint_reward_empty));
            return false;
        }
        if (!TextUtils.isEmpty(inputAmount)) {
            //最多只能两位小数
            if (!inputAmount.matches("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$")) {
                ToastUtils.show(this, UiUtils.getString(R.string.hint_reward_error));
                return false;
            } else {
                mAmount = inputAmount;
            }
        }
        // Checked after the amount, so a missing amount is reported first.
        if (mPayway == null) {
            ToastUtils.show(this, UiUtils.getString(R.string.hint_select_pay));
            return false;
        }
        return true;
    }

    //设置选择
    public void setCheckBox(CheckBoxSample checkBoxSample) {
        // Unchecks all three boxes and then checks the given one, so exactly one box stays
        // selected. The argument is always one of mCheckboxs, taken by index in onClick.
        for (CheckBoxSample checkbox : mCheckboxs) {
            checkbox.setChecked(false);
        }
        checkBoxSample.setChecked(true);
    }

}

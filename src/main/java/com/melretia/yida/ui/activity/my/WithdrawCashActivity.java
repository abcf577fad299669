/*
 * Shows the user's balance and offers a yinlian panel (bank, branch, card number twice, holder
 * name) or a zhifubao panel (account and name). On creation it reads the stored user, starts
 * asynchronous requests for the balance and the bank-name list, and shows the yinlian panel.
 * payWay records the chosen panel and decides what confirm does: with 0 it validates the bank
 * fields and saves them through setdrawaccount, returning a DrawAccount to the caller; with 1 it
 * calls relectMoney for the whole loaded balance. Retrofit callbacks update this activity's fields
 * and views.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.DrawAccount;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.PopupWindowUtil;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawCashActivity extends BaseActivity {
    /**
     * userId and userCode are taken from the stored user in onCreateActivity; both stay null when
     * no user is stored and are then passed as they are to every request.
     */
    private String userId;
    /**
     * The generated binder assigns these fields directly, so they must not be private; they are
     * null before bind and after unbind.
     */
    @BindView(R.id.tv_surplusmoney)
    TextView mTvSurplusmoney;
    @BindView(R.id.ll_currentintegral)
    LinearLayout mLlCurrentintegral;
    @BindView(R.id.iv_yinlian)
    ImageView mIvYinlian;
    @BindView(R.id.iv_yinlian_selected)
    ImageView mIvYinlianSelected;
    @BindView(R.id.tv_selectbankcard)
    TextView mTvSelectbankcard;
    @BindView(R.id.et_bankofdeposit)
    EditText mEtBankofdeposit;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_account_again)
    EditText mEtAccountAgain;
    @BindView(R.id.et_accounname)
    EditText mEtAccounname;
    @BindView(R.id.ll_yinlian)
    LinearLayout mLlYinlian;
    @BindView(R.id.iv_zhifubao)
    ImageView mIvZhifubao;
    @BindView(R.id.iv_zhifubao_selected)
    ImageView mIvZhifubaoSelected;
    @BindView(R.id.ll_zhifubao)
    LinearLayout mLlZhifubao;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_moneyvalue)
    TextView mTvMoneyValue;
    @BindView(R.id.tv_zhifubaoaccount)
    EditText mTvZhifubaoaccount;
    @BindView(R.id.tv_zhifubaoname)
    EditText mTvZhifubaoname;
    private String userCode;
    private User person;
    /**
     * Set only when checkInformation succeeds with a user; it stays 0.0 until then, and the
     * zhifubao submit sends whatever value it holds at that moment.
     */
    private double balance;
    private User mUser;
    private String bank;
    private String branchBank;
    private String accounName;
    private String cardCode;
    private String cardCodeAgain;
    private String moneyValue;
    private String zfbaccount;
    private String zfbName;
    /**
     * bankSelectType fills this list, and the bank picker shows it as its choices; it is empty
     * until that request succeeds.
     */
    private List<String> banks = new ArrayList<String>();
    /**
     * Built from the validated bank fields just before setdrawaccount and returned to the caller
     * once the save succeeds.
     */
    private DrawAccount drawAccount;
    /**
     * 0 selects the yinlian panel and path and 1 the zhifubao one; it starts at 0 to match the
     * panel shown in onCreateActivity.
     */
    private int payWay = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_withdrawcash;
    }

    /**
     * Both requests start here and can finish in either order; the panel toggles below run before
     * either returns, so the screen first shows the yinlian fields with no balance text.
     */
    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("提现");
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (null != mUser) {
            userId = mUser.getUid();
            userCode = mUser.getUcode();
        }
        checkInformation(userId, userCode);
        mLlYinlian.setVisibility(View.VISIBLE);
        mLlZhifubao.setVisibility(View.GONE);
        bankSelectType();
    }

    /**
     * Sends the withdrawal request; only a non-null body with status 0 counts as success, and any
     * other status shows the server's message and keeps the screen open.
     */
    private void relectMoney(String uid, String ucode, double amount, int payway, String bankname, String branchname, String rname, String cardcode) {
        HttpClient.getIns().createService(MyService.class)
                .recleftMoney(uid, ucode, amount, payway, bankname, branchname, rname, cardcode)
                .enqueue(new Callback<BaseBean<String>>() {

                    @Override
                    public void onResponse(Call<BaseBean<String>> call,
                                           Response<BaseBean<String>> response) {
                        BaseBean<String> relecft = response.body();
                        if (relecft == null) {
                            ToastUtils.show(mContext, "网络异常，请稍后重试");
                            return;
                        }
                        if (relecft.getStatus() == 0) {
                            ToastUtils.show(mContext, relecft.getMsg());
                            // Before finishing, posts a Message whose what is 10051 on the default
                            // EventBus, so any subscriber for Message events receives it.
                            Message msg = new Message();
                            msg.what = 10051;
                            EventBus.getDefault().post(msg);
                            finish();
                        } else {
                            ToastUtils.show(mContext, relecft.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        ToastUtils.show(mContext, "网络异常，请稍后重试");
                    }
                });
    }

    /**
     * A single handler for the four clickable views bound by the binder, dispatching on the view
     * id.
     */
    @OnClick({R.id.iv_yinlian_selected, R.id.tv_selectbankcard, R.id.iv_zhifubao_selected, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // All inputs are read up front whatever payWay is; card numbers and names are
                // trimmed, but bank and branch text are not.
                bank = mTvSelectbankcard.getText().toString();
                branchBank = mEtBankofdeposit.getText().toString();
                cardCode = mEtAccount.getText().toString().trim();
                cardCodeAgain = mEtAccountAgain.getText().toString().trim();
                accounName = mEtAccounname.getText().toString().trim();
                zfbaccount = mTvZhifubaoaccount.getText().toString().trim();
                zfbName = mTvZhifubaoname.getText().toString().trim();
                moneyValue = mTvMoneyValue.getText().toString().trim();
                // The checks run in a fixed order, and the first failure shows its toast and
                // returns; for example, a filled bank with an empty branch stops at the branch
                // message even when the card fields are empty too.
                if (payWay == 0) {//银联
                    if (TextUtils.isEmpty(bank)) {
                        ToastUtils.show(mContext, "请选择银行");
                        return;
                    }
                    if (TextUtils.isEmpty(branchBank)) {
                        ToastUtils.show(mContext, "请您填写开户行");
                        return;
                    }
                    if (TextUtils.isEmpty(cardCode)) {
                        ToastUtils.show(mContext, "请填写您的银行卡号");
                        return;
                    }
                    if (TextUtils.isEmpty(cardCodeAgain)) {
                        ToastUtils.show(mContext, "请您再次填写银行卡号");
                        return;
                    }
                    // The comparison uses trimmed values, so "6222 " and "6222" match, while
                    // "6222" and "6223" stop here with the mismatch toast.
                    if (!TextUtils.equals(cardCode, cardCodeAgain)) {//两次不一样的话
                        ToastUtils.show(mContext, "两次填写卡号不一致");
                        return;
                    }
                    if (TextUtils.isEmpty(accounName)) {
                        ToastUtils.show(mContext, "请输入您的姓名");
                        return;
                    }
                    drawAccount = new DrawAccount();
                    drawAccount.setBankname(bank);
                    drawAccount.setBranchname(branchBank);
                    drawAccount.setRname(accounName);
                    drawAccount.setCardcode(cardCode);
                    // Saving is asynchronous; the activity closes only when the server reports
                    // status 0.
                    setdrawaccount();
                } else {//支付宝：提取余额
                    // This path runs no checks and sends the full balance, null bank and branch
                    // names, the entered name as rname and the entered account as cardcode.
                    relectMoney(userId, userCode, balance, payWay, null, null, zfbName, zfbaccount);
                }
                break;
            case R.id.iv_yinlian_selected:
                // Selecting a panel swaps the selected and unselected icons and shows only that
                // panel's fields; the hidden panel keeps any text typed into it.
                payWay = 0;
                mIvYinlianSelected.setBackgroundResource(R.mipmap.ic_mall_pay_selected);
                mIvZhifubaoSelected.setBackgroundResource(R.mipmap.ic_mall_pay_select);
                mLlYinlian.setVisibility(View.VISIBLE);
                mLlZhifubao.setVisibility(View.GONE);
                break;
            case R.id.tv_selectbankcard:
                // The picker shows the current contents of banks, so it lists nothing if
                // bankSelectType has not yet succeeded; the chosen text goes into the bank field
                // that confirm reads.
                PopupWindowUtil.showPopupWindowSport(mContext, banks, "请选择银行", new PopupWindowUtil.Callback() {
                    @Override
                    public void callback(String text, int position) {
                        mTvSelectbankcard.setText(text);
                    }
                });
                break;
            case R.id.iv_zhifubao_selected:
                //选中支付宝
                payWay = 1;
                mIvYinlianSelected.setBackgroundResource(R.mipmap.ic_mall_pay_select);
                mIvZhifubaoSelected.setBackgroundResource(R.mipmap.ic_mall_pay_selected);
                mLlYinlian.setVisibility(View.GONE);
                mLlZhifubao.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the bank fields that onClick sets just before calling this method.
     */
    private void setdrawaccount() {
        HttpClient.getIns().createService(MyService.class).setdrawaccount(userId, userCode, bank,
                branchBank, accounName, cardCode).enqueue(new Callback<BaseBean<String>>() {


            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                // On success it returns the DrawAccount under the "account" extra with RESULT_OK;
                // a null body or non-zero status leaves the screen open without a message.
                if (body != null && body.getStatus() == 0) {
                    ToastUtils.show(mContext, "设置成功");
                    Intent intent = new Intent();
                    intent.putExtra("account", drawAccount);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                ToastUtils.show(mContext, "网络异常，请稍后重试");
            }
        });
    }

    private void bankSelectType() {
        // Clearing first keeps the list from holding names from an earlier response alongside the
        // new ones.
        banks.clear();
        HttpClient.getIns().createService(MyService.class).myAccount().enqueue(new Callback<BaseBean<List<String>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<String>>> call, Response<BaseBean<List<String>>> response) {
                BaseBean<List<String>> body = response.body();
                if (body != null && body.getStatus() == 0) {
                    List<String> data = body.getData();
                    // A failed, non-zero or empty response leaves banks empty and shows nothing to
                    // the user.
                    if (data != null && data.size() > 0) {
                        banks.addAll(data);
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<List<String>>> call, Throwable t) {

            }
        });

    }

    /**
     * Loads the user record for the given ids and shows the balance; failure messages passed to
     * onFail are shown as a toast.
     */
    public void checkInformation(String uid, String ucode) {
        HttpClient.getIns().createService(MyService.class).checkInformation(uid, ucode).enqueue(new MyCallback<User>() {
            @Override
            public void onSucc(Response<User> response) {
                // When the data field is null, balance and the balance text are left unchanged.
                person = response.body().getData();

                if (null != person) {
                    // The balance arrives as a string; Double.parseDouble throws if it is null or
                    // not a number.
                    balance = Double.parseDouble(person.getBalance());
                    // This pattern keeps at least one integer digit and exactly two decimals, so
                    // 12.5 shows as 12.50 and 0.456 as 0.46, placed between the money-sign prefix
                    // and the 元 suffix.
                    DecimalFormat decimal = new DecimalFormat("######0.00");
                    mTvSurplusmoney.setText(UiUtils.getString(R.string.money_sign) + decimal.format(balance) + "元");
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.show(mContext, message);

            }
        });
    }
}

/*
 * Shows the user's balance and payout account, then sends a withdrawal request. On create it reads
 * the stored user and fires two independent asynchronous calls: one formats the balance into
 * tvSurplusmoney, the other loads any saved account into drawAccount and fills the account panel.
 * Tapping set-account opens WithdrawCashActivity for a result, and onActivityResult replaces
 * drawAccount with the account it returns. Confirm requires a typed amount and a non-null
 * drawAccount before submitting; on success it posts an EventBus message and finishes.
 */
package com.melretia.yida.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.DrawAccount;
import com.melretia.yida.bean.MyDrawAccount;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawCashOneActivity extends BaseActivity {

    @BindView(R.id.tv_surplusmoney)
    TextView tvSurplusmoney;
    @BindView(R.id.ll_currentintegral)
    LinearLayout llCurrentintegral;
    @BindView(R.id.tv_set_account)
    TextView tvSetAccount;
    @BindView(R.id.et_draw_num)
    EditText etDrawNum;
    @BindView(R.id.tv_draw_bank)
    TextView tvDrawBank;
    @BindView(R.id.tv_draw_openbank)
    TextView tvDrawOpenbank;
    @BindView(R.id.tv_draw_banknum)
    TextView tvDrawBanknum;
    @BindView(R.id.tv_draw_name)
    TextView tvDrawName;
    @BindView(R.id.ll_draw_info)
    LinearLayout llDrawInfo;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * mUser is the locally stored user supplying the id and code for every request; person holds
     * the copy returned by checkInformation.
     */
    private User mUser;
    private User person;
    private String userId;
    private String userCode;
    /**
     * Written only by checkInformation and read there for display; confirm does not consult it.
     */
    private double balance;
    /**
     * Sent as the trimmed raw text, e.g. " 100 " becomes "100".
     */
    private String drawMoney;
    private Intent mIntent;
    /**
     * Matched in onActivityResult to recognise the account picker's result.
     */
    private final int REQUEST_SET_BANK = 0x01;
    /**
     * Stays null until the server reports a saved account or the picker returns one; confirm
     * refuses to submit while it is null.
     */
    private DrawAccount drawAccount = null;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_withdrawcashone;
    }

    /**
     * If no user is stored, userId and userCode stay null and both requests still go out with
     * those values; their responses may arrive in either order.
     */
    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("提现");
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            userId = mUser.getUid();
            userCode = mUser.getUcode();
        }
        checkInformation(userId, userCode);
        myDrawAccount(userId, userCode);
    }

    /**
     * Fills drawAccount only when status is 0, data is present and ishave equals "1"; in every
     * other case the account panel is left as it was.
     */
    private void myDrawAccount(String uid, String ucode) {
        HttpClient.getIns().createService(MyService.class).myDrawaccount(uid, ucode).enqueue(new MyCallback<BaseBean<MyDrawAccount>>() {
            @Override
            public void onSucc(Response<BaseBean<MyDrawAccount>> response) {
                if (response.body().getStatus() == 0) {
                    MyDrawAccount myDrawAccount = response.body().getData();
                    if (myDrawAccount != null) {
                        //是否设置过账号
                        if (TextUtils.equals(myDrawAccount.getIshave(), "1")) {
                            drawAccount = myDrawAccount.getAccount();
                            setAccountInfo();
                        }
                    }
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.show(mContext, message);
            }
        });

    }

    public void checkInformation(String uid, String ucode) {
        HttpClient.getIns().createService(MyService.class).checkInformation(uid, ucode).enqueue(new MyCallback<User>() {
            @Override
            public void onSucc(Response<User> response) {
                // The format keeps at least one integer digit and exactly two decimals, so a
                // balance of 12.5 shows as "12.50" and 0.456 shows as "0.46", between the money
                // sign and the unit.
                person = response.body().getData();
                if (person != null) {
                    //余额
                    balance = Double.parseDouble(person.getBalance());
                    //保留两位小数
                    DecimalFormat decimal = new DecimalFormat("######0.00");
                    //剩余金额
                    tvSurplusmoney.setText(UiUtils.getString(R.string.money_sign) + decimal.format(balance) + "元");
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    /**
     * 申请提现
     */
    private void relectMoney(String uid, String ucode, String rmb) {
        // Uses a plain Retrofit Callback rather than MyCallback, so a null body and a transport
        // failure are both handled here with the generic error toast.
        HttpClient.getIns().createService(MyService.class).recleftMoneyNew(uid, ucode, rmb).enqueue(new Callback<BaseBean<String>>() {

            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> relecft = response.body();
                if (relecft == null) {
                    ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
                    return;
                }
                // Status 0 means accepted: the server message is shown, a Message with what 10051
                // goes to the default EventBus for any subscriber, and the screen closes.
                if (relecft.getStatus() == 0) {
                    ToastUtils.show(mContext, relecft.getMsg());
                    Message msg = new Message();
                    msg.what = 10051;
                    EventBus.getDefault().post(msg);
                    finish();
                } else {
                    // Any other status shows the server's message and keeps the screen open, so
                    // the user can correct the input and retry.
                    ToastUtils.show(mContext, relecft.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
            }
        });
    }

    /**
     * Only a RESULT_OK with REQUEST_SET_BANK and non-null data changes the account; a cancelled
     * picker keeps the previous drawAccount.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SET_BANK:
                    if (data != null) {
                        // The picker must put a Serializable DrawAccount under the "account" key
                        // for this cast to succeed.
                        drawAccount = (DrawAccount) data.getSerializableExtra("account");
                        setAccountInfo();
                    }
                    break;
            }
        }
    }

    /**
     * Both the server load and the picker result call this, so whichever writes drawAccount last
     * decides what the panel shows.
     */
    private void setAccountInfo() {
        if (drawAccount != null) {
            llDrawInfo.setVisibility(View.VISIBLE);
            tvDrawBank.setText(drawAccount.getBankname());
            tvDrawOpenbank.setText(drawAccount.getBranchname());
            tvDrawBanknum.setText(drawAccount.getCardcode());
            tvDrawName.setText(drawAccount.getRname());
        }
    }

    /**
     * The amount is checked before the account, so with both missing only the amount prompt
     * appears.
     */
    @OnClick({R.id.tv_set_account, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_set_account:
                mIntent = new Intent(mContext, WithdrawCashActivity.class);
                startActivityForResult(mIntent, REQUEST_SET_BANK);
                break;
            case R.id.tv_confirm:
                drawMoney = etDrawNum.getText().toString().trim();
                if (TextUtils.isEmpty(drawMoney)) {
                    ToastUtils.show(mContext, "请设置提现金额");
                    return;
                }
                if (drawAccount == null) {
                    ToastUtils.show(mContext, "请设置提现账户");
                    return;
                }
                relectMoney(userId, userCode, drawMoney);
                break;
        }
    }
}

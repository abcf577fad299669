/*
 * Lets the user edit or delete a saved shipping address. onCreateActivity loads the signed-in
 * user's id and code from shared preferences and, when the intent carries an AddressManage, fills
 * the form from it. onClick validates the form and sends it through editorAddress, opens a city
 * picker that writes the chosen region into the area field, or shows a confirm dialog whose OK
 * button calls deleteAddress. Both requests use the addressId, userId and ucode fields set at
 * creation. On a zero status, each posts an EventBus message with what 10040 and then finishes the
 * activity.
 */
package com.melretia.yida.ui.activity.mall;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.AddressManage;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.PopWindowCity;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.StringUtils;
import com.melretia.yida.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 地址编辑
 */

public class EditorAdressActivity extends BaseActivity{

    @BindView(R.id.tv_contantperson)
    TextView mTvContantperson;
    @BindView(R.id.tv_contantname)
    EditText mTvContantname;
    @BindView(R.id.tv_contantphone)
    TextView mTvContantphone;
    @BindView(R.id.tv_contantnumber)
    EditText mTvContantnumber;
    @BindView(R.id.tv_contantaddress)
    TextView mTvContantaddress;
    @BindView(R.id.tv_contantaddressselect)
    TextView mTvContantaddressselect;
    @BindView(R.id.tv_detailadress)
    TextView mTvDetailadress;
    @BindView(R.id.tv_detailadressname)
    EditText mTvDetailadressname;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    //选择地址
    private PopWindowCity mPopWindowCity;
    /**
     * Trimmed form values captured on each save click just before validation; they are read only
     * within that same click.
     */
    private String contants;
    private String contantNumber;
    private String contantAddress;
    private String detailAddress;
    @BindView(R.id.tv_deleteaddress)
    TextView mTvDeleteAddress;
    @BindView(R.id.rl_select_address)
    LinearLayout mRlSelectAddress;
    /**
     * Address id sent with both the edit and delete requests.
     */
    private String addressId;
    private User mUser;
    private String ucode;
    private String userId;
    private AddressManage mAddressManage;
    /**
     * Each instance holds its own dialog reference. deleteGood replaces it
     * each time, and the OK and Cancel handlers dismiss whatever it holds at that moment.
     */
    private AlertDialog dialog;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_editoradress;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("编辑地址");
        getUserInfo();
        // Without this extra, the form keeps its layout defaults and addressId stays null.
        mAddressManage = (AddressManage) getIntent().getSerializableExtra(AppConstants.EXTAR_MANAGE);
        if(mAddressManage != null){
            mTvContantname.setText(mAddressManage.getUname());
            mTvContantnumber.setText(mAddressManage.getMobile());
            mTvContantaddressselect.setText(mAddressManage.getArea());
            mTvDetailadressname.setText(mAddressManage.getDetail());
            addressId = mAddressManage.getAddrid();
        }
    }

    /**
     * 获取用户信息
     * 通过sp获取用户信息
     */
    private void getUserInfo() {
        // Reads the stored user under the key key_user_info; when none is found, userId and ucode
        // remain null and are passed as such to both requests.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if(mUser !=null){
            userId = mUser.getUid();
            ucode = mUser.getUcode();
        }
    }

    @OnClick({R.id.tv_deleteaddress,R.id.tv_save,R.id.rl_select_address})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_save:
                contants = mTvContantname.getText().toString().trim();
                contantNumber = mTvContantnumber.getText().toString().trim();
                contantAddress = mTvContantaddressselect.getText().toString().trim();
                detailAddress = mTvDetailadressname.getText().toString().trim();
                // The phone number is checked before the other fields; when checkMobile returns
                // false, only the hint changes here, and a hint is visible only while the field is
                // empty.
                if(!StringUtils.checkMobile(mContext,contantNumber)){
                    mTvContantnumber.setHint("请输入联系电话");
                    return;
                }
                // The remaining checks stop at the first empty field in the order name, region,
                // detail, setting its hint and showing a toast; for example, an empty name with an
                // empty region reports only the name. When all of them pass, isdefault is sent as
                // 1 only if the passed address reports "1", and as 0 for any other value or when
                // no address was passed.
                if(TextUtils.isEmpty(contants)){
                    mTvContantname.setHint("请输入您的姓名");
                    ToastUtils.show(mContext,"收货人姓名不能为空");
                    return;
                }else if(TextUtils.isEmpty(contantAddress)){
                    mTvContantaddressselect.setHint("请选择地址");
                    ToastUtils.show(mContext,"请选择收货人地址");
                    return;
                }else if(TextUtils.isEmpty(detailAddress)){
                    mTvDetailadressname.setHint("请填写详细地址");
                    ToastUtils.show(mContext,"请填写收货人地址");
                    return;
                }else{
                    // The address keeps its default flag: this screen has no switch for it.
                    editorAddress(userId,ucode,addressId,contants,contantNumber,contantAddress,detailAddress,mAddressManage != null && "1".equals(mAddressManage.getIsdefault()) ? 1 : 0);
                }
                break;
            case R.id.rl_select_address:
                // A new picker and listener are created on every tap rather than reused.
                mPopWindowCity = new PopWindowCity(mContext);
                mPopWindowCity.setOnCityItemClickListener(new PopWindowCity.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        // The listener reads indexes 0 to 2, so the picker must pass at least
                        // three values; province, city and district are joined with no separator,
                        // so "A", "B", "C" displays as "ABC", and this text is what the save path
                        // later sends as area.
                        String province = citySelected[0];
                        String city = citySelected[1];
                        String area = citySelected[2];
                        mTvContantaddressselect.setText(province+city+area);
                    }
                });
                mPopWindowCity.show();
                break;
            case R.id.tv_deleteaddress:
                deleteGood(mContext,"确认删除此地址吗？");
                break;
        }
    }

    /**
     * 保存地址
     *
     * @param uid       用户id
     * @param ucode     用户验证码
     * @param addrid    地址id
     * @param uname     姓名
     * @param mobile    手机号
     * @param area      所属地区
     * @param detail    详细地址
     * @param isdefault 是否为默认值
     */
    private void editorAddress(String uid, String ucode, String addrid, String uname, String mobile, String area, String detail, int isdefault) {
        // The progress indicator shown here is dismissed on every branch below: null body, zero
        // status, non-zero status and network failure.
        ProgressUtils.show(mContext);
        HttpClient.getIns()
                .createService(MyService.class)
                .editorAddress(uid, ucode, addrid, uname, mobile, area, detail, isdefault)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        BaseBean<String> body = response.body();
                        // Retrofit leaves body null for a non-2xx response, so this branch shows
                        // the HTTP status message instead of a server message.
                        if (body == null) {
                            ProgressUtils.dismiss();
                            ToastUtils.show(mContext, response.message());
                            return;
                        }
                        // Status 0 is treated as success: a Message with what 10040 is posted on
                        // the default EventBus for any subscriber, then this activity closes; any
                        // other status shows the server's msg and keeps the form open.
                        if (body.getStatus() == 0) {
                            ProgressUtils.dismiss();
                            //请求成功
                            Message msg = new Message();
                            msg.what = 10040;
                            EventBus.getDefault().post(msg);
                            finish();
                        }else{
                            ProgressUtils.dismiss();
                            ToastUtils.show(mContext,body.getMsg());
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        ProgressUtils.dismiss();
                        ToastUtils.show(mContext,"网络异常，请稍后重试");
                    }
                });
    }

    /**
     * 删除地址
     *
     * @param deleteuid  用户id
     * @param deleteucode 用户验证码
     * @param deleteaddrid    地址id
     */
    private void deleteAddress(String deleteuid, String deleteucode, String deleteaddrid) {
        // Unlike editorAddress, this shows no progress indicator; its success path posts the same
        // 10040 message and finishes, so subscribers cannot tell a delete from an edit by the
        // message alone.
        HttpClient.getIns()
                .createService(MyService.class)
                .deleteAddress(deleteuid, deleteucode, deleteaddrid)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        BaseBean<String> body = response.body();
                        if (body == null) {
                            ToastUtils.show(mContext, response.message());
                            return;
                        }
                        if (body.getStatus() == 0) {
                            //请求成功
                            Message msg = new Message();
                            msg.what = 10040;
                            EventBus.getDefault().post(msg);
                            finish();
                        }else{
                            ToastUtils.show(mContext,body.getMsg());
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        ToastUtils.show(mContext,"网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Builds the confirm dialog from the deletegood layout, showing title as its hint text.
     */
    private void deleteGood(Context context, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = View.inflate(context, R.layout.deletegood, null);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        tv_hint.setText(title);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The request is only queued here; the dialog closes at once, and the activity
               // finishes later only if the server returns status 0.
               deleteAddress(userId,ucode,addressId);
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
    }
}

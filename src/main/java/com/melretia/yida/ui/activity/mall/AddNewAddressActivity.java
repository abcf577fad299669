/*
 * Collects a new delivery address from a form, checks it and submits it through
 * MyService.addNewAddress. At creation the stored user is read with SPUtils to get uid and ucode.
 * The region text comes from a PopWindowCity picker, and isdefalut flips between 0 and 1 on each
 * tap of the default icon. Save reads and trims the fields and checks them in order. Only a
 * response with status 0 posts an EventBus Message with what 10037 and closes the screen.
 */
package com.melretia.yida.ui.activity.mall;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.PopWindowCity;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.StringUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加新地址Activity
 */

public class AddNewAddressActivity extends BaseActivity {

	/**
	 * ButterKnife fills these package-visible fields by id when the activity is bound.
	 */
	@BindView(R.id.tv_contantperson)
	TextView mTvContantperson;
	@BindView(R.id.et_contantname)
	EditText mEtContantname;
	@BindView(R.id.tv_contantphone)
	TextView mTvContantphone;
	@BindView(R.id.et_contantnumber)
	EditText mEtContantnumber;
	@BindView(R.id.tv_contantaddress)
	TextView mTvContantaddress;
	@BindView(R.id.et_contantaddressselect)
	TextView mEtContantaddressselect;
	@BindView(R.id.tv_detailadress)
	TextView mTvDetailadress;
	@BindView(R.id.et_detailadressname)
	EditText mEtDetailadressname;
	@BindView(R.id.iv_setdefalut)
	ImageView mIvSetdefalut;
	@BindView(R.id.tv_save)
	Button mTvSave;

	private PopWindowCity mPopWindowCity;
	/**
	 * Both values stay null when no user is stored, and they are passed unchanged into the save
	 * request.
	 */
	private String uid, ucode;
	private User mUser;
	/**
	 * Holds 0 or 1 and is sent as the default flag, starting at 0.
	 */
	private int isdefalut = 0;
	public static final int RESULTCODENEW = 2;
	/**
	 * Hold the trimmed form values from the latest save attempt.
	 */
	private String uName, mobie, area, detailAddress;

	@Override
	public int getLayoutRes() {
		return R.layout.activity_addnewaddress;
	}

	@Override
	public void onCreateActivity(@Nullable Bundle savedInstanceState) {
		initToolbar(UiUtils.getString(R.string.add_address));
		getUserInfo();
	}

	/**
	 * 获取用户信息
	 */
	private void getUserInfo() {
		// getUser can return null, which is why the fields are read only inside the check.
		mUser = SPUtils.getUser(mContext, "key_user_info", "");
		if (mUser != null) {
			uid = mUser.getUid();
			ucode = mUser.getUcode();
		}
	}

	@OnClick({R.id.iv_setdefalut, R.id.tv_save, R.id.et_contantaddressselect})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.et_contantaddressselect:
				// A new picker is built on every tap, and its listener is set before show so a
				// selection is never missed.
				mPopWindowCity = new PopWindowCity(mContext);
				mPopWindowCity.setOnCityItemClickListener(new PopWindowCity.OnCityItemClickListener() {
					@Override
					public void onSelected(String... citySelected) {
						// Indexes 0 to 2 are read, so the picker must pass at least three values;
						// they are joined with no separator, so "A", "B", "C" becomes "ABC".
						String province = citySelected[0];
						String city = citySelected[1];
						String arear = citySelected[2];
						mEtContantaddressselect.setText(province + city + arear);
					}
				});
				mPopWindowCity.show();
				break;
			case R.id.iv_setdefalut:
				// Each tap flips the state: at 0 the selected icon is shown and the flag becomes
				// 1, and at 1 the plain icon returns and the flag becomes 0.
				if (isdefalut == 0) {
					mIvSetdefalut.setBackgroundResource(R.mipmap.ic_mall_pay_selected);
					isdefalut = 1;
				} else {
					mIvSetdefalut.setBackgroundResource(R.mipmap.ic_mall_pay_select);
					isdefalut = 0;
				}
				break;
			case R.id.tv_save:
				addNewAddress(uid, ucode, isdefalut);
				break;
		}
	}

	/**
	 * 添加新地址
	 */
	private void addNewAddress(String uid, String ucode, int isdefalut) {
		// Trimming makes a whitespace-only entry count as empty in the checks below.
		uName = mEtContantname.getText().toString().trim();
		mobie = mEtContantnumber.getText().toString().trim();
		area = mEtContantaddressselect.getText().toString().trim();
		detailAddress = mEtDetailadressname.getText().toString().trim();
		// Checks run as name, then mobile, then region, then detail, and only the first failing
		// one is reported; when checkMobile returns false this method itself shows nothing and
		// sends no request.
		if (TextUtils.isEmpty(uName)) {
			ToastUtils.show(mContext, "请您填写收货人姓名");
		} else if (StringUtils.checkMobile(mContext, mobie)) {
			if (TextUtils.isEmpty(area)) {
				// The empty field now shows this hint as a prompt next to the toast.
				mEtContantaddressselect.setHint("请选择地址");
				ToastUtils.show(mContext, "请选择收货人地址");
			} else if (TextUtils.isEmpty(detailAddress)) {
				mEtDetailadressname.setHint("请填写详细地址");
				ToastUtils.show(mContext, "请填写收货人地址");
			} else {
				// enqueue runs the request asynchronously, and on Android Retrofit delivers the
				// callback on the main thread, so the toasts and finish run there.
				HttpClient.getIns().createService(MyService.class)
								.addNewAddress(uid, ucode, uName, mobie, area, detailAddress, isdefalut)
								.enqueue(new Callback<BaseBean<String>>() {
									@Override
									public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
										BaseBean<String> body = response.body();
										// Retrofit gives a null body for unsuccessful HTTP
										// responses, and these get a generic failure toast.
										if (body == null) {
											ToastUtils.show(mContext, "保存失败，请稍后重试");
											return;
										}
										// Status 0 counts as success; any other status shows the
										// server's msg, and the screen stays open.
										if (body.getStatus() == 0) {
											Message msg = new Message();
											// AddressManageActivity reloads its list on 10037,
											// which is how the new address shows up there.
											msg.what = 10037;
											EventBus.getDefault().post(msg);
											finish();
										} else {
											ToastUtils.show(mContext, body.getMsg());
										}
									}
									@Override
									public void onFailure(Call<BaseBean<String>> call, Throwable t) {
										// Reached when the request could not complete, for example
										// when there is no network.
										ToastUtils.show(mContext, "网络异常，请稍后重试");
									}
								});
			}
		}
	}
}

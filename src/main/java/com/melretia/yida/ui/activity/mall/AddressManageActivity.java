/*
 * Lists the stored user's addresses from MyService.addressList in a RecyclerView. Tapping a row
 * either returns that address through an EventBus Message with what 10041 and closes, when the
 * EXTAR_SELECT_ADS extra is true, or opens EditorAdressActivity. Row buttons edit, set the default
 * or, after a dialog, delete. Setting the default reloads the list directly, while deleting posts
 * 10042, which this activity's own subscriber handles by reloading. The list also reloads on
 * 10037, 10040 and 10050, with EventBus registered from onStart until onDestroy.
 */
package com.melretia.yida.ui.activity.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.AddressManageAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.AddressManage;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.DialogUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 地址管理Activity
 */

public class AddressManageActivity extends BaseActivity {

	@BindView(R.id.rc_addressmanager)
	RecyclerView mRecyclerView;
	private Intent mIntent;
	private AddressManageAdapter mAdapter;

	/**
	 * Initial backing list for the adapter; clicks read mAdapter.getData(), the list most recently
	 * passed to setNewData, and not this field.
	 */
	private List<AddressManage> mDatas = new ArrayList<>();
	private User mUser;
	/**
	 * When true, tapping a row hands back the address instead of opening the editor.
	 */
	private boolean mIsSelectAds = false;

	@Override
	public int getLayoutRes() {
		return R.layout.activity_addressmanager;
	}

	@Override
	public void onCreateActivity(@Nullable Bundle savedInstanceState) {
		initToolbar(UiUtils.getString(R.string.address_manager));
		mUser = SPUtils.getUser(mContext, "key_user_info", "");
		mIsSelectAds = getIntent().getBooleanExtra(AppConstants.EXTAR_SELECT_ADS, false);
		initAdapter();
		// initAdapter must run first, because the load callback writes into mAdapter.
		getAddresss(mUser.getUid(), mUser.getUcode());
	}

	/**
	 * 初始化适配器
	 **/
	private void initAdapter() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		//设置分割线
		RecycleViewDivider divider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30, UiUtils.getColor(R.color.colorBg));
		mRecyclerView.addItemDecoration(divider);
		mAdapter = new AddressManageAdapter(R.layout.item_addressmanage, mDatas);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// position indexes the adapter's current data, so it matches the rows on screen.
				AddressManage address = mAdapter.getData().get(position);//得到地址信息
				// For example, when this screen is opened with EXTAR_SELECT_ADS set to true, a tap
				// posts 10041 with the address and closes; with the extra absent, it opens the
				// editor.
				if (mIsSelectAds) {
					Message msg = new Message();
					msg.what = 10041;
					msg.obj = address;
					EventBus.getDefault().post(msg);
					finish();
				} else {
					mIntent = new Intent(mContext, EditorAdressActivity.class);
					mIntent.putExtra(AppConstants.EXTAR_MANAGE, address);
					startActivity(mIntent);
				}
			}
		});
		mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
				// final so that the delete dialog's listener can capture the address.
				final AddressManage address = mAdapter.getData().get(position);//得到地址信息
				switch (view.getId()) {
					case R.id.iv_editoraddress:
						mIntent = new Intent(mContext, EditorAdressActivity.class);
						mIntent.putExtra(AppConstants.EXTAR_MANAGE, address);
						startActivity(mIntent);
						break;
					case R.id.iv_setdefalut:
						// The server marks the address by addrid, and the success callback then
						// reloads the list so the marker moves.
						defaultAddress(mUser.getUid(), mUser.getUcode(), address.getAddrid());
						break;
					case R.id.iv_deleteaddress:
						// deleteAddress runs only from the listener passed to showDialog, so
						// nothing is sent until the dialog calls it.
						DialogUtils.showDialog(AddressManageActivity.this, "删除提示", "确认删除此地址？", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								deleteAddress(mUser.getUid(), mUser.getUcode(), address.getAddrid());
							}
						});
						break;
				}
			}
		});
	}

	@OnClick(R.id.btn_add_newads)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_add_newads:
				// No extras are passed; once saved, the new address comes back through the 10037
				// event, not through an activity result.
				mIntent = new Intent(mContext, AddNewAddressActivity.class);
				startActivity(mIntent);
				break;
		}
	}

	/**
	 * 地址列表数据
	 */
	private void getAddresss(String uid, String ucode) {
		// The progress indicator is dismissed in both callbacks, so it closes on success and on
		// failure.
		ProgressUtils.show(this);
		HttpClient.getIns().createService(MyService.class)
						.addressList(uid, ucode)
						.enqueue(new MyCallback<AddressManage>() {
							@Override
							public void onSucc(Response<AddressManage> response) {
								ProgressUtils.dismiss();
								final List<AddressManage> data = response.body().getData();
								// The empty view is attached before setNewData, so a null or empty
								// result shows the hint text instead of a blank list.
								if (data == null || data.isEmpty()) {//地址为空
									View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
									TextView txtHint = emptyView.findViewById(R.id.txt_hint);
									txtHint.setText(UiUtils.getString(R.string.empty_addresss));
									mAdapter.setEmptyView(emptyView);
								}
								// Replaces all rows each time, so a reload never duplicates
								// earlier entries.
								mAdapter.setNewData(data);
							}

							@Override
							public void onFail(String message) {
								ProgressUtils.dismiss();
							}
						});
	}

	/**
	 * 设置默认地址
	 */
	private void defaultAddress(final String uid, final String ucode, String addrid) {
		ProgressUtils.show(this);
		HttpClient.getIns().createService(MyService.class)
						.setDefalut(uid, ucode, addrid)
						.enqueue(new MyCallback<BaseBean<String>>() {
							@Override
							public void onSucc(Response<BaseBean<String>> response) {
								ProgressUtils.dismiss();
								BaseBean<String> body = response.body();
								ToastUtils.show(mContext, body.msg);
								// Reloads straight away, so the progress indicator is shown again
								// for the list request.
								getAddresss(uid, ucode);
							}

							@Override
							public void onFail(String message) {
								ProgressUtils.dismiss();
							}
						});
	}

	/**
	 * 删除地址
	 */
	private void deleteAddress(final String uid, final String ucode, String addrid) {
		ProgressUtils.show(this, UiUtils.getString(R.string.progress_delete_hint));
		HttpClient.getIns().createService(MyService.class)
						.deleteAddress(uid, ucode, addrid)
						.enqueue(new MyCallback<BaseBean<String>>() {
							@Override
							public void onSucc(Response<BaseBean<String>> response) {
								ProgressUtils.dismiss();
								BaseBean<String> body = response.body();
								ToastUtils.show(mContext, body.msg);
								// Delete does not reload directly: it posts 10042, and
								// onMessageEvent on this same activity then calls getAddresss.
								Message msg = new Message();
								msg.what = 10042;
								EventBus.getDefault().post(msg);
							}

							@Override
							public void onFail(String message) {
								ProgressUtils.dismiss();
							}
						});
	}

	/**
	 * MAIN mode delivers events on the main thread, so the reload and the UI updates it triggers
	 * run there.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(Message message) {
		// Any other code is ignored, including the 10041 that this activity posts itself when an
		// address is picked.
		switch (message.what) {
			case 10037:
			case 10040:
			case 10042:
			case 10050:
				getAddresss(mUser.getUid(), mUser.getUcode());
				break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The check prevents a second registration when onStart runs again, because EventBus
		// throws on a duplicate register.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering only in onDestroy keeps events arriving while another screen covers this
		// one, such as 10037 from AddNewAddressActivity.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
}

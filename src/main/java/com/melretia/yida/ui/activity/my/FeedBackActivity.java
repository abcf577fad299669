/*
 * Collects a suggestion and a phone number and posts them as feedback. onCreateActivity loads the
 * saved user's id and code, and the submit menu item checks both inputs in onOptionsItemSelected.
 * feedBackHttp then sends the request in the background and closes the screen only when the server
 * reports status 0.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.StringUtils;
import com.melretia.yida.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackActivity extends BaseActivity {

	@BindView(R.id.tv_suggest)
	EditText mTvSuggest;
	@BindView(R.id.tv_number)
	EditText mTvNumber;
	private Context mContext;
	private User user;
	private String userId;
	private String userCode;
	private String mobie;
	private String content;
	private Intent mIntent;
	private View mView;

	@Override
	public int getLayoutRes() {
		return R.layout.activity_feedback;
	}

	@Override
	public void onCreateActivity(@Nullable Bundle savedInstanceState) {
		initToolbar("意见反馈");
		mContext = this;
		// When no user is stored, userId and userCode stay null and are still passed to the
		// request.
		user = SPUtils.getUser(mContext, "key_user_info", "");
		if (user != null) {
			userId = user.getUid();
			userCode = user.getUcode();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_my_subbmit, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean rlt = false;
		// Both inputs are read and trimmed for every menu item, before the item id is checked.
		mobie = mTvNumber.getText().toString().trim();
		content = mTvSuggest.getText().toString().trim();
		switch (item.getItemId()) {
			case R.id.menu_titlebar_subbmit://右上角按钮
				// Empty or whitespace-only text stops here with a prompt and returns false without
				// sending anything.
				if (TextUtils.isEmpty(content)) {
					ToastUtils.show(mContext, "请填写你宝贵的建议");
					return rlt;
				} else {
					// Only a number that passes checkMobile leads to a request; otherwise false is
					// returned and nothing is sent.
					boolean flag = StringUtils.checkMobile(mContext, mobie);
					if (flag) {
						feedBackHttp(userId, userCode, mobie, content);
						// The request is asynchronous, so this returns before the server answers.
						rlt = super.onOptionsItemSelected(item);
					} else {
						return rlt;
					}
				}
				break;
			default:
				rlt = super.onOptionsItemSelected(item);
				break;
		}
		return rlt;
	}

	private void feedBackHttp(String uid, String ucode, String phone, String txt) {
		HttpClient.getIns().createService(MyService.class).feedBack(uid, ucode, phone, txt).enqueue(new Callback<BaseBean<String>>() {
			@Override
			public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
				BaseBean<String> body = response.body();
				// A null body, as Retrofit gives for unsuccessful HTTP responses, counts as a
				// failed submission.
				if (body == null) {
					ToastUtils.show(mContext, "提交失败，请稍后重试");
					return;
				}
				// Status 0 means success; any other status is only logged with the server's
				// message, and the screen stays open.
				if (body.getStatus() == 0) {
					ToastUtils.show(mContext, "谢谢您的建议！" + "\n" + "您的建议讲师易达前进的动力");
					FeedBackActivity.this.finish();
				} else {
					Log.i("test", body.getMsg());
				}
			}

			@Override
			public void onFailure(Call<BaseBean<String>> call, Throwable t) {
				ToastUtils.show(mContext, "提交失败，请检查网络后重试");
			}
		});
	}
}

/*
 * Shows one question, identified by the qid intent extra, with its paged list of appended asks and
 * replies, a favorite toggle in the toolbar, and an input box for posting. Loading runs in a fixed
 * order: checkState reads the stored user, getIssueDetail fetches the question, showData derives
 * the role flags and mType, and onRefresh then loads page 1 of the appends. getListDatas uses
 * mType to pick each item's view type, and onClick uses the same flags to choose between answer
 * and addappend. While registered with EventBus between onStart and onDestroy, messages 10021 and
 * 10023 reload the screen.
 */
package com.melretia.yida.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.TalkAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.QuestionDetailBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.TalkBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConfig;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MavinService;
import com.melretia.yida.utils.DateUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 问答详情
 *
 */
public class IssueDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

	@BindView(R.id.tv_titlebar_title)
	TextView mTvTitlebarTitle;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout mSwipeLayout;
	@BindView(R.id.txt_comment_number)
	TextView mTxtCommentNumber;
	@BindView(R.id.edt_input)
	EditText mEdtInput;
	@BindView(R.id.btn_send)
	Button mBtnSend;
	/**
	 * Set from the detail's iscollect value and changed only after a collect or cancel request
	 * succeeds; setCollect uses it to choose which request to send.
	 */
	private boolean mIsCollect;
	/**
	 * Kept from onCreateOptionsMenu because showData looks up the heart item here to set its icon.
	 */
	private Menu mMenu;
	/**
	 * headview
	 */
	private TextView mTxtTime, mTxtQustion;
	private TalkAdapter mAdapter;
	//当前用户数据
	private User mUser = null;
	private boolean mIsLogin = false;
	//当前用户是否是提问者
	private boolean mIsQuestion = false;
	//问题是否已有回答
	private boolean mIsAnswer = false;
	//当前用户是否是该问题指定的专家
	private boolean mIsIssueMavin = false;
	//当前用户是否是专家
	private boolean mIsMavin = false;
	/**
	 * The asker's uid from the detail; showData compares it with mUid to set mIsQuestion.
	 */
	private String mQUid = null;
	/**
	 * The logged-in user's uid, or null when logged out; getIssueDetail sends it only when
	 * non-empty.
	 */
	private String mUid = null;
	/**
	 * The assigned expert's uid from the detail; a match with mUid makes the user the issue's
	 * expert.
	 */
	private String mExpertid;
	/**
	 * Sent as the type of a new append and used when assigning item view types; showData
	 * recomputes it on each detail load.
	 */
	private int mType = TYPE_APPEND_ASK;
	/**
	 * The 1-based page of appends: reset to 1 on refresh, raised before a load-more request and
	 * lowered again if that request fails.
	 */
	private int mPage = 1;
	private String mQid;
	//普通用户是提问者，专家用户是回答者
	private static final int TYPE_APPEND_ASK = 0;
	/**
	 * Also compared in text form with each TalkBean type, so a bean type of "1" counts as a reply.
	 */
	private static final int TYPE_APPEND_REPLY = 1;
	/**
	 * The same list instance is given to the adapter, so it is changed in place and followed by
	 * notifyDataSetChanged.
	 */
	private List<TalkBean> mDatas = new ArrayList<>();

	@Override
	public int getLayoutRes() {
		return R.layout.activity_issue_detail;
	}

	@Override
	public void onCreateActivity(@Nullable Bundle savedInstanceState) {
		// initAdapter runs before getData because the request callbacks write into the header
		// views and the adapter.
		initToolbar(UiUtils.getString(R.string.issue_detail));
		mSwipeLayout.setOnRefreshListener(this);
		initAdapter();
		mQid = getIntent().getStringExtra(AppConstants.EXTAR_QID);
		getData();
	}

	private void getData() {
		// Must run before the request so that mUid is current. When logged out, mUid is
		// cleared.
		checkState();
		// The spinner and request go through post, so they run from the view's message queue
		// rather than inside onCreateActivity.
		mSwipeLayout.post(new Runnable() {
			@Override
			public void run() {
				mSwipeLayout.setRefreshing(true);
				getIssueDetail(mQid, mUid);
			}
		});
	}

	private void initAdapter() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new TalkAdapter(mDatas);
		// Inflated against the list's parent without attaching, then added as the adapter header
		// that holds the question title and time.
		View headView = getLayoutInflater().inflate(R.layout.include_issue_detail_head, (ViewGroup) mRecyclerView.getParent(), false);
		mTxtTime = headView.findViewById(R.id.txt_time);
		mTxtQustion = headView.findViewById(R.id.txt_qustion);
		mAdapter.addHeaderView(headView);
		mAdapter.setOnLoadMoreListener(this);
		mRecyclerView.setAdapter(mAdapter);
	}

	private void checkState() {
		// The stored user is read twice; this first read only tests whether one exists.
		if (SPUtils.getUser(mContext, "key_user_info","")
				!= null) {
			mUser = SPUtils.getUser(mContext, "key_user_info","");
			mUid = mUser.getUid();
			mIsLogin = true;
			// A utype of "3" marks the user as an expert.
			if ("3".equals(mUser.getUtype())) {
				mIsMavin = true;
			} else {
				mIsMavin = false;
			}
		} else {
			// Logging out also clears the per-question role flags. When logged in they are left
			// for showData to set.
			mIsLogin = false;
			mUser = null;
			mUid = null;
			mIsMavin = false;
			mIsQuestion = false;
			mIsIssueMavin = false;
		}
	}


	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs on every return to the foreground, and EventBus rejects a second
		// registration of the same subscriber, so the check comes first.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_titlebar_collect, menu);
		mMenu = menu;
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_titlebar_heart) {
			setCollect(item);
		}
		return super.onOptionsItemSelected(item);
	}

	private void setCollect(MenuItem item) {
		// Stops here when the user is not logged in, so mUser is set for the calls below.
		if (!UserUtils.checkLogin(this)) return;
		if (mIsCollect) {
			cancelCollect(item, mUser.getUid(), mUser.getUcode(), mQid);
		} else {
			collect(item, mUser.getUid(), mUser.getUcode(), mQid);
		}
	}


	@OnClick({R.id.txt_comment_number, R.id.btn_send})
	public void onClick(View view) {
		// Branches in order: an expert who asked gets a refusal. An expert who did not ask, on an
		// unanswered question, posts an answer. Any other non-asker who is not the assigned expert
		// gets a refusal. Everyone else posts an append of type mType. For example, a regular user
		// who asked (mIsQuestion true, mIsMavin false) falls through to addappend with type 0.
		switch (view.getId()) {
			//专家回答
			//1.如果是专家，没有回答过这条问题，能够回答，回答过就不能再回答
			//2.一般用户只能提问或者进行回复提问
			case R.id.btn_send:
				// Logged-out users get no feedback from the send button.
				if (!mIsLogin) return;
				if (mIsMavin && mIsQuestion) {
					ToastUtils.show(this, "您不能够回答自己的问题");
				} else if (((!mIsQuestion && mIsIssueMavin) || (!mIsQuestion && !mIsIssueMavin)) && mIsMavin && !mIsAnswer) {
					//直接回复
					if (!UiUtils.checkEmpty(mEdtInput)) {
						// The text is sent only after UiUtils.checkEmpty has checked the input.
						answer(mUser.getUid(), mUser.getUcode(), mQid, mEdtInput.getText().toString());
					}
				} else if (!mIsQuestion && !mIsIssueMavin) {
					ToastUtils.show(this, "您只能对属于自己的问题进行提问或回答");
				} else {
					if (!UiUtils.checkEmpty(mEdtInput)) {
						addappend(mUser.getUid(), mUser.getUcode(), mQid, mEdtInput.getText().toString(), mType);
					}
				}
				break;
			case R.id.txt_comment_number:
				Intent intent = new Intent(mContext, IssueCommentActivity.class);
				intent.putExtra(AppConstants.EXTAR_QID, mQid);
				startActivity(intent);
				break;
		}
	}

	//给出回答,然后刷新界面
	private void answer(String uid, String ucode, String qid, String txt) {
		HttpClient.getIns();
		HttpClient.createService(MavinService.class).answer(uid, ucode, qid, txt).enqueue(
				new MyCallback<BaseBean<String>>() {
					@Override
					public void onSucc(Response<BaseBean<String>> response) {
						//清空editext
						mEdtInput.setText("");
						// Message 10058 goes to other subscribers. getData then reloads the
						// detail, which sets mIsAnswer, so the same expert cannot answer again.
						Message msg = new Message();
						msg.what = 10058;
						EventBus.getDefault().post(msg);
						getData();
						ToastUtils.show(mContext, response.body().msg);
					}

					@Override
					public void onFail(String message) {
						ToastUtils.show(mContext, UiUtils.getString(R.string.send_error));
					}
				});
	}

	@Override
	public void onRefresh() {
		// Page 1 makes the list callback clear mDatas before adding the results.
		mPage = 1;
		getListDatas(mPage, mQid);
	}

	@Override
	public void onLoadMoreRequested() {
		// The page is raised before the request, and getListDatas' onFail lowers it again.
		mPage++;
		getListDatas(mPage, mQid);
	}

	//增加回答和提问问题
	private void addappend(String uid, String ucode, String qid, String txt, int type) {
		HttpClient.getIns();
		HttpClient.createService(MavinService.class).addAppend(uid, ucode, qid, txt, type).enqueue(
				new MyCallback<BaseBean<String>>() {
					@Override
					public void onSucc(Response<BaseBean<String>> response) {
						if (response.code() == 200) {
							// A status of 0 marks success. The server message is shown for any
							// status.
							if (response.body().status == 0) {
								//清空editext
								mEdtInput.setText("");
								// Reloads from page 1, which clears and refills the list.
								onRefresh();
							}
							ToastUtils.show(mContext, response.body().msg);
						} else {
							// A non-200 response reuses the failure toast.
							onFail("");
						}
					}

					@Override
					public void onFail(String message) {
						ToastUtils.show(mContext, UiUtils.getString(R.string.send_error));
					}
				});
	}


	private void getIssueDetail(String qid, String uid) {
		Map<String, String> params = new HashMap<>();
		params.put("qid", qid);
		if (!TextUtils.isEmpty(uid)) {
			params.put("uid", uid);
		}
		HttpClient.getIns();
		HttpClient.createService(MavinService.class).getQuestionDetail(params).enqueue(
				new MyCallback<QuestionDetailBean>() {
					@Override
					public void onSucc(Response<QuestionDetailBean> response) {
						QuestionDetailBean bean = response.body().getData();
						showData(bean); //显示数据
						// The appends load only after showData, so mType is set before their view
						// types are assigned. The spinner stays on until the list callback stops
						// it.
						onRefresh();
					}

					@Override
					public void onFail(String message) {
						// On failure the spinner stops and no append page is requested.
						mSwipeLayout.setRefreshing(false);
						ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
					}
				});
	}

	private void showData(QuestionDetailBean bean) {
		mQUid = bean.getUid();
		mExpertid = bean.getExpertid();
		//问题是否已有回答
		if (!TextUtils.isEmpty(bean.getAnswer())) {
			mIsAnswer = true;
		} else {
			mIsAnswer = false;
		}
		if (mIsLogin) {
			// mUid was set by checkState because mIsLogin is true here.
			if (mUid.equals(mQUid)) {
				mIsQuestion = true;
			} else {
				mIsQuestion = false;
			}
			if (mUid.equals(mExpertid)) {
				mType = TYPE_APPEND_REPLY;
				mIsIssueMavin = true;
			} else {
				mType = TYPE_APPEND_ASK;
				mIsIssueMavin = false;
			}
			// An expert who is not the assigned one also posts replies while the question has no
			// answer. For example, utype "3", a uid different from expertid and an empty answer
			// give mType 1.
			if (mIsMavin && !mIsAnswer && !mIsIssueMavin) {
				mType = TYPE_APPEND_REPLY;
			}
		}
		// Runs after the role flags are final, because the button style depends on them.
		showBtnStyle();
		mTxtQustion.setText(bean.getTitle());
		mTxtTime.setText(DateUtils.getDateStr(bean.getCtime(), AppConfig.ISSUE_DETAIL_FORMAT));
		mTxtTime.setVisibility(View.VISIBLE);
		mTxtCommentNumber.setText("(" + bean.getComments() + ")");
		// An iscollect of "1" means the user has favorited the question.
		if (bean.getIscollect().equals("1")) {
			mIsCollect = true;
		} else {
			mIsCollect = false;
		}
		MenuItem item = mMenu.findItem(R.id.menu_titlebar_heart);
		item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);
	}

	private void showBtnStyle() {
		// Mirrors onClick: gray for an expert who asked; blue for a logged-in asker, the assigned
		// expert, or an expert while the question has no answer; gray otherwise.
		if (mIsMavin && mIsQuestion) {
			mBtnSend.setBackgroundResource(R.drawable.bg_btn_gray);
		} else if ((mIsLogin && mIsQuestion) || mIsIssueMavin || (mIsMavin && !mIsAnswer)) {
			mBtnSend.setBackgroundResource(R.drawable.bg_btn_blue_selector);
		} else {
			mBtnSend.setBackgroundResource(R.drawable.bg_btn_gray);
		}
	}

	private void getListDatas(int page, String qid) {
		HttpClient.getIns();
		HttpClient.createService(MavinService.class).getQuestionAppends(page, qid).enqueue(
				new MyCallback<ResultList<TalkBean>>() {
					@Override
					public void onSucc(Response<ResultList<TalkBean>> response) {
						mSwipeLayout.setRefreshing(false);
						// Tests the mPage field, not the page argument, so refresh is recognized
						// by the current page.
						if (mPage == 1) {//刷新
							mDatas.clear();
						}
						ResultList<TalkBean> body = response.body().getData();
						for (int i = 0; i < body.lists.size(); i++) {
							TalkBean bean = body.lists.get(i);
							// The mapping flips with the viewer's role. With mType 1, a bean of
							// type "1" gets view type 0; with mType 0, the same bean gets view
							// type 1.
							if (mType == TYPE_APPEND_REPLY) {
								bean.setItemType(bean.getType().equals(String.valueOf(TYPE_APPEND_REPLY)) ? 0 : 1);
							} else {
								bean.setItemType(bean.getType().equals(String.valueOf(TYPE_APPEND_REPLY)) ? 1 : 0);
							}
							mDatas.add(bean);
						}
						mAdapter.notifyDataSetChanged();
						//没有更多了关闭加载动画
						if (mPage == 1) {
							// Load-more is opened only after the first page, and only when more
							// pages exist. For example, pageIndex 1 with pageAll 3 enables it with
							// pageSize; pageIndex 1 with pageAll 1 closes it.
							if (body.pageIndex < body.pageAll) {
								mAdapter.openLoadMore(body.pageSize, true);
							} else {
								mAdapter.openLoadMore(body.pageSize, false);
							}
						} else {
							if (body.pageIndex < body.pageAll) {
								mAdapter.notifyDataChangedAfterLoadMore(true);
							} else {
								mAdapter.notifyDataChangedAfterLoadMore(false);
							}
						}
					}

					@Override
					public void onFail(String message) {
						mSwipeLayout.setRefreshing(false);
						// Only a failed load-more is rolled back. A failed refresh leaves the list
						// as it was.
						if (mPage > 1) {
							mPage--;
							mAdapter.notifyDataChangedAfterLoadMore(false);
						}
					}
				});
	}


	private void collect(final MenuItem item, String uid, String ucode, String qid) {
		// The progress dialog is dismissed in both the success and failure callbacks.
		ProgressUtils.show(this);
		HttpClient.getIns();
		HttpClient.createService(MavinService.class).collect(uid, ucode, qid).enqueue(
				new MyCallback<BaseBean<String>>() {
					@Override
					public void onSucc(Response<BaseBean<String>> response) {
						ProgressUtils.dismiss();
						if (response.code() == 200) {
							if (response.body().status == 0) {
								mIsCollect = true;
								item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);
								//发送消息更新收藏列表
								Message msg = new Message();
								// Message 10054 is posted only after a successful change, for
								// other subscribers.
								msg.what = 10054;
								EventBus.getDefault().post(msg);
							}
							ToastUtils.show(mContext, response.body().msg);
						} else {
							onFail("");
						}
					}

					@Override
					public void onFail(String message) {
						ProgressUtils.dismiss();
						ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
					}
				});
	}

	private void cancelCollect(final MenuItem item, String uid, String ucode, String qid) {
		ProgressUtils.show(this);
		HttpClient.getIns();
		HttpClient.createService(MavinService.class).cancelCollect(uid, ucode, qid).enqueue(
				new MyCallback<BaseBean<String>>() {
					@Override
					public void onSucc(Response<BaseBean<String>> response) {
						ProgressUtils.dismiss();
						if (response.code() == 200) {
							if (response.body().status == 0) {
								mIsCollect = false;
								// The icon is updated through the item passed from
								// onOptionsItemSelected, which is the same heart item that
								// showData sets.
								item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);
								//发送消息更新收藏列表
								Message msg = new Message();
								msg.what = 10054;
								EventBus.getDefault().post(msg);
							}
							ToastUtils.show(mContext, response.body().msg);
						} else {
							// The empty message is ignored because onFail shows a fixed error
							// string.
							onFail("");
						}
					}

					@Override
					public void onFail(String message) {
						ProgressUtils.dismiss();
						ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
					}
				});
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(Message message) {
		// Both messages run getData, which rereads the stored user and refetches the question, so
		// a change of login updates the role flags.
		switch (message.what) {
			case 10021:
				getData();
				break;
			case 10023:
				getData();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters only if still registered, pairing with the registration in onStart.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
}

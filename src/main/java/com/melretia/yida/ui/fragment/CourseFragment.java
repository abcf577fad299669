/*
 * Shows the user's collected courses in a paged, pull-to-refresh list and lets a swiped row be
 * deleted from the collection. Every load goes through initData with the shared pageIndex field. A
 * refresh, a delete with status 0, or an EventBus message whose what is 10052 resets that field to
 * 1, while a load-more request raises it. The response then replaces or appends rows in mCourses,
 * which the adapter displays. onCreateFragment must read the stored user first, since that sets
 * the ids sent with each request and the inflater that initView uses.
 */
package com.melretia.yida.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.CourseAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.Course;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.i.RecyclerTouchListener;
import com.melretia.yida.utils.DialogUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

	@BindView(R.id.rc_course)
	RecyclerView mRcCourse;
	@BindView(R.id.srl_course)
	SwipeRefreshLayout mSrlCourse;

	private String cid;
	private CourseAdapter mCourseAdapter;
	private List<Course> mCourses = new ArrayList<>();
	/**
	 * Holds the page most recently requested; it starts at 1 and drops back by one when a later
	 * page fails to load.
	 */
	private int pageIndex = 1;
	private int collectionType = 2;

	private User user;

	private String userId, userCode;
	private LayoutInflater mInflater;
	private RecyclerTouchListener mTouchListener;

	@Override
	public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_course, null);
	}

	@Override
	public void onCreateFragment(@Nullable Bundle savedInstanceState) {
		// Must run before initView, because initView inflates the empty view with mInflater, which
		// is assigned here.
		getUserInfo();
		initData(userId, userCode, pageIndex, collectionType);
		initView();
	}

	private void initView() {
		mSrlCourse.setOnRefreshListener(this);
		mRcCourse.setLayoutManager(new LinearLayoutManager(mContext));
		mCourseAdapter = new CourseAdapter(R.layout.item_course, mCourses, mContext);
		mRcCourse.setAdapter(mCourseAdapter);
		mCourseAdapter.openLoadAnimation();
		mCourseAdapter.setOnLoadMoreListener(this);
		mCourseAdapter.setEmptyView(mInflater.inflate(R.layout.layout_empty, (ViewGroup) mRcCourse.getParent(), false));
		mSrlCourse.post(new Runnable() {
			@Override
			public void run() {
				mSrlCourse.setRefreshing(true);
			}
		});
		mSrlCourse.setOnRefreshListener(this);

		mTouchListener = new RecyclerTouchListener(getActivity(), mRcCourse);
		mTouchListener
				.setSwipeOptionViews(R.id.delete)
				.setSwipeable(R.id.rowFG, R.id.rowBG, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
					@Override
					public void onSwipeOptionClicked(int viewID, final int position) {
						if (viewID == R.id.delete && mCourses.size() > 0 && mCourses != null) {
							// The row's id is captured at swipe time, so the confirm dialog
							// deletes the row that was swiped even if it is accepted later.
							cid = mCourses.get(position).getCid();
							DialogUtils.showDialog(mContext, "提示", "确认删除此收藏", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (mCourses != null && mCourses.size() > 0) {
										delCourse(userId, userCode, cid);
									}
								}
							});
						}
					}
				});
	}

	private void getUserInfo() {
		// If no user is stored, userId and userCode stay null and are still sent with each
		// request.
		user = SPUtils.getUser(mContext, "key_user_info", "");
		mInflater = LayoutInflater.from(mContext);
		if (user != null) {
			userId = user.getUid();
			userCode = user.getUcode();
		}
	}

	/**
	 * pageIndex is final, so the callbacks can compare the page this request asked for with the
	 * field's value when the answer arrives. For example, with page 3 in flight, a refresh sets
	 * the field to 1. The page-3 response then sees 3 > 1 and is dropped, and a page-3 failure
	 * leaves the field alone.
	 */
	private void initData(String userID, String userCode, final int pageIndex, int collectionType) {
		HttpClient.getIns().createService(MyService.class)
				.myCollectionCour(userID, userCode, pageIndex, collectionType)
				.enqueue(new Callback<ResultList<Course>>() {
					@Override
					public void onResponse(Call<ResultList<Course>> call, Response<ResultList<Course>> response) {
						// A response for a page beyond the current one is left over from before a reset.
						if (pageIndex > CourseFragment.this.pageIndex) {
							return;
						}
						if (response.body() == null) {
							// A missing body is handled as a failure, so the spinner stops and a
							// load-more page is rolled back.
							onFailure(call, new Exception("HTTP " + response.code()));
							return;
						}
						ResultList<Course> data = response.body().getData();
						mSrlCourse.setRefreshing(false);
						Log.i("test", data.lists.toString());
						// This reads the parameter, so the requested page decides between
						// replacing and appending.
						if (pageIndex == 1) {
							// Dropping footers here removes the end-of-list footer left by an
							// earlier final page, so a reload can page again.
							mCourseAdapter.removeAllFooterView();
							mCourses.clear();
							mCourses.addAll(data.lists);
							mCourseAdapter.setNewData(mCourses);
							// Load more is enabled only when the server reports pages beyond this
							// one; for example, pageIndex 1 of pageAll 1 leaves it off.
							if (data.pageIndex < data.pageAll) {
								mCourseAdapter.openLoadMore(data.pageSize, true);
							}
						} else {
							mCourseAdapter.addData(data.lists);
							if (data.pageIndex < data.pageAll) {
								mCourseAdapter.notifyDataChangedAfterLoadMore(true);
							} else {
								mCourseAdapter.notifyDataChangedAfterLoadMore(false);
								// On the last page, the adapter stops asking for more and a
								// not_loading footer marks the end of the list.
								View view = mInflater.inflate(R.layout.not_loading, (ViewGroup) mRcCourse.getParent(), false);
								mCourseAdapter.addFooterView(view);
							}
						}
					}

					@Override
					public void onFailure(Call<ResultList<Course>> call, Throwable t) {
						mSrlCourse.setRefreshing(false);
						// Example: the field is at 3 and the page-3 request fails, so the field
						// returns to 2 and the next load-more asks for page 3 again. A page-1
						// failure only stops the spinner and shows the toast.
						if (pageIndex > 1 && pageIndex == CourseFragment.this.pageIndex) {
							CourseFragment.this.pageIndex--;
							mCourseAdapter.notifyDataChangedAfterLoadMore(false);
						}
						ToastUtils.show(mContext, "加载失败");
					}
				});
	}

	private void delCourse(String userID, String userCode, String cid) {
		HttpClient.getIns().createService(MyService.class)
				.delCourseColl(userID, userCode, cid)
				.enqueue(new Callback<BaseBean<String>>() {
					@Override
					public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
						BaseBean<String> delCourse = response.body();
						if (delCourse == null) {
							ToastUtils.show(mContext, "删除失败");
							return;
						}
						// Status 0 is treated as success; any other status shows the server's
						// message instead.
						if (delCourse.getStatus() == 0) {
							// This reloads from page 1, so the response replaces the list.
							pageIndex = 1;
							initData(userId, userCode, pageIndex, collectionType);
						} else {
							ToastUtils.show(mContext, delCourse.getMsg());
						}
					}

					@Override
					public void onFailure(Call<BaseBean<String>> call, Throwable t) {

					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// The listener is added in onResume and removed in onPause, so the swipe listener is
		// attached once while the fragment is visible.
		mRcCourse.addOnItemTouchListener(mTouchListener);
	}

	@Override
	public void onPause() {
		super.onPause();
		mRcCourse.removeOnItemTouchListener(mTouchListener);
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		initData(userId, userCode, pageIndex, collectionType);
	}

	@Override
	public void onLoadMoreRequested() {
		// The page is raised before the request, and a failure for this page undoes the increase.
		pageIndex++;
		initData(userId, userCode, pageIndex, collectionType);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(Message message) {
		// Only what 10052 is handled: it reloads from page 1. Other messages are ignored.
		// MAIN delivery lets the handler touch views.
		switch (message.what) {
			case 10052:
				pageIndex = 1;
				initData(userId, userCode, pageIndex, collectionType);
				break;
			default:
				break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart can run many times over the fragment's life, so registration is guarded. It is
		// undone only in onDestroy, so events also reach a stopped fragment.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
}

/*
 * Shows a paged list of ranked shops, fetched from RankingListService with the page number plus
 * whichever filter and sort values are non-empty. onCreateFragment loads the first page.
 * Pull-to-refresh and the filter or sort events that arrive over EventBus reset mPage to 1, while
 * load-more increments it. Each request callback compares its own page with mPage, so only the
 * latest request updates the adapter: page 1 replaces the list, later pages append, and a footer
 * is added once pageIndex reaches pageAll. Tapping an item opens that shop's home page and raises
 * its view count locally.
 */
package com.melretia.yida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.RankingContentAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.RankingFilterBean;
import com.melretia.yida.bean.RankingListBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.RankingListService;
import com.melretia.yida.ui.activity.home.StoreHomePageActivity;
import com.melretia.yida.utils.LogUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.RecycleViewDivider;
import com.melretia.yida.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 排行界面
 * sortorder：未设置为默认排列方式，1为按优惠排名，2为按教程排名，4评价帝排名
 */
public class RankingContentFragment extends BaseFragment implements
		BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

	@BindView(R.id.recyclerView)
	ZRecyclerView mRecyclerView;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout mSwipeLayout;
	@BindView(R.id.fab_backtop)
	FloatingActionButton mFabBacktop;

	/**
	 * This is the page the newest request asked for. Callbacks for any other page are ignored, and
	 * a failed load-more lowers it by one.
	 */
	private int mPage = 1;
	/**
	 * These values are sent as query parameters. A null or empty value is left out of the request
	 * entirely.
	 */
	private String mScope = null;
	private String mIndustry = null;
	private String mPlace = null;
	private String mType = null;
	private String mSortorder = null;

	private RankingContentAdapter mAdapter;
	/**
	 * The list starts empty, so the adapter shows the empty view until the first page arrives.
	 */
	private List<RankingListBean> mDatas = new ArrayList<>();

	@Override
	public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_ranking_content, null);
	}

	@Override
	public void onCreateFragment(@Nullable Bundle savedInstanceState) {
		mSwipeLayout.setOnRefreshListener(this);
		mRecyclerView.setFab(mFabBacktop);
		mFabBacktop.hide();
		initAdapter();
		// The first load uses page 1 with no filters and no sort, because every field still holds
		// its initial value.
		getListDatas(mPage, mScope, mIndustry, mPlace, mType, mSortorder);
	}

	private void initAdapter() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
				30, UiUtils.getColor(R.color.recycler_line)));
		mAdapter = new RankingContentAdapter(R.layout.item_rlv_ranking_list, mDatas);
		// The empty view is inflated against the list's parent without attaching it, so it gets
		// that parent's layout params while the adapter decides where to place it.
		mAdapter.setEmptyView(mLayoutInflater.inflate(R.layout.layout_empty,
				(ViewGroup) mRecyclerView.getParent(), false));
		mAdapter.openLoadAnimation(2);
		mAdapter.setOnLoadMoreListener(this);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int i) {
				// i is the adapter position. It is used both to read the bean and to redraw that
				// same row after the bean changes.
				RankingListBean bean = mAdapter.getData().get(i);
				String sid = bean.getSid();
				Intent intent = new Intent(mContext, StoreHomePageActivity.class);
				intent.putExtra(AppConstants.EXTAR_SID, sid);
				startActivity(intent);
				// The view count is stored as a string, so it is parsed, incremented and written
				// back; for example "41" becomes "42". Only the local bean changes, and
				// notifyItemChanged redraws that row.
				bean.setViews(String.valueOf(Integer.valueOf(bean.getViews()) + 1));
				mAdapter.notifyItemChanged(i);
			}
		});
	}


	@Override
	public void onRefresh() {
		// Resetting to 1 sends the callback down the replace path. Responses still pending for
		// older load-more pages no longer match mPage.
		mPage = 1;
		getListDatas(mPage, mScope, mIndustry, mPlace, mType , mSortorder);
	}

	@Override
	public void onLoadMoreRequested() {
		// mPage is incremented before the request so that the callback's page matches it. onFail
		// undoes the increment if this page fails.
		mPage++ ;
		getListDatas(mPage, mScope, mIndustry, mPlace, mType , mSortorder);
	}

	/**
	 * 请求列表数据
	 * @param page
	 */
	private void getListDatas(final int page, String scope, String industry, String place, String type, String sortorder) {

		LogUtils.e("test", "顺序传几" + sortorder);

		// Posting delays setRefreshing until the layout's message queue runs it, which also covers
		// the first call made during view creation.
		mSwipeLayout.post(new Runnable() {
			@Override
			public void run() {
				mSwipeLayout.setRefreshing(true);
			}
		});

		Map<String, String> params = new HashMap<>();
		// For example, page 2 with sortorder "1" and no filters sends only page=2 and sortorder=1.
		params.put("page", String.valueOf(page));
		if (!TextUtils.isEmpty(scope)) {
			params.put("scope", scope);
		}
		if (!TextUtils.isEmpty(industry)) {
			params.put("industry", industry);
		}
		if (!TextUtils.isEmpty(place)) {
			params.put("place", place);
		}
		if (!TextUtils.isEmpty(type)) {
			params.put("type", type);
		}
		if (!TextUtils.isEmpty(sortorder)) {
			params.put("sortorder", sortorder);
		}

		HttpClient.getIns().createService(RankingListService.class)
				.getShopLists(params).enqueue(new MyCallback<ResultList<RankingListBean>>() {
			@Override
			public void onSucc(Response<ResultList<RankingListBean>> response) {
				if (page != mPage) {
					return;
				}
				mSwipeLayout.setRefreshing(false);
				ResultList<RankingListBean> body = response.body().getData();
				// This checks the page argument, and responses for a page no longer current are
				// dropped. Load more is enabled only when pages remain; pageIndex 1 with pageAll 3 enables it.
				if (page == 1) {
					// Page 1 first removes any end-of-list footer left by an earlier full load,
					// then replaces the list.
					mAdapter.removeAllFooterView();
					mAdapter.setNewData(body.lists);
					if (body.pageIndex < body.pageAll) {
						mAdapter.openLoadMore(body.pageSize, true);
					}
				} else {
					mAdapter.addData(body.lists);
					if (body.pageIndex < body.pageAll) {
						//还有更多数据
						mAdapter.notifyDataChangedAfterLoadMore(true);
					} else {
						//数据已经全部加载
						mAdapter.notifyDataChangedAfterLoadMore(false);
						// This footer marks that every page is loaded. The next page-1 response
						// removes it again.
						View view = mLayoutInflater.inflate(R.layout.not_loading,
								(ViewGroup) mRecyclerView.getParent(), false);
						mAdapter.addFooterView(view);
					}
				}
			}

			@Override
			public void onFail(String message) {
				// On failure the list keeps its current data, the spinner stops and a failed
				// load-more page closes load-more.
				mSwipeLayout.setRefreshing(false);
				// A page-1 failure leaves mPage alone. For a later page, for example a failure at
				// mPage 3, it drops back to 2 so the next load-more asks for page 3 again.
				if (page == mPage && page > 1) {
					mPage--;
					mAdapter.notifyDataChangedAfterLoadMore(false);
				}
			}
		});
	}

	/**
	 * 处理排名切换、筛选和刷新消息
	 * @param msg
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(Message msg) {
		// Every case resets to page 1 before loading, so the new results replace the list instead
		// of being appended.
		switch (msg.what) {
			case 10024:
				// This case clears every filter and the sort, which returns the list to the
				// default order.
				mPage = 1;
				mScope = null;
				mIndustry = null;
				mPlace = null;
				mType = null;
				mSortorder = null;
				getListDatas(mPage, mScope, mIndustry, mPlace, mType , mSortorder);
				break;
			case 10025:
				//优惠排名
				mPage = 1;
				mScope = null;
				mIndustry = null;
				mPlace = null;
				mType = null;
				mSortorder = "1";
				getListDatas(mPage, mScope, mIndustry, mPlace, mType , mSortorder);
				break;
			case 10026:
				//教程排名
				mPage = 1;
				mScope = null;
				mIndustry = null;
				mPlace = null;
				mType = null;
				mSortorder = "2";
				getListDatas(mPage, mScope, mIndustry, mPlace, mType , mSortorder);
				break;
			case 10027:
				//评价帝排名
				mPage = 1;
				mScope = null;
				mIndustry = null;
				mPlace = null;
				mType = null;
				mSortorder = "4";
				getListDatas(mPage, mScope, mIndustry, mPlace, mType , mSortorder);
				break;
			// These reload from page 1 with the current filters and sort.
			case 10029:
			case 10035:
				mPage = 1;
				getListDatas(mPage, mScope, mIndustry, mPlace, mType , mSortorder);
				break;
			case 10028:
				//筛选
				RankingFilterBean bean = (RankingFilterBean) msg.obj;
				// Filtering replaces industry, type and place but keeps the current scope and
				// sort. msg.obj is cast to RankingFilterBean, so an object of another type throws
				// ClassCastException.
				mPage = 1;
				mIndustry = bean.industry;
				mType = bean.type;
				mPlace = bean.place;
				getListDatas(mPage, mScope, mIndustry, mPlace, mType , mSortorder);
				break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The isRegistered check stops repeated onStart calls from registering twice, which
		// EventBus rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering only here means the fragment keeps receiving events while it is stopped,
		// until it is destroyed.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

}

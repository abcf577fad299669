/*
 * Lists needs with paging, pull-to-refresh, sorting by publish time or view count, and a type
 * filter picked from a popup. Every list change goes through getListDatas, which builds a query
 * map from the page, mType and mSortorder. refreshData resets to page 1, and load-more advances
 * mPage. A page-1 reply rebuilds mDatas and later pages append to it, while the adapter's
 * load-more state follows the server's pageIndex and pageAll. An event-bus message with a matching
 * code triggers a refresh, and tapping an item opens NeedDetailActivity with that item's did.
 */
package com.melretia.yida.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.NeedListAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.NeedListBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.NeedBarService;
import com.melretia.yida.ui.popup.FilterPopupWindow;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.RecycleViewDivider;
import com.melretia.yida.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class NeedBarActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.recyclerView)
    ZRecyclerView mRecyclerView;
    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindViews({R.id.txt_publish_time,R.id.txt_look_number,R.id.txt_need_type})
    List<TextView> mTextViews;
    /**
     * Sent as "type". It stays null until a filter is picked, and the catch-all popup entry sets
     * it to "0".
     */
    private String mType;
    /**
     * Sent as "sortorder": "1" after tapping publish time and "2" after tapping view count. While
     * it is null, no sort key is sent.
     */
    private String mSortorder;

    private int mPage = 1;
    private List<NeedListBean> mDatas = new ArrayList<>();
    private NeedListAdapter mAdapter;
    private List<String> mFilters;
    /**
     * Index of the selected popup entry. The popup receives it on creation, and it is updated on
     * each pick.
     */
    private int mCurPosition = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_needbar;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initSearchToolBar(UiUtils.getString(R.string.need_bar), UiUtils.getString(R.string.needbar_search_hint),
                SearchActivity.TYPE_SEARCH_NEED);
        initFab();
        initAdapter();
        initFilterData();
        // mType and mSortorder are still null at this point, so the first request carries only
        // page=1.
        getListDatas(mPage,mType,mSortorder);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initFab() {
        mFabBacktop.hide();
        mRecyclerView.setFab(mFabBacktop);
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext,LinearLayoutManager.HORIZONTAL,30,UiUtils.getColor(R.color.recycler_line)));
        mAdapter = new NeedListAdapter(mDatas);
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false));
        mAdapter.openLoadAnimation(3);
        mAdapter.setOnLoadMoreListener(this);
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(this);
    }

    private void initFilterData() {
        mFilters = new ArrayList<>();
        // The entries are copied in array order, and that order defines the positions stored in
        // mCurPosition.
        String[] filters = getResources().getStringArray(R.array.filter_need);
        for (String s :filters)
        {
            mFilters.add(s);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        NeedListBean bean = mAdapter.getData().get(position);
        String did = bean.getDid();
        Intent intent = new Intent(mContext,NeedDetailActivity.class);
        intent.putExtra(AppConstants.EXTAR_DID,did);
        startActivity(intent);
    }

    /**
     * Indexes into mTextViews follow the binding order: 0 is publish time, 1 is look number and 2
     * is need type.
     */
    @OnClick({R.id.txt_publish_time, R.id.txt_look_number, R.id.txt_need_type,R.id.fab_backtop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_backtop:
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.txt_look_number:
                UiUtils.setTextColor(mTextViews.get(1), mTextViews, R.color.deep, R.color.blue);
                mSortorder = "2";
                refreshData();
                break;
            case R.id.txt_publish_time:
                UiUtils.setTextColor(mTextViews.get(0), mTextViews, R.color.deep, R.color.blue);
                mSortorder = "1";
                refreshData();
                break;
            case R.id.txt_need_type:
                UiUtils.setTextColor(mTextViews.get(2), mTextViews, R.color.deep, R.color.blue);
                // The type tab only opens the popup. The list refreshes from the popup callback
                // once an entry is picked.
                showFilterPopup(mTextViews.get(2));
                break;
        }
    }

    private void showFilterPopup(final TextView view) {
        final FilterPopupWindow popupWindow = new FilterPopupWindow(mContext,mFilters,mCurPosition);
        popupWindow.showAsDropDown(view);
        popupWindow.setOnFilterItemClickListener(new FilterPopupWindow.OnFilterItemClickListener() {
            @Override
            public void onItemClick(String filter, int position) {
                // The fixed literal entry maps to type "0"; any other entry is sent as its own
                // text and shown on the tab.
                if (filter.equals("\u5168\u90e8"))
                {
                    mType = "0";
                }
                else
                {
                    mType = filter;
                }
                view.setText(filter);
                mCurPosition = position;
                refreshData();
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // If this page fails, onFail moves mPage back so the same page is requested next time.
        mPage++;
        getListDatas(mPage, mType,mSortorder);
    }

    private void refreshData() {
        mPage =1;
        getListDatas(mPage,mType,mSortorder);
    }

   private void  getListDatas(final int page, String type, String sortorder) {
        // The spinner is posted to the UI queue and shown for refresh and load-more requests
        // alike; each callback hides it again.
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setRefreshing(true);
            }
        });
        Map<String,String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        // An empty or null type or sortorder is left out of the map entirely rather than sent as
        // an empty value.
        if (!TextUtils.isEmpty(type))
        {
            params.put("type",type);
        }
        if (!TextUtils.isEmpty(sortorder))
        {
            params.put("sortorder",sortorder);
        }

        HttpClient.getIns().createService(NeedBarService.class)
                .getNeedList(params)
                .enqueue(new MyCallback<ResultList<NeedListBean>>() {

                    @Override
                    public void onSucc(Response<ResultList<NeedListBean>> response) {
                        mSwipeLayout.setRefreshing(false);
                        // This is the same stale-reply rule: with page 2 in flight, tapping a sort
                        // sets mPage to 1, so the page-2 reply is dropped. Page-1 replies are
                        // always applied.
                        if (page > 1 && page != mPage) return;
                        ResultList<NeedListBean> body = response.body().getData();
                        if (page == 1)
                        {
                            // mDatas is the list the adapter was built on, so clearing it and
                            // appending to it here, followed by notifyDataSetChanged, updates the
                            // rows.
                            mDatas.clear();
                        }
                        for (int i = 0;i<body.lists.size();i++)
                        {
                            NeedListBean bean = body.lists.get(i);
                            // The first item of each returned page gets item type 1 and the rest
                            // get type 2, so the first row of page 2 is also type 1.
                            bean.setItemType(i==0?1:2);
                            mDatas.add(bean);
                        }
                        mAdapter.notifyDataSetChanged();
                        if (page == 1)
                        {
                            // The old end-of-list footer is removed first. With pageIndex 1 of
                            // pageAll 1, load-more is opened with false, so no next page is
                            // requested.
                            mAdapter.removeAllFooterView();
                            if (body.pageIndex < body.pageAll)
                            {
                                mAdapter.openLoadMore(body.pageSize,true);
                            }
                            else
                            {
                                mAdapter.openLoadMore(body.pageSize,false);
                            }
                        }
                        else
                        {
                            if (body.pageIndex < body.pageAll)
                            {
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            }
                            else
                            {
                                // This is the last page (e.g. pageIndex 3 of pageAll 3), so
                                // loading stops and the not_loading footer is appended below the
                                // rows.
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        mSwipeLayout.setRefreshing(false);
                        // Only a failed current load-more rolls back: a failure on page 3 returns
                        // mPage to 2 and stops the loading indicator.
                        if (page > 1 && page == mPage)
                        {
                            mPage--;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Message code 10030 reloads page 1 and keeps the current type and sort.
     */
    @Subscribe
    public void onMessageEvent(Message message)
    {
            switch (message.what)
            {
                case 10030:
                    refreshData();
                    break;
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens on every onStart, and it is released here, guarded so a start that
        // never registered does not fail.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

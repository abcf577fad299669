/*
 * Shows a paged, filterable list of organizations fetched through OrganizeBarService, with
 * pull-to-refresh, load-more and a back-to-top button. Filter and sort choices arrive as EventBus
 * Message events and are kept in five string fields. Each request path (creation, refresh, filter
 * change, load more) sets mPage and then calls getListDatas with the current fields. The callback
 * writes results into mDatas, which the adapter shares, clears it first when the page is 1, and
 * uses the returned paging numbers to turn load-more on or off.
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
import com.melretia.yida.adapter.OrganizeBarContentAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.OrganizeFilterBean;
import com.melretia.yida.bean.OrganizeListBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.OrganizeBarService;
import com.melretia.yida.ui.activity.home.OrganizeHomePageActivity;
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

public class OrganizeBarContentFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
{
    @BindView(R.id.recyclerView)
    ZRecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;
    private OrganizeBarContentAdapter mAdapter;
    /**
     * The page a response must match before it is applied. The value 1 means replace the list and
     * larger values mean append. Every request path assigns it before calling getListDatas.
     */
    private int mPage = 1;
    /**
     * Null or empty values are left out of the request. Event 10011 resets all five to null.
     */
    private String mScope = null,//规模范围
            mPlace = null,//分布地区
            mType = null,//类型
            mSortorder = null,//排序方式
            mIndustry = null;//行业
    /**
     * The adapter is built on this same list, so adding to it or clearing it and then notifying
     * the adapter updates what is shown.
     */
    private List<OrganizeListBean> mDatas = new ArrayList<>();

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_institutionbar_content, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState)
    {
        mRecyclerView.setFab(mFabBacktop);
        mFabBacktop.hide();
        initAdapter();
        // The first load asks for page 1 with no filters, since all five fields start as null.
        getListDatas(mPage,mScope,mPlace,mType,mSortorder,mIndustry);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The check stops a second registration when onStart runs again after the fragment was
        // stopped. Unregistration happens only in onDestroy, so events still arrive while the
        // fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void initAdapter()
    {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,30, UiUtils.getColor(R.color.recycler_line)));
        mAdapter = new OrganizeBarContentAdapter(mDatas);
        mAdapter.setEmptyView(this.mLayoutInflater.inflate(R.layout.layout_empty, (ViewGroup) this.mRecyclerView.getParent(), false));
        mAdapter.openLoadAnimation(2);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        mSwipeLayout.setOnRefreshListener(this);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener()
        {
            @Override
            public void onItemClick(View view, int i)
            {
                OrganizeListBean bean = mAdapter.getData().get(i);
                Intent intent = new Intent(mContext,OrganizeHomePageActivity.class);
                intent.putExtra(AppConstants.EXTAR_ORGID,bean.getOrgid());
                startActivity(intent);
                // Assumes getViews holds a decimal integer string. The count is raised locally
                // after the page is launched, for example "41" becomes "42", and only that row is
                // redrawn.
                bean.setViews(String.valueOf(Integer.valueOf(bean.getViews())+1));
                mAdapter.notifyItemChanged(i);
            }
        });
    }

    /**
     * Runs on the main thread because every handled branch ends in setFilterData, which touches
     * views. Unknown codes are ignored. The two sort codes change only mSortorder, and 10014
     * leaves mSortorder as it was, so a sort choice and filters apply together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg)
    {
        switch (msg.what)
        {
            case 10011://取消筛选
                this.mScope = null;
                this.mPlace = null;
                this.mType = null;
                this.mSortorder = null;
                this.mIndustry = null;
                setFilterData();
                break;
            case 10012:
                this.mSortorder = "1";
                setFilterData();
                break;
            case 10013:
                this.mSortorder = "2";
                setFilterData();
                break;
            case 10014://筛选
                OrganizeFilterBean bean = (OrganizeFilterBean)msg.obj;
                this.mScope = bean.scope;
                this.mPlace = bean.place;
                this.mType = bean.type;
                this.mIndustry = bean.industry;
                setFilterData();
                break;
        }
    }

    /**
     * Any filter or sort change restarts from page 1, so the response replaces the old rows
     * instead of appending.
     */
    private void setFilterData()
    {
        this.mPage = 1;
        getListDatas(mPage, mScope, mPlace, mType, mSortorder, mIndustry);
    }

    private void getListDatas(final int page, String scope, String place, String type, String sortorder, String industry)
    {
        // Posting defers showing the spinner to the view's message queue rather than setting it
        // inside the current call.
        this.mSwipeLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                mSwipeLayout.setRefreshing(true);
            }
        });

        // Only page is always sent. For example, page 2 with sort "1" and no filters sends
        // {page=2, sortorder=1}.
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(scope))
            params.put("scope", scope);
        if (!TextUtils.isEmpty(place))
            params.put("place", place);
        if (!TextUtils.isEmpty(type))
            params.put("type", type);
        if (!TextUtils.isEmpty(sortorder))
            params.put("sortorder", sortorder);
        if (!TextUtils.isEmpty(industry))
            params.put("industry", industry);

        HttpClient.getIns().createService(OrganizeBarService.class)
                .getOrganizeList(params)
                .enqueue(new MyCallback<ResultList<OrganizeListBean>>()
                {
                    @Override
                    public void onSucc(Response<ResultList<OrganizeListBean>> response)
                    {
                        // Drops a response whose page no longer matches mPage, for example a
                        // page-2 result that arrives after a refresh reset mPage to 1.
                        if (page != mPage)
                            return;
                        mSwipeLayout.setRefreshing(false);
                        ResultList<OrganizeListBean> body = response.body().getData();

                        // Page 1 replaces the list, and later pages append to it.
                        if (mPage == 1)
                            mDatas.clear();

                        for (int i = 0; i < body.lists.size(); i++)
                        {
                            OrganizeListBean bean = body.lists.get(i);
                            // first item uses the head layout type
                            bean.setItemType(i == 0 ? 1 : 2);
                            mDatas.add(bean);
                        }

                        mAdapter.notifyDataSetChanged();

                        if (mPage == 1)
                        {
                            mAdapter.removeAllFooterView();
                            // Load-more is enabled only while more pages remain. For example,
                            // pageIndex 1 of pageAll 3 enables it, and pageIndex 3 of 3 disables
                            // it. Clearing the footers first removes the end-of-list view left by
                            // an earlier load.
                            mAdapter.openLoadMore(body.pageSize, body.pageIndex < body.pageAll);
                        } else
                        {

                            // On the last page, load-more stops and an end-of-list footer is added
                            // below the rows.
                            if (body.pageIndex < body.pageAll)
                            {
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            } else
                            {
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                View notLoading = mLayoutInflater.inflate(
                                        R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mAdapter.addFooterView(notLoading);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message)
                    {
                        mSwipeLayout.setRefreshing(false);
                        // A failed page-3 load sets mPage back to 2, so the next load-more asks
                        // for page 3 again. A failed page-1 load keeps the old rows and the page
                        // number.
                        if (page == mPage && page > 1)
                        {
                            mPage = page - 1;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh keeps the current filters and sort and reloads from page 1.
        this.mPage = 1;
        getListDatas(mPage, mScope, mPlace, mType, mSortorder, mIndustry);
    }

    @Override
    public void onLoadMoreRequested()
    {
        // mPage is advanced before the request, so its response passes the page check. onFail
        // rolls it back if the request fails.
        this.mPage += 1;
        getListDatas(mPage, mScope, mPlace, mType, mSortorder, mIndustry);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}

/*
 * Lists courses page by page, with pull-to-refresh, load-more, and sort and filter changes that
 * arrive as EventBus Message events. The initial create, refresh, load-more and every filter
 * change all call getListDatas with mPage and the current filter fields. Each call takes a new
 * sequence number, and a success response from any older request is dropped, so a slow earlier
 * request cannot overwrite newer results. A page-1 response clears the rows and footers before
 * filling, while later pages append. Tapping a row opens CourseDetailActivity with that course's
 * cid.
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
import com.melretia.yida.adapter.NewConrseAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.CourseBean;
import com.melretia.yida.bean.CourseFilterBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.CourseBarService;
import com.melretia.yida.ui.activity.home.CourseDetailActivity;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.RecycleViewDivider;
import com.melretia.yida.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class CourseContentFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;
    @BindView(R.id.recyclerView)
    ZRecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private NewConrseAdapter mAdapter;
    private int mPage = 1;
    /**
     * A null filter field is left out of the request, because getListDatas only sends values that
     * are non-empty.
     */
    private String mScope = null;
    private String mType = null;
    private String mTarget = null;
    private String mIscp = null;
    private String mAmounta = null;
    private String mAmountb = null;
    private String mSortorder = null;
    private String mIndustry = null;

    /**
     * Shared with the adapter: the response handler mutates this list directly and then notifies
     * the adapter.
     */
    private List<CourseBean> mDatas = new ArrayList<>();
    /**
     * Incremented for every list request; only the response to the latest request is applied.
     */
    private int mRequestSeq = 0;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coursebar_content, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setFab(mFabBacktop);
        mFabBacktop.hide();
        initAdapter();

        getListDatas(mPage, mScope, mType, mTarget, mIscp, mAmounta, mAmountb, mSortorder, mIndustry);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment returns to the foreground, but unregistering happens
        // only in onDestroy, so the check stops EventBus from rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 初始化适配器设置监听
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 30, UiUtils.getColor(R.color.recycler_line)));
        mAdapter = new NewConrseAdapter(mContext, mDatas);
        mAdapter.setEmptyView(mLayoutInflater.inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false));
        mAdapter.openLoadAnimation(2);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes into the adapter's own data list, and the cast is needed to
                // read the cid from that list.
                CourseBean mDetail = (CourseBean) mAdapter.getData().get(position);
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra(AppConstants.EXTAR_CID, mDetail.getCid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The rows are cleared right away, so the list is empty while the page-1 request is
        // pending.
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        mPage = 1;
        getListDatas(mPage, mScope, mType, mTarget, mIscp, mAmounta, mAmountb, mSortorder, mIndustry);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; onFail steps it back only if this is still the latest
        // request.
        mPage += 1;
        getListDatas(mPage, mScope, mType, mTarget, mIscp, mAmounta, mAmountb, mSortorder, mIndustry);
    }

    private void getListDatas(int page,
                              String scope,
                              String type,
                              String target,
                              String iscp,
                              String amounta,
                              String amountb,
                              String sortorder,
                              String industry) {
        // Every call takes a new number, and the callbacks compare it with mRequestSeq to see
        // whether a newer request has started since.
        final int seq = ++mRequestSeq;
        // setRefreshing is posted to the layout's message queue rather than called inline, so it
        // runs after the current pass on the main thread.
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setRefreshing(true);
            }
        });

        // "page" is always sent, and the other keys only when non-empty. For example, with
        // mSortorder "2" and everything else null, the query is {page=1, sortorder=2}.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        if(!TextUtils.isEmpty(scope)){
            params.put("scope", scope);
        }
        if(!TextUtils.isEmpty(type)){
            params.put("type", type);
        }
        if(!TextUtils.isEmpty(target)){
            params.put("target", target);
        }
        if(!TextUtils.isEmpty(iscp)){
            params.put("iscp", iscp);
        }
        if(!TextUtils.isEmpty(amounta)){
            params.put("amounta", amounta);
        }
        if(!TextUtils.isEmpty(amountb)){
            params.put("amountb", amountb);
        }
        if(!TextUtils.isEmpty(sortorder)){
            params.put("sortorder", sortorder);
        }
        if(!TextUtils.isEmpty(industry)){
            params.put("industry", industry);
        }
        HttpClient.getIns();
        HttpClient.createService(CourseBarService.class)
                .getCourseList(params)
                .enqueue(new MyCallback<ResultList<CourseBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<CourseBean>> response) {
                        // A response from an older request is ignored completely, including the
                        // spinner, which the newer request will stop.
                        if (seq != mRequestSeq) {
                            return;
                        }
                        mSwipeLayout.setRefreshing(false);
                        ResultList<CourseBean> body = response.body().getData();
                        // mPage is read here at response time. Since stale responses were already
                        // dropped, it matches the page this request asked for.
                        if (mPage == 1) {
                            mAdapter.removeAllFooterView();
                            mDatas.clear();
                        }
                        // Index 0 of each response gets item type 1 and the rest type 2, so the
                        // first row of page 2 is also type 1.
                        for (int i = 0; i < body.lists.size(); i++) {
                            CourseBean bean = body.lists.get(i);
                            if (i == 0) {
                                bean.setItemType(1);
                            } else {
                                bean.setItemType(2);
                            }
                            mDatas.add(bean);
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mPage == 1) {
                            // Load-more is opened only from the first page. Later pages only
                            // re-arm it or end it.
                            if (body.pageIndex < body.pageAll) {
                                mAdapter.openLoadMore(body.pageSize, true);
                            }
                        } else {
                            if (body.pageIndex < body.pageAll) {
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                // This was the last page, so load-more is closed and a footer is
                                // added; a later page-1 response removes that footer again.
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = mLayoutInflater.inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // The spinner stops even for a stale failure, but paging state is rolled
                        // back only for the latest request.
                        mSwipeLayout.setRefreshing(false);
                        // This undoes the increment from onLoadMoreRequested: if page 2 fails,
                        // mPage goes back to 1 so the next load-more asks for page 2 again.
                        if (seq == mRequestSeq && mPage > 1) {
                            mPage -= 1;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread, because the handlers below change fields and start requests
     * that touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        //排序与筛选事件
        switch (msg.what) {
            // Clears every filter field and the sort order, then reloads from page 1.
            case 10005:
                mScope = null;
                mType = null;
                mTarget = null;
                mIscp = null;
                mAmounta = null;
                mAmountb = null;
                mSortorder = null;
                mIndustry = null;
                setFilterData();
                break;
            // Cases 10006 to 10009 each set the sort order to "1" through "4" while keeping the
            // current filters.
            case 10006:
                mSortorder = "1";
                setFilterData();
                break;
            case 10007:
                mSortorder = "2";
                setFilterData();
                break;
            case 10008:
                mSortorder = "3";
                setFilterData();
                break;
            case 10009:
                mSortorder = "4";
                setFilterData();
                break;

            case 10010:
                // msg.obj must be a CourseFilterBean, or the cast throws. Only the six filter
                // fields are replaced, so the sort order and mIndustry keep their values.
                CourseFilterBean mFilter = (CourseFilterBean) msg.obj;
                mScope = mFilter.scope;
                mType = mFilter.type;
                mTarget = mFilter.target;
                mIscp = mFilter.iscp;
                mAmounta = mFilter.amounta;
                mAmountb = mFilter.amountb;
                setFilterData();
                break;
        }
    }

    /**
     * Only resets the page number. The old rows stay visible until the page-1 response clears and
     * refills mDatas.
     */
    private void setFilterData(){
        mPage = 1;
        getListDatas(mPage, mScope, mType, mTarget, mIscp, mAmounta, mAmountb, mSortorder, mIndustry);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, matching the guarded registration in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Shows a paged, filterable list of lecturers with pull-to-refresh, load-more and a back-to-top
 * button, and opens a lecturer's home page on tap. Every load goes through getListDatas, which
 * sends the page number plus any non-empty filter strings; its callback then replaces or extends
 * mDatas depending on mPage. First creation, refresh and filter events reset mPage to 1, load-more
 * increments it, and a failed next page steps it back. Filter and sort values arrive as EventBus
 * messages and are kept in fields, so later refreshes and pages reuse them.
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
import com.melretia.yida.adapter.LecturerBarContentAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.LecturerFilterBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.TeachersBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.LecturerBarService;
import com.melretia.yida.ui.activity.home.LecturerHomePageActivity;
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
 * 讲师页签内容
 */

public class LecturerBarContentFragment extends BaseFragment implements SwipeRefreshLayout
        .OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    ZRecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;
    /**
     * Created in initAdapter over mDatas; it must exist before the first request, since the
     * response callback notifies it and changes its footers.
     */
    private LecturerBarContentAdapter mAdapter;
    /**
     * The success callback drops a response whose page argument no longer matches this field;
     * otherwise 1 replaces the list, anything higher appends to it.
     */
    private int mPage = 1; // 默认页码为 1

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lecturerbar_content, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // 设置 SwipeRefreshLayout 刷新监听器
        mSwipeLayout.setOnRefreshListener(this);
        // 列表 fab 与之关联
        mRecyclerView.setFab(mFabBacktop);
        // 隐藏返回顶部按钮
        mFabBacktop.hide();
        // Must come before the first request below, because the success callback calls mAdapter.
        initAdapter();
        // 默认第一次加载数据
        getListDatas(mPage, mScope, mIndustry, mPlace, mAuth, mType, mAmounta, mAmountb,
                mSortorder);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // onStart can run many times while registration lasts until onDestroy, so the check
            // keeps a second register call from throwing; events are therefore still received
            // while the fragment is stopped.
            EventBus.getDefault().register(this);
        }
    }

    private void initAdapter() {
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 添加分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, 30,
                UiUtils.getColor(R.color.recycler_line)));
        // 初始化适配器
        mAdapter = new LecturerBarContentAdapter(mDatas);
        // 添加空布局
        mAdapter.setEmptyView(mLayoutInflater.inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false));
        // 打开动画
        mAdapter.openLoadAnimation();
        // 设置加载更多监听器
        mAdapter.setOnLoadMoreListener(this);
        // 设置 Adapter
        mRecyclerView.setAdapter(mAdapter);
        // 设置子项点击监听器
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter
                .OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The extra carries the lecturer's tid to the opened page. The view-count update
                // below edits this bean in place and needs getViews to be a decimal integer
                // string, e.g. "41" becomes "42", or Integer.valueOf throws.
                TeachersBean bean = (TeachersBean) mAdapter.getData().get(i);
                Intent intent = new Intent(mContext, LecturerHomePageActivity.class);
                intent.putExtra(AppConstants.EXTAR_TID, bean.getTid());
                startActivity(intent);
                // 本地数据修改，使得刷新数据时浏览数值显示新值
                bean.setViews(String.valueOf(Integer.valueOf(bean.getViews()) + 1));
                // 更新对应 item 项
                mAdapter.notifyItemChanged(i);
            }
        });
    }

    /**
     * 下拉刷新，从第一页重新加载
     */
    @Override
    public void onRefresh() {
        // 修改页码
        mPage = 1;
        // 请求数据
        getListDatas(mPage, mScope, mIndustry, mPlace, mAuth, mType, mAmounta, mAmountb,
                mSortorder);
    }

    /**
     * 加载更多，加载下一页数据
     */
    @Override
    public void onLoadMoreRequested() {
        // 修改页码
        mPage = mPage + 1;
        // The page advances before the request so that the success callback's page == mPage check
        // accepts this response.
        getListDatas(mPage, mScope, mIndustry, mPlace, mAuth, mType, mAmounta, mAmountb,
                mSortorder);
    }

    /**
     * 请求网络数据
     *
     * @param page 页码
     */
    private void getListDatas(final int page, String scope, String industry, String place,
                              String auth, String type, String amounta, String amountb,
                              String sortorder) {
        // 显示刷新动画
        mSwipeLayout.post(new Runnable() {
            // Runs from the view's message queue, so the spinner turns on after getListDatas
            // returns rather than during the call.
            @Override
            public void run() {
                mSwipeLayout.setRefreshing(true);
            }
        });
        // Only page is always sent; each filter is added only when it is neither null nor empty,
        // so with all filters null and sort "2" on page 1 the map is {page=1, sortorder=2}.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(scope))
            params.put("scope", scope);
        if (!TextUtils.isEmpty(industry))
            params.put("industry", industry);
        if (!TextUtils.isEmpty(place))
            params.put("place", place);
        if (!TextUtils.isEmpty(auth))
            params.put("auth", auth);
        if (!TextUtils.isEmpty(type))
            params.put("type", type);
        if (!TextUtils.isEmpty(amounta))
            params.put("amounta", amounta);
        if (!TextUtils.isEmpty(amountb))
            params.put("amountb", amountb);
        if (!TextUtils.isEmpty(sortorder))
            params.put("sortorder", sortorder);
        HttpClient.getIns().createService(LecturerBarService.class).getLecturerList(params)
                .enqueue(new MyCallback<ResultList<TeachersBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<TeachersBean>> response) {
                        // A response for a page the user has since moved away from is dropped,
                        // e.g. page 2 arriving after a pull-to-refresh set mPage to 1; the newer
                        // request's callback then stops the spinner.
                        if (page != mPage) return;
                        mSwipeLayout.setRefreshing(false);
                        ResultList<TeachersBean> body = response.body().getData();
                        // 刷新时清空列表
                        if (mPage == 1) mDatas.clear();
                        // 第一项与其余项使用不同的条目类型
                        for (int i = 0; i < body.lists.size(); i++) {
                            TeachersBean bean = body.lists.get(i);
                            // Only the item added to an empty list gets type 1; the rest get
                            // type 2.
                            bean.setItemType(mDatas.isEmpty() ? 1 : 2);
                            mDatas.add(bean);
                        }
                        // 通知数据刷新
                        mAdapter.notifyDataSetChanged();
                        // 首次加载，加载数量大于一页的时候，调用
                        if (mPage == 1) {
                            // A refresh first removes the end-of-list footer left by an earlier
                            // last page; load-more is opened only if more pages exist, e.g.
                            // pageIndex 1 of pageAll 3.
                            mAdapter.removeAllFooterView();
                            if (body.pageIndex < body.pageAll) {
                                mAdapter.openLoadMore(body.pageSize, true);
                            }
                        } else {
                            // On later pages load-more stays on while pageIndex < pageAll;
                            // reaching the last page, e.g. 3 of 3, closes it and adds the
                            // not_loading footer.
                            if (body.pageIndex < body.pageAll) {
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = mLayoutInflater.inflate(R.layout.not_loading,
                                        (ViewGroup) mRecyclerView.getParent(), false);
                                mAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure the spinner stops, a failed next page steps the counter back
                        // and closes load-more; the list keeps its current contents.
                        mSwipeLayout.setRefreshing(false);
                        // Only a failed page that is still the current one rolls back, so a retry
                        // asks for the same page again: page 3 failing leaves mPage at 2, and the
                        // next load-more requests 3.
                        if (page > 1 && page == mPage) {
                            mPage = page - 1;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    /**
     * 接收筛选的条件
     */

    // 筛选条件
    private String mScope = null, mIndustry = null, mPlace = null, mAuth = null, mType = null;
    // 价格区间与排序方式
    private String mAmounta = null, mAmountb = null, mSortorder = null;
    // 集合初始化
    private List<TeachersBean> mDatas = new ArrayList<>();

    /**
     * Runs on the main thread, so it can touch fields and views directly. The sort codes change
     * only mSortorder and keep the filters; the filter message replaces all seven filters but
     * keeps mSortorder; the reset clears everything. Any other what value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what){
            case 10015: // 重置条件
                mScope = null; mIndustry = null; mPlace = null; mAuth = null;
                mType = null; mAmounta = null;  mAmountb = null; mSortorder = null;
                // 刷新数据
                getFilterData();
                break;
            case 10016:   // 排序方式 1
                mSortorder = "1";
                // 刷新数据
                getFilterData();
                break;
            case 10017:    // 排序方式 2
                mSortorder = "2";
                // 刷新数据
                getFilterData();
                break;
            case 10018:   // 排序方式 3
                mSortorder = "3";
                // 刷新数据
                getFilterData();
                break;
            case 10019:  // 排序方式 4
                mSortorder = "4";
                // 刷新数据
                getFilterData();
                break;
            case 10020: // 接收筛选条件参数
                // 接收数据
                LecturerFilterBean filterBean = (LecturerFilterBean)msg.obj;
                // msg.obj must be a LecturerFilterBean for this what value; its fields may be null
                // or empty, and getListDatas then leaves them out of the request.
                mAmounta = filterBean.amounta;  mAmountb = filterBean.amountb;
                mScope = filterBean.scope;      mIndustry = filterBean.industry;
                mType = filterBean.type;        mAuth = filterBean.auth;
                mPlace = filterBean.place;
                LogUtils.e("接受的数据" + filterBean.toString());
                // 刷新数据
                getFilterData();
                break;
        }
    }

    /**
     * 按当前筛选条件从第一页重新加载数据
     */
    private void getFilterData() {
        // 修改页码
        mPage = 1;
        // 请求数据
        getListDatas(mPage, mScope, mIndustry, mPlace, mAuth, mType, mAmounta, mAmountb, mSortorder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册
        if (EventBus.getDefault().isRegistered(this)){
            // Pairs with the registration in onStart; the check avoids unregistering a subscriber
            // that was never registered.
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Shows one organisation's lecturers in a two-column grid with pull-to-refresh and paged
 * load-more. The organisation id comes from the starting Intent. onRefresh resets mPage to 1,
 * onLoadMoreRequested increments it, and both call getListDatas, whose callback fills the mDatas
 * list the adapter displays. A reply whose page no longer equals mPage is dropped, so a late
 * answer is not appended after a newer request. Page 1 clears the list and sets up load-more from
 * the server's page counts. Later pages tell the adapter whether more remain and add a footer
 * after the last one.
 */
package com.melretia.yida.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.LecturerListAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.TeachersBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.OrganizeBarService;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.RecycleViewDivider;
import com.melretia.yida.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 机构的更多讲师Activity
 */
public class MoreLecturerActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    ZRecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;

    private String mOrgid;
    /**
     * The adapter is built on this same list, which is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<TeachersBean> mDatas = new ArrayList<>();
    /**
     * The page most recently requested; every callback compares its own page against it.
     */
    private int mPage = 1;
    private LecturerListAdapter mAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_more_lecturer;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.more_lecturer));

        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setFab(mFabBacktop);
        mFabBacktop.hide();

        initAdapter();

        mOrgid = getIntent().getStringExtra(AppConstants.EXTAR_ORGID);
        // The first load runs from the view's message queue after onCreateActivity returns, with
        // the refresh spinner turned on.
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setRefreshing(true);
                getListDatas(mOrgid, mPage);
            }
        });
    }

    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        RecycleViewDivider decoration = new RecycleViewDivider(mContext, 0,
                30, UiUtils.getColor(R.color.color_efeef4));
        mRecyclerView.addItemDecoration(decoration);

        mAdapter = new LecturerListAdapter(mDatas);
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty,
                (ViewGroup) mRecyclerView.getParent(), false));
        mAdapter.openLoadAnimation(2);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this);

        // Each page's first item gets type 1 in the callback, so it fills a whole row. For
        // example, a page of five shows one full-width item and then two rows of two.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 类型为1的条目跨两列
                return mAdapter.getItemViewType(position) == 1 ? 2 : 1;
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                // The int passed here is used as the adapter position of the tapped item.
                TeachersBean bean = (TeachersBean) mAdapter.getData().get(id);
                Intent intent = new Intent(mContext, LecturerHomePageActivity.class);
                intent.putExtra(AppConstants.EXTAR_TID, bean.getTid());
                startActivity(intent);

                //添加浏览数
                bean.setViews(String.valueOf(Integer.valueOf(bean.getViews()) + 1));
                mAdapter.notifyItemChanged(id);
            }
        });

    }

    /*** 刷新 */
    @Override
    public void onRefresh() {
        mPage = 1;
        getListDatas(mOrgid, mPage);
    }

    /*** 加载更多 */
    @Override
    public void onLoadMoreRequested() {
        // The counter moves before the request is sent; onFail moves it back if this page fails.
        mPage++;
        getListDatas(mOrgid, mPage);
    }

    /*** 加载 */
    private void getListDatas(String orgid, final int page) {
        HttpClient.getIns().createService(OrganizeBarService.class)
                .getOrganizeTeachers(orgid, page)
                .enqueue(new MyCallback<ResultList<TeachersBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<TeachersBean>> response) {
                        // The spinner is stopped even for a reply that is then dropped as stale.
                        mSwipeLayout.setRefreshing(false);
                        // For example, if a refresh sets mPage to 1 while page 3 is still loading,
                        // the page 3 reply arrives with page 3 not equal to 1 and is ignored.
                        if (page != mPage) {
                            return;
                        }

                        ResultList<TeachersBean> list = response.body().getData();
                        if (mPage == 1) {
                            mDatas.clear();
                            // Removes any "no more" footer added when an earlier load reached the
                            // last page.
                            mAdapter.removeAllFooterView();
                        }
                        for (int i = 0; i < list.lists.size(); i++) {
                            TeachersBean bean = list.lists.get(i);
                            bean.setItemType(i == 0 ? 1 : 2);
                            mDatas.add(bean);
                        }
                        mAdapter.notifyDataSetChanged();

                        if (mPage == 1) {
                            // For example, pageIndex 1 with pageAll 3 turns load-more on, while
                            // pageIndex 1 with pageAll 1 sets it up as finished.
                            if (list.pageIndex < list.pageAll) {
                                //还有下一页时打开 上拉加载
                                mAdapter.openLoadMore(list.pageSize, true);
                            } else {
                                mAdapter.openLoadMore(list.pageSize, false);
                            }
                        } else {
                            if (list.pageIndex < list.pageAll) {
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                // This is the last page, for example pageIndex 3 with pageAll 3,
                                // so load-more stops and the footer marks the end.
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.not_loading,
                                        (ViewGroup) mRecyclerView.getParent(), false);
                                mAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        mSwipeLayout.setRefreshing(false);
                        // Only a failed load-more is rolled back. For example, a failed page 3
                        // sets mPage to 2, so the next request asks for page 3 again; a failed
                        // refresh leaves mPage at 1.
                        if (page == mPage && page > 1) {
                            mPage--;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

}

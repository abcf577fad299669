/*
 * Shows a paged list of videos for the tid passed in the launching intent, with pull-to-refresh
 * and load-more both feeding one request method. Setup posts a first page-1 request, refresh
 * resets mPage to 1, load-more increments it, and getListDatas either replaces or appends rows
 * depending on the page it asked for. The shared mPage lets late replies for superseded pages be
 * dropped and lets a failed load-more roll back. Tapping a row opens VideoPlayActivity and
 * remembers its position, so a later event-bus message can raise that row's view count.
 */
package com.melretia.yida.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.LecturerVideoAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.VideosBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.LecturerBarService;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.RecycleViewDivider;
import com.melretia.yida.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class MoreVideoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    ZRecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;

    /**
     * This is the 1-based page to request. Refresh resets it to 1 and load-more increments it. The
     * success callback reads the page it asked for, not this field, to choose between replacing
     * and appending.
     */
    private int mPage = 1;
    private String mTid = null;
    private LecturerVideoAdapter mAdapter;
    private List<VideosBean> mDatas = new ArrayList<>();
    /**
     * Position of the last tapped row, which onMessageEvent uses to pick the row whose count it
     * raises.
     */
    private int mVideoPosition;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_more_video;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.more_video));
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setFab(mFabBacktop);
        mFabBacktop.hide();

        initAdapter();
        mTid = getIntent().getStringExtra(AppConstants.EXTAR_TID);
        getData();
    }

    private void getData() {
        // Posting queues the spinner and the first request behind the current message, so they
        // start after onCreateActivity returns.
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                mPage=1;
                mSwipeLayout.setRefreshing(true);
                getListDatas(mTid,mPage);
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30, UiUtils.getColor(R.color.color_efeef4)));
        mAdapter = new LecturerVideoAdapter(R.layout.item_rlv_lecturer_video, mDatas);
        // The empty view is inflated with the recycler's parent for layout params but left
        // unattached, so the adapter decides when to show it.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty,(ViewGroup) mRecyclerView.getParent(),false));
        mAdapter.openLoadAnimation(2);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mVideoPosition = position;
                VideosBean bean = mAdapter.getData().get(position);
                Intent intent = new Intent(mContext,VideoPlayActivity.class);
                intent.putExtra(AppConstants.EXTAR_BEAN,bean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        mPage =1;
        getListDatas(mTid, mPage);
    }

    /**
     * 加载更多（加载下一页数据）时回调
     */
    @Override
    public void onLoadMoreRequested() {
        mPage++;
        getListDatas(mTid, mPage);
    }


    /**
     * page is final so that each callback compares the page it requested with the value mPage has
     * when the reply arrives.
     */
    private void getListDatas(String tid, final int page) {
        HttpClient.getIns().createService(LecturerBarService.class)
                .getVideos(tid, page)
                .enqueue(new MyCallback<ResultList<VideosBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<VideosBean>> response) {
                        mSwipeLayout.setRefreshing(false);
                        // A reply for page 2 or later is dropped once mPage has moved on. For
                        // example, with page 3 in flight a refresh sets mPage to 1, and 3 != 1, so
                        // those rows are not appended to the fresh list. Page-1 replies always
                        // pass.
                        if (page > 1 && page != mPage) return;
                        ResultList<VideosBean> body = response.body().getData();
                        if (page == 1)
                        {
                            mAdapter.removeAllFooterView();
                            mAdapter.setNewData(body.lists);
                            // Load-more is enabled only when the server reports more pages, e.g.
                            // pageIndex 1 of pageAll 4. With pageAll 1 no further loading is
                            // offered.
                            if (body.pageIndex < body.pageAll)
                            {
                                mAdapter.openLoadMore(body.pageSize,true);
                            }
                        }
                        else
                        {
                            mAdapter.addData(body.lists);
                            if (body.pageIndex < body.pageAll)
                            {
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            }
                            else
                            {
                                // This is the last page (e.g. pageIndex 4 of pageAll 4), so
                                // loading stops and the not_loading footer marks the end. The
                                // page-1 branch removes that footer again on refresh.
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        mSwipeLayout.setRefreshing(false);
                        // Only the current load-more request rolls back. If page 3 fails, mPage
                        // returns to 2 and the next load-more asks for page 3 again. A failed
                        // page-1 request leaves mPage unchanged.
                        if (page > 1 && page == mPage)
                        {
                            mPage--;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the isRegistered check stops
        // repeated starts from registering twice. Registration is released in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whichever thread posted the message, so the
     * adapter calls here are made on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message)
    {
        switch (message.what)
        {
            case 10056:
                // An mVideoPosition outside the current list is skipped.
                if (mVideoPosition >= mAdapter.getData().size()) break;
                VideosBean bean = mAdapter.getData().get(mVideoPosition);
                // The view count is held as a string, so it is parsed, incremented and written
                // back, e.g. "41" becomes "42". Only that row is then redrawn.
                bean.setViews(String.valueOf(Integer.valueOf(bean.getViews())+1));
                mAdapter.notifyItemChanged(mVideoPosition);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

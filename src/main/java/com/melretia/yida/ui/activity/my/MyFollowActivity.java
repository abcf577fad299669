/*
 * Lists the users the signed-in user follows, page by page, with pull-to-refresh and load-more.
 * onCreateActivity reads the stored user, sets up the adapter over mMyFollows and requests page 1.
 * onRefresh and onLoadMoreRequested set pageIndex and call initData, whose callback replaces the
 * list for page 1 or appends to it for later pages. pageIndex is the shared paging state:
 * load-more increments it before the request, and a failed load-more rolls it back. Tapping a row
 * opens ChatActivity for that user.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.MyFollowAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.MyFollow;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyFollowActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rc_myfollow)
    RecyclerView mRcMyfollow;
    @BindView(R.id.sr_myfollow)
    SwipeRefreshLayout mSrMyfollow;
    private LayoutInflater mInflate;
    private User mUser;
    private MyFollowAdapter mMyFollowAdapter;
    /**
     * The adapter is built over this list, and item clicks index into it by position.
     */
    private List<MyFollow> mMyFollows = new ArrayList<>();
    private String userId;
    private String userCode;
    /**
     * Page numbers start at 1. Page 1 means replace, and any higher page means append.
     */
    private int pageIndex = 1;
    private String isFollow;
    private Intent mIntent;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_myfollow;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("我的关注");
        mInflate = LayoutInflater.from(mContext);
        // Must run before initData so that userId and userCode are filled. If no user is stored,
        // both stay null and are passed on as null.
        getUserInfo();
        initAdapter();
        initData(userId, userCode, pageIndex);

    }

    private void initAdapter() {
        mRcMyfollow.setLayoutManager(new LinearLayoutManager(mContext));
        mMyFollowAdapter = new MyFollowAdapter(mContext, R.layout.item_myfollow, mMyFollows);
        mRcMyfollow.setAdapter(mMyFollowAdapter);
        mMyFollowAdapter.openLoadAnimation();
        mMyFollowAdapter.setOnLoadMoreListener(this);
        mSrMyfollow.setOnRefreshListener(this);
        // Inflated against the refresh layout's parent only for its layout params, since attach is
        // false. The adapter shows it when there are no rows.
        mMyFollowAdapter.setEmptyView(mInflate.inflate(R.layout.layout_empty, (ViewGroup) mSrMyfollow.getParent(), false));
        // Posted rather than set directly, so it runs after the current work on the main thread.
        mSrMyfollow.post(new Runnable() {
            @Override
            public void run() {
                mSrMyfollow.setRefreshing(true);
            }
        });
        mMyFollowAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tap reads the row from mMyFollows by position. ChatActivity can only find
                // these values under exactly these key strings, including the spellings ninkName
                // and avator.
                isFollow = mMyFollows.get(position).getIsmutual();
                mIntent = new Intent(mContext, ChatActivity.class);
                mIntent.putExtra("uid", mMyFollows.get(position).getUid());
                mIntent.putExtra("ninkName", mMyFollows.get(position).getNickname());
                mIntent.putExtra("avator", mMyFollows.get(position).getAvator());
                mIntent.putExtra("isfollow", isFollow);
                startActivity(mIntent);
            }
        });
    }

    private void getUserInfo() {
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            userId = mUser.getUid();
            userCode = mUser.getUcode();
        }
    }

    /**
     * page is final so the callback tests the page it asked for, even if pageIndex changes while
     * the request is in flight.
     */
    private void initData(String uid, String ucode, final int page) {
        // Shown for every request, including load-more. onSucc and onFail both turn it off.
        mSrMyfollow.setRefreshing(true);
        HttpClient.getIns();
        HttpClient.createService(MyService.class)
                .myFollow(uid, ucode, page)
                .enqueue(new MyCallback<ResultList<MyFollow>>() {
                    @Override
                    public void onSucc(Response<ResultList<MyFollow>> response) {
                        mSrMyfollow.setRefreshing(false);
                        // Only the lists, pageIndex, pageAll and pageSize fields of the result are
                        // read.
                        ResultList<MyFollow> data = response.body().getData();
                        if (data != null && data.lists.size() > 0) {
                            // This tests the page this request asked for, not the current field.
                            if (page == 1) {
                                // Drops any end-of-list footer left from an earlier pass through
                                // the pages before the list is replaced.
                                mMyFollowAdapter.removeAllFooterView();
                                mMyFollows.clear();
                                mMyFollows.addAll(data.lists);
                                mMyFollowAdapter.setNewData(mMyFollows);
                                // Example: pageIndex 1 of pageAll 3 turns load-more on, while a
                                // single-page result (1 of 1) leaves it off.
                                if (data.pageIndex < data.pageAll) {
                                    mMyFollowAdapter.openLoadMore(data.pageSize, true);
                                }
                            } else {
                                mMyFollowAdapter.addData(data.lists);
                                // Example: page 2 of 3 keeps load-more on, while page 3 of 3 ends
                                // it and adds the not_loading footer.
                                if (data.pageIndex < data.pageAll) {
                                    mMyFollowAdapter.notifyDataChangedAfterLoadMore(true);
                                } else {
                                    mMyFollowAdapter.notifyDataChangedAfterLoadMore(false);
                                    View view = mInflate.inflate(R.layout.not_loading, (ViewGroup) mRcMyfollow.getParent(), false);
                                    mMyFollowAdapter.addFooterView(view);
                                }
                            }
                        } else if (page > 1) {
                            // An empty or missing page after the first ends load-more. An empty
                            // first page changes nothing in the list.
                            mMyFollowAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                        mMyFollowAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String message) {
                        mSrMyfollow.setRefreshing(false);
                        // Only rolls back a load-more that is still the latest request. With
                        // pageIndex 3, a failure of page 3 sets pageIndex to 2, so the next
                        // load-more asks for 3 again. If a refresh has reset pageIndex to 1 in the
                        // meantime, page no longer equals it and nothing is undone.
                        if (page > 1 && page == pageIndex) {
                            pageIndex = page - 1;
                            mMyFollowAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        pageIndex = 1;
        initData(userId, userCode, pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so initData receives the next page; onFail undoes this if
        // the request fails.
        pageIndex++;
        initData(userId, userCode, pageIndex);
    }
}

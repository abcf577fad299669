/*
 * Shows the signed-in user's comments in a paged list with pull-to-refresh and load-more.
 * onCreateFragment reads the user, enqueues the first page request and then builds the list, so
 * the asynchronous reply finds the adapter ready. onRefresh resets the page to 1 and
 * onLoadMoreRequested advances it, and both go through initData. Its callback replaces the rows on
 * page 1 and appends on later pages. mMyComments is the list handed to the adapter, so it is
 * cleared and refilled in place. Tapping a row opens IssueCommentActivity with that comment's
 * question id.
 */
package com.melretia.yida.ui.fragment;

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
import com.melretia.yida.adapter.MyCommentAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.MyComment;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.home.IssueCommentActivity;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCommentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rc_mycomment)
    RecyclerView mRcMycomment;
    @BindView(R.id.srl_mycomment)
    SwipeRefreshLayout mSrlMycomment;
    /**
     * Set in getUserInfo; used to inflate the empty view and the end-of-list footer.
     */
    private LayoutInflater mInflater;
    private MyCommentAdapter mCommentAdapter;
    private List<MyComment> mMyComments = new ArrayList<>();
    private User user;
    private String userId;
    private String userCode;
    private Intent mIntent;
    /**
     * This is the page of the latest request. The callback reads the page that was sent, not this
     * field, to decide whether to replace or append.
     */
    private int pageIndex = 1;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no container's layout params are applied to the root.
        return inflater.inflate(R.layout.fragment_mycomment, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Must run first, because it sets userId, userCode and mInflater, which initData and
        // initView read.
        getUserInfo();
        initData(userId, userCode, pageIndex);
        initView();
    }

    private void initView() {
        mRcMycomment.setLayoutManager(new LinearLayoutManager(mContext));
        mRcMycomment.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, 40, 0));
        mCommentAdapter = new MyCommentAdapter(R.layout.item_mycomment, mMyComments, mContext);
        mRcMycomment.setAdapter(mCommentAdapter);
        mCommentAdapter.openLoadAnimation();
        mCommentAdapter.setOnLoadMoreListener(this);
        // The adapter shows this while mMyComments is empty; it is inflated against the list's
        // parent but not attached to it.
        mCommentAdapter.setEmptyView(mInflater.inflate(R.layout.layout_empty, (ViewGroup) mRcMycomment.getParent(), false));
        // Posted so the spinner is switched on after the view is laid out; the request callback
        // switches it off.
        mSrlMycomment.post(new Runnable() {
            @Override
            public void run() {
                mSrlMycomment.setRefreshing(true);
            }
        });
        mSrlMycomment.setOnRefreshListener(this);

        mCommentAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                mIntent = new Intent(mContext, IssueCommentActivity.class);
                // Position i indexes mMyComments, which is the same list the adapter displays.
                mIntent.putExtra(AppConstants.EXTAR_QID, mMyComments.get(i).getQid());
                startActivity(mIntent);
            }
        });
    }

    private void getUserInfo() {
        mInflater = LayoutInflater.from(mContext);
        // When no user comes back, userId and userCode stay null and the requests send them as
        // null.
        user = SPUtils.getUser(mContext, "key_user_info", "");
        if (user != null) {
            userId = user.getUid();
            userCode = user.getUcode();

        }
    }

    /**
     * Rolls back a failed load-more so the next one asks for the same page: if pageIndex is 3 and
     * that request fails, pageIndex drops to 2 and the next load-more sends 3 again. The page ==
     * pageIndex check ignores a failure for a page that is no longer current, such as one that
     * finishes after a refresh reset pageIndex to 1. A failed page 1 changes nothing here.
     */
    private void onLoadFailed(int page) {
        if (page > 1 && page == pageIndex) {
            pageIndex--;
            // Passing false tells the adapter that no further load-more is expected for now.
            mCommentAdapter.notifyDataChangedAfterLoadMore(false);
        }
    }

    private void initData(String uid, String ucode, final int page) {
        HttpClient.getIns().createService(MyService.class).myComment(uid, ucode, page).
                enqueue(new Callback<ResultList<MyComment>>() {
                    @Override
                    public void onResponse(Call<ResultList<MyComment>> call, Response<ResultList<MyComment>> response) {
                        // Stopped on every reply, including one with an empty body.
                        mSrlMycomment.setRefreshing(false);
                        if (response.body() == null || response.body().getData() == null) {
                            onLoadFailed(page);
                            return;
                        }
                        ResultList<MyComment> comment = response.body().getData();
                        if (page == 1) {
                            // Page 1 starts over: any not_loading footer left from an earlier last
                            // page is removed, and the old rows are cleared.
                            mCommentAdapter.removeAllFooterView();
                            mMyComments.clear();
                            mMyComments.addAll(comment.lists);
                            mCommentAdapter.setNewData(mMyComments);
                            // Load-more is enabled only while pages remain, using the server's
                            // pageSize; for example, pageIndex 1 of pageAll 3 opens it.
                            if (comment.pageIndex < comment.pageAll) {
                                mCommentAdapter.openLoadMore(comment.pageSize, true);

                            }
                        } else {
                            mCommentAdapter.addData(comment.lists);

                            // true keeps load-more active. On the last page, where pageIndex has
                            // reached pageAll, it is closed and a not_loading footer is added,
                            // which the next page-1 reply removes.
                            if (comment.pageIndex < comment.pageAll) {
                                mCommentAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mCommentAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = mInflater.inflate(R.layout.not_loading, (ViewGroup) mRcMycomment.getParent(), false);
                                mCommentAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultList<MyComment>> call, Throwable t) {
                        // Network and conversion errors end here and get the same rollback as an
                        // empty body.
                        mSrlMycomment.setRefreshing(false);
                        onLoadFailed(page);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting first means that a pending load-more failure, whose page no longer matches,
        // leaves pageIndex alone.
        pageIndex = 1;
        initData(userId, userCode, pageIndex);

    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before sending; onLoadFailed undoes it if this page fails.
        pageIndex++;
        initData(userId, userCode, pageIndex);
    }
}

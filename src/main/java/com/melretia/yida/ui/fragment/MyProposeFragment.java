/*
 * Lists the signed-in user's proposals with pull-to-refresh and paging. onCreateFragment loads the
 * user, enqueues page 1 and then builds the adapter that the reply will fill. onRefresh and
 * onLoadMoreRequested set pageIndex and call initData. Its MyCallback drops any reply whose page
 * is no longer pageIndex, so only the latest request updates the list. mMyProposes is shared with
 * the adapter and refilled in place on page 1. Tapping a row opens IssueDetailActivity with that
 * proposal's question id.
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
import com.melretia.yida.adapter.FragmentMyProposeAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.MyPropose;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.home.IssueDetailActivity;
import com.melretia.yida.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyProposeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rc_mypropose)
    RecyclerView mRcMypropose;
    @BindView(R.id.srl_mypropose)
    SwipeRefreshLayout mSrlMypropose;
    private LayoutInflater mInflater;

    private FragmentMyProposeAdapter mProposeAdapter;
    private List<MyPropose> mMyProposes = new ArrayList<>();
    private User mUser;
    private String userId;
    private String userCode;
    /**
     * Page of the most recent request; both callbacks compare against it to discard outdated
     * replies.
     */
    private int pageIndex = 1;
    private Intent mIntent;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mypropose, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Sets userId, userCode and mInflater before initData and initView read them.
        getUserInfo();
        initData(userId, userCode, pageIndex);
        initView();
    }

    private void initView() {
        mRcMypropose.setLayoutManager(new LinearLayoutManager(mContext));
        mProposeAdapter = new FragmentMyProposeAdapter(R.layout.item_mypropose, mMyProposes);
        mRcMypropose.setAdapter(mProposeAdapter);
        mProposeAdapter.openLoadAnimation();
        mProposeAdapter.setOnLoadMoreListener(this);
        mProposeAdapter.setEmptyView(mInflater.inflate(R.layout.layout_empty, (ViewGroup) mRcMypropose.getParent(), false));

        // Posted so the refresh spinner turns on once the view is laid out; onSucc or onFail turns
        // it off.
        mSrlMypropose.post(new Runnable() {
            @Override
            public void run() {
                mSrlMypropose.setRefreshing(true);
            }
        });
        mSrlMypropose.setOnRefreshListener(this);

        mProposeAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                mIntent = new Intent(mContext, IssueDetailActivity.class);
                // The click position indexes mMyProposes, the list the adapter holds.
                mIntent.putExtra(AppConstants.EXTAR_QID, mMyProposes.get(i).getQid());
                startActivity(mIntent);
            }
        });

    }

    private void getUserInfo() {
        mInflater = LayoutInflater.from(mContext);
        // If no user is returned, the ids stay null and are sent that way.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            userId = mUser.getUid();
            userCode = mUser.getUcode();
        }
    }

    private void initData(String uid, String ucode, final int page) {
        HttpClient.getIns().createService(MyService.class)
                .myPropose(uid, ucode, page).enqueue(new MyCallback<ResultList<MyPropose>>() {

            @Override
            public void onSucc(Response<ResultList<MyPropose>> response) {
                // Stale reply: a refresh or a later load-more has moved pageIndex since this
                // request was sent. For example, a page 2 reply that arrives after a refresh set
                // pageIndex to 1 is ignored, and it touches neither the list nor the spinner.
                if (page != pageIndex) {
                    return;
                }
                mSrlMypropose.setRefreshing(false);
                ResultList<MyPropose> data = response.body().getData();
                // The check above makes pageIndex equal page here. Page 1 removes any end footer
                // and clears the old rows before refilling.
                if (pageIndex == 1) {
                    mProposeAdapter.removeAllFooterView();
                    mMyProposes.clear();
                    mMyProposes.addAll(data.lists);
                    mProposeAdapter.setNewData(mMyProposes);
                    // More pages remain (for example, page 1 of 3), so load-more is enabled with
                    // the server's page size.
                    if (data.pageIndex < data.pageAll) {
                        mProposeAdapter.openLoadMore(data.pageSize, true);
                    }
                } else {
                    mProposeAdapter.addData(data.lists);
                    if (data.pageIndex < data.pageAll) {
                        mProposeAdapter.notifyDataChangedAfterLoadMore(true);
                    } else {
                        mProposeAdapter.notifyDataChangedAfterLoadMore(false);
                        View view = mInflater.inflate(R.layout.not_loading, (ViewGroup) mRcMypropose.getParent(), false);
                        mProposeAdapter.addFooterView(view);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                if (page != pageIndex) {
                    return;
                }
                mSrlMypropose.setRefreshing(false);
                // A failed load-more steps pageIndex back so the next attempt asks for the same
                // page, and it ends the adapter's pending load-more. A failed page 1 only stops
                // the spinner.
                if (page > 1) {
                    pageIndex--;
                    mProposeAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        initData(userId, userCode, pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        initData(userId, userCode, pageIndex);
    }
}

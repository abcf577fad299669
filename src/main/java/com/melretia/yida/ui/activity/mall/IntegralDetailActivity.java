/*
 * Shows a paged list of score records with a header that holds the user's current score.
 * onCreateActivity builds the list and header first, then reads the saved user, asks for the score
 * and requests page 1. Pull-to-refresh sets pageIndex back to 1, and load-more raises it by one.
 * Both go through initDate, whose callback replaces the list for page 1 and appends for later
 * pages. When a page has no records, the list is swapped for a no-record text and a button that
 * closes the screen.
 */
package com.melretia.yida.ui.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.Integraladapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.IntergralDetails;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.IntegralMallService;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 积分明细
 */
public class IntegralDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_norecord)
    TextView mTvNorecord;
    @BindView(R.id.tv_backmall)
    TextView mTvBackmall;
    @BindView(R.id.rc_integral)
    RecyclerView mRcIntegral;
    @BindView(R.id.srf_integraldetail)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout mLlCurrentintegral;
    /**
     * Header views that loadHeadView looks up. They stay null until initView runs, so getUserInfo
     * must not be called earlier.
     */
    private TextView mTvCurrentIntegral;
    private String intergral;
    private List<com.melretia.yida.bean.IntergralDetails> mIntegralDetails = new ArrayList<>();
    private Integraladapter mIntegraladapter;
    /**
     * Starts at 1. onRefresh resets it to 1 and onLoadMoreRequested increments it. The response
     * handler uses the requested page to decide whether to replace or append.
     */
    private int pageIndex = 1;
    /**
     * Holds the most recent page payload, which the callback reads for its list and paging
     * numbers.
     */
    private ResultList<IntergralDetails> data;
    private Intent mIntent;
    private String uid;
    private String uCode;
    private User user;
    private User body;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_integraldetail;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("积分明细");
        // initView must come before getUserInfo, because getUserInfo may write to
        // mTvCurrentIntegral, and that view only exists once the header is inflated.
        initView();
        getUserInfo();
        // If no user was saved, uid and uCode are still null here and are sent as they are.
        initDate(uid, uCode, pageIndex);
    }

    private void getUserInfo() {
        // Returns null when no user record is stored, and that case takes the else branch.
        user = SPUtils.getUser(mContext, "key_user_info", "");
        if (user != null) {
            uid = user.getUid();
            uCode = user.getUcode();
            checkInformation(uid, uCode);
        } else {
            // With no stored user the header shows "0分", and no score request is made.
            mTvCurrentIntegral.setText("0分");
        }
    }

    private void initView() {
        mRcIntegral.setVisibility(View.VISIBLE);
        mTvNorecord.setVisibility(View.GONE);
        mTvBackmall.setVisibility(View.GONE);
        mRcIntegral.setLayoutManager(new LinearLayoutManager(mContext));
        mIntegraladapter = new Integraladapter(R.layout.item_integraldetail, mIntegralDetails);
        mRcIntegral.setAdapter(mIntegraladapter);
        // The header can only be added after the adapter exists, and this call also sets the two
        // header fields used just below.
        loadHeadView();
        mTvCurrentIntegral.setVisibility(View.VISIBLE);
        mLlCurrentintegral.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mIntegraladapter.openLoadAnimation();
        mIntegraladapter.setOnLoadMoreListener(this);
        // Posting waits until the view is attached before the spinner is turned on; the first
        // response turns it off again.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    /**
     * page is final so the callback knows which page this reply answers, even after pageIndex has
     * moved on.
     */
    private void initDate(String uid, String ucode, final int page) {
        HttpClient.getIns().createService(IntegralMallService.class).
                integralDetail(uid, ucode, page)
                .enqueue(new MyCallback<IntergralDetails>() {
                    @Override
                    public void onSucc(Response<IntergralDetails> response) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Drops out-of-date replies for later pages. Example: page 3 is requested,
                        // then a refresh sets pageIndex to 1; when page 3 arrives, 3 > 1 and 3 !=
                        // 1, so it is ignored. Page-1 replies are never dropped.
                        if (page > 1 && page != pageIndex) return;
                        data = response.body().getData();
                        // A null list becomes empty, so the checks and addAll below work and the
                        // reply shows the no-record state.
                        if (data.lists == null) data.lists = new ArrayList<>();
                        // This condition comes down to "the list has at least one entry".
                        if (data.lists != null && data.lists.size() >= 0 && data.lists.size() != 0) {
                            mRcIntegral.setVisibility(View.VISIBLE);
                            mTvNorecord.setVisibility(View.GONE);
                            mTvBackmall.setVisibility(View.GONE);
                            mTvCurrentIntegral.setVisibility(View.VISIBLE);
                            mLlCurrentintegral.setVisibility(View.VISIBLE);
                        } else {
                            mRcIntegral.setVisibility(View.GONE);
                            mTvNorecord.setVisibility(View.VISIBLE);
                            mTvBackmall.setVisibility(View.VISIBLE);
                            mTvCurrentIntegral.setVisibility(View.GONE);
                            mLlCurrentintegral.setVisibility(View.GONE);
                        }
                        // Page 1 replaces everything, and the end-of-list footer from an earlier
                        // run is removed first so it does not stay on screen.
                        if (page == 1) {
                            mIntegraladapter.removeAllFooterView();
                            mIntegralDetails.clear();
                            mIntegralDetails.addAll(data.lists);
                            mIntegraladapter.setNewData(mIntegralDetails);
                            // Example: a reply with pageIndex 1 and pageAll 3 turns on load-more
                            // with the server's pageSize. When pageAll is 1, load-more stays off.
                            if (data.pageIndex < data.pageAll) {
                                mIntegraladapter.openLoadMore(data.pageSize, true);
                            }
                        } else {
                            mIntegraladapter.addData(data.lists);
                            // Example: with pageIndex 2 of 3 loading goes on. At 3 of 3 load-more
                            // is closed and the not_loading footer marks the end.
                            if (data.pageIndex < data.pageAll) {
                                mIntegraladapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mIntegraladapter.notifyDataChangedAfterLoadMore(false);
                                // Inflated against the list's parent for layout params but not
                                // attached, because addFooterView attaches it.
                                View view = LayoutInflater.from(mContext).inflate(R.layout.not_loading, (ViewGroup) mRcIntegral.getParent(), false);
                                mIntegraladapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure the spinner stops and the server message is toasted.
                        // A failed later page rolls pageIndex back and closes load-more; a refresh starts again.
                        if (page > 1 && pageIndex == page) {
                            pageIndex = page - 1;
                            mIntegraladapter.notifyDataChangedAfterLoadMore(false);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtils.show(mContext, message);
                    }
                });
    }

    @OnClick(R.id.tv_backmall)
    public void onClick(View view) {
        // Only tv_backmall is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_backmall:
                finish();
                break;
        }
    }

    @Override
    protected void onBack() {
        super.onBack();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A repeat count of 0 means only the first key-down of a held back key finishes
                // the screen. The event still goes on to super.
                if (event.getRepeatCount() == 0) {
                    finish();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    //加载头部视图
    private void loadHeadView() {
        // Inflated without attaching, because the adapter places the header as the first row.
        View viewhead = LayoutInflater.from(mContext).inflate(R.layout.integral_detial,
                (ViewGroup) mRcIntegral.getParent(), false);
        mIntegraladapter.addHeaderView(viewhead);
        mTvCurrentIntegral = viewhead.findViewById(R.id.tv_current_integral);
        mLlCurrentintegral = viewhead.findViewById(R.id.ll_currentintegral);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply replace the list and lets initDate drop later-page
        // replies that are still pending.
        pageIndex = 1;
        initDate(uid, uCode, pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request. onFail in initDate lowers it again if this
        // page fails.
        pageIndex++;
        initDate(uid, uCode, pageIndex);
    }

    /**
     * Fetches the user's record only to show the score in the header. A failed call is ignored, so
     * the header keeps its last text.
     */
    private void checkInformation(String uid, String ucode) { //查询用户信息
        HttpClient.getIns().createService(MyService.class)
                .checkInformation(uid, ucode)
                .enqueue(new MyCallback<User>() {
                    @Override
                    public void onSucc(Response<User> response) {
                        body = response.body().getData();
                        if (body != null) {
                            // The score is joined to "分". A null body leaves the header unchanged.
                            mTvCurrentIntegral.setText(body.getScore() + "分");
                        }
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }
}

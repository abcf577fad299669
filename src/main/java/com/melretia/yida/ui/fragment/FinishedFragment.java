/*
 * Shows the list returned by the messagePublish request for the stored user and query type 3, in a
 * pull-to-refresh RecyclerView that loads further pages as the user scrolls. onCreateFragment sets
 * up the bound views and requests page 1. onRefresh, onLoadMoreRequested and a successful delete
 * all go through initData, whose callbacks share mPageIndex and mPublishings with them. A row tap
 * opens the detail screen and the receive-count child opens the receivers screen. The delete child
 * asks for confirmation, then deleteRequire calls the server and reloads from page 1.
 */
package com.melretia.yida.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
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
import com.melretia.yida.adapter.OverdueAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.Publishing;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.home.NeedDetailActivity;
import com.melretia.yida.ui.activity.my.RequireReceiveActivity;
import com.melretia.yida.utils.DialogUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinishedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rc_finished)
    RecyclerView mRcFinished;
    @BindView(R.id.srl_finished)
    SwipeRefreshLayout mSrlFinished;

    private Context mContext;
    private LayoutInflater mInflate;
    /**
     * This is the same list instance the adapter is given, so clearing or filling it here changes
     * what the adapter shows.
     */
    private List<Publishing> mPublishings = new ArrayList<>();
    private OverdueAdapter mAdapter;
    private Intent mIntent;
    private String mUserCode;
    private String mUserId;
    private User mUser;
    /**
     * Holds the 1-based page last requested. Load-more adds one before its request, refresh and
     * delete reset it to 1, and a failed later page moves it back by one.
     */
    private int mPageIndex = 1;
    /**
     * Set when delete is tapped so the dialog's confirm handler can read the chosen item's id
     * later.
     */
    private String did;
    /**
     * This query type is sent with every page request and is never changed here.
     */
    private int type = 3;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_finished, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // If no user is stored, mUserId and mUserCode stay null and are still sent in the first
        // request below.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            mUserId = mUser.getUid();
            mUserCode = mUser.getUcode();
        }

        mInflate = LayoutInflater.from(mContext);

        mSrlFinished.setOnRefreshListener(this);
        mRcFinished.setLayoutManager(new LinearLayoutManager(mContext));
        mRcFinished.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 30, 0));// 分割线
        mAdapter = new OverdueAdapter(R.layout.item_overdue, mPublishings, mContext);
        mRcFinished.setAdapter(mAdapter);
        // The parent is passed only so the layout params can be resolved; false keeps the empty
        // view from being attached there directly.
        mAdapter.setEmptyView(mInflate.inflate(R.layout.layout_empty, (ViewGroup) mRcFinished.getParent(), false));
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this);
        mSrlFinished.setOnRefreshListener(this);
        // The call is posted to the view's message queue so it runs after the current pass. It is
        // the first page's response that turns the spinner off again.
        mSrlFinished.post(new Runnable() {
            @Override
            public void run() {
                mSrlFinished.setRefreshing(true);
            }
        });

        //Item的点击
        itemClick();

        initData(mUserId, mUserCode, type, mPageIndex);
    }

    private void itemClick() {
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // The id is captured at tap time, while position still matches
                        // mPublishings.
                        did = mPublishings.get(position).getDid();
                        DialogUtils.showDialog(mContext, "提示", "确认要删除该需求吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteRequire(mUserId, mUserCode, did);
                                dialog.dismiss();
                            }
                        });

                        break;
                    case R.id.tv_receivenum:
                        mIntent = new Intent(mContext, RequireReceiveActivity.class);
                        mIntent.putExtra("did", mPublishings.get(position).getDid());
                        // The apply count is passed as nums together with the id, for the
                        // receivers screen.
                        mIntent.putExtra("nums", mPublishings.get(position).getApplys());
                        startActivity(mIntent);
                        break;
                }
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                mIntent = new Intent(mContext, NeedDetailActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_DID, mPublishings.get(i).getDid());
                startActivity(mIntent);
            }
        });
    }

    private void initData(final String uid, final String ucode, int type, final int page) {
        HttpClient.getIns();
        HttpClient.createService(MyService.class)
                .messagePublish(uid, ucode, type, page)
                .enqueue(new MyCallback<ResultList<Publishing>>() {
                    @Override
                    public void onSucc(Response<ResultList<Publishing>> response) {
                        // This drops stale later-page responses. For example, if load-more asked
                        // for page 3 and a refresh then reset mPageIndex to 1, the page 3 reply
                        // arrives with page != mPageIndex and is ignored. Page 1 replies are
                        // always applied.
                        if (page > 1 && page != mPageIndex) return;
                        mSrlFinished.setRefreshing(false);
                        ResultList<Publishing> publishData = response.body().getData();
                        // Page 1 replaces all rows and removes any end-of-list footer. Load-more
                        // is only enabled while pageIndex < pageAll; for example, pageIndex 1 of
                        // pageAll 3 enables it, and 1 of 1 does not.
                        if (page == 1) {
                            mAdapter.removeAllFooterView();
                            mPublishings.clear();
                            mPublishings.addAll(publishData.lists);
                            mAdapter.setNewData(mPublishings);
                            if (publishData.pageIndex < publishData.pageAll) {
                                mAdapter.openLoadMore(publishData.pageSize, true);
                            }
                        } else {
                            // A later page is appended. When pageIndex reaches pageAll, load-more
                            // is turned off and the not_loading footer marks the end of the list.
                            mAdapter.addData(publishData.lists);
                            if (publishData.pageIndex < publishData.pageAll) {
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = mInflate.inflate(R.layout.not_loading, (ViewGroup) mSrlFinished.getParent(), false);
                                mAdapter.addFooterView(view);
                            }

                        }
                    }

                    @Override
                    public void onFail(String message) {
                        mSrlFinished.setRefreshing(false);
                        // Only the failure of the page still being waited for is undone. For
                        // example, if page 3 fails, mPageIndex goes back to 2, so the next
                        // load-more asks for page 3 again.
                        if (page > 1 && page == mPageIndex) {
                            mPageIndex--;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }


    @Override
    public void onRefresh() {
        // The reset makes the page 1 branch in onSucc replace the list, and it causes any
        // later-page reply still in flight to be dropped.
        mPageIndex = 1;
        initData(mUserId, mUserCode, type, mPageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment comes before the request, so onSucc and onFail compare against the page
        // that was just asked for.
        mPageIndex++;
        initData(mUserId, mUserCode, type, mPageIndex);
    }

    private void deleteRequire(String uid, String ucode, String did) {
        // The progress indicator is dismissed in both callbacks, whatever the outcome.
        ProgressUtils.show(mContext);
        HttpClient.getIns();
        HttpClient.createService(MyService.class)
                .deleteRequire(uid, ucode, did)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        BaseBean<String> delete = response.body();
                        // Retrofit gives a null body for responses that are not successful, so
                        // these end silently with the list left unchanged.
                        if (delete == null) {
                            return;
                        }
                        // Status 0 counts as success and reloads from the first page; any other
                        // status shows the server's message.
                        if (delete.getStatus() == 0) {
                            mPageIndex = 1;
                            initData(mUserId, mUserCode, type, mPageIndex);
                        } else {
                            ToastUtils.show(mContext, delete.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        // A network failure only hides the progress indicator; no message is shown
                        // and the list is not reloaded.
                        ProgressUtils.dismiss();
                    }
                });
    }
}

/*
 * Shows the current user's published items of one fixed type in a paged, pull-to-refresh list, and
 * lets each item be opened, have its receiver count viewed, or be deleted. onCreateFragment reads
 * the stored user, wires the list and adapter, then requests page 1. onRefresh and
 * onLoadMoreRequested move the shared mPageIndex and call initData, whose callback either replaces
 * or appends to mPublishings. mPublishings is the list the adapter displays, so click positions
 * index it directly, and a confirmed delete calls deleteRequire, which reloads page 1 on success.
 */
package com.melretia.yida.ui.fragment;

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

/**
 * 已过期
 */
public class OverdueFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.rc_overdue)
    RecyclerView mRcOverdue;
    @BindView(R.id.srl_overdue)
    SwipeRefreshLayout mSrlOverdue;
    private User mUser;
    private String mUserId;
    private String mUserCode;
    /**
     * Page last requested; 1 means a fresh load. Load-more raises it before the request, a failed
     * later page lowers it again, and replies for a page other than this one are dropped.
     */
    private int mPageIndex = 1;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on page 1, so
     * positions from click callbacks index it.
     */
    private List<Publishing> mPublishings = new ArrayList<>();
    private OverdueAdapter mAdapter;
    /**
     * Fixed filter value sent with every messagePublish request; nothing here changes it.
     */
    private int type = 2;
    private LayoutInflater mInflate;
    private Intent mIntent;
    /**
     * Item id from the last child click, read later by the delete confirmation.
     */
    private String did;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_overdue, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // If no user is stored, mUserId and mUserCode stay null and are still passed to every
        // request.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            mUserId = mUser.getUid();
            mUserCode = mUser.getUcode();
        }
        mInflate = LayoutInflater.from(mContext);
        mSrlOverdue.setOnRefreshListener(this);
        mRcOverdue.setLayoutManager(new LinearLayoutManager(mContext));
        mRcOverdue.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 30, 0));
        mAdapter = new OverdueAdapter(R.layout.item_overdue,mPublishings,mContext);
        mRcOverdue.setAdapter(mAdapter);
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it while the list is empty.
        mAdapter.setEmptyView(mInflate.inflate(R.layout.layout_empty,(ViewGroup)mRcOverdue.getParent(),false));
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this);
        mSrlOverdue.setOnRefreshListener(this);
        // Posted to the view's message queue, so the spinner is turned on after onCreateFragment
        // returns; a reply turns it off.
        mSrlOverdue.post(new Runnable() {
            @Override
            public void run() {
                mSrlOverdue.setRefreshing(true);
            }
        });
        itemClick();
        initData(mUserId,mUserCode,type,mPageIndex);
    }

    private void initData(String userId, String userCode, int type, final int pageIndex) {
        HttpClient.getIns()
                .createService(MyService.class)
                .messagePublish(userId,userCode,type,pageIndex)
                .enqueue(new MyCallback<ResultList<Publishing>>() {
                    @Override
                    public void onSucc(Response<ResultList<Publishing>> response) {
                        // Page 1 replies are always applied; a later page is applied only if it is
                        // still the current page. Example: page 3 is loading, a pull-to-refresh
                        // sets mPageIndex to 1, and the page-3 reply then returns here unused.
                        if (pageIndex > 1 && pageIndex != mPageIndex) return;
                        mSrlOverdue.setRefreshing(false);
                        ResultList<Publishing> publishData = response.body().getData();
                        if (pageIndex == 1){
                            // Drops the end-of-list footer a previous full load may have added.
                            mAdapter.removeAllFooterView();
                            mPublishings.clear();
                            mPublishings.addAll(publishData.lists);
                            mAdapter.setNewData(mPublishings);
                            // Load-more is opened only while pages remain, e.g. pageIndex 1 of
                            // pageAll 3; with a single page it stays off.
                            if (publishData.pageIndex < publishData.pageAll){
                                mAdapter.openLoadMore(publishData.pageSize,true);
                            }
                        }else {
                            mAdapter.addData(publishData.lists);
                            // Example: page 3 of 3 reaches the else branch, which closes load-more
                            // and adds the no-more footer.
                            if (publishData.pageIndex < publishData.pageAll){
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            }else {
                                mAdapter.notifyDataChangedAfterLoadMore(false);//加载全部完毕
                                // 创建新View，作为FooterView
                                View view = mInflate.inflate(R.layout.not_loading,(ViewGroup)mSrlOverdue.getParent(),false);
                                mAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Failure stops the spinner and, for a later page, steps the counter back
                        // and closes load-more; the list is left as it was.
                        mSrlOverdue.setRefreshing(false);
                        // Example: page 2 fails while mPageIndex is 2, so it goes back to 1 and
                        // the next load-more asks for page 2 again.
                        if (pageIndex > 1 && pageIndex == mPageIndex){
                            mPageIndex--;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    private void itemClick() {
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // did is stored before the switch because the delete dialog reads it later, when
                // the user confirms.
                did = mPublishings.get(i).getDid();
                switch (view.getId()){
                    case R.id.tv_receivenum://查看领取人数
                        // The receivers screen gets the item id and its apply count under the
                        // extras did and nums.
                        mIntent = new Intent(mContext, RequireReceiveActivity.class);
                        mIntent.putExtra("did",mPublishings.get(i).getDid());
                        mIntent.putExtra("nums",mPublishings.get(i).getApplys());
                        startActivity(mIntent);
                        break;
                    case R.id.tv_delete://删除需求
                        DialogUtils.showDialog(mContext,
                                "提示",
                                "确认要删除该需求吗？",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The i here is the dialog button, not the list position;
                                        // deletion uses the stored did.
                                        deleteRequire(mUserId,mUserCode,did);
                                        dialogInterface.dismiss();
                                    }
                                });
                        break;
                }
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // A row tap opens the detail screen with the item's id under
                // AppConstants.EXTAR_DID.
                mIntent = new Intent(mContext, NeedDetailActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_DID,mPublishings.get(i).getDid());
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 also makes any pending later-page reply stale, so the guard in
        // initData ignores it.
        mPageIndex = 1;
        initData(mUserId,mUserCode,type,mPageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the callback can tell whether its page is still current.
        mPageIndex++;
        initData(mUserId,mUserCode,type,mPageIndex);
    }

    //删除需求
    private void deleteRequire(String userId, String userCode, String did) {
        // The progress dialog is dismissed in both callbacks, including when the body is null.
        ProgressUtils.show(mContext);
        HttpClient.getIns()
                .createService(MyService.class)
                .deleteRequire(userId,userCode,did)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        BaseBean<String> delete = response.body();
                        // A null body, such as from an HTTP error status, ends here with nothing
                        // shown.
                        if (delete == null){
                            return;
                        }
                        if (delete.getStatus() == 0){
                            // After a successful delete the list is reloaded from page 1; a
                            // non-zero status only shows the server message.
                            mPageIndex = 1;
                            initData(mUserId,mUserCode,type,mPageIndex);
                        }else {
                            ToastUtils.show(mContext,delete.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        ProgressUtils.dismiss();
                    }
                });
    }
}

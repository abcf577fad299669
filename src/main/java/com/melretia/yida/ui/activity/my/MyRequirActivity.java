/*
 * Shows the stored user's requirements as a paged list with pull-to-refresh and load-more. On
 * create it reads the stored user and sets up the list, adapter, empty view and listeners, then
 * requests page 1. onRefresh and onLoadMoreRequested both change pageIndex and call initData. The
 * callback in initData either replaces the shared mMyRequires list or appends to the adapter, and
 * on a failed load-more it steps pageIndex back. Tapping an item opens NeedDetailActivity with
 * that item's did.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.MyRequireAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.MyRequire;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.home.NeedDetailActivity;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

//我的需求
public class MyRequirActivity extends BaseActivity implements SwipeRefreshLayout
        .OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rc_myrequire)
    RecyclerView mRcMyrequire;
    @BindView(R.id.srl_myrequire)
    SwipeRefreshLayout mSrlMyrequire;

    private List<MyRequire> mMyRequires = new ArrayList<>();
    private MyRequireAdapter mMyRequireAdapter;
    private LayoutInflater mInflater;
    private User mUser;
    private String userId;
    private String userCode;
    /**
     * One-based number of the page most recently requested. Load-more raises it, refresh resets it
     * to 1, and a failed load-more lowers it again so the next attempt asks for the same page.
     */
    private int pageIndex = 1;
    private Intent mIntent;
    private String qid;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_myrequir;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("我的需求");
        // Must run before initView, which uses the mInflater set here for the empty view, and
        // before initData, which sends the id and code. With no stored user, both stay null.
        getUserInfor();
        initView();
        initData(userId, userCode, pageIndex);

    }

    private void initView() {
        mRcMyrequire.setLayoutManager(new LinearLayoutManager(mContext));
        mRcMyrequire.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, 60, 0));
        // The adapter starts on the same mMyRequires list that the page-1 branch clears and
        // refills.
        mMyRequireAdapter = new MyRequireAdapter(R.layout.item_myrequire, mMyRequires, mContext);
        mRcMyrequire.setAdapter(mMyRequireAdapter);
        mMyRequireAdapter.openLoadAnimation();
        mMyRequireAdapter.setOnLoadMoreListener(this);
        mMyRequireAdapter.setEmptyView(mInflater.inflate(R.layout.layout_empty, (ViewGroup)
                mRcMyrequire.getParent(), false));

        // Posting defers showing the spinner until the layout has run. Both onSucc and onFail hide
        // it again.
        mSrlMyrequire.post(new Runnable() {
            @Override
            public void run() {
                mSrlMyrequire.setRefreshing(true);
            }
        });

        mSrlMyrequire.setOnRefreshListener(this);
        mMyRequireAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter
                .OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is used as an index into mMyRequires to get the did passed
                // to the detail screen.
                qid = mMyRequires.get(position).getDid();
                mIntent = new Intent(mContext, NeedDetailActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_DID, qid);
                startActivity(mIntent);
            }
        });
    }

    private void getUserInfor() {
        mInflater = LayoutInflater.from(mContext);
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            userId = mUser.getUid();
            userCode = mUser.getUcode();
        }
    }

    /**
     * index is final so the callback can compare the page it asked for against pageIndex when the
     * reply arrives.
     */
    private void initData(String userId, String userCode, final int index) {
        HttpClient.getIns().createService(MyService.class).myRequire(userId, userCode, index)
                .enqueue(new MyCallback<ResultList<MyRequire>>() {
                    @Override
                    public void onSucc(Response<ResultList<MyRequire>> response) {
                        ResultList<MyRequire> data = response.body().getData();
                        mSrlMyrequire.setRefreshing(false);
                        Log.i("test", data.lists.toString());
                        // This reads the page index the request was sent with. A value of 1
                        // replaces the list and a later page appends only while still current.
                        if (index == 1) {
                            // This drops the "no more data" footer added when the last page was
                            // reached, so paging can start over after a refresh.
                            mMyRequireAdapter.removeAllFooterView();
                            mMyRequires.clear();
                            mMyRequires.addAll(data.lists);
                            mMyRequireAdapter.setNewData(mMyRequires);
                            // For example, pageIndex 1 with pageAll 3 enables load-more using the
                            // server's pageSize. With pageAll 1 it stays off.
                            if (data.pageIndex < data.pageAll) {
                                mMyRequireAdapter.openLoadMore(data.pageSize, true);
                            }
                        } else if (index == pageIndex) {
                            mMyRequireAdapter.addData(data.lists);
                            if (data.pageIndex < data.pageAll) {
                                //成功获取更多数据
                                mMyRequireAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                //数据全部加载完毕
                                mMyRequireAdapter.notifyDataChangedAfterLoadMore(false);
                                // The end footer stays until the next page-1 reply removes it.
                                View view = mInflater.inflate(R.layout.not_loading, (ViewGroup)
                                        mRcMyrequire.getParent(), false);
                                mMyRequireAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        mSrlMyrequire.setRefreshing(false);
                        // Only the current load-more page rolls back. If page 3 fails, pageIndex
                        // returns to 2 and the next load-more asks for 3 again. A failed page-1
                        // request leaves paging unchanged and only shows the message.
                        if (index > 1 && index == pageIndex) {
                            pageIndex--;
                            mMyRequireAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                        ToastUtils.show(mContext, msg);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // After this reset, any load-more reply still in flight is treated as stale.
        pageIndex = 1;
        initData(userId, userCode, pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex is raised before the request is sent, and onFail undoes the increase if that
        // page fails.
        pageIndex++;
        initData(userId, userCode, pageIndex);
    }
}

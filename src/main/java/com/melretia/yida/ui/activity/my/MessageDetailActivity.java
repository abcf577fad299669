/*
 * Shows a paged list of messages of one type, fetched from MyService.messgeDetail for the saved
 * user, with pull-to-refresh and load-more. pageIndex is the one page counter shared by onRefresh,
 * onLoadMoreRequested and the request callbacks. Refresh resets it to 1, load-more advances it and
 * a failed later page moves it back. Page 1 replaces the list and later pages append to it. The
 * server's pageIndex and pageAll decide whether load-more stays open or the end footer is shown.
 */
package com.melretia.yida.ui.activity.my;

import android.os.Bundle;
import android.os.Message;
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
import com.melretia.yida.adapter.MessageDetailAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.SignInReminde;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class MessageDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rc_messagedetail)
    RecyclerView mRcMessagedetail;
    @BindView(R.id.srl_messagedetail)
    SwipeRefreshLayout mSrlMessagedetail;
    private List<SignInReminde> mMessageDetails = new ArrayList<>();
    private MessageDetailAdapter mMessageDetailAdapter;
    private LayoutInflater mInflate;
    private int pageIndex = 1;
    private String mUid;
    private String mUcode;
    private User mUser;
    private String messgeType;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_messagedetail;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("消息");
        // The type comes from the "system" extra and is sent unchanged with every request; it is
        // null if the extra is missing.
        messgeType = getIntent().getStringExtra("system");
        mInflate = LayoutInflater.from(mContext);
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        // With no saved user, uid and ucode stay null and are still sent with the request.
        if (mUser != null) {
            mUid = mUser.getUid();
            mUcode = mUser.getUcode();
        }
        mRcMessagedetail.setLayoutManager(new LinearLayoutManager(mContext));
        mMessageDetailAdapter = new MessageDetailAdapter(R.layout.item_messagedetail, mMessageDetails, mContext);
        mRcMessagedetail.setAdapter(mMessageDetailAdapter);
        mMessageDetailAdapter.openLoadAnimation();
        mMessageDetailAdapter.setOnLoadMoreListener(this);
        // Inflated against the list's parent only to get its layout params, without being
        // attached; the adapter shows it while the list is empty.
        mMessageDetailAdapter.setEmptyView(mInflate.inflate(R.layout.layout_empty, (ViewGroup) mRcMessagedetail.getParent(), false));
        // Posted so the spinner is turned on after the layout pass, because setting it directly
        // during creation may not show it.
        mSrlMessagedetail.post(new Runnable() {
            @Override public void run() {
                mSrlMessagedetail.setRefreshing(true);
            }
        });
        mSrlMessagedetail.setOnRefreshListener(this);
        initData(mUid, mUcode, pageIndex, messgeType);

    }

    private void initData(String uid, String ucode, final int page, String type) {
        ProgressUtils.show(mContext);
        HttpClient.getIns().createService(MyService.class).messgeDetail(uid, ucode, page, type).enqueue(new MyCallback<ResultList<SignInReminde>>() {
            @Override public void onSucc(Response<ResultList<SignInReminde>> response) {
                // Example: a load-more for page 2 is still pending when the user pulls to refresh.
                // pageIndex becomes 1, so the page-2 reply fails this check and is ignored.
                if (page != pageIndex) {
                    return;
                }
                ProgressUtils.dismiss();
                mSrlMessagedetail.setRefreshing(false);
                ResultList<SignInReminde> data = response.body().getData();
                // The page the request asked for is checked, and responses for a page that is no
                // longer current are dropped.
                if (page == 1) {
                    // Removes the end-of-list footer that a previous last page may have added.
                    mMessageDetailAdapter.removeAllFooterView();
                    mMessageDetails.clear();
                    mMessageDetails.addAll(data.lists);
                    mMessageDetailAdapter.setNewData(mMessageDetails);
                    // Load-more opens only when the server reports further pages, e.g. pageIndex 1
                    // of pageAll 3; with a single page it stays closed.
                    if (data.pageIndex < data.pageAll) {
                        mMessageDetailAdapter.openLoadMore(data.pageSize, true);
                    }
                    Log.i("test", mMessageDetails.toString());
                } else {
                    mMessageDetailAdapter.addData(data.lists);
                    if (data.pageIndex < data.pageAll) {
                        mMessageDetailAdapter.notifyDataChangedAfterLoadMore(true);
                    } else {
                        // Last page reached, e.g. pageIndex 3 of pageAll 3: load-more ends and the
                        // not_loading footer marks the end of the list.
                        mMessageDetailAdapter.notifyDataChangedAfterLoadMore(false);
                        View mNoLoading = mInflate.inflate(R.layout.not_loading, (ViewGroup) mRcMessagedetail.getParent(), false);
                        mMessageDetailAdapter.addFooterView(mNoLoading);
                    }
                }
                // Posted on the default EventBus after every accepted reply, whether it was the
                // first page or a later one.
                Message message = new Message();
                message.what = 10061;
                EventBus.getDefault().post(message);
            }

            @Override public void onFail(String msg) {
                ProgressUtils.dismiss();
                mSrlMessagedetail.setRefreshing(false);
                // Rolling back lets the next load-more ask for the same page again. If page 3
                // fails, pageIndex returns to 2 and the next request is page 3 again. A failure on
                // page 1 leaves the counter at 1.
                if (page == pageIndex && page > 1) {
                    pageIndex--;
                    mMessageDetailAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }
        });
    }

    @Override public void onRefresh() {
        pageIndex = 1;
        initData(mUid, mUcode, pageIndex, messgeType);
    }

    @Override public void onLoadMoreRequested() {
        // The incremented counter is both the page requested and the value that reply must still
        // match when it arrives.
        pageIndex++;
        initData(mUid, mUcode, pageIndex, messgeType);
    }
}

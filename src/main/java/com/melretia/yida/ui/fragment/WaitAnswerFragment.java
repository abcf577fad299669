/*
 * Shows the signed-in user's questions still waiting for an answer as a paged list with
 * pull-to-refresh and scroll-to-load-more. onCreateFragment reads the stored user, starts the
 * first page request and builds the list. The refresh listener, the load-more listener and an
 * EventBus message all call initData and share pageIndex, so a reply only changes the list when
 * its page is still the one last asked for. getUserInfo must run before initView, and initView
 * must create the adapter before any reply arrives.
 */
package com.melretia.yida.ui.fragment;

import android.os.Bundle;
import android.os.Message;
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
import com.melretia.yida.adapter.WaitAnswerAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.bean.WaitAnswer;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class WaitAnswerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rc_waitanswer)
    RecyclerView mRcWaitanswer;
    @BindView(R.id.sfl_waitanswer)
    SwipeRefreshLayout mSflWaitanswer;
    private List<WaitAnswer> mWaitAnswers = new ArrayList<>();
    private WaitAnswerAdapter mWaitAnswerAdapter;
    private LayoutInflater mInflate;
    private String mUid;
    private String mUcode;
    private User mUser;
    /**
     * Page most recently requested, starting at 1. Refresh and the EventBus reload set it back to
     * 1, load-more raises it, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_waitanswer, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Runs first because it sets mInflate, which initView needs, and the uid and ucode sent
        // with every request. With no stored user both stay null and go out as null.
        getUserInfo();
        initData(mUid, mUcode, pageIndex);
        initView();
    }

    private void initView() {
        mSflWaitanswer.setOnRefreshListener(this);
        mRcWaitanswer.setLayoutManager(new LinearLayoutManager(mContext));
        mRcWaitanswer.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 30, 00));
        mWaitAnswerAdapter = new WaitAnswerAdapter(R.layout.item_waitanswer, mWaitAnswers, mContext);
        mRcWaitanswer.setAdapter(mWaitAnswerAdapter);
        // Inflated against the list's parent without attaching it, so the parent's layout params
        // apply; the adapter decides when to show it.
        View empty = mInflate.inflate(R.layout.layout_empty, (ViewGroup) mRcWaitanswer.getParent(), false);
        mWaitAnswerAdapter.setEmptyView(empty);

        // 第一次拉取数据
        mSflWaitanswer.post(new Runnable() {
            @Override
            public void run() {
                mSflWaitanswer.setRefreshing(true);
            }
        });

        mWaitAnswerAdapter.setOnLoadMoreListener(this);

    }


    private void getUserInfo() {
        mInflate = LayoutInflater.from(mContext);
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            mUid = mUser.getUid();
            mUcode = mUser.getUcode();
        }
    }

    private void initData(String uid, String ucode, final int page) {
        HttpClient.getIns().createService(MyService.class).waitQuestion(uid, ucode, page).enqueue(new MyCallback<ResultList<WaitAnswer>>() {
            @Override
            public void onSucc(Response<ResultList<WaitAnswer>> response) {
                // Drops stale replies. For example, if page 3 is loading and the user pulls to
                // refresh, pageIndex is back at 1, so the late page 3 reply is ignored here.
                if (page != pageIndex) {
                    return;
                }
                mSflWaitanswer.setRefreshing(false);
                ResultList<WaitAnswer> answers= response.body().getData();
                if (page == 1){
                    // Page 1 replaces everything, and removing footers clears a not_loading footer
                    // left from an earlier last page.
                    mWaitAnswerAdapter.removeAllFooterView();
                    mWaitAnswers.clear();
                    mWaitAnswers.addAll(answers.lists);
                    mWaitAnswerAdapter.setNewData(mWaitAnswers);
                    // More pages exist while the server's pageIndex is below pageAll. For example,
                    // page 2 of 3 keeps load-more open, and page 3 of 3 closes it.
                    if (answers.pageIndex<answers.pageAll){
                        mWaitAnswerAdapter.notifyDataChangedAfterLoadMore(true);
                    }
                }else {
                    mWaitAnswerAdapter.addData(answers.lists);
                    if (answers.pageIndex<answers.pageAll){
                        mWaitAnswerAdapter.notifyDataChangedAfterLoadMore(true);
                    }else {
                        mWaitAnswerAdapter.notifyDataChangedAfterLoadMore(false);
                        // Inflated against the list's parent without attaching it, and added as a
                        // footer once the last page has arrived.
                        View foot = mInflate.inflate(R.layout.not_loading, (ViewGroup) mRcWaitanswer.getParent(), false);
                        mWaitAnswerAdapter.addFooterView(foot);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                mSflWaitanswer.setRefreshing(false);
                // Only a failed load-more of the current page is undone. If page 3 fails,
                // pageIndex goes back to 2, so the next scroll asks for page 3 again. A failed
                // page 1 only stops the spinner.
                if (page > 1 && page == pageIndex) {
                    pageIndex--;
                    mWaitAnswerAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        initData(mUid, mUcode, pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so that the page check in the callback matches this request.
        pageIndex ++;
        initData(mUid, mUcode, pageIndex);
    }


    /**
     * This runs on the main thread and reloads the list from page 1 with the same uid and ucode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Reloads page 1 like a pull to refresh but without showing the spinner. Any other code is
        // ignored.
        switch (message.what) {
            case 10058:
                pageIndex = 1;
                initData(mUid, mUcode, pageIndex);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a second register call when the fragment starts again,
        // since EventBus rejects duplicates. Unregistering happens only in onDestroy, so events
        // still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Shows the user's saved answers (collection type 3) in a paged, pull-to-refresh list with
 * swipe-to-delete. initData requests one page from MyService and fills mAnswers, the list the
 * adapter displays. pageIndex is the page currently wanted: refresh, load-more, a successful
 * delete and EventBus code 10054 each set it and call initData. Replies for any other page are
 * dropped, so a refresh overrides a load-more that is still in flight.
 */
package com.melretia.yida.ui.fragment;

import android.content.DialogInterface;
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
import com.melretia.yida.adapter.AnswerAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.Answer;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.i.RecyclerTouchListener;
import com.melretia.yida.utils.DialogUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnswerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rc_answer)
    RecyclerView mRcAnswer;
    @BindView(R.id.srl_answer)
    SwipeRefreshLayout mSrlAnswer;
    private LayoutInflater mInflater;
    private AnswerAdapter mAnswerAdapter;
    /**
     * The same list object is passed to the adapter, and swipe positions index into it.
     */
    private List<Answer> mAnswers = new ArrayList<>();
    private User user;
    private String userId;
    private String userCode;
    private RecyclerTouchListener mTouchListener;
    private int collectionType = 3;//3：问答收藏
    /**
     * The 1-based page wanted by the latest request; it is rolled back if a load-more fails.
     */
    private int pageIndex = 1;
    private String qid;
    private View mNotLoadingView;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_answer, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Runs before initData so the request carries the stored uid and ucode; if no user is
        // stored, both stay null and the request is still sent.
        getUserInfo();
        initData(userId, userCode, pageIndex, collectionType);
        initView();
    }

    private void initView() {
        mSrlAnswer.setOnRefreshListener(this);
        mRcAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        mAnswerAdapter = new AnswerAdapter(R.layout.item_answer, mAnswers, mContext);
        mRcAnswer.setAdapter(mAnswerAdapter);
        mAnswerAdapter.openLoadAnimation();
        mAnswerAdapter.setOnLoadMoreListener(this);
        mAnswerAdapter.setEmptyView(mInflater.inflate(R.layout.layout_empty, (ViewGroup) mRcAnswer.getParent(), false));
        // Posting to the view's queue sets the spinner after the view is attached; the first
        // page's reply turns it off.
        mSrlAnswer.post(new Runnable() {
            @Override
            public void run() {
                mSrlAnswer.setRefreshing(true);
            }
        });
        mSrlAnswer.setOnRefreshListener(this);

        mTouchListener = new RecyclerTouchListener(getActivity(), mRcAnswer);
        mTouchListener
                .setSwipeOptionViews(R.id.delete)
                .setSwipeable(R.id.rowFG, R.id.rowBG, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        // The position indexes mAnswers. qid is saved in a field because the
                        // dialog callback reads it later.
                        qid = mAnswers.get(position).getQid();
                        if (viewID == R.id.delete) {
                            DialogUtils.showDialog(mContext, "提示", "确认删除此收藏", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Checked again on confirm, because the list may have been
                                    // reloaded while the dialog was open.
                                    if (mAnswers != null && mAnswers.size() > 0) {
                                        delAnswer(userId, userCode, qid);
                                    }
                                }
                            });
                        }
                    }

                });
    }

    private void delAnswer(String uid, String ucode, String qid) {
        HttpClient.getIns();
        HttpClient.createService(MyService.class).deleteAnswer(uid, ucode, qid)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        BaseBean<String> body = response.body();
                        // A null body, as Retrofit gives for a non-2xx status, leaves the list
                        // unchanged and shows nothing.
                        if (body == null) return;
                        // Status 0 triggers a reload from page 1. Any other status
                        // only shows the server message.
                        if (body.getStatus() == 0) {
                            ToastUtils.show(mContext, body.getMsg());
                            pageIndex = 1;
                            initData(userId, userCode, pageIndex, collectionType);
                        } else {
                            ToastUtils.show(mContext, body.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {

                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        mInflater = LayoutInflater.from(mContext);
        user = SPUtils.getUser(mContext, "key_user_info", "");
        if (user != null) {
            userId = user.getUid();
            userCode = user.getUcode();
        }
    }

    private void initData(String uid, String ucode, final int page, int type) {
        HttpClient.getIns();
        HttpClient.createService(MyService.class).myCollectionAnswer(uid, ucode, page, type).enqueue(new Callback<ResultList<Answer>>() {
            @Override
            public void onResponse(Call<ResultList<Answer>> call, Response<ResultList<Answer>> response) {
                // Drops stale replies. For example, page 3 is loading, the user refreshes and
                // pageIndex becomes 1, so the late page 3 reply is ignored instead of appended.
                if (page != pageIndex) return;
                // The spinner is stopped before the null-body check so an error reply cannot leave
                // it spinning.
                mSrlAnswer.setRefreshing(false);
                if (response.body() == null) return;
                ResultList<Answer> data = response.body().getData();
                // Page 1 replaces the whole list and removes any end-of-list footer; later pages
                // append.
                if (pageIndex == 1) {
                    mAnswerAdapter.removeFooterView(mNotLoadingView);
                    mAnswers.clear();
                    mAnswers.addAll(data.lists);
                    mAnswerAdapter.setNewData(mAnswers);
                    // Load-more is enabled only while the server reports more pages, for example
                    // pageIndex 1 of pageAll 3.
                    if (data.pageIndex < data.pageAll)
                        mAnswerAdapter.openLoadMore(data.pageSize, true);
                } else {
                    mAnswerAdapter.addData(data.lists);
                    if (data.pageIndex < data.pageAll)
                        mAnswerAdapter.notifyDataChangedAfterLoadMore(true);
                    else {
                        mAnswerAdapter.notifyDataChangedAfterLoadMore(false);
                        // On the last page, the not_loading footer is inflated once and reused.
                        // The parent check keeps it from being added twice.
                        if (mNotLoadingView == null)
                            mNotLoadingView = mInflater.inflate(R.layout.not_loading, (ViewGroup) mRcAnswer.getParent(), false);
                        if (mNotLoadingView.getParent() == null)
                            mAnswerAdapter.addFooterView(mNotLoadingView);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultList<Answer>> call, Throwable t) {
                if (page != pageIndex) return;
                mSrlAnswer.setRefreshing(false);
                // A failed load-more rolls pageIndex back so the next request retries that page;
                // for example, a failed page 3 returns pageIndex to 2. A failed page 1 only stops
                // the spinner.
                if (page > 1) {
                    pageIndex--;
                    mAnswerAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        initData(userId, userCode, pageIndex, collectionType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Swipes are handled only while the fragment is resumed, because onPause removes the
        // listener.
        mRcAnswer.addOnItemTouchListener(mTouchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRcAnswer.removeOnItemTouchListener(mTouchListener);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so the page check in initData matches this reply.
        pageIndex++;
        initData(userId, userCode, pageIndex, collectionType);
    }

    /**
     * Delivered on the main thread because the handler touches the adapter and views. Code 10054
     * reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 10054://问答收藏
                // Setting the page to 1 also makes any in-flight load-more reply stale.
                pageIndex = 1;
                initData(userId, userCode, pageIndex, collectionType);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a repeated onStart from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration happens only in onDestroy, so messages still arrive while the fragment is
        // stopped.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}

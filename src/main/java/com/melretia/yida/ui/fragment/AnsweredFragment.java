/*
 * Shows a paged list of WaitAnswer items fetched for the stored user, with pull-to-refresh,
 * load-more, and row actions that open a question or recommend it. initData is the one fetch path:
 * creation, refresh, a successful recommend and event 10058 all request page 1 and replace the
 * list, while load-more requests the next page and appends. The pageIndex field and the
 * mWaitAnswers list are shared by these callbacks. getUserInfo must run before the adapter is set
 * up, because it creates the inflater that the empty view needs.
 */
package com.melretia.yida.ui.fragment;

import android.content.Intent;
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
import com.melretia.yida.adapter.AnsweredAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.bean.WaitAnswer;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.home.IssueDetailActivity;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnsweredFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rc_answered)
    RecyclerView mRcAnswered;
    @BindView(R.id.sfl_answered)
    SwipeRefreshLayout mSflAnswered;
    /**
     * Created by getUserInfo and null until then; it also inflates the last-page footer.
     */
    private LayoutInflater mInflate;
    private User mUser;
    /**
     * Both stay null when no user is stored, and are then sent as they are with every request.
     */
    private String mUid;
    private String mUcode;
    /**
     * This is the page last requested. onRefresh and reloads set it to 1 and onLoadMoreRequested
     * increments it. The response handler uses the page the request was sent for to decide
     * whether to replace or append.
     */
    private int pageIndex = 1;
    /**
     * The same list instance is handed to the adapter and indexed by row position in the click
     * handler, so page 1 refills it in place rather than replacing it.
     */
    private List<WaitAnswer> mWaitAnswers = new ArrayList<>();
    private AnsweredAdapter mAnsweredAdapter;
    private Intent mIntent;
    /**
     * Last-page footer, inflated at most once and then reused; a page-1 reload removes it again.
     */
    private View mNotLoadingFooter;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_answered, null);

    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Must come first: it creates mInflate, which the empty view below is inflated with.
        getUserInfo();
        mSflAnswered.setOnRefreshListener(this);
        mRcAnswered.setLayoutManager(new LinearLayoutManager(mContext));
        mRcAnswered.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 30, 0));
        mAnsweredAdapter = new AnsweredAdapter(R.layout.item_answered, mWaitAnswers, mContext);
        mRcAnswered.setAdapter(mAnsweredAdapter);
        mAnsweredAdapter.setEmptyView(mInflate.inflate(R.layout.layout_empty, (ViewGroup) mRcAnswered.getParent(), false));
        // Posted so the spinner is turned on after the layout is attached; either callback of the
        // first request turns it off.
        mSflAnswered.post(new Runnable() {
            @Override
            public void run() {
                mSflAnswered.setRefreshing(true);
            }
        });
        mAnsweredAdapter.setOnLoadMoreListener(this);
        // First request, for page 1; both callbacks stop the spinner.
        initData(mUid, mUcode, pageIndex);
        mAnsweredAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The row position i is used directly as an index into mWaitAnswers.
                switch (view.getId()) {
                    case R.id.tv_reply:
                        mIntent = new Intent(mContext, IssueDetailActivity.class);
                        mIntent.putExtra(AppConstants.EXTAR_QID, mWaitAnswers.get(i).getQid());
                        mContext.startActivity(mIntent);
                        break;
                    case R.id.ll_recommend:
                        // A successful recommend reloads from page 1.
                        recommend(mUid,mUcode,mWaitAnswers.get(i).getQid());
                        break;
                }
            }
        });
    }

    /**
     * Shows a progress dialog that every outcome dismisses: success, a non-zero status, or network
     * failure. Status 0 shows the server message and reloads from page 1. Any other status
     * only shows the message.
     */
    private void recommend(String uid, String ucode, String qid) {
        ProgressUtils.show(mContext);
        HttpClient.getIns().createService(MyService.class).recommend(uid,ucode,qid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                // Retrofit leaves the body null for an unsuccessful HTTP status, so only the
                // dialog is closed.
                if (body == null) {
                    ProgressUtils.dismiss();
                    return;
                }
                if (body.getStatus() == 0) {
                    ProgressUtils.dismiss();
                    ToastUtils.show(mContext,body.getMsg());
                    // Reset so that load-more after the reload continues at page 2.
                    pageIndex = 1;
                    initData(mUid, mUcode, pageIndex);
                }else {
                    ProgressUtils.dismiss();
                    ToastUtils.show(mContext,body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                ProgressUtils.dismiss();
            }
        });
    }

    private void getUserInfo() {
        mInflate = LayoutInflater.from(mContext);
        // Returns null when no user is stored; the id fields are then left unset.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            mUid = mUser.getUid();
            mUcode = mUser.getUcode();
        }
    }


    /**
     * page is final so the callback knows which page its response belongs to, whatever pageIndex
     * has become since.
     */
    private void initData(String uid, String ucode, final int page) {

        HttpClient.getIns().createService(MyService.class).waitQuestioned(uid, ucode, page).enqueue(new MyCallback<ResultList<WaitAnswer>>() {
            @Override
            public void onSucc(Response<ResultList<WaitAnswer>> response) {
                mSflAnswered.setRefreshing(false);
                ResultList<WaitAnswer> answers = response.body().getData();
                // Page 1 replaces the contents: any last-page footer is dropped, the list is
                // cleared and refilled, and load-more is enabled only when the server reports more
                // pages, e.g. pageIndex 1 of pageAll 3 opens it with the server's pageSize.
                if (page == 1) {
                    mAnsweredAdapter.removeFooterView(mNotLoadingFooter);
                    mWaitAnswers.clear();
                    mWaitAnswers.addAll(answers.lists);
                    mAnsweredAdapter.setNewData(mWaitAnswers);
                    if (answers.pageIndex < answers.pageAll) {
                        mAnsweredAdapter.openLoadMore(answers.pageSize, true);
                    }
                } else {
                    // Later pages append. If the server reports further pages, load-more stays on;
                    // on the last one, e.g. pageIndex 4 of pageAll 4, it is turned off and the
                    // footer is shown.
                    mAnsweredAdapter.addData(answers.lists);
                    if (answers.pageIndex < answers.pageAll) {
                        mAnsweredAdapter.notifyDataChangedAfterLoadMore(true);
                    } else {
                        mAnsweredAdapter.notifyDataChangedAfterLoadMore(false);
                        if (mNotLoadingFooter == null) {
                            mNotLoadingFooter = mInflate.inflate(R.layout.not_loading, (ViewGroup) mRcAnswered.getParent(), false);
                        }
                        // A footer that already has a parent is still attached, so it is not added
                        // a second time.
                        if (mNotLoadingFooter.getParent() == null) {
                            mAnsweredAdapter.addFooterView(mNotLoadingFooter);
                        }
                    }
                }
            }

            @Override
            public void onFail(String message) {
                mSflAnswered.setRefreshing(false);
                // Only a failed load-more that is still the current page steps pageIndex back,
                // e.g. 3 becomes 2 so the next load-more asks for 3 again. A failed page 1, or a
                // page overtaken by a refresh, leaves pageIndex alone.
                if (page > 1 && page == pageIndex) {
                    pageIndex--;
                    mAnsweredAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Starting over at page 1 replaces the list through the page-1 branch of initData.
        pageIndex = 1;
        initData(mUid,mUcode,pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request is sent. A failed request steps it back.
        pageIndex++;
        initData(mUid,mUcode,pageIndex);
    }
    //-------------------------------EventBus--------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            // Events with what 10058 reload from page 1. Other values are ignored.
            case 10058:
                pageIndex = 1;
                initData(mUid, mUcode, pageIndex);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times for one fragment, and EventBus rejects registering a
        // subscriber twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only at destroy keeps reload events arriving while the fragment is
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

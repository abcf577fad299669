/*
 * Shows the user's sign-in reminder messages in a paged list with pull-to-refresh and load-more.
 * onCreateActivity reads the stored user, wires the adapter and listeners, and asks for page 1.
 * onRefresh and onLoadMoreRequested move pageIndex and then call initData. The callback replaces
 * the list for page 1, appends a later page only while it is still the last one requested, and
 * steps pageIndex back when such a page fails; every successful reply posts a Message on EventBus,
 * whether its data was applied or not.
 */
package com.melretia.yida.ui.activity.my;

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
import com.melretia.yida.adapter.SignInRemindeAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.SignInReminde;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class SignInRemindeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rc_signinreminde)
    RecyclerView mRcSigninreminde;
    @BindView(R.id.srl_signinremind)
    SwipeRefreshLayout mSrlSigninremind;
    private LayoutInflater mInflate;
    private List<SignInReminde> mSignInRemindes = new ArrayList<>();
    private SignInRemindeAdapter mRemindeAdapter;
    private User mUser;
    private String mUid;
    private String mUcode;
    private String messgeType = "2";//2 表示签到提醒
    /**
     * This is the last page requested. A later page's response is appended only while it is still
     * this page.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_signinreminde;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("签到提醒");
        mInflate = LayoutInflater.from(mContext);
        //用户信息
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        // Without a stored user, mUid and mUcode stay null and every request is still sent with
        // those nulls.
        if (mUser != null) {
            mUid = mUser.getUid();
            mUcode = mUser.getUcode();
        }
        mRcSigninreminde.setLayoutManager(new LinearLayoutManager(mContext));
        mRcSigninreminde.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 30, 0));
        mRemindeAdapter = new SignInRemindeAdapter(R.layout.item_signinreminde, mSignInRemindes);
        mRcSigninreminde.setAdapter(mRemindeAdapter);
        mRemindeAdapter.openLoadAnimation();
        mRemindeAdapter.setOnLoadMoreListener(this);
        mRemindeAdapter.setEmptyView(mInflate.inflate(R.layout.layout_empty, (ViewGroup) mRcSigninreminde.getParent(), false));
        //展开刷新进度
        mSrlSigninremind.post(new Runnable() {
            @Override
            public void run() {
                mSrlSigninremind.setRefreshing(true);
            }
        });
        mSrlSigninremind.setOnRefreshListener(this);
        initData(mUid, mUcode, pageIndex, messgeType);
    }

    /**
     * page is final because the anonymous callback reads it after the reply arrives, and by then
     * pageIndex may have moved; comparing the two is how stale replies are told apart.
     */
    private void initData(String uid, String ucode, final int page, String type) {
        HttpClient.getIns().createService(MyService.class).messgeDetail(uid, ucode, page, type).enqueue(new MyCallback<ResultList<SignInReminde>>() {
            @Override
            public void onSucc(Response<ResultList<SignInReminde>> response) {
                // The spinner and progress are dismissed on every success, even when the reply
                // turns out to be stale and its items are dropped.
                ProgressUtils.dismiss();
                mSrlSigninremind.setRefreshing(false);
                ResultList<SignInReminde> data = response.body().getData();
                // This reads the page argument, so the branch follows the page this request asked for.
                if (page == 1) {
                    // Removes the end-of-list footer that an earlier last-page load may have
                    // added, so a refresh does not keep it or stack a second one.
                    mRemindeAdapter.removeAllFooterView();
                    mSignInRemindes.clear();
                    mSignInRemindes.addAll(data.lists);
                    // setNewData is handed the same list that was just refilled, so the adapter
                    // redraws from the page-1 contents.
                    mRemindeAdapter.setNewData(mSignInRemindes);
                    // Load-more is switched on only when the server reports pages left: page 1 of
                    // pageAll 3 enables it, while page 1 of 1 leaves it off with no footer.
                    if (data.pageIndex < data.pageAll) {
                        mRemindeAdapter.openLoadMore(data.pageSize, true);
                    }
                } else if (page == pageIndex) {
                    mRemindeAdapter.addData(data.lists);
                    if (data.pageIndex < data.pageAll) {
                        mRemindeAdapter.notifyDataChangedAfterLoadMore(true);
                    } else {
                        mRemindeAdapter.notifyDataChangedAfterLoadMore(false);
                        View view = mInflate.inflate(R.layout.not_loading, (ViewGroup) mRcSigninreminde.getParent(), false);
                        mRemindeAdapter.addFooterView(view);
                    }
                }
                //通过EventBus发送消息通知
                Message msg = new Message();
                msg.what = 10061;
                EventBus.getDefault().post(msg);
            }

            @Override
            public void onFail(String message) {
                mSrlSigninremind.setRefreshing(false);
                // Only a later page that is still current is undone: a failure of page 3 drops
                // pageIndex to 2, so the next load-more asks for page 3 again. A failed page 1
                // only stops the spinner.
                if (page > 1 && pageIndex == page) {
                    pageIndex = page - 1;
                    mRemindeAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting before the request means any later-page reply still in flight no longer
        // matches pageIndex and is discarded on arrival.
        pageIndex = 1;
        initData(mUid, mUcode, pageIndex, messgeType);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request, so pageIndex already names this page when the reply is
        // checked against it.
        pageIndex += 1;
        initData(mUid, mUcode, pageIndex, messgeType);
    }
}

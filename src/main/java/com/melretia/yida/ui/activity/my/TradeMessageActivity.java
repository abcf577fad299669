/*
 * Shows the user's trade messages in a paged list with pull-to-refresh and load-more. It calls the
 * same messgeDetail request as the sign-in reminder screen, but with type "3". onCreateActivity
 * loads the stored user, sets up the adapter and listeners, and requests page 1, while onRefresh
 * and onLoadMoreRequested set pageIndex and then call initData. The callback replaces the list for
 * page 1, appends a later page only while it is still the latest one requested, and steps
 * pageIndex back when such a page fails. Each success posts a Message on EventBus.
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
import com.melretia.yida.adapter.TradeMessageAdapter;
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

public class TradeMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rc_trademessage)
    RecyclerView mRcTrademessage;
    @BindView(R.id.srl_trademessage)
    SwipeRefreshLayout mSrlTrademessage;
    private List<SignInReminde> mTradeMessages = new ArrayList<>();
    private TradeMessageAdapter mTradeMessageAdapter;
    private LayoutInflater mInflate;
    private User mUser;
    private String mUcode;
    private String mUid;
    private String messgeType = "3";//3表示交易消息
    /**
     * This is the last page requested. A later page's response is appended only while it is still
     * this page.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_trademessage;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("交易消息");
        mInflate = LayoutInflater.from(mContext);
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        // Without a stored user, the ids stay null and are still passed to every request.
        if (mUser != null) {
            mUid = mUser.getUid();
            mUcode = mUser.getUcode();
        }
        mSrlTrademessage.setOnRefreshListener(this);
        mRcTrademessage.setLayoutManager(new LinearLayoutManager(mContext));
        mRcTrademessage.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 30, 0));
        mTradeMessageAdapter = new TradeMessageAdapter(R.layout.item_trademessage, mTradeMessages);
        mRcTrademessage.setAdapter(mTradeMessageAdapter);
        mTradeMessageAdapter.openLoadAnimation();
        mTradeMessageAdapter.setOnLoadMoreListener(this);
        // The adapter shows this layout while it has no items, for example when page 1 returns an
        // empty list. The layout is inflated against the list's parent for its layout parameters
        // but is not attached to it.
        mTradeMessageAdapter.setEmptyView(mInflate.inflate(R.layout.layout_empty, (ViewGroup) mRcTrademessage.getParent(), false));
        //展开刷新
        mSrlTrademessage.post(new Runnable() {
            @Override
            public void run() {
                mSrlTrademessage.setRefreshing(true);
            }
        });
        mSrlTrademessage.setOnRefreshListener(this);
        initData(mUid, mUcode, pageIndex, messgeType);
    }

    /**
     * The anonymous callback reads page after the reply returns, and by then pageIndex may have
     * changed; comparing the two is how stale later pages are detected.
     */
    private void initData(String uid, String ucode, int page, String type) {
        HttpClient.getIns().createService(MyService.class).messgeDetail(uid, ucode, page, type).enqueue(new MyCallback<ResultList<SignInReminde>>() {
            @Override
            public void onSucc(Response<ResultList<SignInReminde>> response) {
                ProgressUtils.dismiss();
                mSrlTrademessage.setRefreshing(false);
                ResultList<SignInReminde> data = response.body().getData();
                // Checks the page argument, so the branch reflects the page this request asked for.
                if (page == 1) {
                    // Clears any end-of-list footer left by an earlier last-page load, so a
                    // refresh starts without it.
                    mTradeMessageAdapter.removeAllFooterView();
                    mTradeMessages.clear();
                    mTradeMessages.addAll(data.lists);
                    mTradeMessageAdapter.setNewData(mTradeMessages);
                    // Load-more is enabled only when pages remain: page 1 of pageAll 5 enables it,
                    // and page 1 of 1 leaves it off.
                    if (data.pageIndex < data.pageAll) {
                        mTradeMessageAdapter.openLoadMore(data.pageSize, true);
                    }
                } else if (page == pageIndex) {
                    mTradeMessageAdapter.addData(data.lists);
                    if (data.pageIndex < data.pageAll) {
                        // For a later page that is not the last, this branch calls openLoadMore
                        // again rather than notifyDataChangedAfterLoadMore, which is what the
                        // last-page branch calls.
                        mTradeMessageAdapter.openLoadMore(data.pageSize, true);
                    } else {
                        // On the final page, for example 5 of 5, load-more is turned off and the
                        // not_loading footer marks the end of the list.
                        mTradeMessageAdapter.notifyDataChangedAfterLoadMore(false);
                        View view = mInflate.inflate(R.layout.not_loading, (ViewGroup) mRcTrademessage.getParent(), false);
                        mTradeMessageAdapter.addFooterView(view);
                    }
                }
                //通过EventBus发送消息通知
                Message msg = new Message();
                msg.what = 10061;
                EventBus.getDefault().post(msg);
            }

            @Override
            public void onFail(String message) {
                mSrlTrademessage.setRefreshing(false);
                // Only a later page that is still current is rolled back: if page 3 fails,
                // pageIndex becomes 2, so the next load-more retries page 3. A failed refresh only
                // stops the spinner.
                if (page > 1 && page == pageIndex) {
                    pageIndex -= 1;
                    mTradeMessageAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting first means any later page still in flight no longer matches pageIndex and is
        // dropped when it arrives.
        pageIndex = 1;
        initData(mUid, mUcode, pageIndex, messgeType);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so pageIndex already equals this page when its reply or
        // failure is checked.
        pageIndex += 1;
        initData(mUid, mUcode, pageIndex, messgeType);
    }
}

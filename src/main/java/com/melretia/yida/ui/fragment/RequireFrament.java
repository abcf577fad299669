/*
 * Shows the user's collected requirement entries in a paged list with pull-to-refresh, load-more
 * and swipe-to-delete. onCreateFragment reads the stored user, requests page 1, then wires up the
 * list. Each request goes through initData, whose callback replaces the rows for page 1 or appends
 * later pages; onLoadFailed rolls back a failed page step. pageIndex is shared state: refresh, a
 * successful delete and a matching message event reset it to 1, load-more increments it, and any
 * response for another page is dropped. The item touch listener is attached only between onResume
 * and onPause, and EventBus registration runs from onStart to onDestroy.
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
import com.melretia.yida.adapter.RequireAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.Require;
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

public class RequireFrament extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rc_require)
    RecyclerView      mRcRequire;
    @BindView(R.id.srl_require)
    SwipeRefreshLayout mSrlRequire;
    /**
     * Rows backing the adapter. A page-1 response clears and refills it, and the swipe-delete
     * looks up rows here by position.
     */
    private List<Require>     mRequires     = new ArrayList<>();
    private RequireAdapter    mRequireAdapter;
    private List<Require>     lists;
    private RecyclerTouchListener mTouchListener;
    private String userId;
    private String userCode;
    /**
     * Id of the row picked for deletion, kept between the swipe click and the dialog's confirm
     * click.
     */
    private String did;
    private User user;
    private LayoutInflater mInflater;
    private View mNotLoadingView;
    /**
     * Sent unchanged with every list request.
     */
    private int collectionType = 4;
    /**
     * The page most recently requested, starting at 1. Callbacks compare their own page against
     * it.
     */
    private int pageIndex = 1;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_require, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // The first request is sent before initView creates the adapter. This works because the
        // callback runs later on the main thread, after this method has returned.
        getUserInfor();
        initData(userId, userCode, pageIndex, collectionType);
        initView();
    }

    private void initView() {
        mSrlRequire.setOnRefreshListener(this);
        mRcRequire.setLayoutManager(new LinearLayoutManager(mContext));
        mRequireAdapter = new RequireAdapter(R.layout.item_require, mRequires, mContext);
        mRcRequire.setAdapter(mRequireAdapter);
        mRequireAdapter.openLoadAnimation();
        mRequireAdapter.setOnLoadMoreListener(this);
        // Shown in place of rows while the adapter holds no data.
        mRequireAdapter.setEmptyView(mInflater.inflate(R.layout.layout_empty, (ViewGroup) mRcRequire.getParent(), false));
        // Posted rather than called directly, so the spinner is turned on once the layout has been
        // attached.
        mSrlRequire.post(new Runnable() {
            @Override
            public void run() {
                mSrlRequire.setRefreshing(true);
            }
        });
        mSrlRequire.setOnRefreshListener(this);
        mTouchListener = new RecyclerTouchListener(getActivity(), mRcRequire);
        // Swiping a row slides rowFG aside to show rowBG with its delete option. Tapping that
        // option asks for confirmation before deleting.
        mTouchListener.setSwipeOptionViews(R.id.delete)
                .setSwipeable(R.id.rowFG, R.id.rowBG, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, final int position) {
                        switch (viewID) {
                            case R.id.delete:
                                // The id is read when the option is clicked, so it belongs to the
                                // row at that position at that moment.
                                did = mRequires.get(position).getDid();
                                DialogUtils.showDialog(mContext, "提示", "确认删除此收藏", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The delete request is sent only while rows are still
                                        // present when the user confirms.
                                        if (mRequires != null && mRequires.size() > 0) {
                                            delRequire(userId, userCode, did);
                                        }
                                    }
                                });

                                break;
                        }
                    }
                });
    }

    private void getUserInfor() {
        mInflater = LayoutInflater.from(mContext);
        // If no user is stored, userId and userCode stay null and are passed to every request as
        // they are.
        user = SPUtils.getUser(mContext, "key_user_info", "");
        if (user != null) {
            userId = user.getUid();
            userCode = user.getUcode();
        }
    }

    private void initData(String uid, String ucode, int pageIndex, int collectionType) {
        // Captures the page this request is for. For example, the user loads more up to page 3,
        // then pulls to refresh, which sets pageIndex to 1. When the page-3 response arrives, 3
        // does not equal 1, so it is dropped.
        final int requestPage = pageIndex;
        HttpClient.getIns().createService(MyService.class).myCollectionRequire(uid, ucode, pageIndex, collectionType).enqueue(new Callback<ResultList<Require>>() {
            @Override
            public void onResponse(Call<ResultList<Require>> call, Response<ResultList<Require>> response) {
                // A response for a page other than the current one is out of date and is dropped.
                if (requestPage != RequireFrament.this.pageIndex) {
                    return;
                }
                // A missing body or missing data is treated the same as a network failure.
                if (response.body() == null || response.body().getData() == null) {
                    onLoadFailed(requestPage);
                    return;
                }
                ResultList<Require> data = response.body().getData();
                mSrlRequire.setRefreshing(false);
                // For page 1, any "no more" footer is removed and the rows are replaced. Load-more
                // is opened only if pages remain, for example page 1 of 3; a single page leaves it
                // closed.
                if (RequireFrament.this.pageIndex == 1) {
                    if (mNotLoadingView != null) {
                        mRequireAdapter.removeFooterView(mNotLoadingView);
                        mNotLoadingView = null;
                    }
                    mRequires.clear();
                    mRequires.addAll(data.lists);
                    mRequireAdapter.setNewData(mRequires);
                    if (data.pageIndex < data.pageAll) {
                        mRequireAdapter.openLoadMore(data.pageSize, true);
                    }
                } else {
                    // For later pages, rows are appended. When the last page arrives, load-more is
                    // closed and the "no more" footer is added.
                    mRequireAdapter.addData(data.lists);
                    if (data.pageIndex < data.pageAll) {
                        mRequireAdapter.notifyDataChangedAfterLoadMore(true);
                    } else {
                        mRequireAdapter.notifyDataChangedAfterLoadMore(false);
                        // The null check keeps the footer from being added twice.
                        if (mNotLoadingView == null) {
                            mNotLoadingView = mInflater.inflate(R.layout.not_loading, (ViewGroup) mRcRequire.getParent(), false);
                            mRequireAdapter.addFooterView(mNotLoadingView);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultList<Require>> call, Throwable t) {
                onLoadFailed(requestPage);
            }
        });
    }

    private void onLoadFailed(int requestPage) {
        // A failure for an outdated page is ignored, as in the success path.
        if (requestPage != pageIndex) {
            return;
        }
        mSrlRequire.setRefreshing(false);
        // A failed load-more gives its page back and closes load-more.
        if (pageIndex > 1) {
            // For example, if page 3 fails, pageIndex drops back to 2, so the next load-more asks
            // for page 3 again.
            pageIndex -= 1;
            mRequireAdapter.notifyDataChangedAfterLoadMore(false);
        }
    }

    private void delRequire(String uid, String ucode, String did) {
        HttpClient.getIns().createService(MyService.class).delCourseRequire(uid, ucode, did).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> courseRequire = response.body();
                // A missing body does nothing: there is no message and no reload.
                if (courseRequire == null) {
                    return;
                }
                // Status 0 is the only value that triggers a reload. Either way, the server's
                // message is shown.
                if (courseRequire.getStatus() == 0) {
                    ToastUtils.show(mContext, courseRequire.getMsg());
                    // Reloads from the first page.
                    pageIndex = 1;
                    initData(userId, userCode, pageIndex, collectionType);
                } else {
                    ToastUtils.show(mContext, courseRequire.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The swipe handling is attached only while the fragment is resumed, and onPause removes
        // it again.
        mRcRequire.addOnItemTouchListener(mTouchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRcRequire.removeOnItemTouchListener(mTouchListener);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        initData(userId, userCode, pageIndex, collectionType);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances to the next page before requesting it. For example, going from 2 to 3 sends a
        // request for page 3. If that request fails, onLoadFailed sets the value back to 2.
        pageIndex +=1;
        initData(userId, userCode, pageIndex, collectionType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message){
        // Messages with any other what value are ignored.
        switch (message.what){
            case 10055:
                // Reloads from the first page.
                pageIndex = 1;
                initData(userId, userCode, pageIndex, collectionType);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration stays in place while the fragment is stopped and ends only here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

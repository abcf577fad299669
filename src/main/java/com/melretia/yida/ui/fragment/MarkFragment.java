/*
 * Lists the user's saved items of collection type 5, with pull-to-refresh, paged load-more and
 * swipe-to-delete. onCreateFragment reads the stored user, starts the page-1 request and then
 * builds the list in initView. Refresh, load-more, a successful delete and the EventBus message
 * each reset or advance pageIndex and call initData with the same user and type. Failed loads go
 * through onListLoadFailed, which stops the spinner and rolls back a failed load-more page.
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
import com.melretia.yida.adapter.MarkAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.Mark;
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

public class MarkFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rc_mark)
    RecyclerView mRcMark;
    @BindView(R.id.srl_mark)
    SwipeRefreshLayout mSrlMark;
    /**
     * Stored user. When it is absent, userId and userCode stay null and are still sent with each
     * request.
     */
    private User user;
    private String userId;
    private String userCode;
    private List<Mark> mMarks = new ArrayList<>();
    private MarkAdapter mMarkAdapter;
    private RecyclerTouchListener mTouchListener;
    private LayoutInflater mInflater;
    /**
     * Id of the row chosen for deletion. It is set when the delete option is tapped and read when
     * the dialog is confirmed.
     */
    private String sid;
    /**
     * Collection type sent with every list request; nothing here changes it from 5.
     */
    private int collectionType = 5;
    /**
     * Page to request next. A page-1 reply always applies, while a later-page reply applies only
     * if it still matches this field.
     */
    private int pageIndex = 1;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mark, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // getUserInfo must run first: it sets the user fields that initData sends and the
        // mInflater that initView uses.
        getUserInfo();
        // The request is only enqueued here; its reply arrives later, after initView has built the
        // adapter it fills.
        initData(userId, userCode, pageIndex, collectionType);
        initView();
    }

    private void initView() {
        mRcMark.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares mMarks, so clearing and refilling that list in initData is what the
        // list shows.
        mMarkAdapter = new MarkAdapter(R.layout.item_mark, mMarks, mContext);
        mRcMark.setAdapter(mMarkAdapter);
        mMarkAdapter.openLoadAnimation();
        mMarkAdapter.setOnLoadMoreListener(this);
        // Shown whenever mMarks holds no rows.
        mMarkAdapter.setEmptyView(mInflater.inflate(R.layout.layout_empty, (ViewGroup) mRcMark.getParent(), false));
        //显示刷新动画
        mSrlMark.post(new Runnable() {
            @Override
            public void run() {
                mSrlMark.setRefreshing(true);
            }
        });

        mSrlMark.setOnRefreshListener(this);

        // Rows swipe between rowFG and rowBG to reveal the delete option. Tapping delete opens a
        // confirmation dialog before delMark runs.
        mTouchListener = new RecyclerTouchListener(getActivity(), mRcMark);
        mTouchListener
                .setSwipeOptionViews(R.id.delete)
                .setSwipeable(R.id.rowFG, R.id.rowBG, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, final int position) {
                        if (viewID == R.id.delete) {
                            // Stores the row's sid before the dialog opens; confirming deletes
                            // whatever sid the field holds at that point.
                            sid = mMarks.get(position).getSid();
                            DialogUtils.showDialog(mContext, "提示", "确认删除此收藏", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The delete is sent only while the list still holds rows.
                                    if (mMarks != null && mMarks.size() > 0)
                                        delMark(userId, userCode, sid);
                                }
                            });
                        }
                    }
                });
    }

    private void getUserInfo() {
        mInflater = LayoutInflater.from(mContext);
        user = SPUtils.getUser(mContext, "key_user_info", "");
        if (user != null) {
            userId = user.getUid();
            userCode = user.getUcode();
        }
    }

    /**
     * Sends the delete for one sid. A missing body or a network failure shows a generic failure
     * toast.
     */
    private void delMark(String uid, String ucode, String sid) {
        HttpClient.getIns()
                .createService(MyService.class)
                .deleteMark(uid,ucode,sid)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        BaseBean<String> body = response.body();
                        if (body == null) {
                            ToastUtils.show(mContext, "删除失败");
                            return;
                        }
                        // Status 0 counts as success and reloads the list from page 1. The server
                        // message is toasted either way.
                        if (body.getStatus() == 0){
                            ToastUtils.show(mContext, body.getMsg());
                            pageIndex = 1;
                            initData(userId,userCode,pageIndex,collectionType);
                        }else {
                            ToastUtils.show(mContext, body.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        ToastUtils.show(mContext, "删除失败");
                    }
                });
    }

    /**
     * Shared failure path. It always stops the spinner. For a load-more page that is still
     * current, it steps pageIndex back and closes loading so the page can be requested again.
     * Example: page 2 fails, and pageIndex goes back to 1.
     */
    private void onListLoadFailed(int page) {
        mSrlMark.setRefreshing(false);
        if (page > 1 && page == pageIndex) {
            pageIndex--;
            mMarkAdapter.notifyDataChangedAfterLoadMore(false);
        }
    }

    /**
     * Fetches one page of the user's collection of the given type and merges it into mMarks and
     * the adapter's load-more state.
     */
    private void initData(String uid, String ucode, final int page, int type) {
        HttpClient.getIns()
                .createService(MyService.class)
                .myCollectionMark(uid, ucode, page, type)
                .enqueue(new Callback<ResultList<Mark>>() {
                    @Override
                    public void onResponse(Call<ResultList<Mark>> call, Response<ResultList<Mark>> response) {
                        // A missing body counts as a failure and is handled before the stale-page
                        // check.
                        if (response.body() == null) {
                            onListLoadFailed(page);
                            return;
                        }
                        // Only later pages are checked for staleness. Example: with pageIndex at
                        // 3, a late reply for page 2 is dropped, but a late reply for page 1 still
                        // replaces the rows.
                        if (page > 1 && page != pageIndex) return;
                        mSrlMark.setRefreshing(false);
                        ResultList<Mark> data = response.body().getData();
                        // Page 1 clears the footers and rows, then opens load-more only if more
                        // pages remain, for example pageIndex 1 with pageAll 4.
                        if (page == 1) {
                            mMarkAdapter.removeAllFooterView();
                            mMarks.clear();
                            mMarks.addAll(data.lists);
                            mMarkAdapter.setNewData(mMarks);
                            //判断是否能加载更多
                            if (data.pageIndex < data.pageAll) {
                                mMarkAdapter.openLoadMore(data.pageSize, true);
                            }
                        } else {
                            // Later pages append. When the last page arrives, load-more closes and
                            // the not_loading footer is added until the next page-1 reply removes
                            // it.
                            mMarkAdapter.addData(data.lists);
                            if (data.pageIndex < data.pageAll) {
                                // 数据设置为true,可以加载更多
                                mMarkAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                //数据全部加载完毕
                                mMarkAdapter.notifyDataChangedAfterLoadMore(false);
                                //使用自定义FooterView,需要调用此方法
                                View view = mInflater.inflate(R.layout.not_loading, (ViewGroup) mRcMark.getParent(), false);
                                mMarkAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultList<Mark>> call, Throwable t) {
                        onListLoadFailed(page);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added here and removed in onPause, so the swipe listener is attached only while the
        // fragment is resumed.
        mRcMark.addOnItemTouchListener(mTouchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRcMark.removeOnItemTouchListener(mTouchListener);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        initData(userId, userCode, pageIndex, collectionType);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so that the reply's page check matches this request.
        pageIndex++;
        initData(userId, userCode, pageIndex, collectionType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Delivered on the main thread. A message with what 10035 reloads the list from
        // page 1.
        switch (message.what) {
            case 10035:
                pageIndex = 1;
                initData(userId, userCode, pageIndex, collectionType);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked first because onStart can repeat while unregistering waits for onDestroy, and
        // EventBus rejects a second registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}

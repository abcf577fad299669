/*
 * Shows a paged list of the stored user's published requests, fetched with the user id, user code,
 * a fixed type of 1 and a one-based page number. Pull-to-refresh, a confirmed delete or end, and
 * EventBus messages all reset the page to 1 and reload; load-more increments the page first. A
 * page-1 response replaces the shared list and opens load-more when pages remain, while later
 * pages append and either keep load-more open or add a "no more" footer. Item taps and child-view
 * taps read the same list by position to start detail, edit or applicant screens.
 */
package com.melretia.yida.ui.fragment;

import android.content.DialogInterface;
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
import com.melretia.yida.adapter.PublishAdapter;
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
import com.melretia.yida.ui.activity.my.EditorActivity;
import com.melretia.yida.ui.activity.my.RequireReceiveActivity;
import com.melretia.yida.utils.DialogUtils;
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

public class PublishFragment extends BaseFragment implements SwipeRefreshLayout
        .OnRefreshListener , BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rc_publish)
    RecyclerView mRcPublish;
    @BindView(R.id.srl_publish)
    SwipeRefreshLayout mSrlPublish;


    /**
     * Reused for every navigation from this fragment; each click builds a fresh Intent into it.
     */
    private Intent mIntent;
    private User mUser;
    /**
     * Stays null when no stored user is found, and is then passed to the requests unchanged.
     */
    private String mUserId;
    private String mUserCode;
    /**
     * The same list object is given to the adapter and read by position in the click handlers, so
     * it is cleared and refilled rather than replaced.
     */
    private List<Publishing> mPublishings = new ArrayList<>();
    private PublishAdapter mPublishAdapter;
    /**
     * Never changed in this class, so every request asks for type 1.
     */
    private int type = 1;
    /**
     * One-based page counter of the latest request. A response for page 1 replaces the list; a
     * later page appends to it.
     */
    private int mPageIndex = 1;
    private LayoutInflater mInflate;
    /**
     * Set on every child click and read later by the dialog confirm handlers, which use whatever
     * value it holds when the user confirms.
     */
    private String did;


    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // With a null parent, layout attributes on the root of the inflated layout are not applied
        // from a container.
        return inflater.inflate(R.layout.fragment_publish, null);

    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {


        // Yields null when nothing is stored, which the check below handles by leaving the id and
        // code unset.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");

        if (mUser != null) {
            mUserId = mUser.getUid();
            mUserCode = mUser.getUcode();
        }

        mInflate = LayoutInflater.from(mContext);
        mSrlPublish.setOnRefreshListener(this);

        mRcPublish.setLayoutManager(new LinearLayoutManager(mContext));
        mRcPublish.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, 30, 0));

        mPublishAdapter = new PublishAdapter(R.layout.item_publish, mPublishings, mContext);

        mRcPublish.setAdapter(mPublishAdapter);
        //配置没有数据的View
        mPublishAdapter.setEmptyView(mInflate.inflate(R.layout.layout_empty, (ViewGroup) mRcPublish.getParent(), false));


        mPublishAdapter.openLoadAnimation();
        mPublishAdapter.setOnLoadMoreListener(this);
        mSrlPublish.setOnRefreshListener(this);
        //显示刷新状态
        mSrlPublish.post(new Runnable() {
            @Override
            public void run() {
                mSrlPublish.setRefreshing(true);
            }
        });


        intemClich();

        initData(mUserId, mUserCode, type, mPageIndex);

    }


    /**
     * page is captured by the callback and compared with mPageIndex on failure, so a reply is
     * always handled for the page it asked for, not the current counter.
     */
    private void initData(String uid, String ucode, int type, final int page) {
        HttpClient.getIns().createService(MyService.class).messagePublish(uid, ucode, type, page)
                .enqueue(new MyCallback<ResultList<Publishing>>() {
                    @Override
                    public void onSucc(Response<ResultList<Publishing>> response) {

                        mSrlPublish.setRefreshing(false);
                        ResultList<Publishing> publishData = response.body().getData();

                        if (page == 1) {
                            // Removes the "no more" footer a previous last page may have added, so
                            // a refresh does not keep it.
                            mPublishAdapter.removeAllFooterView();

                            mPublishings.clear();
                            mPublishings.addAll(publishData.lists);
                            mPublishAdapter.setNewData(mPublishings);

                            // For example, pageIndex 1 of pageAll 3 opens load-more with the
                            // server's page size; a single page (pageAll 1) leaves it closed.
                            if (publishData.pageIndex < publishData.pageAll)
                                //开启加载更多
                                mPublishAdapter.openLoadMore(publishData
                                        .pageSize, true);
                        } else {

                            mPublishAdapter.addData(publishData.lists);
                            // For example, receiving page 3 of 3 ends load-more and appends the
                            // not_loading footer; page 2 of 3 keeps it open.
                            if (publishData.pageIndex < publishData.pageAll) {
                                mPublishAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                //该方法传入false的时候，没有更多数据了
                                mPublishAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = mInflate.inflate(R.layout.not_loading, (ViewGroup)
                                        mSrlPublish.getParent(), false);
                                mPublishAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {

                        mSrlPublish.setRefreshing(false);
                        // Rolls back only when a later page failed and no newer request has moved
                        // the counter. For example, load-more to page 3 fails while mPageIndex is
                        // still 3, so the counter returns to 2 and the next load-more asks for
                        // page 3 again. If a refresh has already set the counter to 1, nothing is
                        // rolled back.
                        if (page > 1 && mPageIndex == page) {
                            mPageIndex -= 1;
                            mPublishAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in the fragment's life, and the check keeps a repeat from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onRefresh() {

        mPageIndex = 1;
        initData(mUserId, mUserCode, type, mPageIndex);
    }

    @Override
    public void onLoadMoreRequested() {

        // Incremented before the request; the failure path in initData undoes this when the
        // request for that page fails.
        mPageIndex += 1;
        initData(mUserId, mUserCode, type, mPageIndex);

    }


    private void intemClich() {
        mPublishAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter
                .OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final
            int i) {

                // i is the adapter position of the tapped row; the same index is used directly on
                // the backing list.
                did = mPublishings.get(i).getDid();


                switch (view.getId()) {
                    // Deletion runs only after the user confirms in the dialog.
                    case R.id.tv_delete://删除需求
                        DialogUtils.showDialog(mContext, "提示", "确认要删除该需求吗？", new
                                DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteRequire(mUserId, mUserCode, did);
                                        dialog.dismiss();
                                    }
                                });
                        break;

                    case R.id.tv_editor: //编辑需求
                        mIntent = new Intent(mContext, EditorActivity.class);
                        mIntent.putExtra("did", did);
                        startActivity(mIntent);

                        break;
                    // Ending a request is also confirmed first, then handled by endRequire.
                    case R.id.tv_end://结束需求

                        DialogUtils.showDialog(mContext, "提示", "确认要结束该需求吗？", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                endRequire(mUserId, mUserCode, did);
                                dialog.dismiss();
                            }
                        });

                        break;

                    case R.id.tv_receivenum://领取人数

                        mIntent = new Intent(mContext, RequireReceiveActivity.class);
                        // Reads the row again by position instead of using did, and sends the
                        // applicant count along with the id.
                        mIntent.putExtra("did", mPublishings.get(i).getDid());
                        mIntent.putExtra("nums", mPublishings.get(i).getApplys());
                        startActivity(mIntent);
                        break;
                }
            }
        });


        mPublishAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                mIntent = new Intent(mContext, NeedDetailActivity.class);
                // Uses the shared constant as the extra key, while the edit and applicant screens
                // receive the literal key "did".
                mIntent.putExtra(AppConstants.EXTAR_DID, mPublishings.get(i).getDid());
                startActivity(mIntent);
            }
        });
    }

    /**
     * A status of 0 counts as success and reloads the list from the first page. Any other status
     * shows the server's message. The progress dialog is closed on every path.
     */
    private void deleteRequire(String uid, String ucode, String did) {

        ProgressUtils.show(mContext);
        HttpClient.getIns().createService(MyService.class).deleteRequire(uid, ucode, did).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>>
                    response) {
                ProgressUtils.dismiss();
                BaseBean<String> delete = response.body();
                // A missing body ends here with the dialog already closed, so nothing is reloaded
                // and no message is shown.
                if (delete == null) {
                    return;
                }

                // Resetting the counter before the reload makes the response take the replace-list
                // branch of initData.
                if (delete.getStatus() == 0) {
                    mPageIndex = 1;
                    initData(mUserId, mUserCode, type, mPageIndex);
                } else {
                    ToastUtils.show(mContext, delete.getMsg());
                }

            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                ProgressUtils.dismiss();

            }
        });
    }

    /**
     * Mirrors deleteRequire against the end service: status 0 resets to page 1 and reloads, any
     * other status shows the server message, and a missing body or a network failure only closes
     * the progress dialog.
     */
    private void endRequire(String uid, String ucode, String did) {

        ProgressUtils.show(mContext);
        HttpClient.getIns().createService(MyService.class).endRequire(uid, ucode, did).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>>
                    response) {
                ProgressUtils.dismiss();
                BaseBean<String> end = response.body();
                if (end == null) {
                    return;
                }
                if (end.getStatus() == 0) {
                    mPageIndex = 1;
                    initData(mUserId, mUserCode, type, mPageIndex);
                } else {
                    ToastUtils.show(mContext, end.getMsg());
                }


            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                ProgressUtils.dismiss();

            }
        });
    }

    /**
     * Delivered on the main thread because the reload touches views. Both codes trigger the same
     * reload from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Any other what value is ignored, and the list is left unchanged.
        switch (message.what) {

            case 10036://刷新我发布的需求
                mPageIndex = 1;
                initData(mUserId, mUserCode, type, mPageIndex);
                break;

            case 10038://刷新我发布的需求
                mPageIndex = 1;
                initData(mUserId, mUserCode, type, mPageIndex);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Registration happens in onStart but is removed only here, so events are still delivered
        // while the fragment is stopped but not yet destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

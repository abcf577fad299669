/*
 * Shows the signed-in user's own circle page. The stored user supplies the avatar and nickname in
 * a collapsing header, and a paged list of their posts loads from CircleService. Page 1 replaces
 * the list and sets up load-more, while later pages come from the adapter's load-more callback and
 * append; mPage tracks the current page so stale or failed replies can be told apart. Deleting a
 * post asks for confirmation, calls the delete endpoint, reloads page 1 and posts EventBus message
 * 10003, and an incoming 10004 message also reloads page 1. The toolbar title shows the nickname
 * only while the header is fully collapsed.
 */
package com.melretia.yida.ui.activity.circle;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.CircleHomePageMeAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.QueryCircleListBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.CircleService;
import com.melretia.yida.utils.DialogUtils;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**我的个人空间
 */

public class CircleHomePageMeActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, 
        BaseQuickAdapter.OnRecyclerViewItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.txt_nickname)
    TextView mTxtNickname;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fab_publish)
    FloatingActionButton mFabPublish;

    private Toolbar mToolbar;
    private CircleHomePageMeAdapter mAdapter;
    private List<QueryCircleListBean> mDatas = new ArrayList<>();
    private User mUser;
    /**
     * Page index starting at 1. Page 1 replaces the list and later pages append to it.
     * onLoadMoreRequested raises it; a reload after a delete or a new post goes back to 1.
     */
    private int mPage = 1;

    /**
     * This starts null, so the first offset callback always records a state. Comparing against it
     * keeps setTitle from running on every scroll pixel.
     */
    private CollapsingToolbarLayoutState mExpandedState; //相应的枚举值
    //  展开状态
    private enum CollapsingToolbarLayoutState {
        EXPANDED, //展开
        COLLAPSED, //收缩
        INTERNEDIATE //中间状态
    }
    @Override
    public int getLayoutRes() {
        return R.layout.activity_circle_homepage_me;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        UiUtils.setStatusBar(this);
        mToolbar = initToolbar("");
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        mAppBar.addOnOffsetChangedListener(this);
        initAdapter();

        // mUser feeds the header here and supplies uid and ucode to every later request.
        mUser = SPUtils.getUser(this, "key_user_info", "");
        showUserInfoData(mUser);
        getListDatas(mUser.uid, mPage);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible again, and EventBus rejects
        // registering the same subscriber twice, hence the check. Unregistering waits until
        // onDestroy, so 10004 messages are still received while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 展示用户的信息
     * @param user
     */
    private void showUserInfoData(User user) {
        ImageLoad.getIns(mContext).loadCircle(user.getAvator(), mImgIcon, R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
        mTxtNickname.setText(user.getNickname());
    }

    // 初始化Adapter
    private void initAdapter() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0,
                10, UiUtils.getColor(R.color.recycler_line)));
        mAdapter = new CircleHomePageMeAdapter(R.layout.item_rlv_circle_homepage_me, mDatas);
        // The empty view is inflated against the RecyclerView's parent for its layout params but
        // is not attached; the adapter shows it while mDatas is empty.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false));
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
        // Load-more is wired here but is only opened in getListDatas once page 1 reports more
        // pages.
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnRecyclerViewItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.ibt_delete:
                deleteItem(position);


                break;
        }
    }

    /**
     * 删除该条朋友圈
     * @param position
     */
    private void deleteItem(final int position) {
        DialogUtils.showDialog(this, "提示", "确认要删除该条圈子吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The item is looked up when the user confirms, using the position
                        // captured at click time.
                        QueryCircleListBean bean = mAdapter.getData().get(position);
                        deleteCircleItem(mUser.uid, mUser.ucode, bean.getSid());
                        dialogInterface.dismiss();
                    }
                });

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it scrolls up.
        // For example, with a total scroll range of 300, an offset of -300 counts as collapsed and
        // -150 as intermediate.
        if (verticalOffset == 0) {  //展开
            if (mExpandedState != CollapsingToolbarLayoutState.EXPANDED) {
                mExpandedState = CollapsingToolbarLayoutState.EXPANDED;
                setTitle("");
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {  //收缩
            if (mExpandedState != CollapsingToolbarLayoutState.COLLAPSED) {
                setTitle(mUser.getNickname());
                mExpandedState = CollapsingToolbarLayoutState.COLLAPSED;
            }
        } else {  //中间状态
            if (mExpandedState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                // Leaving the collapsed state clears the nickname title. Passing from expanded to
                // intermediate needs nothing, since the title is already empty.
                if (mExpandedState == CollapsingToolbarLayoutState.COLLAPSED) {
                    setTitle("");
                }
                mExpandedState = CollapsingToolbarLayoutState.INTERNEDIATE;
            }
        }
    }

    @OnClick({R.id.img_icon, R.id.fab_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_icon:
                List<String> list = new ArrayList<>();
                list.add(mUser.getAvator());
                // The photo viewer gets a one-item list holding the avatar URL and opens at index
                // 0.
                UiUtils.enterPhotoDetailPage(this,list,0);
                break;
            case R.id.fab_publish:
                startActivity(new Intent(mContext, PublishCircleActivity.class));
                break;
        }
    }

    /**
     * 获取列表的数据源
     * @param uid
     * @param page
     */
    private void getListDatas(final String uid, final int page) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(CircleService.class)
                .getCircleListinfo(uid, page)
                .enqueue(new MyCallback<ResultList<QueryCircleListBean>>(){

                    @Override
                    public void onSucc(Response<ResultList<QueryCircleListBean>> response) {
                        ProgressUtils.dismiss();
                        // A response for a page other than the current one is stale and ignored.
                        if (page != mPage) {
                            return;
                        }
                        // getData is the wrapper's payload; its lists, pageIndex, pageSize and
                        // pageAll drive the paging below.
                        ResultList<QueryCircleListBean> body = response.body().getData();
                        // Branches on the page argument of this request.
                        if (page == 1) {
                            // Removing footers first drops any end-of-list footer left from an
                            // earlier pass through the pages.
                            mAdapter.removeAllFooterView();
                            mDatas.clear();
                            mDatas.addAll(body.lists);
                            mAdapter.setNewData(mDatas);

                            // More pages exist while pageIndex is below pageAll. For example, page
                            // 1 of 3 opens load-more with the server's page size, while page 1 of
                            // 1 leaves it closed.
                            if (body.pageIndex < body.pageAll) {
                                mAdapter.openLoadMore(body.pageSize, true);
                            }

                        } else {
                            mAdapter.addData(body.lists);

                            if (body.pageIndex < body.pageAll) {
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        // Only a failure of the current load-more request is rolled back. mPage
                        // goes back by one so it again names the last page actually shown, and
                        // load-more is switched off. A failed page 1 changes nothing.
                        if (page > 1 && page == mPage) {
                            mPage--;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }

                    }
                });
    }

    /**
     * 删除该条朋友圈
     * @param uid
     * @param ucode
     * @param showid
     */
    private void deleteCircleItem(String uid, String ucode, String showid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(CircleService.class)
                .deleteCircle(uid, ucode, showid)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        if (response.code() == 200) {
                            // Status 0 is the only case treated as success; the server's msg is
                            // toasted whether or not the delete succeeded.
                            if (response.body().status == 0) {
                                // The assignment resets mPage to 1 before the call, so the
                                // stale-page check in onSucc accepts this reload and drops any
                                // load-more reply still in flight.
                                getListDatas(mUser.uid, mPage = 1);
                                //通知朋友圈刷新数据源
                                Message msg = new Message();
                                // This is posted on the default EventBus as a plain Message. This
                                // activity's own subscriber handles only 10004, so 10003 does not
                                // trigger a second reload here.
                                msg.what = 10003;
                                EventBus.getDefault().post(msg);
                            }
                            ToastUtils.show(mContext, response.body().msg);
                        } else {
                            ToastUtils.show(mContext, UiUtils.getString(R.string.delete_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        ProgressUtils.dismiss();
                        ToastUtils.show(mContext, UiUtils.getString(R.string.delete_error));
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advancing mPage before the request makes the new page current, so onSucc appends it and
        // onFail can roll it back.
        mPage++;
        getListDatas(mUser.uid, mPage);
    }

    // 收到10004消息时重新加载列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            case 10004:
                // This is the same reset as after a delete: the page 1 reload replaces the whole
                // list.
                getListDatas(mUser.uid, mPage = 1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}

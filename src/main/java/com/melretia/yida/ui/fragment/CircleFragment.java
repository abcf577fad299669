/*
 * Shows a paged circle feed with pull-to-refresh, load-more, and a header that holds the user's
 * avatar and nickname. getListDatas is the single fetch path: creation, refresh and events 10003
 * and 10004 request page 1 and replace the data, while load-more increments mPage and requests it.
 * A response whose page no longer equals mPage is ignored. onStart rereads the stored user each
 * time to refresh the header. Row clicks, the avatar and the publish button open an activity only
 * when UserUtils.checkLogin returns true. initHeadView must run before initAdapter, which adds the
 * header view.
 */
package com.melretia.yida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.CircleHomeAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.CircleListBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.CircleService;
import com.melretia.yida.ui.activity.circle.CircleHomePageMeActivity;
import com.melretia.yida.ui.activity.circle.CircleHomePageOtherActivity;
import com.melretia.yida.ui.activity.circle.PublishCircleActivity;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class CircleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnRecyclerViewItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Views from the inflated header, not bound by ButterKnife; setHeadData fills them.
     */
    TextView mTxtNickname;
    ImageView mImgIcon;

    private View mHeadView;
    /**
     * Recomputed on every onStart from whether a stored user exists.
     */
    private boolean mIsLogin = false;
    /**
     * Current page: 1 after a refresh or a reload event, advanced by load-more and stepped back
     * when that load fails.
     */
    private int mPage = 1;
    /**
     * Handed to the adapter at construction; row clicks read the item from mAdapter.getData()
     * instead.
     */
    private List<CircleListBean> mDatas = new ArrayList<>();
    private CircleHomeAdapter mAdapter;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Comes before initAdapter, which adds mHeadView as the adapter's header.
        initHeadView();
        mSwipeLayout.setOnRefreshListener(this);
        // Posted so the spinner shows once the layout is attached; a matching page-1 response or a
        // failure turns it off.
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setRefreshing(true);
            }
        });
        initAdapter();
        getListDatas(mPage);
    }

    private void initHeadView() {
        // Inflated against the RecyclerView's parent without attaching, so its layout parameters
        // are resolved but the adapter adds it later.
        mHeadView = mLayoutInflater.inflate(R.layout.include_circle_head, (ViewGroup) mRecyclerView.getParent(), false);
        TextView titleBarTitle = mHeadView.findViewById(R.id.tv_titlebar_title);
        mTxtNickname = mHeadView.findViewById(R.id.txt_nickname);
        Toolbar toolbar = mHeadView.findViewById(R.id.toolbar);
        mImgIcon = mHeadView.findViewById(R.id.img_icon);
        // The title bar inside the header gets a transparent background, the circle title and no
        // navigation icon.
        toolbar.setBackgroundResource(android.R.color.transparent);
        titleBarTitle.setText(UiUtils.getString(R.string.circle));
        toolbar.setNavigationIcon(null);
        mImgIcon.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read again on each start, so the header reflects the currently stored user whenever the
        // fragment returns.
        User user = SPUtils.getUser(mContext, "key_user_info", "");
        if (user == null) {
            mIsLogin = false;
        } else {
            mIsLogin = true;
        }

        setHeadData();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void setHeadData() {
        if (mIsLogin) {
            User user = SPUtils.getUser(mContext, "key_user_info", "");
            ImageLoad.getIns(mContext).loadCircle(user.getAvator(), mImgIcon, R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
            mTxtNickname.setText(user.getNickname());
        } else {
            mImgIcon.setImageResource(R.mipmap.ic_default_icon);
            mTxtNickname.setText(UiUtils.getString(R.string.not_login_nickname));
        }
    }

    private void initAdapter() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, 30, UiUtils.getColor(R.color.recycler_line)));
        mAdapter = new CircleHomeAdapter(R.layout.item_cricle_home, mDatas);
        mAdapter.setEmptyView(mLayoutInflater.inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false));
        mAdapter.addHeaderView(mHeadView);
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int i) {
        enterHomePage(i);
    }

    private void enterHomePage(int position) {
        if (UserUtils.checkLogin(mContext)) {
            User user = SPUtils.getUser(mContext, "key_user_info", "");
            CircleListBean item = mAdapter.getData().get(position);
            Intent intent;
            // Tapping one's own item opens the self page with no extra; anyone else's item passes
            // that item's uid.
            if (user.getUid().equals(item.getUid())) {
                intent = new Intent(mContext, CircleHomePageMeActivity.class);
            } else {
                intent = new Intent(mContext, CircleHomePageOtherActivity.class);
                intent.putExtra(AppConstants.EXTAR_SHOWUID, item.getUid());
            }
            startActivity(intent);
        }
    }

    public void getListDatas(final int page) {
        HttpClient.getIns().createService(CircleService.class).getCircleList(page).enqueue(new MyCallback<ResultList<CircleListBean>>() {
            @Override
            public void onSucc(Response<ResultList<CircleListBean>> response) {
                // Drops stale responses, e.g. a load-more for page 3 that answers after a refresh
                // reset mPage to 1. The spinner then waits for the current request.
                if (page != mPage) {
                    return;
                }
                mSwipeLayout.setRefreshing(false);
                ResultList<CircleListBean> body = response.body().getData();
                if (page == 1) {
                    // Page 1 clears every footer, including last-page footers added by earlier
                    // load-mores, then replaces the data; load-more opens only while pageIndex is
                    // below pageAll.
                    mAdapter.removeAllFooterView();
                    mAdapter.setNewData(body.lists);
                    if (body.pageIndex < body.pageAll) {
                        mAdapter.openLoadMore(body.pageSize, true);
                    }
                } else {
                    // Later pages append. When the server's pageIndex reaches pageAll, load-more
                    // ends and a newly inflated footer is added.
                    mAdapter.addData(body.lists);
                    if (body.pageIndex < body.pageAll) {
                        mAdapter.notifyDataChangedAfterLoadMore(true);
                    } else {
                        mAdapter.notifyDataChangedAfterLoadMore(false);
                        View inflate = mLayoutInflater.inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                        mAdapter.addFooterView(inflate);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                mSwipeLayout.setRefreshing(false);
                // Rolls back only a failed load-more that is still current, e.g. mPage 3 becomes 2
                // so the next load-more retries page 3.
                if (page > 1 && page == mPage) {
                    mPage--;
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getListDatas(mPage);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request is sent. A failure steps it back.
        mPage++;
        getListDatas(mPage);
    }


    /**
     * The annotation binds the publish button here, and the avatar reaches the same method through
     * the listener set in initHeadView. Both ids act only for a logged-in user.
     */
    @OnClick(R.id.fab_publish)
    @Override
    public void onClick(View view) {
        if (UserUtils.checkLogin(mContext)) {
            switch (view.getId()) {
                case R.id.img_icon:
                    startActivity(new Intent(mContext, CircleHomePageMeActivity.class));
                    break;

                case R.id.fab_publish:
                    startActivity(new Intent(mContext, PublishCircleActivity.class));
                    break;
            }
        }

    }
    //-----------------------------eventBus----------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            // Events 10003 and 10004 both reload from page 1.
            case 10003:
                // The assignment inside the argument sets mPage to 1 and passes 1, so the page
                // check in onSucc accepts the response.
                getListDatas(mPage = 1);
                break;
            case 10004:
                getListDatas(mPage = 1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only at destroy, so events also arrive while the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}

/*
 * Shows the points mall list and its balance header, and keeps both in step with the server.
 * onCreateFragment builds the grid, header and listeners, then requests page 1 through initData.
 * onRefresh, onLoadMoreRequested and the EventBus handler each set pageIndex before calling
 * initData, and its callback replaces or appends rows according to that field. onResume separately
 * reloads the header's points balance through checkInformation. EventBus registration starts in
 * onStart and ends in onDestroy.
 */
package com.melretia.yida.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.MallAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.MyExchangeList;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.IntegralMallService;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.mall.BuyIntegralActivity;
import com.melretia.yida.ui.activity.mall.IntegralDetailActivity;
import com.melretia.yida.ui.activity.mall.MallDetailActivity;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;
import com.melretia.yida.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Points mall tab: a two-column grid of exchangeable items under a header that shows the user's
 * points balance. Pages come from the server through pull-to-refresh and load-more, and the
 * list reloads from page 1 when an EventBus message with what 10060 arrives.
 */
public class MallFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rc_mall)
    RecyclerView mRcMall;
    @BindView(R.id.ap_mall)
    SwipeRefreshLayout mApMall;

    /**
     * Set from getActivity() in onCreateFragment and used after that for the adapter, login checks
     * and intents.
     */
    private Context mContext;
    private LinearLayout mLlIntegraldetail;
    private LinearLayout mLlBuyintegral;
    /**
     * Header text for the balance. It is assigned in loadView and written by onResume and
     * checkInformation.
     */
    private TextView mTvIntegral;
    /**
     * Backing list shared with the adapter. initData clears and refills it in place on page 1, so
     * the adapter and the item click handler read the same rows.
     */
    private List<MyExchangeList> mMallBeanList = new ArrayList<>();
    private MallAdapter mMallAdapter;
    /**
     * Page to request next. The response handler ignores a response whose page no longer matches
     * this field: a value of 1 replaces the list, and anything higher appends to it.
     */
    private int pageIndex = 1;
    /**
     * Last page payload received. The item click handler treats a non-null value as a sign that
     * data has loaded.
     */
    private ResultList<MyExchangeList> integralMallBean;
    private MyExchangeList mMallList;
    private Intent mIntent;
    private User user;
    private String userId;
    private String userCode;
    /**
     * Latest user record from checkInformation; only its score is read.
     */
    private User body;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mall, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight();
        // Removes the navigation icon from the toolbar that the base class sets up.
        initToolbar(UiUtils.getString(R.string.mall)).setNavigationIcon(null);
        mContext = getActivity();
        //初始化列表
        mRcMall.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter is built over mMallBeanList itself, so in-place changes to that list are
        // what the grid shows. The adapter must exist before loadView adds the header to it.
        mMallAdapter = new MallAdapter(R.layout.item_mall, mMallBeanList, mContext);
        mRcMall.setAdapter(mMallAdapter);
        //加载头部布局
        loadView();
        // 添加动画加载
        mMallAdapter.openLoadAnimation();
        //设置是否可以加载更多功能
        mMallAdapter.setOnLoadMoreListener(this);
        //显示刷新动画
        mApMall.post(new Runnable() {
            // Posted to the view's queue so the spinner turns on after the current setup finishes;
            // initData's callbacks turn it off.
            @Override
            public void run() {
                mApMall.setRefreshing(true);
            }
        });

        // Pull-to-refresh goes to onRefresh, which restarts from page 1.
        mApMall.setOnRefreshListener(this);
        //列表item点击事件
        mMallAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Picks the clicked row only once a page has arrived; before that, mMallList keeps
                // whatever value it already had.
                if (integralMallBean != null)
                    mMallList = mMallBeanList.get(i);
                // The detail screen opens only after the login check passes, with the selected
                // item passed as the "mall" extra.
                if (UserUtils.checkLogin(mContext)) {
                    mIntent = new Intent(mContext, MallDetailActivity.class);
                    mIntent.putExtra("mall", mMallList);
                    startActivity(mIntent);
                }
            }
        });
        //请求网络获取数据
        initData(pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored user on each resume, so logging in or out elsewhere updates the header
        // on return. With no stored user, the header shows zero points and no request is sent.
        user = SPUtils.getUser(mContext, "key_user_info", "");
        if (user != null) {
            userId = user.getUid();
            userCode = user.getUcode();
            checkInformation(userId, userCode);
        } else {
            mTvIntegral.setText("0积分");
        }
    }

    /**
     * Inflates the header (the balance and two shortcut rows) and adds it to the adapter. The two
     * rows open the points detail screen or the buy-points screen, each only after a login check.
     */
    private void loadView() {
        // Inflated against the list's parent to get layout params but not attached to it;
        // addHeaderView places it.
        View viewhead = mLayoutInflater.inflate(R.layout.integral_mall_head, (ViewGroup) mRcMall.getParent(), false);
        mMallAdapter.addHeaderView(viewhead);
        mTvIntegral = viewhead.findViewById(R.id.tv_integral);
        mLlIntegraldetail = viewhead.findViewById(R.id.ll_integraldetail);
        mLlBuyintegral = viewhead.findViewById(R.id.ll_buyintegral);

        mLlIntegraldetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.checkLogin(mContext)) {
                    mIntent = new Intent(getActivity(), IntegralDetailActivity.class);
                    startActivity(mIntent);
                }
            }
        });
        mLlBuyintegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.checkLogin(mContext)) {
                    mIntent = new Intent(getActivity(), BuyIntegralActivity.class);
                    startActivity(mIntent);
                }
            }
        });
    }

    private void setStatusBarHeight() {
        // On KitKat and later, pads the root view by the status bar height so the content starts
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View rootView = findViewById(R.id.rootView);
            rootView.setPadding(0, WindowUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
    }

    /**
     * Requests one page from the mall service and applies the reply to the shared list, the
     * adapter's load-more state and the footer.
     */
    private void initData(int page) {
        HttpClient.getIns()
                .createService(IntegralMallService.class)
                .integralMall(page)
                .enqueue(new MyCallback<ResultList<MyExchangeList>>() {
                    @Override
                    public void onSucc(Response<ResultList<MyExchangeList>> response) {
                        // A stale reply is dropped. Example: a load-more has raised pageIndex to
                        // 3, then a pull-to-refresh resets it to 1; the late page-3 reply returns
                        // here, and the page-1 reply replaces the list.
                        if (page != pageIndex) return;
                        mApMall.setRefreshing(false);
                        integralMallBean = response.body().getData();
                        // Page 1 removes all footers, including an earlier end-of-list footer, and
                        // replaces the rows. Load-more opens only when the server reports more
                        // pages, for example pageIndex 1 of pageAll 3.
                        if (pageIndex == 1) {
                            mMallAdapter.removeAllFooterView();
                            mMallBeanList.clear();
                            mMallBeanList.addAll(integralMallBean.lists);
                            mMallAdapter.setNewData(mMallBeanList);
                            //判断是否能加载更多
                            if (integralMallBean.pageIndex < integralMallBean.pageAll) {
                                mMallAdapter.openLoadMore(integralMallBean.pageSize, true);
                            }
                        } else {
                            // Later pages append. Once pageIndex reaches pageAll, load-more closes
                            // and the not_loading footer is added; the next page-1 reply removes
                            // it again.
                            mMallAdapter.addData(integralMallBean.lists);
                            if (integralMallBean.pageIndex < integralMallBean.pageAll) {
                                // 数据设置为true,可以加载更多
                                mMallAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                //数据全部加载完毕
                                mMallAdapter.notifyDataChangedAfterLoadMore(false);
                                //使用自定义FooterView,需要调用此方法
                                View view = mLayoutInflater.inflate(R.layout.not_loading, (ViewGroup) mRcMall.getParent(), false);
                                mMallAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Every failure stops the spinner, but only a current load-more page rolls
                        // pageIndex back. Example: page 3 fails, pageIndex returns to 2, and the
                        // next scroll asks for page 3 again.
                        mApMall.setRefreshing(false);
                        if (page == pageIndex && page > 1) {
                            pageIndex--;
                            mMallAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        initData(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so that the callback's page check matches this request.
        pageIndex++;
        initData(pageIndex);
    }

    /**
     * Fetches the user record to show the header balance. A failure, or a reply with no data,
     * leaves the header text unchanged.
     */
    private void checkInformation(String uid, String ucode) {
        HttpClient.getIns()
                .createService(MyService.class)
                .checkInformation(uid, ucode)
                .enqueue(new MyCallback<User>() {
                    @Override
                    public void onSucc(Response<User> response) {
                        body = response.body().getData();
                        if (body != null) {
                            mTvIntegral.setText(body.getScore() + "积分");
                        }
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });
    }

    /**
     * Delivered on the main thread. A message with what 10060 reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 10060:
                pageIndex = 1;
                initData(pageIndex);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked first because onStart can run many times while unregistering waits for
        // onDestroy, and EventBus rejects a second registration.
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

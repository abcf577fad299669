/*
 * Shows the signed-in user's exchange records as a paged list with pull-to-refresh and load-more.
 * pageIndex is the page state shared by onRefresh, which resets it to 1, by onLoadMoreRequested,
 * which advances it, and by initData's failure path, which steps it back. initData fetches one
 * page and either replaces the list for page 1 or appends to it. Tapping a row opens
 * MallDetailActivity with that record, the confirm button posts a receipt confirmation that
 * reloads page 1 on success, and the logistics button opens LogisticsStatusActivity. In
 * onCreateActivity, getUserInfo must come first because it creates the inflater and reads the uid
 * and ucode used later, and initView creates the adapter that initAdapter then configures.
 */
package com.melretia.yida.ui.activity.mall;

import android.content.Intent;
import android.os.Bundle;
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
import com.melretia.yida.adapter.MyExchangeAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.MyExchangeList;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyExchangeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private User user;
    private String userId;
    private String userCode;
    private ResultList<MyExchangeList> myExchange;
    private LayoutInflater mInflate;
    private Intent mIntent;
    /**
     * Rows backing the list; the click handlers read rows from it by position, so it must stay in
     * step with what the adapter shows.
     */
    private List<MyExchangeList> mMyExchanges = new ArrayList<>();
    private MyExchangeAdapter mMyExchangeAdapter;
    private String orderId;
    private String poster;
    /**
     * Page last requested; it starts at 1 and cannot drop below 1, because initData rolls it back
     * only when it is above 1.
     */
    private int pageIndex = 1;


    @BindView(R.id.rc_myexchange)
    RecyclerView mRcMyexchange;
    @BindView(R.id.srf_myexchage)
    SwipeRefreshLayout mSrfMyexchage;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_myexchange;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("我的兑换");
        getUserInfo();
        initView();
        initData(userId, userCode, pageIndex);
        initAdapter();

    }

    private void initAdapter() {
        // Child clicks come from the confirm and logistics views inside a row, and both need that
        // row's order id.
        mMyExchangeAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the row's order id and poster into fields that both branches below read.
                MyExchangeList myExchangeList = mMyExchanges.get(position);
                if (myExchangeList != null) {
                    orderId = myExchangeList.getOrderid();
                    poster = myExchangeList.getPoster();
                }
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        // On success the list reloads from page 1, so this row is fetched again.
                        confimReceiveGood(userId, userCode, orderId);
                        break;
                    case R.id.tv_checklogistics:
                        mIntent = new Intent(mContext, LogisticsStatusActivity.class);
                        mIntent.putExtra("orderid", orderId);
                        mIntent.putExtra("poster", poster);
                        startActivity(mIntent);
                        break;
                }
            }
        });

    }

    private void initView() {
        mRcMyexchange.setLayoutManager(new LinearLayoutManager(mContext));
        mRcMyexchange.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 30, 0));
        mMyExchangeAdapter = new MyExchangeAdapter(mContext, R.layout.item_myexchage, mMyExchanges);
        mRcMyexchange.setAdapter(mMyExchangeAdapter);
        mMyExchangeAdapter.openLoadAnimation();
        // Load-more is switched on later, in initData, and only when page 1 reports further pages.
        mMyExchangeAdapter.setOnLoadMoreListener(this);
        // mInflate is created in getUserInfo, which is why that method has to run before initView.
        mMyExchangeAdapter.setEmptyView(mInflate.inflate(R.layout.layout_empty, (ViewGroup) mRcMyexchange.getParent(), false));

        // Posted to the view's message queue so the spinner is set after layout; it covers the
        // first initData call, whose reply turns it off.
        mSrfMyexchage.post(new Runnable() {
            @Override
            public void run() {
                mSrfMyexchage.setRefreshing(true);
            }
        });
        mSrfMyexchage.setOnRefreshListener(this);
        // Row taps pass the whole record to MallDetailActivity under the "mall" extra that screen
        // reads.
        mMyExchangeAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MyExchangeList myExchangeList = mMyExchanges.get(position);
                mIntent = new Intent(mContext, MallDetailActivity.class);
                mIntent.putExtra("mall", myExchangeList);
                startActivity(mIntent);

            }
        });

    }

    private void getUserInfo() {
        // With no stored user, userId and userCode stay null and are sent as null in every
        // request.
        user = SPUtils.getUser(mContext, "key_user_info", "");

        mInflate = LayoutInflater.from(mContext);
        if (user != null) {
            userId = user.getUid();
            userCode = user.getUcode();
        }
    }

    /**
     * page is fixed for each request while pageIndex may change before the reply arrives, so the
     * callbacks compare the two.
     */
    private void initData(final String uid, String ucode, final int page) {
        ProgressUtils.show(mContext);
        HttpClient
                .getIns()
                .createService(MyService.class)
                .myExchageRecord(uid, ucode, page)
                .enqueue(new MyCallback<ResultList<MyExchangeList>>() {
                    @Override
                    public void onFail(String msg) {
                        ProgressUtils.dismiss();
                        mSrfMyexchage.setRefreshing(false);
                        // Only a failed load-more for the page that is still current is rolled
                        // back. With pageIndex 3, a failed page 3 sets it to 2 so the next
                        // load-more asks for 3 again; if a refresh has reset pageIndex to 1, a
                        // late page 3 failure leaves it alone.
                        if (page > 1 && page == pageIndex) {
                            pageIndex--;
                            mMyExchangeAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }

                    @Override
                    public void onSucc(Response<ResultList<MyExchangeList>> response) {
                        mSrfMyexchage.setRefreshing(false);
                        ProgressUtils.dismiss();
                        myExchange = response.body().getData();
                        // Branches on the page argument of this request, so a reply that arrives
                        // after a later refresh is still handled as the page it asked for.
                        if (page == 1) {
                            mMyExchanges.clear();
                            mMyExchanges.addAll(myExchange.lists);
                            // Removes any end-of-list footer left over from an earlier load that
                            // reached the last page.
                            mMyExchangeAdapter.removeAllFooterView();
                            mMyExchangeAdapter.setNewData(mMyExchanges);
                            // Load-more is turned on only when more pages exist, for example
                            // pageIndex 1 with pageAll 3; a single page leaves it off.
                            if (myExchange.pageIndex < myExchange.pageAll) {
                                mMyExchangeAdapter.openLoadMore(myExchange.pageSize, true);
                            }

                        } else {
                            mMyExchangeAdapter.addData(myExchange.lists);
                            // On page 3 of 3 the adapter is told that no more data follows and the
                            // not_loading footer marks the end; on earlier pages it is told more
                            // can load.
                            if (myExchange.pageIndex < myExchange.pageAll) {
                                mMyExchangeAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mMyExchangeAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = mInflate.inflate(R.layout.not_loading, (ViewGroup) mRcMyexchange.getParent(), false);
                                mMyExchangeAdapter.addFooterView(view);
                            }
                        }

                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes initData replace the list instead of appending to it.
        pageIndex = 1;
        initData(userId, userCode, pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request is sent; a failed load steps it back.
        pageIndex++;
        initData(userId, userCode, pageIndex);
    }

    /**
     * Uses a plain Retrofit Callback and checks the body itself, so an empty body shows the same
     * failure toast as a network error.
     */
    private void confimReceiveGood(String uid, final String ucode, String orderid) {
        ProgressUtils.show(mContext);
        HttpClient
                .getIns()
                .createService(MyService.class)
                .confrimReceiveGood(uid, ucode, orderid)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        BaseBean<String> body = response.body();
                        if (body == null) {
                            ToastUtils.show(mContext, "确认收货失败");
                            return;
                        }
                        // Status 0 means the receipt was confirmed and the list is reloaded from
                        // the first page; any other status only shows the server message.
                        if (body.getStatus() == 0) {
                            ToastUtils.show(mContext, body.getMsg());
                            pageIndex = 1;
                            initData(userId, ucode, pageIndex);
                        } else {
                            ToastUtils.show(mContext, body.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        ProgressUtils.dismiss();
                        ToastUtils.show(mContext, "确认收货失败");
                    }
                });
    }
}

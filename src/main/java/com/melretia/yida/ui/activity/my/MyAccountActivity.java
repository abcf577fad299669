/*
 * Shows the stored user's account balance in a list header and a paged list of account records
 * grouped by day. On creation it reads the user from preferences, builds the list with its header
 * and empty view, then requests the balance and page 1. Pull-to-refresh, load-more and the 10051
 * event change pageIndex and call initData again. Each response is applied only if its page still
 * equals pageIndex, so results from superseded requests are dropped. The activity registers for
 * events in onStart and unregisters in onDestroy.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.MyAccountAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.MyAccount;
import com.melretia.yida.bean.MyAccountList;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.DateUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Description: 我的账户
 */
public class MyAccountActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The two annotated views are filled by the binder; the header TextViews below are assigned in
     * loadView instead.
     */
    @BindView(R.id.rc_myaccount)
    RecyclerView mRcMyaccount;
    @BindView(R.id.srl_myaccount)
    SwipeRefreshLayout mSrlMyaccount;
    //头部布局
    TextView mTvAccountmoney;
    TextView mTvWithdrawcash;

    private User mUser;
    private String userId;
    private String userCode;
    private MyAccountAdapter mMyAccountAdapter;
    private LayoutInflater mInflate;
    private Intent mIntent;
    /**
     * List handed to the adapter in initView; a page-1 response clears and refills it.
     */
    private List<MyAccount> mMyAccounts = new ArrayList<>();
    /**
     * Page currently wanted; starts at 1 and is compared with each response's page to reject stale
     * ones.
     */
    private int pageIndex = 1;
    private User personInformation;
    private double balance;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_myaccount;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("我的账户").setBackgroundResource(R.color.text_007bfc);
        mInflate = LayoutInflater.from(mContext);
        // Must run before the requests below, which read userId and userCode from it.
        getUserInfo();
        // Must also precede the requests, since their callbacks use the adapter and
        // mTvAccountmoney, which loadView assigns.
        initView();
        checkInformation(userId, userCode);
        initData(userId, userCode, pageIndex);
    }

    private void loadView() {
        // The parent is passed only for layout params; attachToRoot is false because the adapter
        // owns the header.
        View viewhead = mInflate.inflate(R.layout.myaccount_head, (ViewGroup) mRcMyaccount.getParent(), false);
        mMyAccountAdapter.addHeaderView(viewhead);
        mTvAccountmoney = viewhead.findViewById(R.id.tv_accountmoney);
        mTvWithdrawcash = viewhead.findViewById(R.id.tv_withdrawcash);
        mTvWithdrawcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(mContext, WithdrawCashOneActivity.class);
                startActivity(mIntent);
            }
        });
    }

    private void initView() {
        mRcMyaccount.setLayoutManager(new LinearLayoutManager(mContext));
        mMyAccountAdapter = new MyAccountAdapter(mMyAccounts, mContext);
        mRcMyaccount.setAdapter(mMyAccountAdapter);
        loadView();
        mMyAccountAdapter.openLoadAnimation();
        mMyAccountAdapter.setOnLoadMoreListener(this);
        mSrlMyaccount.setOnRefreshListener(this);
        // The empty layout is what the adapter shows when there are no records.
        mMyAccountAdapter.setEmptyView(mInflate.inflate(R.layout.layout_empty, (ViewGroup) mRcMyaccount.getParent(), false));
        //开始下拉刷新
        mSrlMyaccount.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the spinner appears once the layout is ready; it is turned off when a
                // page response arrives.
                mSrlMyaccount.setRefreshing(true);
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // If no user is stored, userId and userCode stay null and are sent that way in both
        // requests.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            userId = mUser.getUid();
            userCode = mUser.getUcode();
        }
    }

    /**
     * 消费记录
     */
    private void initData(String uid, String ucode, final int page) {
        HttpClient.getIns().createService(MyService.class).myAccount(uid, ucode, page)
                .enqueue(new MyCallback<MyAccountList>() {
                    @Override
                    public void onSucc(Response<MyAccountList> response) {
                        // If a user loads page 2 and then pulls to refresh, pageIndex becomes 1,
                        // so a late page-2 reply (2 != 1) is ignored.
                        if (page != pageIndex) {
                            return;
                        }
                        mSrlMyaccount.setRefreshing(false);
                        MyAccountList data = response.body().getData();
                        List<MyAccount> lists = data.getLists();
                        // A missing list is treated as empty, so page 1 then clears the records.
                        if (lists == null) {
                            lists = new ArrayList<MyAccount>();
                        }
                        List<String> time = new ArrayList<String>();
                        Log.i("test", lists.toString() + "消费记录");
                        data.getLists();
                        // Page 1 replaces the records and drops any end-of-list footer; later
                        // pages append.
                        if (pageIndex == 1) {
                            mMyAccountAdapter.removeAllFooterView();
                            mMyAccounts.clear();
                            mMyAccounts.addAll(lists);
                            //为Item分类
                            if (lists != null && lists.size() > 0) {
                                // The first record of each yyyy.MM.dd day gets type 1 and later
                                // records of that day type 2; for days A, A, B the types are 1, 2,
                                // 1.
                                for (int i = 0; i < mMyAccounts.size(); i++) {
                                    if (i == 0) {
                                        time.add(DateUtils.timeStampmomth(mMyAccounts.get(i).getCtime(), "yyyy.MM.dd"));
                                        mMyAccounts.get(i).setItemType(1);
                                    } else if (time.contains(DateUtils.timeStampmomth(mMyAccounts.get(i).getCtime(), "yyyy.MM.dd"))) {
                                        mMyAccounts.get(i).setItemType(2);
                                    } else {
                                        time.add(DateUtils.timeStampmomth(mMyAccounts.get(i).getCtime(), "yyyy.MM.dd"));
                                        mMyAccounts.get(i).setItemType(1);
                                    }
                                }
                            }
                            mMyAccountAdapter.setNewData(mMyAccounts);
                            // Load-more is enabled only while the server reports more pages, using
                            // its page size.
                            if (data.getPageIndex() < data.getPageAll()) {
                                mMyAccountAdapter.openLoadMore(data.getPageSize(), true);
                            }
                        } else {
                            mMyAccountAdapter.addData(lists);
                            //为Item分类
                            if (lists != null && lists.size() > 0) {
                                // The loop starts at index 0 with an empty time list, so types are
                                // recomputed across every record in mMyAccounts, not only the new
                                // page.
                                for (int i = 0; i < mMyAccounts.size(); i++) {
                                    if (i == 0) {
                                        time.add(DateUtils.timeStampmomth(mMyAccounts.get(i).getCtime(), "yyyy.MM.dd"));
                                        mMyAccounts.get(i).setItemType(1);
                                    } else if (time.contains(DateUtils.timeStampmomth(mMyAccounts.get(i).getCtime(), "yyyy.MM.dd"))) {
                                        mMyAccounts.get(i).setItemType(2);
                                    } else {
                                        time.add(DateUtils.timeStampmomth(mMyAccounts.get(i).getCtime(), "yyyy.MM.dd"));
                                        mMyAccounts.get(i).setItemType(1);
                                    }
                                }
                            }
                            // On the last page, load-more is ended and a not_loading footer is
                            // added; the next page-1 load removes it.
                            if (data.getPageIndex() < data.getPageAll()) {
                                mMyAccountAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mMyAccountAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = mInflate.inflate(R.layout.not_loading, (ViewGroup) mRcMyaccount.getParent(), false);
                                mMyAccountAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        if (page != pageIndex) {
                            return;
                        }
                        mSrlMyaccount.setRefreshing(false);
                        // A failed later page rolls pageIndex back. For example, if page 3 fails,
                        // pageIndex returns to 2, so the next load-more asks for page 3 again.
                        if (page > 1) {
                            pageIndex--;
                            mMyAccountAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    /**
     * 检查用户信息获取余额
     */
    public void checkInformation(String uid, String ucode) {
        HttpClient.getIns().createService(MyService.class).checkInformation(uid, ucode)
                .enqueue(new MyCallback<User>() {
                    @Override
                    public void onSucc(Response<User> response) {
                        personInformation = response.body().getData();
                        if (personInformation != null) {
                            // The balance arrives as a string; parseDouble throws
                            // NumberFormatException for null or non-numeric text. The pattern
                            // keeps two decimals and at least one integer digit, so 5 shows as
                            // 5.00 and 0.5 as 0.50.
                            balance = Double.parseDouble(personInformation.getBalance());
                            DecimalFormat decimal = new DecimalFormat("######0.00");
                            mTvAccountmoney.setText(decimal.format(balance));
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // A failed balance request only shows a toast; the header keeps its
                        // previous text.
                        ToastUtils.show(mContext, message);
                    }
                });
    }

    /**
     * Delivered on the main thread because it updates views; what 10051 reloads is the balance and
     * the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Only what value 10051 is handled; any other message is ignored.
        switch (message.what) {
            case 10051:
                checkInformation(userId, userCode);
                // Reset before the request so the page-1 reply matches pageIndex and replaces the
                // list.
                pageIndex = 1;
                initData(userId, userCode, pageIndex);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible, so the check keeps registration
        // single.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only on destroy means events are still received while the activity is
        // stopped in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so the reply replaces the list instead of appending.
        pageIndex = 1;
        initData(userId, userCode, pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so the reply passes the page check; onFail undoes this if
        // the request fails.
        pageIndex++;
        initData(userId, userCode, pageIndex);
    }
}

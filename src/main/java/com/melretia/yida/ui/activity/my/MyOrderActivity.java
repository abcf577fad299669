/*
 * Shows the user's orders as a paged, pull-to-refresh list filtered by one of four tabs, and runs
 * the actions offered on each row. onCreateActivity wires the screen in a fixed order;
 * setTabSelection then highlights the tab in mType and calls initData, which fetches page
 * mPageIndex into mFristOrders, the list the adapter shows. Tab clicks, refresh, load-more, the
 * four order actions on success and EventBus messages 10033 and 10034 all reload through
 * setTabSelection, so mType and mPageIndex are the state each reload reads. Row clicks open a
 * screen chosen by order type and status; button clicks act on the button's label.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.OrderFristAdapter;
import com.melretia.yida.alipay.AliPay;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.FristOrder;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.SecondOrder;
import com.melretia.yida.bean.ShoppingCarOrder;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.mall.LogisticsStatusActivity;
import com.melretia.yida.ui.activity.shopcart.PaySuccessActivity;
import com.melretia.yida.utils.DialogUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import simcpux.WeChatPay;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Tab values: each is both the type sent to orderList and a possible orderstate intent extra;
     * setTabSelection highlights the all tab for any value other than 1, 2 or 3.
     */
    public static final int TYPE_ORDER = 0;//全部
    public static final int TYPE_WAITPAY = 1;//待付款
    public static final int TYPE_PAIED = 2;//已付款
    public static final int TYPE_WAITCOMMENT = 3;//待评论
    private TextView mTvSearch;
    private TextView mBtnSerch;
    private TextView mTvAll;            //全部
    private View mViewAll;
    private TextView mTvWaitPay;    //待付款
    private View mViewWaitPay;
    private TextView mTvPaied;          //已付款
    private View mViewPaied;
    private TextView mTvGoComment;//待评论
    private View mViewGoComment;
    private LinearLayout mLlWaitPay;//待付款
    private LinearLayout mLlPaied;//已付款
    private LinearLayout mLlGoComment;//待评论
    /**
     * Current tab, read from the intent in initView and replaced by tab clicks; every reload
     * passes it to initData.
     */
    private int mType;
    /**
     * Backing list handed to the adapter in initView; a page-1 response clears and refills it in
     * place, and the click handlers read it by the clicked position, so it must stay the list the
     * adapter displays.
     */
    private List<FristOrder> mFristOrders = new ArrayList<>();
    private LinearLayout mLlAll;
    /**
     * Reused for each screen this activity starts, so only the latest Intent is held.
     */
    private Intent mIntent;
    private String titleSearch;
    private LayoutInflater mInflater;
    private String mUserId;
    private String mUserCode;
    private OrderFristAdapter mOrderFristAdapter;
    /**
     * Page to request. Tab clicks, refresh and successful actions reset it to 1, load-more raises
     * it before requesting, and a failed later page lowers it again in initData's onFail.
     */
    private int mPageIndex = 1;//当前页，默认为1
    /**
     * Null when nothing is stored under key_user_info; mUserId and mUserCode then stay null and
     * are passed as null to every service call.
     */
    private User mUser;

    /**
     * Not private so the MyOrderActivity$$ViewBinder in this package can assign it directly by id;
     * unbinding sets it back to null.
     */
    @BindView(R.id.rc_orderlist)
    RecyclerView mRcOrderlist;
    @BindView(R.id.sfl_orderlist)
    SwipeRefreshLayout mSflOrderlist;
    /**
     * Set on each row or button click and read later by the cancel dialog's callback, so it holds
     * the most recently clicked order.
     */
    private String orderId;//订单id
    /**
     * Copied from the clicked order; payType branches on this field, which matches the payway
     * argument it is called with.
     */
    private String mPayway;
    private String sname;
    /**
     * Sent as the type extra when opening LogisticsStatusActivity.
     */
    private String logisticsStatus = "1";//物流状态
    @Override
    public int getLayoutRes() {
        return R.layout.activity_myorder;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("我的订单");
        // Runs first so mUserId and mUserCode are set before any request, and so mInflater exists
        // before initData can add a footer.
        getUserInfo();//Sp获取数据
        hiddenKeyBoard();
        // Must come before orderTypeClick, itemClick and the adapter calls below: it creates
        // mOrderFristAdapter, finds the tab views and reads mType, which those calls and
        // setTabSelection use.
        initView();//初始化控件
        orderTypeClick();//dingtai切换
        itemClick();//条目点击事件
        mOrderFristAdapter.setOnLoadMoreListener(this);
        mOrderFristAdapter.openLoadAnimation();
        mSflOrderlist.setOnRefreshListener(this);//下拉刷新
        // Deferred through the view's message queue so the spinner is set once the layout is
        // attached; both callbacks of initData turn it off again.
        mSflOrderlist.post(new Runnable() {
            @Override
            public void run() {
                mSflOrderlist.setRefreshing(true);
            }
        });
        // First load: mPageIndex is still 1 here, so the response takes the replace path.
        setTabSelection(mType);//页面切换
        orderBTNOption();
        // The check avoids registering twice, which EventBus rejects with an exception; onDestroy
        // undoes this registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void initView() {
        // Falls back to TYPE_ORDER when the caller passes no orderstate extra.
        mType = getIntent().getIntExtra("orderstate", TYPE_ORDER);
        mRcOrderlist.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets mFristOrders itself; the page-1 path later passes that same list to
        // setNewData.
        mOrderFristAdapter = new OrderFristAdapter(R.layout.item_fristorder, mFristOrders, mContext);
        mRcOrderlist.setAdapter(mOrderFristAdapter);
        mTvSearch = findViewById(R.id.tv_search);
        mBtnSerch = findViewById(R.id.btn_search);
        mLlAll = findViewById(R.id.ll_all);
        mTvAll = findViewById(R.id.tv_all);
        mViewAll = findViewById(R.id.view_all);
        mLlWaitPay = findViewById(R.id.ll_waitpay);
        mTvWaitPay = findViewById(R.id.tv_waitpay);
        mViewWaitPay = findViewById(R.id.view_waitpay);
        mLlPaied = findViewById(R.id.ll_paied);
        mTvPaied = findViewById(R.id.tv_paied);
        mViewPaied = findViewById(R.id.view_paied);
        mLlGoComment = findViewById(R.id.ll_evaluate);
        mTvGoComment = findViewById(R.id.tv_evaluate);
        mViewGoComment = findViewById(R.id.view_evaluate);
        // Default underline on the all tab; setTabSelection redraws all four from mType right
        // after.
        mViewAll.setVisibility(View.VISIBLE);
        mViewWaitPay.setVisibility(View.GONE);
        mViewPaied.setVisibility(View.GONE);
        mViewGoComment.setVisibility(View.GONE);
    }

    /**
     * Sp获取数据
     */
    private void getUserInfo() {
        // Created here for the end-of-list footer that initData inflates.
        mInflater = LayoutInflater.from(mContext);
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            mUserId = mUser.getUid();
            mUserCode = mUser.getUcode();
        }
    }

    /**
     * 顶部切换
     */
    private void orderTypeClick() {
        // Captured at setup but replaced with fresh text on each search click before use.
        titleSearch = mTvSearch.getText().toString().trim();
        mLlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab click resets the page to 1 so initData replaces the list instead of
                // appending to the previous tab's orders.
                mType = TYPE_ORDER;
                mPageIndex = 1;
                setTabSelection(mType);
            }
        });
        mLlWaitPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = TYPE_WAITPAY;
                mPageIndex = 1;
                setTabSelection(mType);
            }
        });
        mLlPaied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = TYPE_PAIED;
                mPageIndex = 1;
                setTabSelection(mType);
            }
        });
        mLlGoComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = TYPE_WAITCOMMENT;
                mPageIndex = 1;
                setTabSelection(mType);
            }
        });
        mBtnSerch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleSearch = mTvSearch.getText().toString().trim();
                // Empty input shows a toast and opens nothing; trim runs first, so text of only
                // spaces counts as empty.
                if (!TextUtils.isEmpty(titleSearch)) {
                    mIntent = new Intent(mContext, OrderSearchActivity.class);
                    mIntent.putExtra("title", titleSearch);
                    startActivity(mIntent);
                } else {
                    ToastUtils.show(mContext, "请您输入搜索内容");
                }
            }
        });
    }

    /**
     * 根据类型请求接口
     *
     * @param type 类型
     */
    private void initData(int type, final int page) {
        // Fetches one page of orders for a tab. A page-1 response replaces the list; a later page
        // is appended only while page still equals mPageIndex, so a response made stale by a
        // refresh is dropped. Example: load-more sends page 2, the user pulls to refresh
        // (mPageIndex back to 1), and the page-2 response then matches neither branch, so only the
        // spinner stops.
        MyService myServer = HttpClient.getIns().createService(MyService.class);
        myServer.orderList(mUserId, mUserCode, type, page).enqueue(new MyCallback<ResultList<FristOrder>>() {
                                                                             @Override
                                                                             public void onSucc(Response<ResultList<FristOrder>> response) {
                                                                                 mSflOrderlist.setRefreshing(false);
                                                                                 // The result carries the rows in lists plus
                                                                                 // pageIndex, pageAll and pageSize, which drive the
                                                                                 // paging below.
                                                                                 ResultList<FristOrder> paiedList = response.body().getData();
                                                                                 if (page == 1) {//第一页
                                                                                     // Drops the end-of-list footer from an earlier last
                                                                                     // page so a fresh first page can be paged again.
                                                                                     mOrderFristAdapter.removeAllFooterView();
                                                                                     mFristOrders.clear();
                                                                                     mFristOrders.addAll(paiedList.lists);
                                                                                     mOrderFristAdapter.setNewData(mFristOrders);
                                                                                     // Load-more is opened only when more pages exist:
                                                                                     // pageIndex 1 of pageAll 3 opens it with pageSize,
                                                                                     // while pageAll 1 leaves it off.
                                                                                     if (paiedList.pageIndex < paiedList.pageAll) {//总页数大于当前也
                                                                                         mOrderFristAdapter.openLoadMore(paiedList.pageSize, true);
                                                                                     }
                                                                                 } else if (page == mPageIndex) {//其他页
                                                                                     // Later pages are appended, keeping the rows already
                                                                                     // loaded.
                                                                                     mOrderFristAdapter.addData(paiedList.lists);
                                                                                     if (paiedList.pageIndex < paiedList.pageAll) {//总页数大于当前也
                                                                                         // More pages remain, so load-more stays enabled for
                                                                                         // the next request.
                                                                                         mOrderFristAdapter.notifyDataChangedAfterLoadMore(true);
                                                                                     } else {
                                                                                         // Last page reached: load-more is turned off and a
                                                                                         // not_loading footer is added; inflating with the
                                                                                         // refresh layout's parent and false gives layout
                                                                                         // params without attaching the view there.
                                                                                         mOrderFristAdapter.notifyDataChangedAfterLoadMore(false);
                                                                                         View view = mInflater.inflate(R.layout.not_loading, (ViewGroup) mSflOrderlist.getParent(), false);
                                                                                         mOrderFristAdapter.addFooterView(view);
                                                                                     }
                                                                                 }
                                                                                 Log.i("test", "数据" + mFristOrders.toString());
                                                                             }

                                                                             @Override
                                                                             public void onFail(String message) {
                                                                                 ProgressUtils.dismiss();
                                                                                 mSflOrderlist.setRefreshing(false);
                                                                                 // Only a failed later page that is still current is
                                                                                 // rolled back: if page 3 fails, mPageIndex goes from
                                                                                 // 3 to 2 so the next load-more asks for 3 again. A
                                                                                 // failed first page only stops the spinner.
                                                                                 if (page > 1 && page == mPageIndex) {
                                                                                     mPageIndex--;
                                                                                     mOrderFristAdapter.notifyDataChangedAfterLoadMore(false);
                                                                                 }
                                                                             }
                                                                         }

        );
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 for the current tab.
        mPageIndex = 1;
        setTabSelection(mType);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. The success handler appends because the request
        // carries a page > 1.
        mPageIndex++;
        // If this page fails, initData's onFail steps mPageIndex back by one.
        setTabSelection(mType);
    }

    /**
     * 顶部mType
     *
     * @param type 订单类型
     */
    public void setTabSelection(int type) {
        // All four tabs are reset to the plain color with the underline hidden, then exactly one
        // is highlighted below.
        mTvAll.setTextColor(getResources().getColor(R.color.deep));
        mViewAll.setVisibility(View.GONE);
        mTvWaitPay.setTextColor(getResources().getColor(R.color.deep));
        mViewWaitPay.setVisibility(View.GONE);
        mTvPaied.setTextColor(getResources().getColor(R.color.deep));
        mViewPaied.setVisibility(View.GONE);
        mTvGoComment.setTextColor(getResources().getColor(R.color.deep));
        mViewGoComment.setVisibility(View.GONE);
        // The highlight follows mType while the request below uses type; every caller in this
        // class passes mType, so the two agree.
        if (mType == TYPE_WAITPAY) {
            mTvWaitPay.setTextColor(getResources().getColor(R.color.text_007bfc));
            mViewWaitPay.setVisibility(View.VISIBLE);
        } else if (mType == TYPE_PAIED) {
            mTvPaied.setTextColor(getResources().getColor(R.color.text_007bfc));
            mViewPaied.setVisibility(View.VISIBLE);
        } else if (mType == TYPE_WAITCOMMENT) {
            mTvGoComment.setTextColor(getResources().getColor(R.color.text_007bfc));
            mViewGoComment.setVisibility(View.VISIBLE);
        } else {
            mTvAll.setTextColor(getResources().getColor(R.color.text_007bfc));
            mViewAll.setVisibility(View.VISIBLE);
        }
        // Requests the page currently in mPageIndex, so callers set the page before calling: 1 to
        // reload, one more for load-more.
        initData(type, mPageIndex);
    }

    /**
     * 提醒发货
     *
     * @param uid      用户id
     * @param ucode    用户密钥
     * @param orderId 订单id
     */
    private void remindSend(String uid, String ucode, String orderId) {
        MyService myServer = HttpClient.getIns().createService(MyService.class);
        // Status 0 shows the message and reloads page 1; any other status shows the message only.
        // A null body or a network failure changes nothing on screen.
        myServer.remindSendGood(uid, ucode, orderId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getStatus() == 0) {
                    ToastUtils.show(mContext, body.getMsg());
                    mPageIndex = 1;
                    setTabSelection(mType);
                } else {
                    ToastUtils.show(mContext, body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * 取消订单
     *
     * @param uid      用户id
     * @param ucode    用户密钥
     * @param orderid 订单ID
     */
    private void cancelOrder(String uid, String ucode, String orderid) {
        // The progress dialog shown here is dismissed in both callbacks.
        ProgressUtils.show(mContext);
        MyService myServer = HttpClient.getIns().createService(MyService.class);
        myServer.cancelsOrder(uid, ucode, orderid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                BaseBean<String> cancel = response.body();
                // On a null body or a non-zero status the dialog closes without a message and the
                // list is not reloaded.
                if (cancel != null && cancel.getStatus() == 0) {
                    ToastUtils.show(mContext, cancel.getMsg());
                    mPageIndex = 1;
                    setTabSelection(mType);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                ProgressUtils.dismiss();
            }
        });
    }

    /**
     * 删除订单
     *
     * @param uid      用户id
     * @param ucode    用户密钥
     * @param orderid 订单id
     */
    private void deleteOrder(String uid, String ucode, String orderid) {
        MyService myServer = HttpClient.getIns().createService(MyService.class);
        // Same pattern as remindSend: status 0 reloads page 1 and shows the message, other
        // statuses only show it, and a null body or failure is ignored.
        myServer.delOrder(uid, ucode, orderid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getStatus() == 0) {
                    mPageIndex = 1;
                    setTabSelection(mType);
                    ToastUtils.show(mContext, body.getMsg());
                } else {
                    ToastUtils.show(mContext, body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * 确认收货
     *
     * @param uid      用户id
     * @param ucode    用户密钥
     * @param orderid 订单id
     */
    private void confirmOrder(String uid, String ucode, String orderid) {
        MyService myServer = HttpClient.getIns().createService(MyService.class);
        // Same flow as deleteOrder: status 0 shows the message and reloads page 1, any other
        // status only shows the server message.
        myServer.confirmOrder(uid, ucode, orderid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getStatus() == 0) {
                    ToastUtils.show(mContext, body.getMsg());
                    mPageIndex = 1;
                    setTabSelection(mType);
                } else {
                    ToastUtils.show(mContext, body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * 订单操作
     */
    private void orderBTNOption() {
        // Handles the two buttons on each row. The order's fields are read by position before the
        // switch, and the action is picked by comparing the button's displayed label with fixed
        // strings, so labels set elsewhere must match these literals exactly.
        mOrderFristAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                orderId = mFristOrders.get(i).getOrderid();
                // Requires a non-empty goods list, since the first item's poster is read for every
                // button click.
                String poster = mFristOrders.get(i).getGoods().get(0).getPoster();
                String orderType = mFristOrders.get(i).getOrdertype();
                mPayway = mFristOrders.get(i).getPayway();
                List<SecondOrder> evaleteGood = mFristOrders.get(i).getGoods();
                switch (view.getId()) {
                    case R.id.tv_rightbtn:
                        // view is the clicked button, so looking up its own id returns that same
                        // view.
                        TextView remindGood = view.findViewById(R.id.tv_rightbtn);
                        if (remindGood.getText().equals("提醒发货")) {
                            remindSend(mUserId, mUserCode, orderId);
                        } else if (remindGood.getText().equals("评价")) {
                            // Order types 9 and 10 open PublishEvaluateActivity with the whole
                            // goods list, which must be Serializable at runtime for the cast;
                            // other types open GoEvaluteActivity with only the first poster.
                            if (orderType.equals("9") || orderType.equals("10")) {
                                mIntent = new Intent(mContext, PublishEvaluateActivity.class);
                                mIntent.putExtra("orderId", orderId);
                                mIntent.putExtra("evaletegood", (Serializable) evaleteGood);
                                startActivity(mIntent);
                            } else {
                                mIntent = new Intent(mContext, GoEvaluteActivity.class);
                                mIntent.putExtra("orderId", orderId);
                                mIntent.putExtra("poster", poster);
                                startActivity(mIntent);
                            }
                        } else if (remindGood.getText().equals("删除订单")) {
                            deleteOrder(mUserId, mUserCode, orderId);
                        } else if (remindGood.getText().equals("确认收货")) {
                            confirmOrder(mUserId, mUserCode, orderId);
                        } else {//支付
                            payType(mUserId, mUserCode, orderId, mPayway);
                        }
                        break;
                    case R.id.tv_leftbtn:
                        TextView ckeckLogistics = view.findViewById(R.id.tv_leftbtn);
                        // Cancelling asks for confirmation first; the dialog callback reads
                        // orderId when the user confirms.
                        if (ckeckLogistics.getText().equals("取消订单")) {
                            DialogUtils.showDialog(mContext, "提示", "您确定取消该订单？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancelOrder(mUserId, mUserCode, orderId);
                                }
                            });
                        } else {
                            // Any other left-button label opens the logistics screen for this
                            // order.
                            mIntent = new Intent(mContext, LogisticsStatusActivity.class);
                            mIntent.putExtra("orderid", orderId);
                            mIntent.putExtra("poster", poster);
                            mIntent.putExtra("type", logisticsStatus);
                            startActivity(mIntent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 条目的点击事件
     */
    private void itemClick() {
        mOrderFristAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Chooses a screen from order type, then payment status. Types 1 to 7 and type 8
                // open their screens only for the listed statuses; type 10 opens
                // FictitiousDetailActivity whatever the status; any other type opens
                // WaitPayActivity for the listed statuses. Example: type 8 with status 20 opens
                // TrainWaitPayActivity, while type 8 with status 5 opens nothing.
                orderId = mFristOrders.get(i).getOrderid();
                String orderType = mFristOrders.get(i).getOrdertype();//订单类型
                mFristOrders.get(i).getGoods();
                String status = mFristOrders.get(i).getStatus();//付款状态
                if (orderType.equals("1") || orderType.equals("2") || orderType.equals("3") || orderType.equals("4") ||
                        orderType.equals("5") || orderType.equals("6") || orderType.equals("7")) {//虚拟商品
                    if (status.equals("0") || status.equals("1") || status.equals("2") || status.equals("3") ||
                            status.equals("4") || status.equals("20") || status.equals("21") || status.equals("30")) {//待付款订单
                        mIntent = new Intent(mContext, DummyWaitPayActivity.class);
                        mIntent.putExtra("orderId", orderId);
                        startActivity(mIntent);
                    }
                } else if (orderType.equals("8")) {//培训订单
                    if (status.equals("0") || status.equals("1") || status.equals("2") || status.equals("3") ||
                            status.equals("4") || status.equals("20") || status.equals("21") || status.equals("30")) {//待付款订单
                        mIntent = new Intent(mContext, TrainWaitPayActivity.class);
                        mIntent.putExtra("orderId", orderId);
                        startActivity(mIntent);
                    }
                }else if (orderType.equals("10")){//虚拟订单详情
                    mIntent = new Intent(mContext, FictitiousDetailActivity.class);
                    mIntent.putExtra("orderId", orderId);
                    startActivity(mIntent);
                } else {//其他商品普通订单
                    if (status.equals("0") || status.equals("1") || status.equals("2") || status.equals("3") ||
                            status.equals("4") || status.equals("20") || status.equals("21") || status.equals("30")) {//待付款订单
                        mIntent = new Intent(mContext, WaitPayActivity.class);
                        mIntent.putExtra("orderId", orderId);
                        startActivity(mIntent);
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the reload may touch views. Messages with what 10033 or
     * 10034 reset to page 1 and reload the current tab; all other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 10033:
                mPageIndex = 1;
                setTabSelection(mType);
                break;
            case 10034:
                mPageIndex = 1;
                setTabSelection(mType);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so EventBus stops delivering to this destroyed activity; the check skips the
        // call when no registration exists.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * @param uid     用户id
     * @param ucode   用户密钥
     * @param orderId 订单id
     * @param payway  支付类型
     */
    public void payType(String uid, String ucode, String orderId, String payway) {
        // Pays for one order. Payway 3 uses selfPayWay and, on success, posts an EventBus Message
        // with what 10047 and opens PaySuccessActivity; this activity's own handler ignores 10047.
        // Other payways call otherPayWay and hand the returned order to AliPay for 1 or WeChatPay
        // for 2; any other value only closes the progress dialog once the reply arrives.
        ProgressUtils.show(this.mContext);
        MyService orderService = HttpClient.getIns().createService(MyService.class);
        if (mPayway.equals("3")) {
            orderService.selfPayWay(uid, ucode, orderId, payway).enqueue(new MyCallback<BaseBean<String>>() {
                @Override
                public void onSucc(Response<BaseBean<String>> response) {
                    Log.i("test", response.body().getData().toString());
                    ProgressUtils.dismiss();
                    Message msg = new Message();
                    msg.what = 10047;
                    msg.obj = "jine";
                    EventBus.getDefault().post(msg);
                    ToastUtils.show(mContext, UiUtils.getString(R.string.buy_success));
                    Intent intent = new Intent(mContext, PaySuccessActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onFail(String message) {
                    ProgressUtils.dismiss();
                    Log.i("test", message);
                }
            });
        } else {
            orderService.otherPayWay(uid, ucode, orderId, payway).enqueue(new MyCallback<BaseBean<ShoppingCarOrder>>() {
                @Override
                public void onSucc(Response<BaseBean<ShoppingCarOrder>> response) {
                    ProgressUtils.dismiss();
                    ShoppingCarOrder data = response.body().getData();
                    Log.i("test", "订单id" + data.getOrderid() + "订单支付金额" + data.getPayamount() + "标题" + sname);
                    if (mPayway.equals("1")) {//支付宝支付
                        // AliPay gets the order id and getPayamount from the server's reply;
                        // success opens PaySuccessActivity, failure only shows the message.
                        AliPay aliPay = new AliPay(MyOrderActivity.this);
                        aliPay.setOrderid(data.getOrderid())
                                .setPrice(data.getPayamount())
                                .setTitle("购买商品")
                                .setAliPayCallBackListener(new AliPay.AliPayCallBackListener() {
                                    @Override
                                    public void onPaySuccess(int i, String s) {
                                        ToastUtils.show(mContext, s);
                                        Intent intent = new Intent(mContext, PaySuccessActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onPayFail(int i, String s) {
                                        ToastUtils.show(mContext, s);
                                    }
                                });
                        aliPay.pay();
                    } else if ("2".equals(mPayway)) {//微信支付
                        WeChatPay chatPay = new WeChatPay(mContext);
                        // WeChat receives getAmount parsed with Double.parseDouble, so it must
                        // hold a numeric string; a non-numeric value throws NumberFormatException.
                        chatPay.sendPayReq(data.getOrderid(), Double.parseDouble(data.getAmount()), data.getNotify());
                    }
                }

                @Override
                public void onFail(String message) {
                    ProgressUtils.dismiss();
                    Log.i("test", "错误信息" + message);
                }
            });
        }
    }

    @Override
    public void hiddenKeyBoard() {
        // Hides the soft keyboard using the focused view's window token; when nothing holds focus,
        // nothing happens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

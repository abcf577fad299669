/*
 * Shows the orders that match a search title passed in the launching intent, in a paged list with
 * pull-to-refresh and load-more. onCreateActivity reads the stored user, builds the list and its
 * click handlers, then requests page 1. Every later request goes through initData with mPageIndex,
 * which onRefresh resets to 1 and onLoadMoreRequested increments. A tap on a row's left or right
 * button is dispatched by the button's current label to a remind, evaluate, delete, confirm,
 * cancel, pay or logistics action, while a tap on the row opens a detail screen chosen by order
 * type and status. Row taps store the order id, shop name and payway in fields that later requests
 * and payment callbacks read, and successful remind, confirm, cancel and delete calls reload the
 * list from page 1.
 */
package com.melretia.yida.ui.activity.my;

import android.content.DialogInterface;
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
import com.melretia.yida.widget.RecycleViewDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import simcpux.WeChatPay;

/**
 * <p>说明: 订单模块--搜索订单</p>
 */
public class OrderSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.order_ordersearch)
    RecyclerView mOrderOrdersearch;
    @BindView(R.id.srl_ordersearch)
    SwipeRefreshLayout mSrlOrdersearch;
    /**
     * Backing list that the click handlers index by adapter position; initData clears and refills
     * it when page 1 arrives, and setNewData hands this same list to the adapter.
     */
    private List<FristOrder> mFristOrders = new ArrayList<>();
    private LayoutInflater mInflater;
    private OrderFristAdapter mOrderFristAdapter;
    /**
     * Page number of the newest request. It starts at 1, is reset by onRefresh, is incremented by
     * onLoadMoreRequested, and is stepped back by one when a later page fails.
     */
    private int mPageIndex = 1;
    private User mUser;
    /**
     * mUserId and mUserCode stay null when no user is stored, and are passed unchanged to every
     * request.
     */
    private String mUserId;
    private String mUserCode;
    /**
     * orderId, sname and mPayway hold the values of the last row tapped; dialog and payment
     * callbacks read them after the tap, so a later tap changes what a pending callback uses.
     */
    private String orderId;
    private Intent mIntent;
    private String sname;
    private String title;
    /**
     * Fixed value passed as the type extra to the logistics screen.
     */
    private String logisticsStatus="1";
    private String       mPayway;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ordersearch;
    }


    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("搜索结果");
        // geUserInfo must run before initData so that the ids are set. initView must run before
        // the two listener methods because it creates the adapter they register on, and it also
        // reads title, which initData sends as the search term.
        geUserInfo();
        initView();
        itemChildClick();
        itemClickOpertion();
        initData(mUserId, mUserCode, mPageIndex, title);
    }


    private void initView() {
        // If the intent has no title extra, this is null and is still passed as the name argument
        // of every search request.
        title = getIntent().getStringExtra("title");
        mInflater = LayoutInflater.from(mContext);
        mSrlOrdersearch.setOnRefreshListener(this);
        mOrderOrdersearch.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderOrdersearch.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 30, 0));
        mOrderFristAdapter = new OrderFristAdapter(R.layout.item_fristorder, mFristOrders, mContext);
        mOrderOrdersearch.setAdapter(mOrderFristAdapter);
        mOrderFristAdapter.openLoadAnimation();
        mOrderFristAdapter.setOnLoadMoreListener(this);
        mSrlOrdersearch.setOnRefreshListener(this);
        // The refreshing state is posted to the view's queue so it is applied once the view is
        // attached; the spinner shows while the first page loads, and initData turns it off.
        mSrlOrdersearch.post(new Runnable() {
            @Override
            public void run() {
                mSrlOrdersearch.setRefreshing(true);
            }
        });
    }

    private void geUserInfo() {
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        // With no stored user, the ids stay null.
        if (mUser != null) {
            mUserId = mUser.getUid();
            mUserCode = mUser.getUcode();
        }
    }

    /**
     * The action is chosen by the button's visible text, not by order state, so the labels the
     * adapter shows and the strings compared here must match exactly.
     */
    private void itemChildClick() {
        mOrderFristAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // Row values are captured before branching. The first good's poster is read every
                // time, so each order is expected to carry at least one good.
                orderId = mFristOrders.get(i).getOrderid();
                String s = mFristOrders.get(i).getGoods().get(0).getPoster();
                String ordertype = mFristOrders.get(i).getOrdertype();
                mPayway = mFristOrders.get(i).getPayway();
                 sname = mFristOrders.get(i).getSname();
                List<SecondOrder> evaleteGood = mFristOrders.get(i).getGoods();
                switch (view.getId()) {
                    case R.id.tv_rightbtn:
                        TextView remindGood = view.findViewById(R.id.tv_rightbtn);
                        // Right button: 提醒发货 sends a ship reminder, 评价 opens an evaluation screen,
                        // 删除订单 deletes, 确认收货 confirms receipt, and any other label starts payment
                        // with the row's payway.
                        if (remindGood.getText().equals("提醒发货")) {
                            remindSend(mUserId, mUserCode, orderId);

                        } else if (remindGood.getText().equals("评价")) {
                            // Order types 9 and 10 pass the whole goods list, which the cast
                            // requires to be Serializable, to PublishEvaluateActivity; every other
                            // type passes only the first good's poster to GoEvaluteActivity.
                            if (ordertype.equals("9") || ordertype.equals("10")) {
                                mIntent = new Intent(mContext, PublishEvaluateActivity.class);
                                mIntent.putExtra("orderId", orderId);
                                mIntent.putExtra("evaletegood", (Serializable) evaleteGood);
                                startActivity(mIntent);
                            } else {
                                mIntent = new Intent(mContext, GoEvaluteActivity.class);
                                mIntent.putExtra("orderId", orderId);
                                mIntent.putExtra("poster", s);
                                startActivity(mIntent);
                            }
                        } else if(remindGood.getText().equals("删除订单")){
                            deleteOrder(mUserId,mUserCode,orderId);
                        }else if(remindGood.getText().equals("确认收货")){
                            confirmOrder(mUserId,mUserCode,orderId);
                        }else{
                            payType(mUserId,mUserCode,orderId,mPayway);
                        }
                        break;
                    case R.id.tv_leftbtn:
                        TextView ckeckLogistics = view.findViewById(R.id.tv_leftbtn);
                        // Left button: 取消订单 asks for confirmation before cancelling, and any other
                        // label opens the logistics screen for the order.
                        if (ckeckLogistics.getText().equals("取消订单")) {
                            DialogUtils.showDialog(mContext, "提示", "您确定取消该订单？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // orderId is read when the dialog button is clicked, so it
                                    // belongs to whichever row was tapped last by then.
                                    cancelOrder(mUserId, mUserCode, orderId);
                                }
                            });
                        } else {
                            mIntent = new Intent(mContext, LogisticsStatusActivity.class);
                            mIntent.putExtra("orderid", orderId);
                            mIntent.putExtra("poster", s);
                            mIntent.putExtra("type", logisticsStatus);
                            startActivity(mIntent);
                        }
                        break;
                }

            }

        });
    }

    /**
     * Branching reads the field mPayway; the right-button handler sets it from the same row just
     * before passing it as payway, so on that path the field and the argument agree. Payway 3 is
     * settled by one server call. Other payways first fetch an order summary and then hand it to
     * AliPay for 1 or to WeChatPay for 2.
     */
    public void payType(String uid,String ucode,String orderid,String payway){
        // Every callback of both requests dismisses this progress dialog.
        ProgressUtils.show(mContext);
        final MyService myServer = HttpClient.getIns().createService(MyService.class);
        // selfPayWay returns a plain string. otherPayWay returns a ShoppingCarOrder carrying the
        // id, the amounts and the notify value that the payment helpers need.
        if(mPayway.equals("3")){
            myServer.selfPayWay(uid,ucode,orderid,payway).enqueue(new MyCallback<BaseBean<String>>() {
                @Override
                public void onSucc(Response<BaseBean<String>> response) {
                    Log.i("test",response.body().getData().toString());
                    ProgressUtils.dismiss();
                    // A Message with what 10047 and obj "jine" is posted on the default EventBus
                    // to its subscribers before the success screen opens.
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
                    Log.i("test",message);
                }
            });
        }else {
            myServer.otherPayWay(uid,ucode,orderid,payway).enqueue(new MyCallback<BaseBean<ShoppingCarOrder>>() {
                @Override
                public void onSucc(Response<BaseBean<ShoppingCarOrder>> response) {
                    ProgressUtils.dismiss();
                    ShoppingCarOrder data = response.body().getData();
                    // For a payway other than 1 or 2, the dialog is dismissed and nothing more
                    // happens.
                    if(mPayway.equals("1")){
                        AliPay aliPay = new AliPay(OrderSearchActivity.this);
                        // AliPay gets the server's payamount and the tapped row's sname as title;
                        // success opens PaySuccessActivity, and failure only shows the message.
                        aliPay.setOrderid(data.getOrderid())
                                .setPrice(data.getPayamount())
                                .setTitle(sname)
                                .setAliPayCallBackListener(new AliPay.AliPayCallBackListener() {
                                    @Override
                                    public void onPaySuccess(int status, String msg) {
                                        ToastUtils.show(mContext, msg);
                                        Intent intent = new Intent(mContext, PaySuccessActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onPayFail(int status, String msg) {
                                        ToastUtils.show(mContext, msg);
                                    }
                                });
                        aliPay.pay();
                    }else if("2".equals(mPayway)){
                        WeChatPay chatPay = new WeChatPay(OrderSearchActivity.this);
                        // The amount string is parsed with Double.parseDouble, for example "12.50"
                        // becomes 12.5, and is sent together with the order id and the notify
                        // value.
                        chatPay.sendPayReq(data.getOrderid(),Double.parseDouble(data.getAmount()),data.getNotify());
                    }
                }

                @Override
                public void onFail(String message) {
                    ProgressUtils.dismiss();
                    Log.i("test","错误信息"+message);
                }
            });

        }
    }

    /**
     * Runs without a progress dialog. A null body or a transport failure leaves the screen as it
     * is; status 0 reloads from page 1 and shows 确认收货成功, and any other status shows the server's
     * message.
     */
    private void confirmOrder(String uid, String ucode, String orderid) {
        final MyService myService = HttpClient.getIns().createService(MyService.class);
        Call<BaseBean<String>> baseBeanCall = myService.confirmOrder(uid, ucode, orderid);
        baseBeanCall.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> stringBaseBean = response.body();
                if (stringBaseBean == null) {
                    return;
                }
                if (stringBaseBean.getStatus() == 0) {
                    onRefresh();
                    ToastUtils.show(mContext, "确认收货成功");

                } else {
                    ToastUtils.show(mContext, stringBaseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });

    }

    /**
     * Chooses the detail screen by ordertype: 1 to 7 go to DummyWaitPayActivity, 8 to
     * TrainWaitPayActivity, 10 to FictitiousDetailActivity, and every other type, 9 included, to
     * WaitPayActivity.
     */
    private void itemClickOpertion() {
        mOrderFristAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                orderId = mFristOrders.get(i).getOrderid();
                String ordertype = mFristOrders.get(i).getOrdertype();
                List<SecondOrder> goods = mFristOrders.get(i).getGoods();
                sname = mFristOrders.get(i).getSname();
                String status = mFristOrders.get(i).getStatus();
                if (ordertype.equals("1") || ordertype.equals("2") || ordertype.equals("3") || ordertype.equals("4") || ordertype.equals("5") || ordertype.equals("6") || ordertype.equals("7")) {
                    // Apart from type 10, a screen opens only for status 0, 1, 2, 3, 4, 20, 21 or
                    // 30; for example, type 8 with status 5 does nothing.
                    if (status.equals("0")||status.equals("1")||status.equals("2")||status.equals("3")||status.equals("4")||status.equals("20")||status.equals("21")||status.equals("30")) {
                        mIntent = new Intent(mContext, DummyWaitPayActivity.class);
                        mIntent.putExtra("orderId", orderId);
                        startActivity(mIntent);
                    }

                }else if (ordertype.equals("8")){
                    if (status.equals("0")||status.equals("1")||status.equals("2")||status.equals("3")||status.equals("4")||status.equals("20")||status.equals("21")||status.equals("30")) {
                        mIntent = new Intent(mContext, TrainWaitPayActivity.class);
                        mIntent.putExtra("orderId", orderId);
                        startActivity(mIntent);
                    }
                }else if (ordertype.equals("10")) {
                    mIntent = new Intent(mContext, FictitiousDetailActivity.class);
                    mIntent.putExtra("orderId", orderId);
                    startActivity(mIntent);
                } else {
                    if (status.equals("0")||status.equals("1")||status.equals("2")||status.equals("3")||status.equals("4")||status.equals("20")||status.equals("21")||status.equals("30")) {
                        mIntent = new Intent(mContext, WaitPayActivity.class);
                        mIntent.putExtra("orderId", orderId);
                        startActivity(mIntent);
                    }
                }
            }
        });

    }


    /**
     * The page argument decides whether the result replaces the rows or is appended; a later page
     * that is no longer current is dropped.
     */
    private void initData(String uid, String ucode, final int page, String name) {
        // Both callbacks dismiss this dialog and stop the pull-to-refresh spinner.
        ProgressUtils.show(mContext);
        final MyService myServer = HttpClient.getIns().createService(MyService.class);
        Call<ResultList<FristOrder>> resultListCall = myServer.searchOrderList(uid, ucode, page, name);
        resultListCall.enqueue(new MyCallback<ResultList<FristOrder>>() {
            @Override
            public void onSucc(Response<ResultList<FristOrder>> response) {
                ProgressUtils.dismiss();
                mSrlOrdersearch.setRefreshing(false);
                ResultList<FristOrder> onNext = response.body().getData();
                // Page 1 replaces everything: the end-of-list footer from an earlier pass is
                // removed, the list is refilled, and load-more is enabled with the server's
                // pageSize only while more pages exist. For example, pageIndex 1 of pageAll 3
                // enables it.
                if (page == 1) {
                    mOrderFristAdapter.removeAllFooterView();
                    mFristOrders.clear();
                    mFristOrders.addAll(onNext.lists);
                    mOrderFristAdapter.setNewData(mFristOrders);
                    if (onNext.pageIndex < onNext.pageAll) {
                        mOrderFristAdapter.openLoadMore(onNext.pageSize, true);
                    }
                } else if (page == mPageIndex) {
                    mOrderFristAdapter.addData(onNext.lists);
                    if (onNext.pageIndex < onNext.pageAll) {
                        mOrderFristAdapter.notifyDataChangedAfterLoadMore(true);
                    } else {
                        // On the last page, load-more is closed and a not_loading footer is added,
                        // which the next page 1 result removes.
                        mOrderFristAdapter.notifyDataChangedAfterLoadMore(false);
                        // Inflated against the refresh layout's parent for its layout params
                        // without attaching it, since the adapter takes it as a footer.
                        View inflate = mInflater.inflate(R.layout.not_loading, (ViewGroup) mSrlOrdersearch.getParent(), false);
                        mOrderFristAdapter.addFooterView(inflate);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                ProgressUtils.dismiss();
                mSrlOrdersearch.setRefreshing(false);
                // Only a failed later page that is still current rolls back; for example, page 3
                // failing sets mPageIndex to 2, so the next load-more asks for page 3 again. A
                // failed page 1 leaves the list as it was.
                if (page > 1 && page == mPageIndex) {
                    mPageIndex--;
                    mOrderFristAdapter.notifyDataChangedAfterLoadMore(false);
                }
            }


        });
    }

    @Override
    public void onRefresh() {
        // Resetting first makes initData treat the result as page 1 and discard any load-more
        // result still in flight.
        mPageIndex = 1;
        initData(mUserId, mUserCode, mPageIndex, title);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incrementing before the request makes the response match page == mPageIndex.
        mPageIndex++;
        initData(mUserId, mUserCode, mPageIndex, title);
    }

    /**
     * On status 0 the server's message is shown and the list reloads; on any other status only the
     * message is shown, and a null body or a transport failure changes nothing.
     */
    private void remindSend(String uid, String ucode, String orderid) {
        ProgressUtils.dismiss();
        final MyService service = HttpClient.getIns().createService(MyService.class);
        service.remindSendGood(uid, ucode, orderid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> remind = response.body();
                if (remind == null) {
                    return;
                }
                if (remind.getStatus() == 0) {
                    ProgressUtils.dismiss();
                    ToastUtils.show(mContext, remind.getMsg());
                    onRefresh();
                } else {
                    ToastUtils.show(mContext, remind.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
            }
        });

    }

    /**
     * Reached from the cancel confirmation dialog. The progress dialog is dismissed on both
     * response and failure, and status 0 reloads the list after showing the server's message.
     */
    private void cancelOrder(String uid, String ucode, String orderid) {
        ProgressUtils.show(mContext);
        final MyService myServer = HttpClient.getIns().createService(MyService.class);
        myServer.cancelsOrder(uid, ucode, orderid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                BaseBean<String> cancel = response.body();
                if (cancel == null) {
                    return;
                }
                if (cancel.getStatus() == 0) {
                    ToastUtils.show(mContext, cancel.getMsg());
                    onRefresh();
                } else {
                    ToastUtils.show(mContext, cancel.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                ProgressUtils.dismiss();
            }
        });
    }

    /**
     * Only a non-null body with status 0 shows 删除成功 and reloads the list; every other outcome
     * gives no feedback.
     */
    private void deleteOrder(String uid, String ucode, String orderid) {
        MyService myServer = HttpClient.getIns().createService(MyService.class);
        Call<BaseBean<String>> baseBeanCall = myServer.delOrder(uid, ucode, orderid);
        baseBeanCall.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> stringBaseBean = response.body();
                if(stringBaseBean != null && stringBaseBean.getStatus() == 0){
                    ToastUtils.show(mContext,"删除成功");
                    onRefresh();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

}

/*
 * Shows the user's collected products in a paged, pull-to-refresh list whose rows can be swiped
 * open to cancel a collection. onCreateFragment first reads the stored user and inflater, requests
 * page 1, then wires the list, adapter and swipe handler. onRefresh, onLoadMoreRequested, a
 * successful cancel and an EventBus message all reset or move the shared pageIndex field and call
 * initData, whose callback replaces or appends to mProducts, the list the adapter displays. The
 * swipe listener is attached only between onResume and onPause, and the EventBus subscription
 * lasts from onStart to onDestroy.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.ProductAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.MyCollection;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.i.RecyclerTouchListener;
import com.melretia.yida.utils.DialogUtils;
import com.melretia.yida.utils.ProgressUtils;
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

public class ProductFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.rc_product)
    RecyclerView mRcProduct;
    @BindView(R.id.srl_product)
    SwipeRefreshLayout mSrlProduct;

    /**
     * List handed to the adapter and refilled in place on page 1; swipe positions index it.
     */
    private List<MyCollection> mProducts = new ArrayList<>();
    /**
     * Fixed filter value sent with every myCollectionPro request; nothing here changes it.
     */
    private int collectionType = 1;
    /**
     * Field holding the page last requested; initData's parameter of the same name shadows it,
     * hence ProductFragment.this.pageIndex in the callback.
     */
    private int pageIndex = 1;
    private User user;
    private String userId;
    private String userCode;
    private LayoutInflater mInflate;
    private ProductAdapter mProductAdapter;
    private Intent mIntent;
    /**
     * Collection id from the last swipe-delete tap, read when the dialog is confirmed.
     */
    private String cid;
    private RecyclerTouchListener mRecycleTouchListener;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // getUserInfo must run first: it sets the ids sent with the request and mInflate, which
        // initVidew and the response callback inflate with.
        getUserInfo();
        initData(userId, userCode, pageIndex, collectionType);
        initVidew();
    }

    private void initVidew() {
        mSrlProduct.setOnRefreshListener(this);
        mRcProduct.setLayoutManager(new LinearLayoutManager(mContext));
        mProductAdapter = new ProductAdapter(R.layout.item_product,mProducts,mContext);
        mRcProduct.setAdapter(mProductAdapter);
        // Created here but only added to the list in onResume, so swiping works while the fragment
        // is resumed.
        mRecycleTouchListener = new RecyclerTouchListener(getActivity(),mRcProduct);
        mProductAdapter.openLoadAnimation();
        mProductAdapter.setOnLoadMoreListener(this);
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it while the list is empty.
        mProductAdapter.setEmptyView(mInflate.inflate(R.layout.layout_empty,(ViewGroup)mRcProduct.getParent(),false));
        // Posted to the view's queue, so the spinner comes on after this setup returns; a reply
        // turns it off.
        mSrlProduct.post(new Runnable() {
            @Override
            public void run() {
                mSrlProduct.setRefreshing(true);
            }
        });
        mSrlProduct.setOnRefreshListener(this);
        // Only R.id.delete is registered as an option view, so the switch handles that single id;
        // position indexes mProducts.
        mRecycleTouchListener.setSwipeOptionViews(R.id.delete)
                .setSwipeable(R.id.rowFG, R.id.rowBG, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {

                        switch (viewID){
                            case R.id.delete:
                                cid = mProducts.get(position).getCid();
                                DialogUtils.showDialog(mContext,
                                        "提示",
                                        "确认删除此收藏",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // The cancel is sent only if mProducts still has
                                                // items when the user confirms.
                                                if (mProducts != null && mProducts.size() > 0){

                                                    cancelCollection(userId, userCode,cid);
                                                }
                                            }
                                        });

                                break;
                        }
                    }
                });

    }

    private void getUserInfo() {
        // A missing user leaves userId and userCode null; they are sent as is.
        user = SPUtils.getUser(mContext, "key_user_info", "");
        mInflate = LayoutInflater.from(mContext);
        if (user != null) {
            userId = user.getUid();
            userCode = user.getUcode();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause so the listener is attached once per resume and not
        // while the fragment is paused.
        mRcProduct.addOnItemTouchListener(mRecycleTouchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRcProduct.removeOnItemTouchListener(mRecycleTouchListener);
    }

    public void initData(String userId, String userCode, final int pageIndex, int collectionType) {
        HttpClient.getIns()
                .createService(MyService.class)
                .myCollectionPro(userId, userCode, pageIndex, collectionType)
                .enqueue(new MyCallback<ResultList<MyCollection>>() {
                    @Override
                    public void onSucc(Response<ResultList<MyCollection>> response) {
                        // Here pageIndex is the page this request carried and
                        // ProductFragment.this.pageIndex the live field. Example: page 2 is
                        // loading, a pull-to-refresh sets the field to 1, and the page-2 reply
                        // then returns here unused; page 1 replies always pass.
                        if (pageIndex > 1 && pageIndex != ProductFragment.this.pageIndex) return;
                        mSrlProduct.setRefreshing(false);
                        ResultList<MyCollection> data = response.body().getData();
                        Log.i("test",data.lists.toString());
                        // Reads the parameter, the page this request carried: page 1 replaces the
                        // list, later pages append.
                        if (pageIndex == 1) {
                            // Clears the end-of-list footer a previous full load may have added.
                            mProductAdapter.removeAllFooterView();
                            mProducts.clear();
                            mProducts.addAll(data.lists);
                            mProductAdapter.setNewData(mProducts);
                            // Load-more opens only while pages remain, e.g. page 1 of 3.
                            if (data.pageIndex < data.pageAll){
                                mProductAdapter.openLoadMore(data.pageSize,true);
                            }
                        } else {
                            mProductAdapter.addData(data.lists);
                            // On the last page, e.g. 3 of 3, load-more is closed and the no-more
                            // footer is added.
                            if (data.pageIndex < data.pageAll){
                                mProductAdapter.notifyDataChangedAfterLoadMore(true);
                            }else {
                                mProductAdapter.notifyDataChangedAfterLoadMore(false);//加载全部完毕
                                // 创建新View，作为FooterView
                                View view = mInflate.inflate(R.layout.not_loading,(ViewGroup)mRcProduct.getParent(),false);
                                mProductAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Failure stops the spinner and, for a later page, steps the counter back
                        // and closes load-more; the list is left as it was.
                        mSrlProduct.setRefreshing(false);
                        // Example: page 2 fails while the field is 2; it drops to 1, so the next
                        // load-more asks for page 2 again.
                        if (pageIndex > 1 && pageIndex == ProductFragment.this.pageIndex) {
                            ProductFragment.this.pageIndex--;
                            mProductAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes any pending later-page reply stale, so initData's guard discards
        // it.
        pageIndex = 1;
        initData(userId,userCode,pageIndex,collectionType);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the reply can be matched against the current page.
        pageIndex++;
        initData(userId,userCode,pageIndex,collectionType);
    }

    //取消收藏
    private void cancelCollection(String userId, String userCode,String cid) {
        // The progress dialog is dismissed in both callbacks, including when the body is null.
        ProgressUtils.show(mContext);
        HttpClient.getIns()
                .createService(MyService.class)
                .delcollectPro(userId, userCode, cid)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        BaseBean<String> body = response.body();
                        // A null body, such as from an HTTP error status, ends here with no
                        // message.
                        if (body == null) {
                            return;
                        }
                        // On success the server message is shown and the list reloaded from page
                        // 1; otherwise only the message is shown.
                        if (body.getStatus() == 0){
                            ToastUtils.show(mContext,body.getMsg());
                            pageIndex = 1;
                            initData(userId, userCode, pageIndex, collectionType);
                        }else {
                            ToastUtils.show(mContext,body.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        ProgressUtils.dismiss();
                    }
                });
    }

    //收到对应消息后刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message){
        // Subscribed on the main thread, so the reload and its list updates start there whatever
        // thread posted the message.
        switch (message.what){
            // Only what == 10053 triggers a reload from page 1; other messages are ignored.
            case 10053:
                pageIndex = 1;
                initData(userId, userCode, pageIndex, collectionType);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, so the check stops a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps events arriving while the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

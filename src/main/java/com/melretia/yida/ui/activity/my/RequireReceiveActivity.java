/*
 * Shows a paged list of users who answered a requirement, identified by the did extra, and lets
 * the poster hire one, open their home page or message them. onCreateActivity sets up the list and
 * starts loading page 1. Refresh and load-more both go through initData, which uses the mPageIndex
 * field to decide whether a response still applies. Hiring through recordRequire reloads from page
 * 1 on success.
 */
package com.melretia.yida.ui.activity.my;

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
import com.melretia.yida.adapter.RequireReceiveAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.RequireReceice;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.circle.CircleHomePageOtherActivity;
import com.melretia.yida.ui.activity.home.LecturerHomePageActivity;
import com.melretia.yida.ui.activity.home.MavinHomePageActivity;
import com.melretia.yida.ui.activity.home.OrganizeHomePageActivity;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 需求接收人列表
 */

public class RequireReceiveActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rc_require)
    RecyclerView mRcRequire;
    @BindView(R.id.srl_require)
    SwipeRefreshLayout mSrlRequire;
    private LayoutInflater mInflate;
    private RequireReceiveAdapter mReceiveAdapter;
    private List<RequireReceice> mReceices = new ArrayList<>();
    /**
     * Page currently requested or shown; starts at 1, raised by load-more, reset by refresh or a
     * successful hire, lowered when a later page fails.
     */
    private int mPageIndex = 1;
    private Intent mIntent;
    private String mUid;
    private String mUCode;
    private String did;
    private String nums;
    private User mUser;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_requirereceive;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {

        // Without a stored user the uid and ucode stay null and are sent as null with every
        // request.
        mUser = SPUtils.getUser(mContext,"key_user_info","");
        if (mUser!=null){

            mUid = mUser.getUid();
            mUCode = mUser.getUcode();
        }

        did = getIntent().getStringExtra("did");
        nums = getIntent().getStringExtra("nums");
        // The count from the nums extra is only shown in the title; the list itself comes from the
        // server.
        initToolbar("需求接收人("+nums+")");
        mInflate = LayoutInflater.from(mContext);
        mSrlRequire.setOnRefreshListener(this);

        mRcRequire.setLayoutManager(new LinearLayoutManager(mContext));
        mRcRequire.addItemDecoration(new RecycleViewDivider(mContext,LinearLayoutManager.VERTICAL,30,0));
        mReceiveAdapter = new RequireReceiveAdapter(R.layout.item_requirereceive,mReceices,mContext);
        mRcRequire.setAdapter(mReceiveAdapter);

        // The empty layout shows whenever the adapter has no rows, e.g. before page 1 arrives or
        // when it returns none.
        mReceiveAdapter.setEmptyView(mInflate.inflate(R.layout.layout_empty, (ViewGroup)mRcRequire.getParent(), false));
        mReceiveAdapter.openLoadAnimation();
        mReceiveAdapter.setOnLoadMoreListener(this);

        mSrlRequire.setOnRefreshListener(this);
        // Posted so the refresh spinner is turned on after the layout has been set up; initData
        // turns it off in both callbacks.
        mSrlRequire.post(new Runnable() {
            @Override
            public void run() {
                mSrlRequire.setRefreshing(true);

            }
        });

        itemChildClick();
        // The first load uses the field's starting value of 1.
        initData(mUid,mUCode,did,mPageIndex);
    }

    private void itemChildClick() {
        mReceiveAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_employ:     //提交录用后刷新列表

                        // The row's applyid identifies the application being hired.
                        recordRequire(mUid,mUCode,mReceices.get(position).getApplyid());
                        break;

                    // utype picks the home page: 0 a circle profile with the showuid extra, 1
                    // lecturer, 2 organization, 3 expert, each with its own id extra; any other
                    // value opens nothing.
                    case R.id.tv_gomain:

                        //点击进入用户个人首页
                        if (mReceices.get(position).getUtype().equals("0")){
                            mIntent = new Intent(mContext, CircleHomePageOtherActivity.class);
                            mIntent.putExtra("showuid",mReceices.get(position).getUid());
                            startActivity(mIntent);
                        }else if (mReceices.get(position).getUtype().equals("1")){
                            mIntent = new Intent(mContext, LecturerHomePageActivity.class);
                            mIntent.putExtra(AppConstants.EXTAR_TID,mReceices.get(position).getUid());
                            startActivity(mIntent);
                        }else if (mReceices.get(position).getUtype().equals("2")){
                            mIntent = new Intent(mContext, OrganizeHomePageActivity.class);
                            mIntent.putExtra(AppConstants.EXTAR_ORGID,mReceices.get(position).getUid());
                            startActivity(mIntent);
                        }else if (mReceices.get(position).getUtype().equals("3")){
                            mIntent = new Intent(mContext, MavinHomePageActivity.class);
                            mIntent.putExtra(AppConstants.EXTAR_EXPERTID,mReceices.get(position).getUid());
                            startActivity(mIntent);
                        }
                        break;
                    case R.id.tv_liuyan:  //点击进行留言

                        // The chat screen receives the row's uid, nickname and avatar under the
                        // keys uid, ninkName and avator.
                        mIntent = new Intent(mContext, ChatActivity.class);
                        mIntent.putExtra("uid",mReceices.get(position).getUid());
                        mIntent.putExtra("ninkName",mReceices.get(position).getNickname());
                        mIntent.putExtra("avator",mReceices.get(position).getAvator());
                        startActivity(mIntent);
                        break;
                }

            }
        });

    }


    //请求数据
    private void initData(String uid, String ucode, String did, final int mPageIndex) {

        // The parameter shadows the field: it is the page this request was made for, while
        // RequireReceiveActivity.this.mPageIndex is the page currently wanted.
        ProgressUtils.show(mContext);
        HttpClient.getIns().createService(MyService.class).requirerRecieve(uid,ucode,did,mPageIndex)
                .enqueue(new MyCallback<ResultList<RequireReceice>>() {
                    @Override
                    public void onSucc(Response<ResultList<RequireReceice>> response) {

                        ProgressUtils.dismiss();
                        mSrlRequire.setRefreshing(false);

                        ResultList<RequireReceice> requireReceive = response.body().getData();

                        // Page 1 replaces the list and clears the end-of-list footer; load-more is
                        // opened only when more pages exist, e.g. pageIndex 1 of pageAll 3 opens
                        // it, 1 of 1 does not.
                        if (mPageIndex ==1) {
                            mReceiveAdapter.removeAllFooterView();
                            mReceices.clear();
                            mReceices.addAll(requireReceive.lists);
                            mReceiveAdapter.setNewData(mReceices);
                            if (requireReceive.pageIndex < requireReceive.pageAll) {
                                mReceiveAdapter.openLoadMore(requireReceive.pageSize, true);

                            }

                        } else if (mPageIndex == RequireReceiveActivity.this.mPageIndex) {
                            // A later page is applied only if no refresh or other load has moved
                            // the field since; e.g. after load-more asks for page 3 and a refresh
                            // resets the field to 1, a late page 3 reply finds 3 != 1 and is
                            // dropped.
                            mReceiveAdapter.openLoadMore(requireReceive.pageSize, true);
                            mReceiveAdapter.addData(requireReceive.lists);
                            if (requireReceive.pageIndex < requireReceive.pageAll) {
                                mReceiveAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                // On the last page load-more is closed and a footer marks the end
                                // of the list; the page-1 branch removes it again on refresh.
                                mReceiveAdapter.notifyDataChangedAfterLoadMore(false);
                                View footerview = mInflate.inflate(R.layout.not_loading, (ViewGroup) mSrlRequire.getParent(), false);
                                mReceiveAdapter.addFooterView(footerview);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        mSrlRequire.setRefreshing(false);
                        // A failed later page lowers the field so the next load-more asks for it
                        // again, e.g. page 2 fails, the field drops to 1 and the next request is
                        // page 2 again; page 1 failures and stale pages leave it alone.
                        if (mPageIndex > 1 && mPageIndex == RequireReceiveActivity.this.mPageIndex) {
                            RequireReceiveActivity.this.mPageIndex--;
                            mReceiveAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });

    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes any load-more reply still in flight stale, so initData ignores it.
        this.mPageIndex=1;
        initData(mUid,mUCode,did,this.mPageIndex);
    }

    @Override
    public void onLoadMoreRequested() {

        // The field is raised before the request so the reply for this page matches it in
        // initData.
        this.mPageIndex++;
        initData(mUid,mUCode,did,this.mPageIndex);
    }


    //录用接收人，成功后重新加载列表
    private void recordRequire(String uid,String ucode,String applyid){

        ProgressUtils.show(mContext);
        HttpClient.getIns().createService(MyService.class).recordRecieve(uid,ucode,applyid)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        // The progress dialog is dismissed before the reload shows it again.
                        ProgressUtils.dismiss();
                        BaseBean<String> body = response.body();
                        // A non-zero status shows nothing. Success resets to page 1 and
                        // reloads the list.
                        if (body != null && body.getStatus()==0){
                            ToastUtils.show(mContext,body.getMsg());


                            mPageIndex = 1;
                            initData(mUid,mUCode,did,mPageIndex);




                            }
                        }


                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        // A network failure only dismisses the dialog; the list and page stay as
                        // they were.
                        ProgressUtils.dismiss();

                    }
                });
    }

}

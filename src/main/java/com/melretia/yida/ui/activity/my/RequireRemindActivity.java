/*
 * Shows a paged list of reminder items fetched from MyService.messgeDetail for the stored user and
 * for a message type passed in the launching intent, with pull-to-refresh and scroll-to-load-more.
 * onCreateActivity wires the list, adapter and listeners and requests page 1; onRefresh resets to
 * page 1 and onLoadMoreRequested advances the page, and both call initData. pageIndex and
 * mSignInRemindes are shared between these callbacks and the asynchronous response handler, which
 * compares the request's own page number with pageIndex to decide whether to replace, append or
 * ignore results. Row buttons open either an organisation home page or a chat for the tapped item.
 */
package com.melretia.yida.ui.activity.my;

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
import com.melretia.yida.adapter.RequireRemindAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.SignInReminde;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.home.OrganizeHomePageActivity;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class RequireRemindActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rc_requireremind)
    RecyclerView mRcRequireremind;
    @BindView(R.id.srf_requireremind)
    SwipeRefreshLayout mSrfRequireremind;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place for page 1 and
     * appended to for later pages.
     */
    private List<SignInReminde> mSignInRemindes = new ArrayList<>();
    private RequireRemindAdapter mRemindeAdapter;
    private LayoutInflater mInflate;
    private String messgeType;
    private User mUser;
    private String mUid;
    private String mUcode;
    /**
     * Number of the page most recently requested, starting at 1; raised by load-more, reset by
     * refresh, and lowered again when the current load-more request fails.
     */
    private int pageIndex = 1;
    private String mRganid;
    private Intent mIntent;
    private String mNickName;
    private String mAvator;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_requiremind;
    }
    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("需求提醒");
        mInflate = LayoutInflater.from(mContext);
        // Read once from the launching intent's "require" extra and sent as the type argument of
        // every request.
        messgeType = getIntent().getStringExtra("require");
        mUser = SPUtils.getUser(mContext,"key_user_info","");
        // Without a stored user, uid and ucode stay null and are still passed to each request.
        if(mUser!=null){
            mUid = mUser.getUid();
            mUcode = mUser.getUcode();
        }
        mRcRequireremind.setLayoutManager(new LinearLayoutManager(mContext));
        mRcRequireremind.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL,30,0));
        //设置适配器
        mRemindeAdapter = new RequireRemindAdapter(R.layout.item_requireremind,mSignInRemindes);
        mRcRequireremind.setAdapter(mRemindeAdapter);
        //加载动画
        mRemindeAdapter.openLoadAnimation();
        //加载更多
        mRemindeAdapter.setOnLoadMoreListener(this);
        //设置空view
        mRemindeAdapter.setEmptyView(mInflate.inflate(R.layout.layout_empty,(ViewGroup)mRcRequireremind.getParent(),false));
        // Posting defers the spinner until the view has been attached and laid out, so it shows
        // during the first load started below.
        mSrfRequireremind.post(new Runnable() {
            @Override
            public void run() {
                mSrfRequireremind.setRefreshing(true);
            }
        });
        //下拉刷新
        mSrfRequireremind.setOnRefreshListener(this);
        initData(mUid, mUcode, pageIndex,messgeType);

        mRemindeAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped row's dataid serves as the organisation id for the home page and as
                // the "uid" extra for the chat screen.
                mAvator = mSignInRemindes.get(i).getAvator();
                mNickName = mSignInRemindes.get(i).getNickname();
                mRganid = mSignInRemindes.get(i).getDataid();
                switch (view.getId()){
                    case R.id.tv_gomain:
                      mIntent = new Intent(mContext, OrganizeHomePageActivity.class);
                      mIntent.putExtra(AppConstants.EXTAR_ORGID,mRganid);
                      startActivity(mIntent);
                        break;
                    case R.id.tv_liuyan:
                        mIntent = new Intent(mContext, ChatActivity.class);
                        mIntent.putExtra("uid",mRganid);
                        mIntent.putExtra("ninkName",mNickName);
                        mIntent.putExtra("avator",mAvator);
                        startActivity(mIntent);
                        break;
                }
            }
        });
    }
    /**
     * page is final so the callbacks below can compare the page this request asked for with the
     * pageIndex current when the response arrives.
     */
    private void initData(String uid,String ucode,final int page,String type){
        // 获取数据源 获得系统需求通知
        if(page==1){
            // Clearing up front empties the list while the first page loads; the success handler
            // clears again before adding, so rows appended in the meantime do not stay.
            mSignInRemindes.clear();
            mRemindeAdapter.notifyDataSetChanged();
        }
        HttpClient.getIns().createService(MyService.class).messgeDetail(uid,ucode,page,type).enqueue(new MyCallback<ResultList<SignInReminde>>() {
            @Override
            public void onSucc(Response<ResultList<SignInReminde>> response) {
               ProgressUtils.dismiss();
                mSrfRequireremind.setRefreshing(false);
                ResultList<SignInReminde> data = response.body().getData();
                // This branches on the page argument of the request this response belongs to.
                if(page==1){
                    mRemindeAdapter.removeAllFooterView();
                    mSignInRemindes.clear();
                    mSignInRemindes.addAll(data.lists);
                    mRemindeAdapter.setNewData(mSignInRemindes);
                    // Load-more is enabled only while pages remain: pageIndex 1 of pageAll 3
                    // enables it, 3 of 3 does not.
                    if(data.pageIndex<data.pageAll){
                        mRemindeAdapter.openLoadMore(data.pageSize,true);
                    }
                }else if(page==pageIndex){
                    mRemindeAdapter.addData(data.lists);
                    if(data.pageIndex<data.pageAll){
                        mRemindeAdapter.notifyDataChangedAfterLoadMore(true);
                    }else{
                        mRemindeAdapter.notifyDataChangedAfterLoadMore(false);
                        // Once the last page arrives a not_loading footer is shown; the page-1
                        // branch removes all footers, so a refresh does not keep it.
                        View notLoading = mInflate.inflate(R.layout.not_loading,(ViewGroup)mRcRequireremind.getParent(),false);
                        mRemindeAdapter.addFooterView(notLoading);
                    }
                }
                // A Message is posted to the default EventBus after every successful response,
                // whatever page it was for.
                Message msg = new Message();
                msg.what = 10061;
                EventBus.getDefault().post(msg);
            }

            @Override
            public void onFail(String message) {
                mSrfRequireremind.setRefreshing(false);
                // Only a failed load-more that is still current is rolled back: if page 3 fails,
                // pageIndex returns to 2 so the next load-more asks for 3 again. A failed page 1
                // only stops the spinner and shows the toast.
                if(page>1 && pageIndex==page){
                    pageIndex--;
                    mRemindeAdapter.notifyDataChangedAfterLoadMore(false);
                }
                ToastUtils.show(mContext, message);
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex=1;
        initData(mUid, mUcode, pageIndex,messgeType);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        initData(mUid, mUcode, pageIndex,messgeType);
    }
}

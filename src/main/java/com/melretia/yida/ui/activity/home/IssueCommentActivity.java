/*
 * Shows the paged comments of one question, whose id comes from an intent extra, with
 * pull-to-refresh and load-more, and lets a logged-in user post a comment. mPage is shared between
 * the refresh and load-more triggers and the asynchronous callbacks. Each trigger sets mPage and
 * then requests that page, and each callback compares the page it asked for with mPage so that
 * responses for pages no longer current are dropped. A successful post clears the input, reloads
 * page 1 and posts an EventBus Message with what 10023.
 */
package com.melretia.yida.ui.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.IssueCommentAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.IssueCommentBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MavinService;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IssueCommentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.edt_input)
    EditText mEdtInput;
    @BindView(R.id.btn_send)
    Button mBtnSend;

    /**
     * Built over mDatas, so the adapter and this list start as the same instance.
     */
    private IssueCommentAdapter mAdapter;
    /**
     * Pages start at 1; a result for page 1 replaces the list instead of being appended.
     */
    private int mPage = 1; //页码
    /**
     * Passed unchanged into every request; getStringExtra yields null if the extra is absent.
     */
    private String mQid = null; //问题id
    private List<IssueCommentBean> mDatas = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_issue_comment;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.all_comment));

        // The listener is registered before the first load so that a pull during that load also
        // resets to page 1.
        mSwipeLayout.setOnRefreshListener(this);

        // The adapter must exist before any response arrives, because the callbacks write to
        // mAdapter.
        initAdapter();

        mQid = getIntent().getStringExtra(AppConstants.EXTAR_QID);

        //获取用户信息
        final User user = SPUtils.getUser(this, "key_user_info", "");

        //判断是否登录
        if (user == null) {
            // No click listener is set on this path, so tapping send does nothing without a stored
            // user.
            mBtnSend.setBackgroundResource(R.drawable.bg_btn_gray); //没登录没法评论
        }else{
            mBtnSend.setBackgroundResource(R.drawable.bg_btn_blue_selector);
            mBtnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends only when UiUtils.checkEmpty returns false; the uid and ucode come
                    // from the user read once at creation.
                    if (!UiUtils.checkEmpty(mEdtInput)) {
                        addComment(user.getUid(), user.getUcode(), mQid, mEdtInput.getText().toString());
                    }
                }
            });
        }

        // Deferred onto the view's message queue; it shows the spinner and requests page 1,
        // because mPage still has its initial value here.
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setRefreshing(true);
                getListDatas(mPage, mQid);
            }
        });
    }

    private void initAdapter(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new IssueCommentAdapter(R.layout.item_rlv_issue_comment, mDatas);
        // Inflated with the parent for layout params but not attached, since the adapter places
        // the empty view itself.
        View empty = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView txtHint = empty.findViewById(R.id.txt_hint);
        txtHint.setText(UiUtils.getString(R.string.empty_comment_hint));
        mAdapter.setEmptyView(empty);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 also makes any pending later-page response stale, because its page no
        // longer equals mPage.
        mPage = 1;
        getListDatas(mPage, mQid);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onFail steps it back if that page fails.
        mPage++;
        getListDatas(mPage, mQid);
    }

    private void getListDatas(final int page, String qid){
        HttpClient.getIns().createService(MavinService.class)
                .getComments(page, qid)
                .enqueue(new MyCallback<ResultList<IssueCommentBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<IssueCommentBean>> response) {
                        // The spinner is stopped even for a stale response that is then ignored.
                        mSwipeLayout.setRefreshing(false);
                        // A response for a page other than the current one is stale and ignored.
                        if (page != mPage) {
                            return;
                        }
                        ResultList<IssueCommentBean> data = response.body().getData();
                        // Replace or append is chosen by the page argument of this call.
                        if (page == 1) {
                            // Removes the "no more" footer that an earlier load may have added
                            // when it reached the last page.
                            mAdapter.removeAllFooterView();
                            mAdapter.setNewData(data.lists);
                            //设置数据相应数据pageSize，下拉刷新后重新开启加载更多,返回true
                            if (data.pageIndex < data.pageAll) {
                                mAdapter.openLoadMore(data.pageSize, true);
                            }
                        } else {
                            mAdapter.addData(data.lists);
                            // For example, with pageIndex 3 and pageAll 3, load more is closed and
                            // the not_loading footer is appended.
                            if (data.pageIndex < data.pageAll) {
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            }else{
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                View footview = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mAdapter.addFooterView(footview);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure the spinner stops; a failed later page ends load more until a refresh.
                        mSwipeLayout.setRefreshing(false);
                        // For example, if page 3 fails while mPage is 3, mPage returns to 2 so
                        // that the next load more asks for page 3 again; a failure on page 1
                        // changes nothing.
                        if (page > 1 && mPage == page) {
                            mPage--;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    //发布评论
    private void addComment(String uid, String ucode, String qid, String questionDesc){
        // The progress dialog is dismissed on both the response path and the failure path.
        ProgressUtils.show(this);
        HttpClient.getIns().createService(MavinService.class)
                .addComment(uid, ucode, qid, questionDesc)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        // An HTTP 200 is still checked for body status 0 before the input is
                        // cleared and the list reloaded.
                        if(response.code() == 200){
                            if(response.body().status == 0){
                                //清空edittext的内容
                                mEdtInput.setText("");
                                //刷新数据
                                onRefresh();

                                //EventBus刷新对应问题的数据
                                Message msg = new Message();
                                msg.what = 10023;
                                EventBus.getDefault().post(msg);
                            }
                            // The server's msg is shown for any 200 response, whether or not the
                            // status was 0.
                            ToastUtils.show(mContext, response.body().msg);
                        }else{
                            ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        ProgressUtils.dismiss();
                        ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
                    }
                });
    }
}

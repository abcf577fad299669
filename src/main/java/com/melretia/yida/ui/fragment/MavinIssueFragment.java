/*
 * Shows a paged list of questions and opens a question's detail screen on tap. onCreateFragment
 * sets up the adapter and fetches page 1; load-more bumps mPage and fetches the next page, and an
 * EventBus message with what 10022 resets to page 1 and fetches again. Replies for page 1 replace
 * mDatas and later pages append to it, and the adapter shows that list directly.
 */
package com.melretia.yida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.IssueBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MavinService;
import com.melretia.yida.ui.activity.home.IssueDetailActivity;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 我的页面-Mavin提问
 */
public class MavinIssueFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;
    @BindView(R.id.recyclerView)
    ZRecyclerView mRecyclerView;

    private MavinIssueAdapter mAdapter;
    private List<IssueBean> mDatas = new ArrayList<>();
    /**
     * Page of the latest request; rolled back when a later page fails.
     */
    private int mPage = 1;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mavin_issue, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        mRecyclerView.setFab(mFabBacktop);
        mFabBacktop.hide();
        initAdapter();
        // Dismissed in the network callbacks below.
        ProgressUtils.show(mContext);
        getListDatas(mPage, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, so registration is guarded; the matching unregister is in
        // onDestroy, so the fragment stays subscribed while stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MavinIssueAdapter(mDatas);
        mAdapter.setEmptyView(mLayoutInflater.inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(),false));
        mAdapter.openLoadAnimation(2);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The tapped row's qid is passed to the detail screen as an extra.
                IssueBean mavinIssueBean = mAdapter.getData().get(i);
                String qid = mavinIssueBean.getQid();
                Intent intent = new Intent(mContext, IssueDetailActivity.class);
                intent.putExtra(AppConstants.EXTAR_QID, qid);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        mPage++;
        getListDatas(mPage, null);
    }

    private void getListDatas(final int page, String words) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Callers in this class pass null for words, so only page reaches the request.
        if (!TextUtils.isEmpty(words)) {
            params.put("words", words);
        }
        HttpClient.getIns().createService(MavinService.class)
                .getQuesteionList(params)
                .enqueue(new MyCallback<ResultList<IssueBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<IssueBean>> response) {
                        // Drops out-of-date later pages but always applies page 1: a refresh
                        // during a pending page 3 sets mPage to 1, so page 3's reply returns here.
                        if (page > 1 && page != mPage) return;
                        ResultList<IssueBean> body = response.body().getData();
                        // Page 1, from the first load or a refresh, replaces the list; later pages
                        // append.
                        if (page == 1)
                            mDatas.clear();
                        ProgressUtils.dismiss();
                        for (int i = 0; i < body.lists.size(); i++) {
                            IssueBean bean = body.lists.get(i);
                            // Every row gets type 1, so the adapter uses the quiz layout for all
                            // of them.
                            bean.setItemType(1);
                            mDatas.add(bean);
                        }
                        mAdapter.notifyDataSetChanged();
                        if (page == 1) {
                            // Removes a not_loading footer left when the list had reached its last
                            // page before a refresh.
                            mAdapter.removeAllFooterView();
                            // Load more is opened only while pageIndex is below pageAll, e.g. page
                            // 1 of 2.
                            if (body.pageIndex < body.pageAll) {// 有下一页
                                mAdapter.openLoadMore(body.pageSize, true);
                            }
                        } else {
                            // Later pages keep loading while pages remain; the last one closes
                            // loading and adds the not_loading footer.
                            if (body.pageIndex < body.pageAll) {// 有下一页
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = mLayoutInflater.inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        // A failed later page rolls mPage back so the next load-more requests it
                        // again: failing page 2 leaves mPage at 1.
                        if (page > 1 && page == mPage) {
                            mPage--;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            // Delivered on the main thread; resetting mPage to 1 makes the reply replace the list
            // and causes any later page still in flight to be dropped.
            case 10022:// 刷新列表
                mPage = 1;
                getListDatas(mPage, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because registration happens only in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

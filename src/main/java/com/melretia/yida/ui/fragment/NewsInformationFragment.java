/*
 * Shows a paged news list and opens each article in a browser screen. onCreateFragment builds the
 * adapter first, then fetches page mPage with no refresh view. getNewsList can also be called with
 * a PullToRefreshView, which it stops after each reply and whose pull-up it enables while pages
 * remain. A progress dialog covers each request and is dismissed in both callbacks. The public
 * mPage field, not the pageNo that was sent, decides whether a reply replaces or appends.
 */
package com.melretia.yida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.NewsInformationAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.NewsInformationBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.HomePageService;
import com.melretia.yida.ui.activity.home.BrowserActivity;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.pullrefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NewsInformationFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private List<NewsInformationBean> mDatas = new ArrayList<>();
    private NewsInformationAdapter mAdapter;
    /**
     * onSucc reads this when the reply arrives, so it must still hold the requested page then;
     * onFail steps it back after a failed later page.
     */
    public int mPage = 1;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_information, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        initAdapter();
        getNewsList(mPage, null);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NewsInformationAdapter(R.layout.item_rlv_news_information, mDatas);
        // mLayoutInflater comes from BaseFragment; the empty view shows while the adapter has no
        // rows.
        mAdapter.setEmptyView(mLayoutInflater.inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false));
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Read from the adapter's own data, which setNewData may have swapped for a new
                // list, rather than from mDatas.
                NewsInformationBean information = (NewsInformationBean) mAdapter.getData().get(i);
                String aid = information.getAid();
                Intent intent = new Intent(mContext, BrowserActivity.class);
                intent.putExtra(AppConstants.EXTRA_TITLE, UiUtils.getString(R.string.news_detailed));
                intent.putExtra(AppConstants.EXTAR_URL, "http://api.example/api/page/article/aid/" + aid);
                startActivity(intent);

                // Bumps the shown view count locally and redraws only that row; the count is
                // parsed as an integer, so "12" becomes "13".
                information.setViews(String.valueOf(Integer.valueOf(information.getViews()) + 1));
                mAdapter.notifyItemChanged(i);
            }
        });
    }

    public void getNewsList(final int pageNo, final PullToRefreshView refreshView) {
        // Shown before the call; both callbacks dismiss it.
        ProgressUtils.show(getActivity());
        HttpClient.getIns().createService(HomePageService.class)
                .getNewsList(pageNo)
                .enqueue(new MyCallback<ResultList<NewsInformationBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<NewsInformationBean>> response) {
                        ProgressUtils.dismiss();
                        // refreshView is null on the first load from onCreateFragment, so every
                        // pull-to-refresh call is skipped in that case.
                        if (refreshView != null) {
                            refreshView.onFinishLoading();
                        }
                        ResultList<NewsInformationBean> body = response.body().getData();
                        if (mPage == 1) {
                            mAdapter.setNewData(body.lists);
                            // On page 1, pull-up is switched on when more pages exist, for example
                            // pageIndex 1 of pageAll 4.
                            if (body.pageIndex < body.pageAll) {
                                if (refreshView != null) {
                                    refreshView.setPullUpEnable(true);
                                }
                            }
                        } else {
                            mAdapter.addData(body.lists);
                            if (refreshView != null) {
                                // Later pages turn pull-up on or off depending on whether this was
                                // the last page.
                                if (body.pageIndex < body.pageAll) {
                                    refreshView.setPullUpEnable(true);
                                } else {
                                    refreshView.setPullUpEnable(false);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        if (refreshView != null) {
                            refreshView.onFinishLoading();
                        }
                        // Steps back only when the failed page is still current and beyond the
                        // first, so a retry asks for it again; for example, mPage 3 failing leaves
                        // mPage at 2.
                        if (pageNo > 1 && pageNo == mPage) {
                            mPage--;
                        }
                    }
                });
    }
}

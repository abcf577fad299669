/*
 * Hosts two child fragments and coordinates their data. It fetches the home payload itself and
 * broadcasts it over EventBus for the recommendation fragment to display, while it drives the news
 * fragment's paging directly through that fragment's public mPage field and getNewsList. The
 * pull-to-refresh view calls back here: refresh reloads the payload and resets news to page 1, and
 * load-more moves to the next page. The search and message entries open activities, the message
 * one only after a login check.
 */
package com.melretia.yida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.HomePageBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.HomePageService;
import com.melretia.yida.ui.activity.home.SearchActivity;
import com.melretia.yida.ui.activity.my.MessagesActivity;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.UserUtils;
import com.melretia.yida.widget.pullrefreshview.PullToRefreshView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 首页：搜索栏，下面是热门推荐（HotRecommendFragment）和新闻资讯（NewsInformationFragment）。
 * 首页数据通过事件 10031 交给热门推荐；下拉刷新全部，上拉加载下一页资讯。
 */
public class HomePageFragment extends BaseFragment implements PullToRefreshView.OnRefreshListener {
    private NewsInformationFragment mNewsFragment;

    @Override
    public View getLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                // Search opens in the mode that searches everything.
                intent.putExtra(AppConstants.EXTAR_SEARCH_TYPE, SearchActivity.TYPE_SEARCH_ALL);
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message list opens only when checkLogin returns true.
                if (UserUtils.checkLogin(mContext)) {
                    startActivity(new Intent(mContext, MessagesActivity.class));
                }
            }
        });
        ((PullToRefreshView) findViewById(R.id.pullToRefreshView)).setOnRefreshListener(this);
        // 资讯第一页由 NewsInformationFragment 自己加载
        mNewsFragment = new NewsInformationFragment();
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_hot_recommend, new HotRecommendFragment())
                .add(R.id.fl_news_information, mNewsFragment)
                .commit();
        // The first payload request fires right after the child fragments are scheduled.
        getHomePageData();
    }

    /**
     * 登录时带上 uid，未登录时不带参数。数据到达时热门推荐已注册，收到 10031 后显示。
     */
    private void getHomePageData() {
        Map<String, String> params = new HashMap<>();
        User user = SPUtils.getUser(mContext, "key_user_info", "");
        // uid is added only when a stored user has a non-empty uid; otherwise the request goes out
        // with an empty map.
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            params.put("uid", user.getUid());
        }
        HttpClient.getIns().createService(HomePageService.class).getHomePageData(params)
                .enqueue(new MyCallback<BaseBean<HomePageBean>>() {
                    @Override
                    public void onSucc(Response<BaseBean<HomePageBean>> response) {
                        HomePageBean data = response.body().getData();
                        // A null payload posts nothing, so the recommendation section keeps what
                        // it showed before.
                        if (data != null) {
                            Message message = new Message();
                            message.what = 10031;
                            message.obj = data;
                            // Every subscriber to Message receives this post, so receivers tell
                            // events apart by the what value.
                            EventBus.getDefault().post(message);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        getHomePageData();
        // The page is reset before the call so page 1 is requested; this request and the payload
        // request run at the same time.
        mNewsFragment.mPage = 1;
        mNewsFragment.getNewsList(mNewsFragment.mPage, view);
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        // The page is advanced before the request, e.g. from 1 to 2, and the new value is what
        // getNewsList receives.
        mNewsFragment.mPage++;
        mNewsFragment.getNewsList(mNewsFragment.mPage, view);
    }
}

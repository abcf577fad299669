/*
 * Retrofit interface for home-screen requests: home data built from a caller-supplied query map,
 * paged search and news, daily sign-in and the app version check. Each method returns an
 * unexecuted Call wrapping BaseBean or ResultList.
 */
package com.melretia.yida.http.api;

import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.HomePageBean;
import com.melretia.yida.bean.NewsInformationBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.SearchBean;
import com.melretia.yida.bean.Updata;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 首页相关的接口
 */
public interface HomePageService {
    //首页
    @GET("api/common/home")
    Call<BaseBean<HomePageBean>> getHomePageData(@QueryMap Map<String,String> params);

    /**
     * Retrofit URL-encodes title, so "a b" is sent as title=a%20b, and it drops a null title from
     * the query string.
     */
    @GET("api/common/search")
    Call<ResultList<SearchBean>> search(@Query("page")int page,@Query("title")String title);

    /**
     * Paged by page alone, with no user parameters.
     */
    @GET("api/common/articles")
    Call<ResultList<NewsInformationBean>> getNewsList(@Query("page") int page);

    //签到
    @GET("api/common/sign")
    Call<BaseBean<String>> sign(@Query("uid") String uid, @Query("ucode") String ucode);


    /**
     * 检测APP更新
     */
    @GET("api/common/version")
    Call<BaseBean<Updata>> updata();
}

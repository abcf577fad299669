/*
 * Retrofit interface declaring the HTTP endpoints for circle posts: the paged public feed, one
 * user's posts, a user's circle profile, publishing a post and deleting one. Every method returns
 * an unexecuted Call that the caller must execute or enqueue; paged lists come back wrapped in
 * ResultList and single results in BaseBean.
 */
package com.melretia.yida.http.api;

import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.CircleListBean;
import com.melretia.yida.bean.CircleUserInfoBean;
import com.melretia.yida.bean.QueryCircleListBean;
import com.melretia.yida.bean.ResultList;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * 圈圈相关的接口
 */
public interface CircleService {


    /**
     * Public feed paged only by page, with no uid, so the request carries no user identity; page=2
     * produces api/show/lists?page=2.
     */
    @GET("api/show/lists")
    Call<ResultList<CircleListBean>> getCircleList(@Query("page") int page);

    //我的 全部圈子
    @GET("api/show/ulist")
    Call<ResultList<QueryCircleListBean>> getCircleListinfo(@Query("uid") String uid, @Query("page") int page);

    //我的圈子  某个用户的全部圈子
    @GET("api/show/uhome")
    Call<BaseBean<CircleUserInfoBean>> getCircleUserinfo(@Query("showuid") String showuid, @Query("uid")String uid);

    //发布圈子
    @Multipart
    @POST("api/show/showadd")
    Call<BaseBean<String>> publishCircle(@PartMap Map<String, RequestBody> params);


    /**
     * Deletion is sent as a GET carrying the caller's uid and ucode alongside the showid of the
     * post to remove, and the reply holds only a string payload.
     */
    @GET("api/show/showdel")
    Call<BaseBean<String>> deleteCircle(@Query("uid")String uid,@Query("ucode")String ucode,@Query("showid")String showid);
}

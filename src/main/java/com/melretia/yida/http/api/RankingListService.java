/*
 * Declares Retrofit calls for shop listings, shop and goods detail, buying, exchanging, shop goods
 * and shop collection. Most requests take a caller-built query map, so the call site fixes which
 * parameters are sent. buyNow and exchange each have a second declaration on the same course
 * endpoint whose data is a String instead of WareBuyResultBean.
 */
package com.melretia.yida.http.api;

import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.RankingListBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.ShopDetailBean;
import com.melretia.yida.bean.ShopGoodsBean;
import com.melretia.yida.bean.WareBuyResultBean;
import com.melretia.yida.bean.WareDetailBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 排行榜wrapper
 */

public interface RankingListService {

    @GET("api/shop/lists")
    Call<ResultList<RankingListBean>> getShopLists(@QueryMap Map<String, String> params);

    /**
     * ShopDetailBean is the whole response, without a BaseBean wrapper.
     */
    @GET("api/shop/detail")
    Call<ShopDetailBean> getShopDetail(@QueryMap Map<String, String> params);

    /**
     * buyNow and buyNowForBal share api/course/buynow. The caller must use the one whose declared
     * data type matches the response expected for that request, otherwise the body cannot be
     * converted.
     */
    @GET("api/course/buynow")
    Call<BaseBean<WareBuyResultBean>> buyNow(@QueryMap Map<String, String> params);

    @GET("api/shop/goodsdetail")
    Call<BaseBean<WareDetailBean>> getGoodsDetail(@QueryMap Map<String, String> params);

    @GET("api/course/exchange")
    Call<BaseBean<WareBuyResultBean>> exchange(@QueryMap Map<String, String> params);

    @GET("api/course/buynow")
    Call<BaseBean<String>> buyNowForBal(@QueryMap Map<String, String> params);

    @GET("api/course/exchange")
    Call<BaseBean<String>> exchangeForBal(@QueryMap Map<String, String> params);

    @GET("api/shop/shopgoods")
    Call<ResultList<ShopGoodsBean>> getShopGoods(@QueryMap Map<String, String> params);

    /**
     * Collects and uncollects a shop by sid. The cancel route is also declared in MyService as
     * deleteMark.
     */
    @GET("api/shop/collect")
    Call<BaseBean<String>> collect(@Query("uid") String uid,
                                   @Query("ucode") String ucode,
                                   @Query("sid") String sid);

    @GET("api/shop/cancelcollect")
    Call<BaseBean<String>> cancelCollect(@Query("uid") String uid,
                                   @Query("ucode") String ucode,
                                   @Query("sid") String sid);

}

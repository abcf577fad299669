/*
 * Declares Retrofit calls for demand listings. The list and detail queries take all their
 * parameters from a map the caller builds. The collect, uncollect and apply actions are keyed by
 * did and send the uid and ucode pair.
 */
package com.melretia.yida.http.api;

import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.NeedDetailBean;
import com.melretia.yida.bean.NeedListBean;
import com.melretia.yida.bean.ResultList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 需求wrapper
 */

public interface NeedBarService {

    /**
     * Each map entry becomes one query parameter, so the caller chooses the keys, including any
     * paging or filters. getNeedDetail works the same way.
     */
    @GET("api/demand/lists")
    Call<ResultList<NeedListBean>> getNeedList(@QueryMap Map<String, String> params);

    @GET("api/demand/detail")
    Call<BaseBean<NeedDetailBean>> getNeedDetail(@QueryMap Map<String, String> params);

    @GET("api/demand/collect")
    Call<BaseBean<String>> collect(@Query("uid") String uid,
                                  @Query("ucode") String ucode,
                                  @Query("did") String did);

    @GET("api/demand/cancelcollect")
    Call<BaseBean<String>> cancelCollect(@Query("uid") String uid,
                                  @Query("ucode") String ucode,
                                  @Query("did") String did);

    @GET("api/demand/apply")
    Call<BaseBean<String>> apply(@Query("uid") String uid,
                                 @Query("ucode") String ucode,
                                 @Query("did") String did);
}

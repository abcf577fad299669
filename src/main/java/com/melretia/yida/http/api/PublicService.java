/*
 * Declares shared Retrofit actions used across content types: thumbing up and following with their
 * cancellations, rewards, and the city list. Thumb and follow calls identify the target by mainid
 * plus thumbid or followid, alongside the uid and ucode pair. Both award methods call the same
 * endpoint with a caller-built map and differ only in how the response is parsed.
 */
package com.melretia.yida.http.api;

import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.BuyResultBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 公共wrapper
 */

public interface PublicService {

    @GET("api/common/thumb")
    Call<BaseBean<String>> thumb(@Query("uid") String uid,
                                 @Query("ucode") String ucode,
                                 @Query("mainid") String mainid,
                                 @Query("thumbid") String thumbid);

    @GET("api/common/cancelthumb")
    Call<BaseBean<String>> cancelThumb(@Query("uid") String uid,
                             @Query("ucode") String ucode,
                             @Query("mainid") String mainid,
                             @Query("thumbid") String thumbid);

    /**
     * The route reads fallow rather than follow, and the request goes to exactly that path.
     */
    @GET("api/common/fallow")
    Call<BaseBean<String>> follow(@Query("uid") String uid,
                                  @Query("ucode") String ucode,
                                  @Query("mainid") String mainid,
                                  @Query("followid") String followid);

    @GET("api/common/cancelfollow")
    Call<BaseBean<String>> cancelFollow(@Query("uid") String uid,
                                        @Query("ucode") String ucode,
                                        @Query("mainid") String mainid,
                                        @Query("followid") String followid);

    /**
     * award parses data as BuyResultBean, while awardForBalance parses it as a plain String. The
     * caller must pick the method whose type matches the response that the chosen map produces.
     */
    @GET("api/common/award")
    Call<BaseBean<BuyResultBean>> award(@QueryMap Map<String, String> params);

    @GET("api/common/award")
    Call<BaseBean<String>> awardForBalance(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters. The cities arrive as a list of strings inside BaseBean.
     */
    @GET("api/common/city")
    Call<BaseBean<List<String>>> getCityList();

}

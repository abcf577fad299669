/*
 * Retrofit interface for points: point history, the goods catalogue, point-purchase rules, buying
 * points, exchanging goods and tracking shipments. Calls that act on an account pass uid and ucode
 * as query parameters.
 */
package com.melretia.yida.http.api;

import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.BuyIntegral;
import com.melretia.yida.bean.IntergralDetails;
import com.melretia.yida.bean.Logistics;
import com.melretia.yida.bean.MyExchangeList;
import com.melretia.yida.bean.PayWay;
import com.melretia.yida.bean.ResultList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * balancePay and otherPay hit the same api/score/scorebuy path with identical parameters; only the
 * payway value and the parsed reply differ, a plain string for balance payment versus a PayWay for
 * wx or alipay. logisticsStatus and orderlogistics share the Logistics reply but query different
 * paths.
 */
public interface IntegralMallService {


    // 购买记录
    @GET("api/score/scorelog")
    Call<IntergralDetails> integralDetail(@Query("uid") String uid, @Query("ucode")String ucode, @Query("page") int page);

    //兑换
    @GET("api/score/goodslist")
    Call<ResultList<MyExchangeList>> integralMall(@Query("page") int page);

    // 购买积分弹出规则列表
    @GET("api/score/scorebuyrule")
    Call<BuyIntegral> buyIntegral();

    // 购买积分
    @GET("api/score/scorebuy")
    Call<BaseBean<String>> balancePay(@Query("uid") String uid, @Query("ucode")String ucode, @Query("ruleid")int ruleid, @Query("payway") String balance);

    // 购买积分 wx alipay 支付
    @GET("api/score/scorebuy")
    Call<BaseBean<PayWay>> otherPay(@Query("uid") String uid, @Query("ucode")String ucode, @Query("ruleid")int ruleid, @Query("payway") String wx);

    // 积分兑换
    @GET("api/score/exchange")
    Call<BaseBean<String>> exchangeIntegral(@Query("uid") String uid, @Query("ucode")String ucode, @Query("gid") String gid,
                                            @Query("rname") String rname, @Query("mobile") String mobile, @Query("address") String address);

    // 物流状态
    @GET("api/score/viewexpress")
    Call<Logistics> logisticsStatus(@Query("uid") String uid, @Query("ucode")String ucode, @Query("orderid") String orderid
                                    );


    // 物流状态
    @GET("api/order/express")
    Call<Logistics> orderlogistics(@Query("uid") String uid, @Query("ucode")String ucode, @Query("orderid") String orderid
    );



}

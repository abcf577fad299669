/*
 * Declares Retrofit calls for the shopping cart. Courses are added by cid, cart entries are
 * removed or re-counted by carid, and orders are generated from cart entries. Every call sends the
 * uid and ucode pair. Order generation is declared twice on api/shopCar/gen with identical
 * parameters, once parsing data as a String and once as ShoppingCarOrder.
 */
package com.melretia.yida.http.api;

import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.CarList;
import com.melretia.yida.bean.ShoppingCarOrder;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShoppingCarServer {
    /**
     * CarList is the whole response, without a BaseBean wrapper.
     */
    @GET("api/shopCar/lists")
    Call<CarList> shoppingCarList(@Query("uid") String uid, @Query("ucode") String ucode);

    @GET("api/shopCar/addcar")
    Call<BaseBean<String>> addShopping(@Query("uid") String uid, @Query("ucode") String ucode, @Query("cid") String cid);

    @GET("api/shopCar/delcar")
    Call<BaseBean<String>> deleteShopping(@Query("uid") String uid, @Query("ucode") String ucode, @Query("carid") String carid);

    /**
     * carids is a single String, so the caller must already have joined several cart ids into it.
     * amount and fee are doubles sent through toString, so 99 goes out as 99.0. isinvoice and
     * invtype are ints.
     */
    @GET("api/shopCar/gen")
    Call<BaseBean<String>> produceOrder(@Query("uid") String uid, @Query("ucode") String ucode, @Query("carids") String carids, @Query("amount") double amount,
                                            @Query("fee") double fee, @Query("payway") String payway, @Query("rname") String rname, @Query("area") String area, @Query("address") String address,
                                            @Query("mobile") String mobile, @Query("isinvoice") int isinvoice, @Query("invtype") int invtype, @Query("invitem") String invitem,@Query("company") String company);

    /**
     * nums is a String here, so the caller formats the new quantity itself.
     */
    @GET("api/shopCar/editnum")
    Call<BaseBean<String>> amendShoppingcarNum(@Query("uid") String uid, @Query("ucode") String ucode, @Query("carid") String carid,@Query("nums") String nums);

    /**
     * Sends exactly the same query as produceOrder but reads data as ShoppingCarOrder. Picking the
     * wrong variant leaves the response unconvertible.
     */
    @GET("api/shopCar/gen")
    Call<BaseBean<ShoppingCarOrder>> otherProduceOrder(@Query("uid") String uid, @Query("ucode") String ucode, @Query("carids") String carids, @Query("amount") double amount,
                                                         @Query("fee") double fee, @Query("payway") String payway, @Query("rname") String rname, @Query("area") String area, @Query("address") String address,
                                                         @Query("mobile") String mobile, @Query("isinvoice") int isinvoice, @Query("invtype") int invtype, @Query("invitem") String invitem,@Query("company") String company);
}

/*
 * Declares Retrofit calls for login, registration and password recovery. All of them are keyed by
 * phone and none sends uid or ucode. Registration and recovery each pair a code-sending call with
 * a second call that carries the vcode.
 */
package com.melretia.yida.http.api;

import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.User;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 用户wrapper
 */

public interface UserService {

    /**
     * Login and register parse the response straight into User, with no BaseBean wrapper.
     */
    @GET("api/user/login")
    Call<User> userLogin(@Query("phone") String phone, @Query("password") String pwd);

    @GET("api/user/regsend")
    Call<BaseBean<String>> regsend(@Query("phone") String phone);

    @GET("api/user/register")
    Call<User> userRegister(@Query("phone") String phone,
                            @Query("password") String pwd,
                            @Query("vcode") String vcode);

    @GET("api/user/backsend")
    Call<BaseBean<String>> findIndetify(@Query("phone") String phone);

    /**
     * Sends the phone, the new password and the vcode together as query parameters.
     */
    @GET("api/user/backpwd")
    Call<BaseBean<String>> forgetPassWord(@Query("phone") String phone, @Query("password") String pwd, @Query("vcode") String vcode);

}

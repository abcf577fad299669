/*
 * Turns Retrofit's callback into two outcomes: onSucc for a parsed body with status 0, onFail with
 * a message for everything else.
 */
package com.melretia.yida.http;

import com.melretia.yida.R;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 接口回调：status 为 0 时 onSucc，否则提示服务器的说明并 onFail；网络错误时 onFail。
 */
public abstract class MyCallback<T extends BaseBean> implements Callback<T> {

    public abstract void onSucc(Response<T> response);

    public abstract void onFail(String message);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // A null body covers non-2xx responses and empty bodies; these get the generic
        // request-error text and no toast.
        if (body == null) {
            onFail(UiUtils.getString(R.string.requset_error));
        } else if (body.getStatus() == 0) {
            onSucc(response);
        } else {
            // Only server-reported failures show a toast here, so in this branch onFail receives a
            // message the user has already seen.
            ToastUtils.show(UiUtils.getContext(), body.getMsg());
            onFail(body.getMsg());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(UiUtils.getString(R.string.requset_error));
    }
}

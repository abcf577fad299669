/*
 * Stand-in for the app's Alipay wrapper over the Alipay payment SDK, which no registry serves. It
 * never takes money: every payment is reported to the listener as failed, so nothing is paid.
 */
package com.melretia.yida.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AliPay {
    /** Result code given with the failure: the payment was not made. */
    private static final int UNPAID = 4000;

    private String mOrderid;
    private String mPrice;
    private String mTitle;
    private String mNotifyUrl;
    private AliPayCallBackListener mListener;

    public AliPay(Activity activity) {
    }

    public AliPay setOrderid(String orderid) {
        mOrderid = orderid;
        return this;
    }

    public AliPay setPrice(String price) {
        mPrice = price;
        return this;
    }

    public AliPay setTitle(String title) {
        mTitle = title;
        return this;
    }

    public AliPay setNotifyUrl(String notifyUrl) {
        mNotifyUrl = notifyUrl;
        return this;
    }

    public AliPay setAliPayCallBackListener(AliPayCallBackListener listener) {
        mListener = listener;
        return this;
    }

    /** Answers on the main thread, as the SDK's result would arrive: not paid. */
    public void pay() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPayFail(UNPAID, "支付宝支付不可用，订单" + mOrderid + "未付款");
                }
            }
        });
    }

    public interface AliPayCallBackListener {
        void onPaySuccess(int status, String msg);

        void onPayFail(int status, String msg);
    }
}

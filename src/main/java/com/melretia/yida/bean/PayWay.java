package com.melretia.yida.bean;

/**
 * Order made for a points purchase paid by Alipay/WeChat (score/scorebuy).
 */
public class PayWay {
    private String amount;
    private String notify;
    private String orderid;

    public String getAmount() {
        return amount;
    }

    public String getNotify() {
        return notify;
    }

    public String getOrderid() {
        return orderid;
    }
}

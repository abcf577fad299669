package com.melretia.yida.bean;

/**
 * Order made for buying or exchanging a good by Alipay/WeChat (course/buynow, course/exchange).
 */
public class WareBuyResultBean {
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

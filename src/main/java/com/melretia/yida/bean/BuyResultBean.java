package com.melretia.yida.bean;

/**
 * Order made for a course purchase or a tip, paid by Alipay/WeChat: order id, amount and notify URL.
 */
public class BuyResultBean {
    private String orderid;
    private String amount;
    private String notify;

    public String getOrderid() {
        return orderid;
    }

    public String getAmount() {
        return amount;
    }

    public String getNotify() {
        return notify;
    }
}

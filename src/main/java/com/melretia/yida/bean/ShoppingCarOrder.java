package com.melretia.yida.bean;

/**
 * Order made for a cart checkout or a repay by Alipay/WeChat (shopCar/gen, order/repay).
 */
public class ShoppingCarOrder {
    private String orderid;
    private String payamount;
    private String notify;
    private String amount;

    public String getOrderid() {
        return orderid;
    }

    public String getPayamount() {
        return payamount;
    }

    public String getNotify() {
        return notify;
    }

    public String getAmount() {
        return amount;
    }
}

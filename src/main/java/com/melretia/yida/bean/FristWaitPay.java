/*
 * Read-only detail of a goods order: rname, mobile, area and address, the goods as SecondOrder
 * rows, plus orderid, ordertype, status, payway, fee, amount and creation time. It shares the
 * SecondOrder row type with FristOrder and FictitiousDetail, so a change to SecondOrder affects
 * all three. Every scalar value is a string.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * Detail of a goods order (order/detail) shown by WaitPayActivity: address, goods and fee.
 */
public class FristWaitPay {
    private String rname;
    private List<SecondOrder> goods;
    private String payway;
    private String orderid;
    private String status;
    private String mobile;
    private String address;
    private String area;
    private String ordertype;
    private String fee;
    private String amount;
    private String ctime;

    public String getRname() {
        return rname;
    }

    public List<SecondOrder> getGoods() {
        return goods;
    }

    public String getPayway() {
        return payway;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getStatus() {
        return status;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public String getFee() {
        return fee;
    }

    public String getAmount() {
        return amount;
    }

    public String getCtime() {
        return ctime;
    }
}

/*
 * Read-only detail of a virtual goods order: rname, payway, the ordered goods as SecondOrder rows,
 * orderid and status, the fetch link and code, fee, amount and creation time. Status and money
 * values are strings.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * Detail of a virtual goods order (order/detail): extraction link and code.
 */
public class FictitiousDetail {
    private String rname;
    private String payway;
    private List<SecondOrder> goods;
    private String orderid;
    private String status;
    /**
     * fetchlink and fetchcode come as plain strings, with no check on their format here.
     */
    private String fetchlink;
    private String fetchcode;
    private String fee;
    private String amount;
    private String ctime;

    public String getRname() {
        return rname;
    }

    public String getPayway() {
        return payway;
    }

    public List<SecondOrder> getGoods() {
        return goods;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getStatus() {
        return status;
    }

    public String getFetchlink() {
        return fetchlink;
    }

    public String getFetchcode() {
        return fetchcode;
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

/*
 * One order of the order list: shop name, ordertype, status, orderid and payway as strings, with
 * the ordered goods as a list of SecondOrder rows, all read through getters only.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * An order of my orders (order/lists): its shop, type, state and goods.
 */
public class FristOrder {
    private String sname;
    private String ordertype;
    private List<SecondOrder> goods;
    private String status;
    private String orderid;
    private String payway;

    public String getSname() {
        return sname;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public List<SecondOrder> getGoods() {
        return goods;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPayway() {
        return payway;
    }
}

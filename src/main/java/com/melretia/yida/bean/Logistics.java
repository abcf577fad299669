package com.melretia.yida.bean;

import java.util.List;

/**
 * Shipment tracking (order/express, score/viewexpress). state "0"-"5": 在途, 揽件, 疑难, 签收,
 * 退签, 派件.
 */
public class Logistics extends BaseBean<Logistics> {
    private String state;
    private String company;
    private String orderid;
    private List<LogisticStatus> info;

    public String getState() {
        return state;
    }

    public String getCompany() {
        return company;
    }

    public String getOrderid() {
        return orderid;
    }

    public List<LogisticStatus> getInfo() {
        return info;
    }
}

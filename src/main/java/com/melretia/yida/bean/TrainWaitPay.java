/*
 * Holds one training order's detail as read-only strings plus a list of days. With no setters, a
 * status change needs a new object rather than an update.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * Detail of a training order (order/detail) shown by TrainWaitPayActivity.
 */
public class TrainWaitPay {
    private String gname;
    private String payway;
    private String orderid;
    private String status;
    private String poster;
    private String iscp;
    private String tname;
    private String price;
    private String mprice;
    /**
     * Returns the stored list itself, not a copy, and null when no days were set.
     */
    private List<String> days;
    private String place;
    private String daynum;
    private String amount;
    private String ctime;

    public String getGname() {
        return gname;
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

    public String getPoster() {
        return poster;
    }

    public String getIscp() {
        return iscp;
    }

    public String getTname() {
        return tname;
    }

    /**
     * price, mprice and amount are separate strings, and no total is computed here, so amount is
     * read as given rather than derived from price.
     */
    public String getPrice() {
        return price;
    }

    public String getMprice() {
        return mprice;
    }

    public List<String> getDays() {
        return days;
    }

    public String getPlace() {
        return place;
    }

    public String getDaynum() {
        return daynum;
    }

    public String getAmount() {
        return amount;
    }

    public String getCtime() {
        return ctime;
    }
}

/*
 * Read-only detail of a course order: course name, poster, iscp, price and nums, tname, place,
 * start and end time, plus orderid, status, payway, amount and creation time. Unlike FristWaitPay,
 * it has no goods list or address fields. Every value is a string, so status and prices must be
 * compared or parsed as text.
 */
package com.melretia.yida.bean;

/**
 * Detail of a course order (order/detail) shown by DummyWaitPayActivity.
 */
public class FristDummyWaitPay {
    private String gname;
    private String payway;
    private String orderid;
    private String status;
    private String poster;
    private String iscp;
    private String price;
    private String nums;
    private String tname;
    private String place;
    private String starttime;
    private String endtime;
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

    public String getPrice() {
        return price;
    }

    public String getNums() {
        return nums;
    }

    public String getTname() {
        return tname;
    }

    public String getPlace() {
        return place;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getAmount() {
        return amount;
    }

    public String getCtime() {
        return ctime;
    }
}

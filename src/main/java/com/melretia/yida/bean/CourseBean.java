/*
 * Course row for the lists. Extending MultiItemEntity gives it the itemType that a multi-type
 * adapter uses to pick the big or the small row layout. Every course field is a string with a
 * getter only, so prices, sales, stars and days must be parsed before being used as numbers.
 * Compared with Course, it adds days and endtime.
 */
package com.melretia.yida.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A course row of the course list, the home page and the search; itemType 1 is the big-image row,
 * 2 the small one.
 */
public class CourseBean extends MultiItemEntity {
    private String poster;
    private String gname;
    private String iscp;
    private String stars;
    private String sales;
    private String price;
    private String market_price;
    private String category;
    private String scopes;
    private String targets;
    private String days;
    private String address;
    /**
     * endtime is kept as received; no date parsing happens here.
     */
    private String endtime;
    private String cid;

    public String getPoster() {
        return poster;
    }

    public String getGname() {
        return gname;
    }

    public String getIscp() {
        return iscp;
    }

    public String getStars() {
        return stars;
    }

    public String getSales() {
        return sales;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getCategory() {
        return category;
    }

    public String getScopes() {
        return scopes;
    }

    public String getTargets() {
        return targets;
    }

    public String getDays() {
        return days;
    }

    public String getAddress() {
        return address;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getCid() {
        return cid;
    }
}

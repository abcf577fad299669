/*
 * Read-only holder of a collected course, with getters only: picture, name, iscp, sales, current
 * and market price, category, address, scopes, targets, stars and cid, all as strings. It shares
 * most fields with CourseBean but is not a MultiItemEntity, so it carries no row type.
 */
package com.melretia.yida.bean;

/**
 * A collected course (user/mycollect type courses).
 */
public class Course {
    private String poster;
    private String gname;
    private String iscp;
    private String sales;
    private String price;
    private String market_price;
    private String category;
    private String address;
    private String scopes;
    private String targets;
    /**
     * stars is a string, so a rating display must parse it before using it as a number.
     */
    private String stars;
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

    public String getAddress() {
        return address;
    }

    public String getScopes() {
        return scopes;
    }

    public String getTargets() {
        return targets;
    }

    public String getStars() {
        return stars;
    }

    public String getCid() {
        return cid;
    }
}

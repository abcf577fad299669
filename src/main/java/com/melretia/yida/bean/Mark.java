/*
 * Serializable holder of ten strings, sid through stars, each with a getter and setter, plus a
 * toString that lists them in declaration order. Counts such as sales, collects and views are kept
 * as strings, so sorting or summing them needs parsing first. The field set matches
 * RankingListBean without thumbs, so values can be copied across field by field.
 */
package com.melretia.yida.bean;

import java.io.Serializable;

public class Mark implements Serializable {

    private String sid; //课程id
    private String sname;
    /**
     * poster is stored as given; nothing here checks its content or format.
     */
    private String poster;
    private String industry;
    private String scopes;
    private String places;
    /**
     * As text, "10" sorts before "9", so ordering by sales, collects or views must compare parsed
     * numbers.
     */
    private String sales;
    private String collects;
    private String views;
    /**
     * stars is a string; any star display must parse it and fall back when it is null or empty.
     */
    private String stars;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getScopes() {
        return scopes;
    }

    public void setScopes(String scopes) {
        this.scopes = scopes;
    }

    public String getPlaces() {
        return places;
    }

    public void setPlaces(String places) {
        this.places = places;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getCollects() {
        return collects;
    }

    public void setCollects(String collects) {
        this.collects = collects;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset field shows as 'null' and an empty
        // one as ''.
        return "Mark{" +
                "sid='" + sid + '\'' +
                ", sname='" + sname + '\'' +
                ", poster='" + poster + '\'' +
                ", industry='" + industry + '\'' +
                ", scopes='" + scopes + '\'' +
                ", places='" + places + '\'' +
                ", sales='" + sales + '\'' +
                ", collects='" + collects + '\'' +
                ", views='" + views + '\'' +
                ", stars='" + stars + '\'' +
                '}';
    }


}

/*
 * Holds one ranking row as strings, with the same fields as Mark plus thumbs and a getter and
 * setter each. Unlike Mark it is neither Serializable nor given a toString. Every count, including
 * thumbs, collects, views and sales, must be parsed before comparing.
 */
package com.melretia.yida.bean;

public class RankingListBean {

    private String sid; //课程id
    private String sname;
    /**
     * collects and views are text, so ranking by them as strings puts "10" before "9"; compare
     * parsed numbers instead.
     */
    private String collects;
    private String views;
    /**
     * stars shares the string type of the counts; a null or empty value has to be handled before
     * parsing.
     */
    private String stars;
    private String industry;
    private String scopes;
    private String places;
    private String poster;
    private String sales;
    /**
     * thumbs is declared last, but its accessors come first; their order has no effect on reads or
     * writes.
     */
    private String thumbs;



    public String getThumbs() {
        return thumbs;
    }

    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }

    public String getCollects() {
        return collects;
    }

    public void setCollects(String collects) {
        this.collects = collects;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getPlaces() {
        return places;
    }

    public void setPlaces(String places) {
        this.places = places;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getScopes() {
        return scopes;
    }

    public void setScopes(String scopes) {
        this.scopes = scopes;
    }

    /**
     * sid is the key that links a row to its item, so it should not be left null when rows are
     * opened or compared.
     */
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

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }
}

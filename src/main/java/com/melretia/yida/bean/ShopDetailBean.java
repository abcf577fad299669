/*
 * Holds a shop's home page as strings. Only collects and iscollect have setters, so the collect
 * count and the collect flag are the only two values that can be changed in place; the rest stay
 * as built.
 */
package com.melretia.yida.bean;

/**
 * A shop's home page (shop/detail); passed as the EXTAR_BEAN extra to StoreIntroduceActivity.
 */
public class ShopDetailBean extends BaseBean<ShopDetailBean> {
    private String sname;
    private String poster;
    private String stars;
    private String collects;
    private String iscollect;
    private String utype;
    private String uid;
    private String places;
    private String sid;
    private String ctime;
    private String phone;
    private String matchstar;
    private String attitudestar;

    public String getSname() {
        return sname;
    }

    public String getPoster() {
        return poster;
    }

    public String getStars() {
        return stars;
    }

    public String getCollects() {
        return collects;
    }

    /**
     * Stores the count as given. Nothing here updates the count when the flag changes, or the
     * other way round, so callers must change both together: turning the flag on should also move
     * "12" to "13".
     */
    public void setCollects(String collects) {
        this.collects = collects;
    }

    public String getIscollect() {
        return iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
    }

    public String getUtype() {
        return utype;
    }

    public String getUid() {
        return uid;
    }

    public String getPlaces() {
        return places;
    }

    public String getSid() {
        return sid;
    }

    public String getCtime() {
        return ctime;
    }

    public String getPhone() {
        return phone;
    }

    public String getMatchstar() {
        return matchstar;
    }

    public String getAttitudestar() {
        return attitudestar;
    }
}

/*
 * Carries the detail of one good as parsed from the server: its shop (sname, sid), picture list,
 * prices and collect flag. Every field is a string except the picture list, and there are no
 * setters, so the object is only read after parsing.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * A good's detail (shop/goodsdetail).
 */
public class WareDetailBean {
    private String sname;
    private List<String> pictures;
    private String gname;
    private String price;
    private String expressfee;
    private String sid;
    private String category;
    private String address;
    /**
     * market_price keeps the server's snake_case key as the field name, because Gson matches JSON
     * keys to field names here and no annotation renames it.
     */
    private String market_price;
    private String iscollect;
    private String attatch;
    private String cid;

    public String getSname() {
        return sname;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getGname() {
        return gname;
    }

    public String getPrice() {
        return price;
    }

    public String getExpressfee() {
        return expressfee;
    }

    public String getSid() {
        return sid;
    }

    public String getCategory() {
        return category;
    }

    public String getAddress() {
        return address;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getIscollect() {
        return iscollect;
    }

    public String getAttatch() {
        return attatch;
    }

    public String getCid() {
        return cid;
    }
}

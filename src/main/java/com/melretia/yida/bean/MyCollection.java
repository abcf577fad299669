/*
 * Read-only strings describing one collected good. The class has no setters, so its values are
 * fixed once the object exists.
 */
package com.melretia.yida.bean;

/**
 * A collected good (user/mycollect type products).
 */
public class MyCollection {
    private String poster;
    private String gname;
    private String sales;
    private String price;
    private String market_price;
    private String expressfee;
    private String stars;
    private String cid;

    public String getPoster() {
        return poster;
    }

    public String getGname() {
        return gname;
    }

    public String getSales() {
        return sales;
    }

    /**
     * price, market_price and expressfee are strings, so parse them before comparing, because text
     * order differs from number order: "9" sorts after "10".
     */
    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getExpressfee() {
        return expressfee;
    }

    public String getStars() {
        return stars;
    }

    public String getCid() {
        return cid;
    }
}

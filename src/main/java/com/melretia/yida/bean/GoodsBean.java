package com.melretia.yida.bean;

/**
 * A good shown on the home page and in guess-you-like.
 */
public class GoodsBean {
    private String price;
    private String poster;
    private String gname;
    private String sales;
    private String cid;

    public String getPrice() {
        return price;
    }

    public String getPoster() {
        return poster;
    }

    public String getGname() {
        return gname;
    }

    public String getSales() {
        return sales;
    }

    public String getCid() {
        return cid;
    }
}

/*
 * Read-only strings for one good of a shop. The layout that shows it comes from the itemType held
 * by the MultiItemEntity parent, not from any field here.
 */
package com.melretia.yida.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A good of a shop (shop/shopgoods); itemType 1 is the big-image row, 2 the small one.
 */
public class ShopGoodsBean extends MultiItemEntity {
    private String category;
    private String poster;
    private String gname;
    private String iscp;
    private String stars;
    private String sales;
    private String price;
    private String market_price;
    private String scopes;
    private String address;
    private String targets;
    private String cid;

    public String getCategory() {
        return category;
    }

    public String getPoster() {
        return poster;
    }

    public String getGname() {
        return gname;
    }

    /**
     * iscp is a string flag that reads null when unset, so compare its text rather than treating
     * it as a boolean.
     */
    public String getIscp() {
        return iscp;
    }

    public String getStars() {
        return stars;
    }

    public String getSales() {
        return sales;
    }

    /**
     * price and market_price are text, so parse them before comparing; as strings, "99" sorts
     * after "100".
     */
    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getScopes() {
        return scopes;
    }

    public String getAddress() {
        return address;
    }

    public String getTargets() {
        return targets;
    }

    public String getCid() {
        return cid;
    }
}

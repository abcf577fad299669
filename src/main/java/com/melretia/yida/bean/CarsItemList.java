/*
 * Holds one cart good's picture, name, price and count as strings, plus a local checked flag. It
 * is Serializable so it can travel inside a CarList extra. setNums and setChecked are the only
 * setters, so the count and the selection are the only fields changed on the client.
 */
package com.melretia.yida.bean;

import java.io.Serializable;

/**
 * One good in a shop of the cart. checked is the local selection; nums is edited locally.
 */
public class CarsItemList implements Serializable {
    private String poster;
    private String gname;
    private String price;
    /**
     * The count is kept as a string; code doing arithmetic on it has to parse it first.
     */
    private String nums;
    private boolean checked;
    private String carid;
    private String cid;

    public String getPoster() {
        return poster;
    }

    public String getGname() {
        return gname;
    }

    public String getPrice() {
        return price;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCarid() {
        return carid;
    }

    public String getCid() {
        return cid;
    }
}

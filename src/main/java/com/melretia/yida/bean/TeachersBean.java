/*
 * One lecturer row of read-only strings, with views the only field that has a setter. The row
 * layout comes from the itemType of the MultiItemEntity parent.
 */
package com.melretia.yida.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A lecturer row of the lecturer list, the home page, an institution and the search; itemType
 * picks the row layout.
 */
public class TeachersBean extends MultiItemEntity {
    private String avator;
    private String rname;
    private String views;
    private String tags;
    private String places;
    private String stars;
    private String classfee;
    private String sex;
    private String isauth;
    private String tid;

    public String getAvator() {
        return avator;
    }

    public String getRname() {
        return rname;
    }

    public String getViews() {
        return views;
    }

    /**
     * Replaces the view count of a row that is already shown without rebuilding it. The text is
     * stored unchecked.
     */
    public void setViews(String views) {
        this.views = views;
    }

    public String getTags() {
        return tags;
    }

    public String getPlaces() {
        return places;
    }

    public String getStars() {
        return stars;
    }

    public String getClassfee() {
        return classfee;
    }

    public String getSex() {
        return sex;
    }

    /**
     * isauth is a string flag that reads null when unset, so compare its text instead of parsing
     * it as a boolean.
     */
    public String getIsauth() {
        return isauth;
    }

    public String getTid() {
        return tid;
    }
}

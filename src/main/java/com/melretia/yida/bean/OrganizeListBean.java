/*
 * One institution row of read-only strings, apart from views, which is the only field with a
 * setter.
 */
package com.melretia.yida.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An institution row of the institution list, the home page and the search; itemType picks the
 * row layout.
 */
public class OrganizeListBean extends MultiItemEntity {
    private String type;
    private String places;
    private String industry;
    private String avator;
    private String company;
    private String views;
    private String stars;
    private String scopes;
    private String orgid;

    public String getType() {
        return type;
    }

    public String getPlaces() {
        return places;
    }

    public String getIndustry() {
        return industry;
    }

    public String getAvator() {
        return avator;
    }

    public String getCompany() {
        return company;
    }

    /**
     * views is text, so parse it before adding to it.
     */
    public String getViews() {
        return views;
    }

    /**
     * Lets a caller replace the view count of a row already in a list without rebuilding the row.
     * The string is stored as given, with no check.
     */
    public void setViews(String views) {
        this.views = views;
    }

    public String getStars() {
        return stars;
    }

    public String getScopes() {
        return scopes;
    }

    public String getOrgid() {
        return orgid;
    }
}

/*
 * Holds an institution's home page as read-only fields: profile strings, count and flag strings,
 * and a list of TeachersBean rows for its lecturers. No setter exists, so follow or thumb state
 * taken from it cannot be updated in place; a changed state needs a new object.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * An institution's home page (organize/ohome): profile, counts, flags and its lecturers.
 */
public class OrganizeDetailBean extends BaseBean<OrganizeDetailBean> {
    private String company;
    private String avator;
    private String stars;
    private String views;
    /**
     * Counts and flags are strings that read null when unset, so check for null before parsing or
     * comparing them.
     */
    private String isfollow;
    private String follows;
    private String isthumb;
    private String thumbs;
    private String scale;
    private String places;
    private String scopes;
    private String industry;
    private String introduce;
    private List<TeachersBean> teachers;
    private String orgid;
    private String sid;
    private String phone;

    public String getCompany() {
        return company;
    }

    public String getAvator() {
        return avator;
    }

    public String getStars() {
        return stars;
    }

    public String getViews() {
        return views;
    }

    public String getIsfollow() {
        return isfollow;
    }

    public String getFollows() {
        return follows;
    }

    public String getIsthumb() {
        return isthumb;
    }

    public String getThumbs() {
        return thumbs;
    }

    public String getScale() {
        return scale;
    }

    public String getPlaces() {
        return places;
    }

    public String getScopes() {
        return scopes;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIntroduce() {
        return introduce;
    }

    /**
     * Returns the stored list itself, so editing it changes this bean. Each entry is a
     * TeachersBean, which is also a MultiItemEntity row.
     */
    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public String getOrgid() {
        return orgid;
    }

    public String getSid() {
        return sid;
    }

    public String getPhone() {
        return phone;
    }
}

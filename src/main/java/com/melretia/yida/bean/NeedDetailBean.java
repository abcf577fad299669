/*
 * Holds one demand's detail as read-only strings plus a list of pictures. There are no setters, so
 * its values are fixed once built.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * A demand's detail (demand/detail).
 */
public class NeedDetailBean {
    private String orgid;
    private String phone;
    private String title;
    private String company;
    private String views;
    private String endtime;
    private String content;
    private List<String> pictures;
    private String isapply;
    private String iscollect;
    private String did;
    private String poster;
    private String type;

    public String getOrgid() {
        return orgid;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public String getCompany() {
        return company;
    }

    public String getViews() {
        return views;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, not a copy, and null when no pictures were set.
     */
    public List<String> getPictures() {
        return pictures;
    }

    /**
     * isapply and iscollect are string flags that read null when unset, so call equals on a
     * literal rather than on the field to avoid a NullPointerException.
     */
    public String getIsapply() {
        return isapply;
    }

    public String getIscollect() {
        return iscollect;
    }

    public String getDid() {
        return did;
    }

    public String getPoster() {
        return poster;
    }

    public String getType() {
        return type;
    }
}

/*
 * Six read-only strings for one collected demand. It shares field names with NeedListBean but is
 * not a MultiItemEntity, so it carries no row type.
 */
package com.melretia.yida.bean;

/**
 * A collected demand (user/mycollect type demands).
 */
public class Require {
    private String poster;
    private String title;
    private String company;
    private String type;
    private String endtime;
    private String did;

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public String getCompany() {
        return company;
    }

    public String getType() {
        return type;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getDid() {
        return did;
    }
}

package com.melretia.yida.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A demand row of the demand list, the home page and the search; itemType picks the row layout.
 */
public class NeedListBean extends MultiItemEntity {
    private String poster;
    private String title;
    private String company;
    private String type;
    private String endtime;
    private String applys;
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

    public String getApplys() {
        return applys;
    }

    public void setApplys(String applys) {
        this.applys = applys;
    }

    public String getDid() {
        return did;
    }
}

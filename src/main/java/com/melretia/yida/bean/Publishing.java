/*
 * Six read-only strings for one published demand. With no setters, none of them can change after
 * the object is built, and each reads null if never set.
 */
package com.melretia.yida.bean;

/**
 * One of my published demands (demand/mylists).
 */
public class Publishing {
    private String poster;
    private String title;
    private String type;
    private String ctime;
    private String applys;
    private String did;

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCtime() {
        return ctime;
    }

    public String getApplys() {
        return applys;
    }

    public String getDid() {
        return did;
    }
}

/*
 * Read-only strings for one news article, except views, which has a setter so the shown count can
 * be replaced without rebuilding the object.
 */
package com.melretia.yida.bean;

/**
 * A news article of the home page (common/articles).
 */
public class NewsInformationBean {
    private String title;
    private String describes;
    private String ctime;
    private String views;
    private String poster;
    private String aid;

    public String getTitle() {
        return title;
    }

    public String getDescribes() {
        return describes;
    }

    public String getCtime() {
        return ctime;
    }

    public String getViews() {
        return views;
    }

    /**
     * Stores any string as given. Raising the count means parsing it first: "41" becomes 41, add
     * 1, and write back "42".
     */
    public void setViews(String views) {
        this.views = views;
    }

    public String getPoster() {
        return poster;
    }

    public String getAid() {
        return aid;
    }
}

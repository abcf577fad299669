package com.melretia.yida.bean;

/**
 * A search result (common/search); category tells what dataid names. extendsX is the extra
 * text of the row.
 */
public class SearchBean {
    private String poster;
    private String title;
    private String extendsX;
    private String category;
    private String dataid;

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public String getExtendsX() {
        return extendsX;
    }

    public String getCategory() {
        return category;
    }

    public String getDataid() {
        return dataid;
    }
}

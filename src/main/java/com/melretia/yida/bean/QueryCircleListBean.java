/*
 * One circle post: time, words and sid as strings plus a picture list, all read-only.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * A post of one user's circle (show/ulist).
 */
public class QueryCircleListBean {
    private String ctime;
    private String words;
    private List<String> pictures;
    private String sid;

    public String getCtime() {
        return ctime;
    }

    public String getWords() {
        return words;
    }

    /**
     * Returns the stored list, not a copy, and null when no pictures were set.
     */
    public List<String> getPictures() {
        return pictures;
    }

    public String getSid() {
        return sid;
    }
}

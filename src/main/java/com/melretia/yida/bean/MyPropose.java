/*
 * Three read-only strings for one asked question: its title, time and qid. None of them can change
 * after the object is built.
 */
package com.melretia.yida.bean;

/**
 * A question I asked (user/myaskque).
 */
public class MyPropose {
    private String title;
    private String ctime;
    private String qid;

    public String getTitle() {
        return title;
    }

    public String getCtime() {
        return ctime;
    }

    public String getQid() {
        return qid;
    }
}

/*
 * Holds one commented-on question as read-only strings, so nothing here changes them after
 * construction.
 */
package com.melretia.yida.bean;

/**
 * A question I commented on (user/mycommentque).
 */
public class MyComment {
    private String nickname;
    private String comments;
    private String ctime;
    private String txt;
    private String title;
    private String avator;
    private String qid;

    public String getNickname() {
        return nickname;
    }

    public String getComments() {
        return comments;
    }

    public String getCtime() {
        return ctime;
    }

    public String getTxt() {
        return txt;
    }

    public String getTitle() {
        return title;
    }

    public String getAvator() {
        return avator;
    }

    /**
     * qid is the only identifier this class keeps. Like the other fields, it reads null when never
     * set.
     */
    public String getQid() {
        return qid;
    }
}

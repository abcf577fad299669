/*
 * One comment on a question: avatar, nickname, time and text, all strings read through getters
 * only.
 */
package com.melretia.yida.bean;

/**
 * A comment on a question (expert/comments).
 */
public class IssueCommentBean {
    private String avator;
    private String nickname;
    private String ctime;
    private String txt;

    public String getAvator() {
        return avator;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCtime() {
        return ctime;
    }

    public String getTxt() {
        return txt;
    }
}

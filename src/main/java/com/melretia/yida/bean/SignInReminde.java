/*
 * Five read-only strings for one message row: time, text, avatar, nickname and dataid. dataid is
 * the only identifier the row keeps.
 */
package com.melretia.yida.bean;

/**
 * A message of a message list (common/msglist).
 */
public class SignInReminde {
    private String ctime;
    private String txt;
    private String avator;
    private String nickname;
    private String dataid;

    public String getCtime() {
        return ctime;
    }

    public String getTxt() {
        return txt;
    }

    public String getAvator() {
        return avator;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDataid() {
        return dataid;
    }
}

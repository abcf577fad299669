/*
 * Read-only strings for one followed user. The user type and the mutual flag are left as raw text
 * for callers to compare.
 */
package com.melretia.yida.bean;

/**
 * A user I follow (user/myfollow).
 */
public class MyFollow {
    private String avator;
    private String nickname;
    private String utype;
    private String sex;
    private String ismutual;
    private String uid;

    public String getAvator() {
        return avator;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUtype() {
        return utype;
    }

    public String getSex() {
        return sex;
    }

    /**
     * ismutual is a string flag, so compare its text rather than treating it as a boolean.
     */
    public String getIsmutual() {
        return ismutual;
    }

    public String getUid() {
        return uid;
    }
}

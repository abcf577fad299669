/*
 * Extends BaseBean<CircleUserInfoBean>, so the same type serves for the response envelope and for
 * the profile held in its data. isfollow is an int here, unlike the string flags in the other
 * beans.
 */
package com.melretia.yida.bean;

/**
 * Another user's circle profile (show/uhome); isfollow 0 means not followed.
 */
public class CircleUserInfoBean extends BaseBean<CircleUserInfoBean> {
    private String avator;
    private String nickname;
    private String sign;
    private int isfollow;
    private String sex;

    public String getAvator() {
        return avator;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSign() {
        return sign;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public String getSex() {
        return sex;
    }
}

package com.melretia.yida.bean;

/**
 * Another user's profile for a chat row (common/userinfo); ismutual tells mutual following.
 */
public class InformationMsg {
    private String nickname;
    private String avator;
    private String ismutual;

    public String getNickname() {
        return nickname;
    }

    public String getAvator() {
        return avator;
    }

    public String getIsmutual() {
        return ismutual;
    }
}

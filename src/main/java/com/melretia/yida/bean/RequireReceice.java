/*
 * Read-only strings for one applicant: nickname, user type, avatar, apply status, time, and the
 * applyid and uid.
 */
package com.melretia.yida.bean;

/**
 * An applicant of my demand (demand/applylist); utype as in User.
 */
public class RequireReceice {
    private String nickname;
    private String utype;
    private String status;
    private String ctime;
    private String applyid;
    private String uid;
    private String avator;

    public String getNickname() {
        return nickname;
    }

    public String getUtype() {
        return utype;
    }

    /**
     * status is raw text, and this class gives its values no meaning of its own.
     */
    public String getStatus() {
        return status;
    }

    public String getCtime() {
        return ctime;
    }

    public String getApplyid() {
        return applyid;
    }

    public String getUid() {
        return uid;
    }

    public String getAvator() {
        return avator;
    }
}

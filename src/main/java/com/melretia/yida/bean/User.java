/*
 * Holds the signed-in user's profile, counters and balance. uid, ucode and authstatus are public
 * fields that any code can read or write directly. authstatus has no getter, so it can only be
 * reached through the field.
 */
package com.melretia.yida.bean;

/**
 * 登录用户，以 "key_user_info" 存在 SP 中。
 * utype: "0" 普通用户, "1" 讲师, "2" 机构, "3" 专家。
 */
public class User extends BaseBean<User> {
    public String uid;
    public String ucode;
    public String authstatus;
    private String phone;
    private String nickname;
    private String avator;
    private String sign;
    private String sex;
    private String utype;
    private String level;
    private String score;
    private String balance;
    private String chatpwd;
    private String waitpaynum;
    private String paynum;
    private String waitcommtnum;

    public String getUid() {
        return uid;
    }

    public String getUcode() {
        return ucode;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvator() {
        return avator;
    }

    public String getSign() {
        return sign;
    }

    public String getSex() {
        return sex;
    }

    public String getUtype() {
        return utype;
    }

    public String getLevel() {
        return level;
    }

    public String getScore() {
        return score;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * balance is the only private field with a setter, so it is the one private value that can be
     * changed in place without rebuilding the user. It is stored as text, unchecked.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getChatpwd() {
        return chatpwd;
    }

    public String getWaitpaynum() {
        return waitpaynum;
    }

    public String getPaynum() {
        return paynum;
    }

    public String getWaitcommtnum() {
        return waitcommtnum;
    }
}

/*
 * One purchase record of a course: buyer nickname, price, count and pay time, all strings read
 * through getters only.
 */
package com.melretia.yida.bean;

/**
 * A purchase record of a course (course/records).
 */
public class CourseRecordBean {
    private String nickname;
    private String price;
    private String nums;
    private String paytime;

    public String getNickname() {
        return nickname;
    }

    public String getPrice() {
        return price;
    }

    public String getNums() {
        return nums;
    }

    public String getPaytime() {
        return paytime;
    }
}

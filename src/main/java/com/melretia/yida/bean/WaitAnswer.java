package com.melretia.yida.bean;

/**
 * A question waiting for my answer or answered by me (expert/waitlist, expert/answerlist).
 */
public class WaitAnswer {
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

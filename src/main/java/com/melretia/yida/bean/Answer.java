package com.melretia.yida.bean;

/**
 * A collected question (user/mycollect type answers).
 */
public class Answer {
    private String title;
    private String qid;

    public String getTitle() {
        return title;
    }

    public String getQid() {
        return qid;
    }
}

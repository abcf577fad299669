/*
 * Read-only detail of one question, carrying both a uid and an expertid alongside the answer,
 * title, time and comment fields.
 */
package com.melretia.yida.bean;

/**
 * A question's detail (expert/qdetail).
 */
public class QuestionDetailBean extends BaseBean<QuestionDetailBean> {
    private String uid;
    private String expertid;
    private String answer;
    private String title;
    private String ctime;
    private String comments;
    private String iscollect;

    public String getUid() {
        return uid;
    }

    public String getExpertid() {
        return expertid;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTitle() {
        return title;
    }

    public String getCtime() {
        return ctime;
    }

    public String getComments() {
        return comments;
    }

    /**
     * iscollect is a string flag with no setter, so a changed collect state cannot be written back
     * into this object.
     */
    public String getIscollect() {
        return iscollect;
    }
}

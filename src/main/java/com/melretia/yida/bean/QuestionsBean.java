package com.melretia.yida.bean;

/**
 * An answered question on an expert's home page.
 */
public class QuestionsBean {
    private String title;
    private String answer;
    private String comments;

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }

    public String getComments() {
        return comments;
    }
}

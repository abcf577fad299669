package com.melretia.yida.bean;

/**
 * One row of the demand-remind list (text and time), filled locally by DemandRemindActivity.
 */
public class AmandRemind {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

/*
 * A mutable holder for one reply row: every field has a getter and a setter. All five fields start
 * as null, so a row read before its setters run gives null for each value.
 */
package com.melretia.yida.bean;

/**
 * A message-reply row, filled locally by MessageReplyActivity.
 */
public class MessageReply {
    private String message;
    private String content;
    private String nickName;
    private String time;
    private String headImg;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHeadImg() {
        return headImg;
    }

    /**
     * Stores whatever image reference the caller passes in; it is not checked here.
     */
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}

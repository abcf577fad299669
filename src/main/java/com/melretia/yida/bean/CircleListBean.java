/*
 * Read-only holder of one circle post: author avatar, nickname, time, text, a list of picture
 * strings and uid, all exposed through getters with no setters or constructor arguments.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * A post of the circle feed (show/lists).
 */
public class CircleListBean {
    private String avator;
    private String nickname;
    private String ctime;
    private String words;
    private List<String> pictures;
    private String uid;

    public String getAvator() {
        return avator;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCtime() {
        return ctime;
    }

    public String getWords() {
        return words;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getUid() {
        return uid;
    }
}

/*
 * One course comment: author avatar and nickname, comment time and text, and a list of picture
 * strings, read through getters only. The text field is spelled commttxt, and its getter is
 * getCommttxt.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * A comment on a course (course/comments).
 */
public class CourseBarCommentBean {
    private String avator;
    private String nickname;
    private String commtime;
    private String commttxt;
    private List<String> pictures;

    public String getAvator() {
        return avator;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCommtime() {
        return commtime;
    }

    public String getCommttxt() {
        return commttxt;
    }

    public List<String> getPictures() {
        return pictures;
    }
}

/*
 * Holds an expert's home page as fields that have getters only, so nothing in this class changes a
 * value once the object is built. Counts, stars, fee and the follow and thumb flags are all kept
 * as strings, and callers must parse them before doing arithmetic or comparisons.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * An expert's home page (expert/ehome): profile, counts, flags, schedule and answered questions.
 */
public class MavinHomePageBean extends BaseBean<MavinHomePageBean> {
    private String rname;
    private String avator;
    private String sex;
    private String stars;
    /**
     * Flags and counts here are strings, and an unset one reads as null rather than "0".
     */
    private String isfollow;
    private String follows;
    private String isthumb;
    private String thumbs;
    private String classfee;
    private String places;
    private String scopes;
    private String industry;
    private String tags;
    private String introduce;
    private String expertid;
    private List<String> schedules;
    private List<QuestionsBean> questions;
    private String sid;

    public String getRname() {
        return rname;
    }

    public String getAvator() {
        return avator;
    }

    public String getSex() {
        return sex;
    }

    public String getStars() {
        return stars;
    }

    public String getIsfollow() {
        return isfollow;
    }

    public String getFollows() {
        return follows;
    }

    public String getIsthumb() {
        return isthumb;
    }

    public String getThumbs() {
        return thumbs;
    }

    public String getClassfee() {
        return classfee;
    }

    public String getPlaces() {
        return places;
    }

    public String getScopes() {
        return scopes;
    }

    public String getIndustry() {
        return industry;
    }

    public String getTags() {
        return tags;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getExpertid() {
        return expertid;
    }

    public List<String> getSchedules() {
        return schedules;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it changes this
     * bean. It is null when no questions were set.
     */
    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public String getSid() {
        return sid;
    }
}

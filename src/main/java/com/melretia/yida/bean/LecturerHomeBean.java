/*
 * Extends BaseBean<LecturerHomeBean>, so one type serves for both the envelope and the home page
 * held in its data. It holds profile text: rname, avatar, sex, orgname, places, scopes, industry,
 * tags, introduce, clazzinfo and experience. It also holds the numbers follows, thumbs, stars and
 * classfee, the flags isfollow and isthumb, the ids tid and sid, phone, and the videos list. Every
 * scalar is a string, flags and numbers included, so they must be compared as text or parsed
 * first. This differs from CircleUserInfoBean, whose isfollow is an int.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * A lecturer's home page (teacher/thome): profile, counts, flags and videos.
 */
public class LecturerHomeBean extends BaseBean<LecturerHomeBean> {
    private String follows;
    private String rname;
    private String avator;
    private String sex;
    private String stars;
    private String isfollow;
    private String isthumb;
    private String thumbs;
    private String classfee;
    private String orgname;
    private String places;
    private String scopes;
    private String industry;
    private String tags;
    private String introduce;
    private String tid;
    private String clazzinfo;
    private String experience;
    /**
     * The videos come as VideosBean rows; this list is the only nested structure in the bean.
     */
    private List<VideosBean> videos;
    private String sid;
    private String phone;

    public String getFollows() {
        return follows;
    }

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

    public String getIsthumb() {
        return isthumb;
    }

    public String getThumbs() {
        return thumbs;
    }

    public String getClassfee() {
        return classfee;
    }

    public String getOrgname() {
        return orgname;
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

    public String getTid() {
        return tid;
    }

    public String getClazzinfo() {
        return clazzinfo;
    }

    public String getExperience() {
        return experience;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public String getSid() {
        return sid;
    }

    public String getPhone() {
        return phone;
    }
}

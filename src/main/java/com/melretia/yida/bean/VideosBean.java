/*
 * Holds one lecturer video as parsed from the server response; it is Serializable so the whole
 * object can travel in an Intent extra to the player screen.
 */
package com.melretia.yida.bean;

import java.io.Serializable;

/**
 * A lecturer's video (teacher/videos); passed as the EXTAR_BEAN extra to VideoPlayActivity.
 */
public class VideosBean implements Serializable {
    private String poster;
    private String title;
    private String views;
    private String ctime;
    private String path;
    private String vid;

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }

    /**
     * The only setter, so the view count is the one field a screen can change after parsing.
     */
    public void setViews(String views) {
        this.views = views;
    }

    public String getCtime() {
        return ctime;
    }

    public String getPath() {
        return path;
    }

    public String getVid() {
        return vid;
    }
}

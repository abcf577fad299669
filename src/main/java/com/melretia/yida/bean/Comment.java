/*
 * Plain holder of the cid, stars and txt strings behind getters and setters; unlike several
 * sibling beans it is not Serializable.
 */
package com.melretia.yida.bean;

public class Comment {
    private String cid;
    private String stars;
    private String txt;
    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }


}

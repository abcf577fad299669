/*
 * Extends raw BaseBean with a goodPicture string and a PicturesPic list. The field is named
 * mPictures but its accessors are getPictures and setPictures, which store and return the same
 * list reference.
 */
package com.melretia.yida.bean;

import java.util.List;

public class PublishEvalute extends BaseBean {
    private String goodPicture;
    private List<PicturesPic> mPictures;

    public String getGoodPicture() {
        return goodPicture;
    }

    public void setGoodPicture(String goodPicture) {
        this.goodPicture = goodPicture;
    }

    public List<PicturesPic> getPictures() {
        return mPictures;
    }

    public void setPictures(List<PicturesPic> pictures) {
        mPictures = pictures;
    }
}

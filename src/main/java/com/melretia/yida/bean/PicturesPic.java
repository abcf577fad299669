/*
 * Serializable wrapper of one pictureImg string, used as the element type of PublishEvalute's
 * picture list.
 */
package com.melretia.yida.bean;

import java.io.Serializable;

public class PicturesPic implements Serializable {
    private String pictureImg;

    public String getPictureImg() {
        return pictureImg;
    }

    public void setPictureImg(String pictureImg) {
        this.pictureImg = pictureImg;
    }
}

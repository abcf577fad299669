package com.melretia.yida.bean;

import java.io.Serializable;

public class SecondDummyWaitPay implements Serializable {

    private String pictureImg;

    /**
     * goodType is free text; no set of allowed values is enforced here.
     */
    private String goodType;

    private String goodDesprice; //描述

    private String copyright; //版权归属

    private String goodPrice; //价格

    /**
     * goodOldPrice sits beside goodPrice as a string; showing a discount means parsing both, so
     * "150" and "120" give 30 off.
     */
    private String goodOldPrice;

    private String lectureName; //姓名

    private String address;  //地址

    private String startTime;     //开放时间
    /**
     * endTime is independent of startTime, and nothing checks that one follows the other.
     */
    private String endTime;

    public String getPictureImg() {
        return pictureImg;
    }

    public void setPictureImg(String pictureImg) {
        this.pictureImg = pictureImg;
    }

    public String getGoodType() {
        return goodType;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public String getGoodDesprice() {
        return goodDesprice;
    }

    public void setGoodDesprice(String goodDesprice) {
        this.goodDesprice = goodDesprice;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getGoodOldPrice() {
        return goodOldPrice;
    }

    public void setGoodOldPrice(String goodOldPrice) {
        this.goodOldPrice = goodOldPrice;
    }

    public String getLectureName() {
        return lectureName;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

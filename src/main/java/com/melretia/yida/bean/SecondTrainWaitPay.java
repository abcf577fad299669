package com.melretia.yida.bean;

import java.io.Serializable;

public class SecondTrainWaitPay implements Serializable{
    //商品信息
    private String goodPicture;

    private String goodDescripe;

    private String copyright;

    private String lectureName;

    private String newPrice;

    /**
     * oldPrice and newPrice are unparsed strings; for "150" and "120" a caller parses both to get
     * a 30 difference.
     */
    private String oldPrice;

    public void setGoodPicture(String goodPicture){
        this.goodPicture = goodPicture;
    }
    public String getGoodPicture(){
        return this.goodPicture;
    }
    public void setGoodDescripe(String goodDescripe){
        this.goodDescripe = goodDescripe;
    }
    public String getGoodDescripe(){
        return this.goodDescripe;
    }
    public void setCopyright(String copyright){
        this.copyright = copyright;
    }
    public String getCopyright(){
        return this.copyright;
    }
    public void setLectureName(String lectureName){
        this.lectureName = lectureName;
    }
    public String getLectureName(){
        return this.lectureName;
    }
    public void setNewPrice(String newPrice){
        this.newPrice = newPrice;
    }
    public String getNewPrice(){
        return this.newPrice;
    }
    public void setOldPrice(String oldPrice){
        this.oldPrice = oldPrice;
    }
    public String getOldPrice(){
        return this.oldPrice;
    }



}

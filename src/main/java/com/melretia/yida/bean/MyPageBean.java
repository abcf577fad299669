package com.melretia.yida.bean;

/**
 * A menu entry of the My tab and the home menu: its text and icon resource.
 */
public class MyPageBean {
    private String text;
    private int image;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}

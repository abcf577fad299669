/*
 * Mixes public fields, which any code can read and write, with a private did that has only a
 * getter.
 */
package com.melretia.yida.bean;

/**
 * A demand I applied for (user/mydemand).
 */
public class MyRequire {
    public String poster;
    public String title;
    public String company;
    public String type;
    public String state;
    public String views;
    private String did;

    public String getDid() {
        return did;
    }
}

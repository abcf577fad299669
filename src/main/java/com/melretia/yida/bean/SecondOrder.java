package com.melretia.yida.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A good inside an order; the goods to review are passed as the "evaletegood" extra.
 */
public class SecondOrder implements Serializable {
    private String poster;
    private List<String> images;
    private String cid;
    private String gname;
    private String price;
    private String nums;

    public String getPoster() {
        return poster;
    }

    public List<String> getImages() {
        return images;
    }

    public String getCid() {
        return cid;
    }

    public String getGname() {
        return gname;
    }

    public String getPrice() {
        return price;
    }

    public String getNums() {
        return nums;
    }
}

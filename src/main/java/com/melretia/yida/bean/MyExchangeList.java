package com.melretia.yida.bean;

import java.io.Serializable;

/**
 * A good of the points mall (score/goodslist) or one of my exchanges (score/myexchange); passed as
 * the "mall" and "mallexchange" extras. type "1" is a physical good.
 */
public class MyExchangeList implements Serializable {
    private String gname;
    private String price;
    private String stock;
    private String poster;
    private String orderid;
    private String type;
    private String status;
    private String gid;

    public String getGname() {
        return gname;
    }

    public String getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }

    public String getPoster() {
        return poster;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getGid() {
        return gid;
    }
}

/*
 * Read-only strings for one balance record. The row type comes from the MultiItemEntity parent,
 * not from any field here.
 */
package com.melretia.yida.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A balance record (user/accountlog); itemType 1 starts a new day, 2 follows it.
 */
public class MyAccount extends MultiItemEntity {
    private String ctime;
    private String amount;
    private String optype;
    private String opinfo;
    private String memo;

    public String getCtime() {
        return ctime;
    }

    /**
     * amount is a string, so summing it or checking its sign needs a parse first.
     */
    public String getAmount() {
        return amount;
    }

    public String getOptype() {
        return optype;
    }

    public String getOpinfo() {
        return opinfo;
    }

    public String getMemo() {
        return memo;
    }
}

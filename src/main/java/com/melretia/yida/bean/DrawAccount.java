/*
 * Mutable holder for a withdrawal bank account: bankname, branchname, rname and cardcode, each
 * with a getter and a setter so that a form can fill it. It is Serializable so it can be put into
 * an Intent and read back as the "account" extra.
 */
package com.melretia.yida.bean;

import java.io.Serializable;

/**
 * The bank account for a withdrawal, passed back as the "account" extra.
 */
public class DrawAccount implements Serializable {
    private String bankname;
    private String branchname;
    private String rname;
    private String cardcode;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getCardcode() {
        return cardcode;
    }

    public void setCardcode(String cardcode) {
        this.cardcode = cardcode;
    }
}

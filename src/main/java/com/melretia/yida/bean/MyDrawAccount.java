/*
 * Serializable wrapper pairing a string ishave flag with a DrawAccount. toString embeds the
 * account's own toString, or null. Serializing the bean also requires DrawAccount to be
 * Serializable.
 */
package com.melretia.yida.bean;

import java.io.Serializable;

public class MyDrawAccount implements Serializable {

    private String ishave;   //1 有账号 0没有
    private DrawAccount account; //用户账号

    public String getIshave() {
        return ishave;
    }

    public void setIshave(String ishave) {
        this.ishave = ishave;
    }

    public DrawAccount getAccount() {
        return account;
    }

    public void setAccount(DrawAccount account) {
        this.account = account;
    }

    @Override
    public String toString() {
        return "MyDrawAccount{" +
                "ishave='" + ishave + '\'' +
                ", account=" + account +
                '}';
    }
}

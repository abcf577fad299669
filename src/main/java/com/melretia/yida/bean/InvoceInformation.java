/*
 * Serializable invoice details: invType and isInvoice ints, invItem and company strings, and an
 * AddressManage reference. toString prints the four simple fields but leaves out address.
 */
package com.melretia.yida.bean;

import java.io.Serializable;

public class InvoceInformation implements Serializable{
    //新增发票信息

    private int invType;
    private String invItem;
    private String company;
    /**
     * An int that defaults to 0 until set; which numbers mean yes or no is decided outside this
     * class.
     */
    private int isInvoice;
    /**
     * Because this field is not transient, Java serialization of this bean also requires
     * AddressManage to be Serializable.
     */
    private AddressManage address;

    public AddressManage getAddress() {
        return address;
    }

    public void setAddress(AddressManage address) {
        this.address = address;
    }

    public int getInvType() {
        return invType;
    }

    public void setInvType(int invType) {
        this.invType = invType;
    }

    public String getInvItem() {
        return invItem;
    }

    public void setInvItem(String invItem) {
        this.invItem = invItem;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    @Override
    public String toString() {
        // address is omitted, so two beans that differ only in address print the same string.
        return "InvoceInformation{" +
                "invType=" + invType +
                ", invItem='" + invItem + '\'' +
                ", company='" + company + '\'' +
                ", isInvoice=" + isInvoice +
                '}';
    }
}

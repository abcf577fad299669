/*
 * Public string filter fields scope, place, type, sortorder and industry, with a quoting toString;
 * sortorder is a plain string, and no allowed values are checked here.
 */
package com.melretia.yida.bean;

public class OrganizeFilterBean {

    public String scope;
    public String place;
    public String type;
    public String sortorder;
    public String industry;

    @Override
    public String toString() {
        return "OrganizeFilterBean{" +
                "scope='" + scope + '\'' +
                ", place='" + place + '\'' +
                ", type='" + type + '\'' +
                ", sortorder='" + sortorder + '\'' +
                ", industry='" + industry + '\'' +
                '}';
    }
}

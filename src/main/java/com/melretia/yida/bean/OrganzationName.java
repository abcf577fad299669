package com.melretia.yida.bean;

/**
 * An institution a lecturer can belong to (organize/orgs).
 */
public class OrganzationName {
    private String company;
    private int orgid;

    public String getCompany() {
        return company;
    }

    public int getOrgid() {
        return orgid;
    }
}

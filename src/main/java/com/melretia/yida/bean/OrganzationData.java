/*
 * Holds the saved institution application as ten read-only strings with getters only. Values can
 * be read back but never changed through this object.
 */
package com.melretia.yida.bean;

/**
 * My institution application as saved on the server (user/authorginfo).
 */
public class OrganzationData extends BaseBean<OrganzationData> {
    private String company;
    private String address;
    private String linkman;
    private String phone;
    private String email;
    private String scale;
    private String ctype;
    private String type;
    private String places;
    private String license;

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getScale() {
        return scale;
    }

    /**
     * ctype and type are two separate strings, and neither is checked against the other here.
     */
    public String getCtype() {
        return ctype;
    }

    public String getType() {
        return type;
    }

    public String getPlaces() {
        return places;
    }

    /**
     * license is kept as an opaque string; this class does not load whatever it refers to.
     */
    public String getLicense() {
        return license;
    }
}

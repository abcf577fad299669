/*
 * Public string filter fields scope, industry, place, auth, type and the amounta/amountb pair. Its
 * toString wraps each value in quotes, so an unset one prints as 'null'.
 */
package com.melretia.yida.bean;

public class LecturerFilterBean {
    public String scope;
    public String industry;
    public String place;
    public String auth;
    public String type;
    public String amounta;
    public String amountb;

    @Override
    public String toString() {
        return "LecturerFilterBean{" +
                "scope='" + scope + '\'' +
                ", industry='" + industry + '\'' +
                ", place='" + place + '\'' +
                ", auth='" + auth + '\'' +
                ", type='" + type + '\'' +
                ", amounta='" + amounta + '\'' +
                ", amountb='" + amountb + '\'' +
                '}';
    }
}

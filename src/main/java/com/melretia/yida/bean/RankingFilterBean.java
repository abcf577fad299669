/*
 * Four public string filters, scope, type, industry and place, with no methods or defaults.
 */
package com.melretia.yida.bean;

public class RankingFilterBean {

    public String scope;
    public String type;
    public String industry;
    public String place;

}

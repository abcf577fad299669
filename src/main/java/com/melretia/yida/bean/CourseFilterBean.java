/*
 * Mutable set of public string filter fields, including the amounta and amountb pair, with no
 * methods or defaults.
 */
package com.melretia.yida.bean;

public class CourseFilterBean {
    public String type;
    public String iscp;
    public String target;
    public String scope;
    public String industry;
    public String amounta;
    public String amountb;

}

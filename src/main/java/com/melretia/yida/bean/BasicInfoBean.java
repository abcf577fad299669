/*
 * Serializable set of public strings for company, job, level, education, age, linkman, linkphone
 * and memo, which callers read and write directly.
 */
package com.melretia.yida.bean;

import java.io.Serializable;

public class BasicInfoBean implements Serializable {
    public String company;
    public String job;
    public String level;
    public String nums;
    public String education;
    public String age;
    public String target; //授课目标
    public String linkman;
    public String linkphone;
    public String memo;
}

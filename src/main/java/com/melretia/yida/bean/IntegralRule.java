/*
 * Serializable holder of private ruleid, score and amount strings, with no accessors or
 * constructor declared.
 */
package com.melretia.yida.bean;

import java.io.Serializable;

public class IntegralRule implements Serializable {
    private String ruleid;
    private String score; //积分
    private String amount; //提额
}

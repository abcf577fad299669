/*
 * Serializable BaseBean subclass that adds one public data string and no methods.
 */
package com.melretia.yida.bean;

import java.io.Serializable;

public class Identifying extends BaseBean<Identifying> implements Serializable {
    public String data;   //短信验证码
}

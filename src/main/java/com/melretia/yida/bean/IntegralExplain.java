/*
 * Holds two strings whose field names begin with get, so their accessors read getGetIntegralType
 * and getGetIntegralValue. It extends the raw BaseBean type.
 */
package com.melretia.yida.bean;

public class IntegralExplain extends BaseBean{

    private String getIntegralType;
    private String getIntegralValue;

    public String getGetIntegralType() {
        return getIntegralType;
    }

    public void setGetIntegralType(String getIntegralType) {
        this.getIntegralType = getIntegralType;
    }

    public String getGetIntegralValue() {
        return getIntegralValue;
    }

    public void setGetIntegralValue(String getIntegralValue) {
        this.getIntegralValue = getIntegralValue;
    }
}

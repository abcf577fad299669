package com.melretia.yida.bean;

import java.util.List;

/**
 * 收货地址 (user/addrlist): the response is this class with data List<AddressManage>; one row is
 * also passed as the EXTAR_MANAGE extra and posted with event 10041. isdefault "1" marks the default.
 */
public class AddressManage extends BaseBean<List<AddressManage>> {
    private String uname;
    private String mobile;
    private String area;
    private String detail;
    private String isdefault;
    private String addrid;

    public String getUname() {
        return uname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getDetail() {
        return detail;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getAddrid() {
        return addrid;
    }
}

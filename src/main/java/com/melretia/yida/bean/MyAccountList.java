/*
 * Wraps one page of MyAccount records together with the paging numbers that go with that page.
 */
package com.melretia.yida.bean;

import java.util.List;

/**
 * A page of balance records (user/accountlog).
 */
public class MyAccountList extends BaseBean<MyAccountList> {
    private List<MyAccount> lists;
    /**
     * Int fields default to 0 when never set, so a missing page count reads as 0 instead of null.
     */
    private int pageAll;
    private int pageIndex;
    private int pageSize;

    public List<MyAccount> getLists() {
        return lists;
    }

    public int getPageAll() {
        return pageAll;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}

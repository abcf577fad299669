/*
 * Page wrapper holding pageIndex, pageAll and pageSize ints plus the lists of T items, extending
 * BaseBean of itself.
 */
package com.melretia.yida.bean;

import java.util.List;

public class ResultList<T> extends BaseBean<ResultList<T>> {
    public int pageIndex;
    public int pageAll;
    public int pageSize;
    public List<T> lists;
}

package com.melretia.yida.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A tag of a filter panel; itemType 1 is selected, 2 normal.
 */
public class FilterBean extends MultiItemEntity {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

/*
 * Stand-in for BaseRecyclerViewAdapterHelper 1.x (com.chad.library), which no registry serves: the
 * base of list beans that pick their row layout by an item type (BaseMultiItemQuickAdapter).
 */
package com.chad.library.adapter.base.entity;

public class MultiItemEntity {
    protected int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}

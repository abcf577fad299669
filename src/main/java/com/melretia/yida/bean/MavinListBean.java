/*
 * List entry carrying expertid, rname, avator and introduce strings, and extending MultiItemEntity
 * so a multi-type adapter can pick a layout from its item type. TYPE_ITEM_BIG and TYPE_ITEM_SMALL
 * are the two type values declared. Nothing in this class assigns either one.
 */
package com.melretia.yida.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MavinListBean extends MultiItemEntity {
    /**
     * Values are 1 and 2, unlike TalkAdapter's 0 and 1, so an adapter fed these beans needs
     * layouts registered for 1 and 2.
     */
    public static final int TYPE_ITEM_BIG = 1;
    public static final int TYPE_ITEM_SMALL = 2;

    private String expertid;
    private String rname;
    private String avator;
    private String introduce;

    public String getExpertid() {
        return expertid;
    }

    public void setExpertid(String expertid) {
        this.expertid = expertid;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    @Override
    public String toString() {
        // Only the four strings are printed; the item type does not appear.
        return "MavinListBean{" +
                "expertid='" + expertid + '\'' +
                ", rname='" + rname + '\'' +
                ", avator='" + avator + '\'' +
                ", introduce='" + introduce + '\'' +
                '}';
    }
}

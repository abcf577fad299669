package com.melretia.yida.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An append under a question (expert/appends); type "0" is the asker's, "1" the expert's reply.
 * itemType 0 or 1 puts the row on the viewer's or the other side.
 */
public class TalkBean extends MultiItemEntity {
    private String avator;
    private String txt;
    private String ctime;
    private String type;

    public String getAvator() {
        return avator;
    }

    public String getTxt() {
        return txt;
    }

    public String getCtime() {
        return ctime;
    }

    public String getType() {
        return type;
    }
}

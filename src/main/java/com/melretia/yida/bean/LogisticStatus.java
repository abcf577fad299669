package com.melretia.yida.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One step of a shipment track; itemType 1 is the newest step, 2 an earlier one.
 */
public class LogisticStatus extends MultiItemEntity {
    private String context;
    private String time;

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }
}

package com.melretia.yida.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A question of the experts' question list and the search; itemType picks the row layout.
 */
public class IssueBean extends MultiItemEntity {
    private String qid;
    private String title;
    private String ctime;

    public String getQid() {
        return qid;
    }

    public String getTitle() {
        return title;
    }

    public String getCtime() {
        return ctime;
    }
}

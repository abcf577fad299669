package com.melretia.yida.bean;

import java.util.List;

/**
 * A points ledger row (score/scorelog): the response is this class with data a page of rows.
 */
public class IntergralDetails extends BaseBean<ResultList<IntergralDetails>> {
    private String opinfo;
    private String score;
    private String ctime;

    public String getOpinfo() {
        return opinfo;
    }

    public String getScore() {
        return score;
    }

    public String getCtime() {
        return ctime;
    }
}

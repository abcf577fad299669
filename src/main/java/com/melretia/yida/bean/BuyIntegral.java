package com.melretia.yida.bean;

import java.util.List;

/**
 * Points package (score/scorebuyrule): the response is this class with data List<BuyIntegral>.
 */
public class BuyIntegral extends BaseBean<List<BuyIntegral>> {
    private String amount;
    private String score;
    private int ruleid;

    public String getAmount() {
        return amount;
    }

    public String getScore() {
        return score;
    }

    public int getRuleid() {
        return ruleid;
    }
}

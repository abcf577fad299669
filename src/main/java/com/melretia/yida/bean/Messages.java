package com.melretia.yida.bean;

import java.util.List;

/**
 * A kind of message in the message centre (common/msgs): the response is this class with data
 * List<Messages>. type 1 系统提醒, 2 签到提醒, 3 交易消息, 4 需求提醒, other 留言回复; nums is the
 * unread count.
 */
public class Messages extends BaseBean<List<Messages>> {
    private String txt;
    private String nums;
    private String type;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

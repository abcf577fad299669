/*
 * Shows a list of message replies inside a pull-to-refresh container. onCreateActivity sets up the
 * layout manager and a MessagereplyAdapter over mMessageReplies, then initData fills that same
 * list in place. The adapter therefore reads the new entries without being given a new list.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.melretia.yida.R;
import com.melretia.yida.adapter.MessagereplyAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.MessageReply;

import java.util.ArrayList;
import java.util.List;

public class MessageReplyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rc_messagereply)
    RecyclerView mRcMessagereply;
    @BindView(R.id.srl_messagereply)
    SwipeRefreshLayout mSrlMessagereply;
    private List<MessageReply> mMessageReplies = new ArrayList<>();
    private MessagereplyAdapter mMessagereplyAdapter;
    private Context mContext;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_messagereply;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("留言回复");
        // Set before the layout manager and the adapter are built, since both receive it.
        mContext = this;
        mSrlMessagereply.setOnRefreshListener(this);
        mRcMessagereply.setLayoutManager(new LinearLayoutManager(mContext));
        mMessagereplyAdapter = new MessagereplyAdapter(R.layout.item_messagereply, mMessageReplies, mContext);
        mRcMessagereply.setAdapter(mMessagereplyAdapter);
        initData();
    }

    private void initData() {
        // Clearing first means repeated calls leave exactly four entries instead of adding more
        // each time.
        mMessageReplies.clear();
        // Each pass builds a fresh MessageReply with the same field values, so the list ends up
        // with four equal entries.
        for (int i = 0; i < 4; i++) {
            MessageReply messageReply = new MessageReply();
            messageReply.setContent("测试数据");
            messageReply.setTime("20分钟以前");
            messageReply.setNickName("陈晓老师");
            messageReply.setMessage("22");
            messageReply.setHeadImg("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2460998900,1323797750&fm=21&gp=0.jpg");
            mMessageReplies.add(messageReply);
        }
    }

    @Override
    public void onRefresh() {

    }
}

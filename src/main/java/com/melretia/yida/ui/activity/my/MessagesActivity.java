package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.melretia.yida.R;
import com.melretia.yida.adapter.MessagesAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.Messages;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 消息界面
 */
public class MessagesActivity extends BaseActivity {

    /**
     * Bound by the generated MessagesActivity$$ViewBinder, which fails if R.id.rc_messages is
     * missing from the layout.
     */
    @BindView(R.id.rc_messages)
    RecyclerView mRcMessages;
    private List<Messages> mMessages = new ArrayList<>();
    private User mUser;
    private String mUid;
    private String mUcode;
    private MessagesAdapter mMessagesAdapter;
    /**
     * Read again with the list on each resume.
     */
    private int messageNum;
    private Intent mIntent;
    private String messageType;
    private int messageCount;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_messages;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("消息");
        getUserInfo();
        initView();
    }

    private void initView() {
        mRcMessages.setLayoutManager(new LinearLayoutManager(mContext));
        mMessagesAdapter = new MessagesAdapter(R.layout.item_messages, mMessages);
        mRcMessages.setAdapter(mMessagesAdapter);
        mMessagesAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The type chooses the target screen; any type other than "1" to "4", including
                // the locally added "6" row, opens LeaveMsgActivity with no extra.
                messageType = mMessages.get(position).getType();
                if (messageType.equals("1")){
                    mIntent = new Intent(mContext, MessageDetailActivity.class);
                    mIntent.putExtra("system",messageType);
                    startActivity(mIntent);
                }else if(messageType.equals("2")){
                    mIntent = new Intent(mContext, SignInRemindeActivity.class);
                    mIntent.putExtra("sign",messageType);
                    startActivity(mIntent);
                }else if(messageType.equals("3")){
                    mIntent = new Intent(mContext, TradeMessageActivity.class);
                    mIntent.putExtra("trade",messageType);
                    startActivity(mIntent);
                }else if(messageType.equals("4")){
                    mIntent = new Intent(mContext, RequireRemindActivity.class);
                    mIntent.putExtra("require",messageType);
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(mContext, LeaveMsgActivity.class);
                    startActivity(mIntent);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a detail screen reloads the list; initData
        // clears it first so rows are not duplicated.
        initData(mUid, mUcode);
    }

    //获取本地存储的用户登录信息
    private void getUserInfo() {
        // With no stored user, mUid and mUcode stay null and are sent to the request as they are.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            mUid = mUser.getUid();
            mUcode = mUser.getUcode();
        }
    }

    private void initData(String uid, String ucode) {
        mMessages.clear();
        // Unread chat count from the EMClient chat manager.
        messageNum = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        ProgressUtils.show(mContext);
        HttpClient.getIns().createService(MyService.class).myMessage(uid, ucode)
                .enqueue(new MyCallback<Messages>() {
                    @Override
                    public void onSucc(Response<Messages> response) {
                        ProgressUtils.dismiss();
                        List<Messages> data = response.body().getData();
                        // If data is null the cleared list stays empty, but the adapter is still
                        // notified so the old rows disappear.
                        if (data != null) {
                            // Appends a local row at the end carrying the chat unread count, e.g.
                            // messageNum 3 gives nums "3" and text "有未读消息"; 0 gives empty text.
                            Messages msgd = new Messages();
                            msgd.setType("6");
                            msgd.setNums(Integer.toString(messageNum));
                            if (Integer.parseInt(msgd.getNums()) > 0) {
                                msgd.setTxt("有未读消息");
                            } else {
                                msgd.setTxt("");
                            }
                            data.add(msgd);
                            mMessages.addAll(data);
                        }
                        mMessagesAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String message) {
                        // Dismissed on failure as well, or the progress dialog would stay on
                        // screen.
                        ProgressUtils.dismiss();
                        Log.i("test", message);
                    }
                });
    }
}

package com.melretia.yida.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.utils.ImageLoad;
import com.hyphenate.easeui.widget.CircleImageView;
import com.melretia.yida.R;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.InformationMsg;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.ui.activity.my.ChatActivity;
import com.melretia.yida.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * List adapter for chat conversations. The list passed in is the same object the adapter displays
 * and the filter rewrites, so the caller's list changes when a filter is applied.
 */
public class LeaveMsgAdapter extends ArrayAdapter<EMConversation> {
    private ConversationFilter conversationFilter;
    private User mUser;
    private String mUid;
    private Context mContext;
    private List<EMConversation> conversationList;
    private List<EMConversation> copyConversationList;
    private boolean notiyfyByFilter;
    private String oterid;
    private InformationMsg info;
    private InformationMsg msg;
    /** Each peer's profile as its reply arrives, by uid. */
    private final Map<String, InformationMsg> infos = new HashMap<>();
    public LeaveMsgAdapter(Context context,
                            int resource,
                            List<EMConversation> objects,
                            User user) {
        super(context, resource, objects);
        this.mUser = user;
        this.mContext = context;
        conversationList = objects;
        // A snapshot of the full conversation list. An empty filter prefix restores this list.
        copyConversationList = new ArrayList<EMConversation>();
        copyConversationList.addAll(objects);
        mUid = mUser.getUid();
    }

    @Override
    public int getCount() {
        return conversationList.size();
    }

    @Override
    public EMConversation getItem(int arg0) {
        // Positions past the end return null instead of throwing. getView reads the user name from
        // the result, so it expects only valid positions.
        if (arg0 < conversationList.size()) {
            return conversationList.get(arg0);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Recycled rows keep their tag. The holder is only built when a view has no tag yet.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_leavemsg, null);
        }
        holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.mNickName = convertView.findViewById(R.id.tv_nickname);
            holder.mMessageNum = convertView.findViewById(R.id.tv_messagenum);
            holder.mMessageContent = convertView.findViewById(R.id.tv_message);
            holder.mTime = convertView.findViewById(R.id.tv_time);
            holder.mIvHhead = convertView.findViewById(R.id.iv_headimg);
            holder.mllMsg = convertView.findViewById(R.id.ll_message);
            convertView.setTag(holder);
        }
        holder.mMessageNum.setVisibility(View.GONE);
        EMConversation conversation = getItem(position);
         // The other party's id is used both to look up their profile and as the chat target when
         // the row is clicked.
         oterid = conversation.getUserName();
         msg = getInformation(oterid, mUid,holder.mIvHhead, holder.mNickName);
        // keep this row's values for its click handler
        final String otherUid = oterid;
        holder.mllMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationMsg otherMsg = infos.get(otherUid);
                Intent mIntent = new Intent(mContext, ChatActivity.class);
                if (!TextUtils.isEmpty(otherUid)){
                    mIntent.putExtra("uid",otherUid);
                }
                if (otherMsg != null && !TextUtils.isEmpty(otherMsg.getNickname())){
                    mIntent.putExtra("ninkName",otherMsg.getNickname());
                }
                if (otherMsg != null && !TextUtils.isEmpty(otherMsg.getAvator())){
                    mIntent.putExtra("avator",otherMsg.getAvator());
                }
                if (otherMsg != null && !TextUtils.isEmpty(otherMsg.getIsmutual())){
                    mIntent.putExtra("isfollow",otherMsg.getIsmutual());
                }
                mContext.startActivity(mIntent);
            }
        });


        // A zero count uses INVISIBLE rather than GONE, so the badge's space stays reserved and
        // rows keep the same layout.
        if (conversation.getUnreadMsgCount() > 0) {
            holder.mMessageNum.setText(String.valueOf(conversation.getUnreadMsgCount()));
            holder.mMessageNum.setVisibility(View.VISIBLE);
        } else {
            holder.mMessageNum.setVisibility(View.INVISIBLE);
        }

        // A conversation with no messages leaves the content and time views untouched, so a
        // recycled row shows its previous text.
        if (conversation.getAllMsgCount() != 0) {
            EMMessage lastMessage = conversation.getLastMessage();

            holder.mMessageContent.setText(EaseSmileUtils.getSmiledText(getContext(), EaseCommonUtils.getMessageDigest(lastMessage, (this.getContext()))), TextView.BufferType.SPANNABLE);

            // Message time is in milliseconds and is passed as whole seconds, e.g. 1700000000123
            // becomes "1700000000".
            holder.mTime.setText(DateUtils.timeStamp2Date(Long.toString(lastMessage.getMsgTime() /1000),"yyyy-MM-dd HH:mm"));


        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (!notiyfyByFilter) {
            copyConversationList.clear();
            copyConversationList.addAll(conversationList);
            notiyfyByFilter = false;
        }
    }

    private static class ViewHolder {
        TextView mNickName;
        TextView mMessageContent;
        TextView mMessageNum;
        TextView mTime;
        CircleImageView mIvHhead;
        LinearLayout mllMsg;
    }
    /**
     * Requests the other user's profile asynchronously. On success it loads the avatar into the
     * given image view and sets the nickname text. A failure leaves both views as they are.
     */
    private InformationMsg getInformation(final String  uid, String currentid, final CircleImageView ivHead, final TextView nickname){
        HttpClient.getIns().createService(MyService.class).getInformation(uid,currentid).enqueue(new MyCallback<BaseBean<InformationMsg>>() {
            @Override
            public void onSucc(Response<BaseBean<InformationMsg>> response) {
                info = response.body().getData();
                infos.put(uid, info);
                if (info!=null){
                    ImageLoad.getIns(mContext).load(info.getAvator(), ivHead);
                    nickname.setText(info.getNickname());
                }

            }

            @Override
            public void onFail(String code) {

            }
        });
        return info;
    }

    /**
     * One filter is created lazily and reused. It is bound to the displayed list, not to the
     * snapshot.
     */
    @Override
    public Filter getFilter() {
        if (conversationFilter == null) {
            conversationFilter = new ConversationFilter(conversationList);
        }
        return conversationFilter;
    }

    private class ConversationFilter extends Filter {
        /**
         * This is the adapter's displayed list, so a non-empty prefix is matched against the
         * conversations currently shown.
         */
        List<EMConversation> mOriginalValues = null;

        public ConversationFilter(List<EMConversation> mList) {
            mOriginalValues = mList;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (mOriginalValues == null) {
                mOriginalValues = new ArrayList<EMConversation>();
            }
            // A null or empty prefix returns the snapshot of all conversations.
            if (prefix == null || prefix.length() == 0) {
                results.values = copyConversationList;
                results.count = copyConversationList.size();
            } else {
                String prefixString = prefix.toString();
                final int count = mOriginalValues.size();
                final ArrayList<EMConversation> newValues = new ArrayList<EMConversation>();
                for (int i = 0; i < count; i++) {
                    final EMConversation value = mOriginalValues.get(i);
                    String username = value.getUserName();

                    // Group conversations match on the group's name. Other conversations match on
                    // the user name from the conversation.
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
                    if (group != null) {
                        username = group.getGroupName();
                    } else {
                        EaseUserUtils.getUserInfo(username);
                    }

                    // The match is case-sensitive. The whole name, or any space-separated word of
                    // it, must start with the prefix. For example, "Study Group" matches "Gr" but
                    // not "gr".
                    if (username.startsWith(prefixString)) {
                        newValues.add(value);
                    } else {
                        final String[] words = username.split(" ");
                        final int wordCount = words.length;

                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].startsWith(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list is emptied before being refilled, so a null result leaves it
            // empty.
            conversationList.clear();
            if (results.values != null) {
                conversationList.addAll((List<EMConversation>) results.values);
            }
            // An empty result invalidates the list instead of notifying a change.
            if (results.count > 0) {
                notiyfyByFilter = true;
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}

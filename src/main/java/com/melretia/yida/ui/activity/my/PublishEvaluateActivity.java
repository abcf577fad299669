/*
 * Collects review entries from the adapter, checks every one, then uploads them one at a time as
 * multipart requests, each started from the success callback of the one before. The adapter holds
 * each row's text, comma-separated star string and chosen image paths; the activity reads them on
 * submit and routes picker results back to the row that asked for images. mPublishedCount is
 * shared between submit and the callbacks so that a later tap starts at the first entry the server
 * has not accepted. After the last entry succeeds it posts an EventBus message and finishes.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.melretia.yida.R;
import com.melretia.yida.adapter.PublishEvaluateAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.Comment;
import com.melretia.yida.bean.SecondOrder;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.FileMapHelper;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.widget.gridview.AddImageGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 商品订单评价：订单号 "orderId"，商品列表 "evaletegood"（List<SecondOrder>）。
 * 每件商品一行：文字、三项评分、最多 4 张图；逐件提交（与 GoEvaluteActivity 相同的接口，多带 cid），
 * 全部成功后通知订单列表刷新（10034）。
 */
public class PublishEvaluateActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private PublishEvaluateAdapter mAdapter;
    private String mUserId;
    private String mUserCode;
    private String orderId;
    // 已成功提交的商品件数，重试时从这里继续
    private int mPublishedCount;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_publish_evaluate;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("发表评价");
        // With no stored user, mUserId and mUserCode stay null and are passed to putText as null.
        User user = SPUtils.getUser(mContext, "key_user_info", "");
        if (user != null) {
            mUserId = user.getUid();
            mUserCode = user.getUcode();
        }
        orderId = getIntent().getStringExtra("orderId");
        // TrainWaitevaluteActivity 不传商品列表，此时列表为空
        List<SecondOrder> goods = (List<SecondOrder>) getIntent().getSerializableExtra("evaletegood");
        if (goods == null) {
            goods = new ArrayList<>();
        }
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PublishEvaluateAdapter(R.layout.item_publish_evaluate, goods, mContext, this);
        mRecyclerView.setAdapter(mAdapter);
        findViewById(R.id.tv_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * 每件商品都要有评论内容，三项评分都至少一星。
     */
    private void submit() {
        // An empty list returns without a toast or a request, which also covers the case where no
        // goods were passed in.
        List<Comment> comments = mAdapter.getComments();
        if (comments.isEmpty()) {
            return;
        }
        for (Comment comment : comments) {
            // The text is trimmed, so whitespace-only input counts as empty; checking stops at the
            // first bad entry and shows a single toast.
            if (TextUtils.isEmpty(comment.getTxt().trim())) {
                ToastUtils.show(mContext, "请填写评论内容");
                return;
            }
            // Each part of the star string is one rating, so "5,3,0" fails on the 0; every entry
            // must pass before anything is sent.
            for (String star : comment.getStars().split(",")) {
                if (Integer.parseInt(star) < 1) {
                    ToastUtils.show(mContext, "请对各项服务做出评价");
                    return;
                }
            }
        }
        // The progress dialog stays up across the whole chain and is dismissed only after the last
        // success or on a failure.
        ProgressUtils.show(mContext);
        // On the first tap this starts at 0; if entries 0 and 1 succeed and entry 2 fails, the
        // count is 2 and a retry sends only entry 2 onward, so edits to rows already sent are not
        // resent.
        publish(comments, mAdapter.getFilePaths(), mPublishedCount);
    }

    /**
     * 提交第 index 件商品的评价，成功后接着提交下一件；最后一件成功时关闭页面。
     */
    private void publish(final List<Comment> comments, final Map<String, List<String>> files, final int index) {
        // Each call builds a fresh parameter map holding only this entry's fields and images.
        Comment comment = comments.get(index);
        Map<String, RequestBody> params = new HashMap<>();
        FileMapHelper fileMapHelper = new FileMapHelper(params);
        fileMapHelper.putText("uid", mUserId);
        fileMapHelper.putText("ucode", mUserCode);
        fileMapHelper.putText("orderid", orderId);
        fileMapHelper.putText("cid", comment.getCid());
        fileMapHelper.putText("txt", comment.getTxt().trim());
        fileMapHelper.putText("stars", comment.getStars());
        // Images are looked up by the entry's cid, so the adapter's map must be keyed by the same
        // value as Comment.getCid(); an entry without images gets null here.
        fileMapHelper.putPics("file", files.get(comment.getCid()));
        HttpClient.getIns().createService(MyService.class).coursePublish(params)
                .enqueue(new MyCallback<BaseBean>() {
                    @Override
                    public void onSucc(Response<BaseBean> response) {
                        // Stored before moving on, so if a later entry fails the count equals the
                        // number of entries already accepted.
                        mPublishedCount = index + 1;
                        // The next request starts only inside this callback, so requests never
                        // overlap and go out in list order.
                        if (index + 1 < comments.size()) {
                            publish(comments, files, index + 1);
                            return;
                        }
                        ProgressUtils.dismiss();
                        // Only the message from the final response is shown.
                        ToastUtils.show(mContext, response.body().getMsg());
                        Message message = new Message();
                        message.what = 10034;
                        EventBus.getDefault().post(message);
                        finish();
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选图返回（请求码 2）：图片放进点了“添加”的那一行
        if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            // The adapter's position decides which row gets the images; if that row's holder is
            // not laid out, findViewHolderForLayoutPosition returns null and the selection is not
            // applied.
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(mAdapter.getPosition());
            if (holder != null) {
                AddImageGridView grid = holder.itemView.findViewById(R.id.rc_picture);
                grid.setImageData(data.getStringArrayListExtra("select_result"), true);
            }
        }
    }
}

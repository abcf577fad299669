/*
 * Lets the signed-in user rate and review an order. It reads the user from shared preferences and
 * orderId and poster from the launching Intent, shows the poster image, and lets the user attach
 * up to four pictures in a three-column grid. Tapping publish (onClick) needs non-empty text and
 * at least one whole star on each of the seven rating bars. initData then sends the fields and
 * pictures as a multipart request through MyService.coursePublish. Picked images come back through
 * onActivityResult into the grid, and a successful response closes the screen and posts an event
 * on the default EventBus.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.FileMapHelper;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.MyService;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.gridview.AddImageGridView;
import com.melretia.yida.widget.gridview.AddImageGridViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoEvaluteActivity extends BaseActivity {

    @BindView(R.id.iv_goodpicture)
    ImageView mIvGoodpicture;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rc_picture)
    AddImageGridView mRcPicture;
    @BindView(R.id.rb_attitudeteach)
    RatingBar mRbAttitudeteach;
    @BindView(R.id.rb_status)
    RatingBar mRbStatus;
    @BindView(R.id.rb_profession)
    RatingBar mRbProfession;
    @BindView(R.id.rb_weight)
    RatingBar mRbWeight;
    @BindView(R.id.rb_application)
    RatingBar mRbApplication;
    @BindView(R.id.rb_tally)
    RatingBar mRbTally;
    @BindView(R.id.rb_attitude)
    RatingBar mRbAttitude;
    @BindView(R.id.btn_publishevalute)
    Button mBtnPublishevalute;
    private User mUser;
    private String mUserId;
    private String mUserCode;
    private String orderId;
    private String content;
    private List commentPic;
    private String poster;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_goevalute;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("发表评价");
        // When no user is stored, mUserId and mUserCode stay null and are passed to initData
        // unchanged.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            mUserId = mUser.getUid();
            mUserCode = mUser.getUcode();
        }
        orderId = getIntent().getStringExtra("orderId");
        poster = getIntent().getStringExtra("poster");
        mRcPicture.setAdapter(new AddImageGridViewAdapter() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, Object path) {
                Glide.with(context).load("file://" + path).into(imageView);
            }

            @Override
            protected void onAddClick(Context context, List selectList) {
                // Opens the image picker with the grid's current selection and a limit of 4, which
                // matches setMaxImageNumber below.
                UiUtils.pickImage(GoEvaluteActivity.this, true, false, 4, selectList);

            }
        });
        mRcPicture.setMaxImageNumber(4);
        mRcPicture.setColumnCount(3);
        ImageLoad.getIns(mContext).load(poster, mIvGoodpicture);
        Log.i("test", orderId+poster+"id和图片11111");
    }

    /**
     * 课程评价接口
     */
    private void initData(String userid, String usercode, String orderid, String content, String ration, List<String> file) {
        // The progress dialog shown here is dismissed in both onResponse and onFailure.
        ProgressUtils.show(mContext);

        // FileMapHelper writes every part into this same map, so params is exactly what
        // coursePublish sends.
        Map<String, RequestBody> params = new HashMap<>();
        FileMapHelper fileMapHelper = new FileMapHelper(params);
        fileMapHelper.putText("uid", userid);
        fileMapHelper.putText("ucode", usercode);
        fileMapHelper.putText("orderid", orderid);
        fileMapHelper.putText("txt", content);
        // stars carries the comma-separated ratings built in onClick, for example "5,4,3,5,5,4,5".
        fileMapHelper.putText("stars", ration);
        // The picked image paths are attached under the single part name file.
        fileMapHelper.putPics("file",file);
        Log.i("test","userId"+ userid+"orderID"+ orderId);

        HttpClient.getIns().createService(MyService.class).coursePublish(params)
                .enqueue(new Callback<BaseBean>() {

                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        ProgressUtils.dismiss();
                        BaseBean courserEvalute = response.body();
                        // A response with no parsed body, such as a non-2xx HTTP reply, ends here
                        // with the dialog already gone and no message shown.
                        if (courserEvalute == null) {
                            return;
                        }
                        // Status 0 is the success case; any other status only shows the server's
                        // message and leaves the form open for another try.
                        if (courserEvalute.getStatus() == 0) {
                            ToastUtils.show(mContext, courserEvalute.getMsg());
                            finish();
                            // After finishing, a Message with what 10033 is posted to the default
                            // EventBus so subscribers elsewhere can react to the published review.
                            Message message = new Message();
                            message.what=10033;
                            EventBus.getDefault().post(message);
                        } else {
                            ToastUtils.show(mContext, courserEvalute.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // Network failure hides the progress dialog and tells the user, who can
                        // tap publish again.
                        ProgressUtils.dismiss();
                        ToastUtils.show(mContext, "网络异常，评价未发表，请稍后重试");
                    }
                });
    }

    @OnClick(R.id.btn_publishevalute)
    public void onClick() {
        // The text is trimmed first, so input made only of spaces counts as empty.
        content = mEtContent.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            ToastUtils.show(mContext, "请填写评论内容");
        }else {
            // The cast truncates each rating, so 3.5 stars counts as 3 and 0.5 counts as 0, which
            // fails the check below.
            int i = (int) mRbAttitudeteach.getRating();
            int j = (int) mRbStatus.getRating();
            int k = (int) mRbProfession.getRating();
            int l = (int) mRbWeight.getRating();
            int m = (int) mRbApplication.getRating();
            int n = (int) mRbTally.getRating();
            int o = (int) mRbAttitude.getRating();
            if (i>=1 && j>=1 && k>=1 && l>=1 && m>=1 && n>=1 && o>=1 ){
                // The order of the seven values is fixed by the bars above: attitudeteach, status,
                // profession, weight, application, tally, attitude.
                String ration = i + "," + j + "," + k + "," + l + "," + m + "," + n + "," + o;
                commentPic = mRcPicture.getImgDataList();
                initData(mUserId, mUserCode, orderId, content, ration, commentPic);
            }else {
                ToastUtils.show(mContext, "请对各项服务做出评价");
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                List<String> cardFront = data.getStringArrayListExtra("select_result");
                // The picked paths go into the grid for display and are read back by
                // getImgDataList when publishing.
                mRcPicture.setImageData(cardFront, true);
            }
        }
    }
}

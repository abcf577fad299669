/*
 * Composes and publishes a circle post made of up to 300 characters of text and up to 9 local
 * images. A text watcher keeps a remaining-characters hint in sync. The publish menu item checks
 * the text, reads the stored user, and sends a multipart request built by FileMapHelper. On status
 * 0 the screen closes and an EventBus Message is posted. Back presses show a hint dialog from
 * UiUtils.
 */
package com.melretia.yida.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.FileMapHelper;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.CircleService;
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

public class PublishCircleActivity extends BaseActivity {

    @BindView(R.id.edt_publish_content)
    EditText mEdtPublishContent;

    @BindView(R.id.txt_hint)
    TextView mTxtHint;

    @BindView(R.id.gridView)
    AddImageGridView mGridView;

    @Override public int getLayoutRes() {
        return R.layout.activity_publish_circle;
    }

    @Override public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("");
        mEdtPublishContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint appears once there is at least one character and shows 300 minus the
                // length. For example, 120 characters shows 180 in gray, and 310 shows -10 in red.
                mTxtHint.setVisibility(s.length() >= 1 ? View.VISIBLE : View.GONE);
                mTxtHint.setTextColor(s.length() >= 300 ? Color.RED : Color.GRAY);
                mTxtHint.setText("还可输入：" + String.valueOf(300 -s.length()));
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mGridView.setAdapter(new AddImageGridViewAdapter() {
            @Override protected void onDisplayImage(Context context, ImageView imageView, Object path) {
                Glide.with(context).load("file://" + path).into(imageView);
            }

            @Override protected void onAddClick(Context context, List selectedImages) {
                // Passes the limit of 9 and the current selection to the picker, so already chosen
                // images carry over.
                UiUtils.pickImage(PublishCircleActivity.this, true, false, 9, selectedImages);
            }
        });
        // The grid caps the selection at 9 images laid out in 3 columns, matching the 9 passed to
        // the picker.
        mGridView.setMaxImageNumber(9);
        mGridView.setColumnCount(3);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_titlebar_publish) {
            publishCircle();
        }
        // The super call runs for every item, including after a publish is started.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Publishes only when UiUtils.checkEmpty reports the editor non-empty. Text over 300
     * characters shows a toast and sends nothing. Otherwise the stored user's uid and ucode are
     * sent with the text, and with the grid's image paths when there is at least one.
     */
    private void publishCircle() {
        if (!UiUtils.checkEmpty(mEdtPublishContent)) {
            String content = mEdtPublishContent.getText().toString();
            if (content.length() > 300) {
                ToastUtils.show(mContext,UiUtils.getString(R.string.input_hint_max));
            }else if (SPUtils.getUser(this, "key_user_info", "") != null) {
                User user = SPUtils.getUser(this, "key_user_info", "");
                String uid = user.getUid();
                String ucode = user.getUcode();
                String words = mEdtPublishContent.getText().toString();
                if (mGridView.getImgDataList() != null && mGridView.getImgDataList().size() > 0) {
                    List<String> images = mGridView.getImgDataList();
                    publishCircle(uid, ucode, words, images);
                } else {
                    publishCircle(uid, ucode, words, null);
                }
            }
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_titlebar_publish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 2 with RESULT_OK replaces the grid's images with the
        // "select_result" path list.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            List<String> paths = data.getStringArrayListExtra("select_result");
            mGridView.setImageData(paths, true);
        }
    }

    /**
     * Builds the multipart map with uid, ucode and words as text parts. Image paths are added
     * under "file" only when the list is non-empty, so a text-only post sends no file part.
     */
    private void publishCircle(String uid, String ucode, String words, List<String> file) {
        Map<String, RequestBody> map = new HashMap<>();
        FileMapHelper helper = new FileMapHelper(map);
        helper.putText("uid", uid);
        helper.putText("ucode", ucode);
        helper.putText("words", words);
        if (file != null && file.size() > 0) {
            helper.putPics("file", file);
        }
        ProgressUtils.show(PublishCircleActivity.this, UiUtils.getString(R.string.load_publish));
        HttpClient.getIns().createService(CircleService.class).publishCircle(map).enqueue(new Callback() {
            @Override public void onResponse(Call call, Response response) {
                ProgressUtils.dismiss();
                if (response.code() == 200) {
                    BaseBean bean = (BaseBean) response.body();
                    // Status 0 finishes the screen and posts a Message with what = 10004 to the
                    // default EventBus. The server message is shown for any status.
                    if (bean.getStatus() == 0) {
                        finish();
                        Message msg = new Message();
                        msg.what = 10004;
                        EventBus.getDefault().post(msg);
                    }
                    ToastUtils.show(mContext, bean.getMsg());
                } else {
                    ToastUtils.show(mContext, UiUtils.getString(R.string.publish_circle_error));
                }
            }

            @Override public void onFailure(Call call, Throwable t) {
                ProgressUtils.dismiss();
                ToastUtils.show(mContext, UiUtils.getString(R.string.publish_circle_error));
            }
        });
    }

    /**
     * The toolbar back action shows the hint dialog instead of finishing directly.
     */
    @Override protected void onBack() {
        UiUtils.showHintDialog(PublishCircleActivity.this);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The dialog is shown only for the first back key event, not for auto-repeats while the
        // key is held. The super call still runs for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            UiUtils.showHintDialog(PublishCircleActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }
}

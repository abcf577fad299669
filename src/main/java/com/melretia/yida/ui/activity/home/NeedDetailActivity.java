/*
 * Shows one need's detail page: the need id comes from the launching intent, the detail is fetched
 * once the options menu exists, and showData fills the text, images, apply button and heart icon
 * from the response. Taps on the institution row, phone row and meet button all go through one
 * onClick, and the menu toggles collection or opens sharing. mIsApply and mIsCollect mirror the
 * server state and are flipped locally after a successful apply, collect or cancel, each of which
 * posts an EventBus message. An incoming message with code 10021 triggers a refetch.
 */
package com.melretia.yida.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.NeedDetailBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConfig;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.NeedBarService;
import com.melretia.yida.ui.popup.SharePopupWindow;
import com.melretia.yida.utils.DateUtils;
import com.melretia.yida.utils.DimenUtils;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.PopupUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NeedDetailActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView mTxtTitle; //标题
    @BindView(R.id.txt_institution)
    TextView mTxtInstitution; //机构/场馆
    @BindView(R.id.txt_look_number)
    TextView mTxtLookNumber; //浏览数
    @BindView(R.id.txt_end_time)
    TextView mTxtEndTime; //结束时间
    @BindView(R.id.llt_enter_institution)
    LinearLayout mLltEnterInstitution; //进入机构
    @BindView(R.id.llt_call_phone)
    LinearLayout mLltCallPhone; //打电话
    @BindView(R.id.txt_text_introduction) //文字介绍
            TextView mTxtTextIntroduction;
    @BindView(R.id.llt_image_introduction)
    LinearLayout mLltImageIntroduction; //图片介绍
    @BindView(R.id.btn_meet_demand)
    Button mBtnMeetDemand; //我要满足
    @BindView(R.id.scrollView)
    ScrollView mScrollView; //滚动布局

    /**
     * Stays null until the first fetch succeeds; the share action checks it before reading title,
     * content and links.
     */
    private NeedDetailBean mBean;

    private boolean mIsCollect = false; //标志是不是收藏
    /**
     * Starts true so the meet button ignores taps until showData has set the real apply state.
     */
    private boolean mIsApply = true; //标志是不是申请
    private Menu mMenu; //菜单
    private String mOrgid; //机构id
    private String mPhone; //电话号码
    private User mUser; //用户信息
    private String mUid; //用户id
    private String mDid; //需求id
    /**
     * Captured once from the layout text in setBtnStyle so it can be restored after the button has
     * shown the applied text.
     */
    private CharSequence mBtnDefaultText; //按钮原始文字

    @Override
    public int getLayoutRes() {
        return R.layout.activity_need_detail;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.detailed));
        // Every request on this page (detail, apply, collect, cancel) sends this id.
        mDid = (String) getIntent().getSerializableExtra(AppConstants.EXTAR_DID);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, so registration is guarded to avoid
        // registering twice; onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //创建菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_course_detail, menu);
        mMenu = menu; //得到拿来了的menu对象
        // Loading starts here rather than in onCreateActivity because showData looks up the heart
        // item in mMenu, which exists only after inflation.
        getData();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A stored user is treated as logged in and supplies mUser and mUid for later requests; with
     * no stored user, mUid is null and the detail is requested with did alone.
     */
    private void getData() {
        //获取uid
        if (SPUtils.getUser(mContext, "key_user_info", "") != null) {
            mUser = SPUtils.getUser(mContext, "key_user_info", "");
            mUid = mUser.getUid();
        } else {
            mUid = null;
        }
        getData(mDid, mUid);
    }

    private void getData(String did, String uid) {
        ProgressUtils.show(this);

        Map<String, String> params = new HashMap<>();
        params.put("did", did);
        // uid is added only when non-empty, so a viewer who is not logged in sends only did.
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }

        HttpClient.getIns()
                .createService(NeedBarService.class)
                .getNeedDetail(params)
                .enqueue(new MyCallback<BaseBean<NeedDetailBean>>() {
                    @Override
                    public void onSucc(Response<BaseBean<NeedDetailBean>> response) {
                        ProgressUtils.dismiss();
                        showData(response.body().getData());
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure only the progress indicator is dismissed; the page is left
                        // unchanged and no message is shown.
                        ProgressUtils.dismiss();
                    }
                });
    }

    private void showData(NeedDetailBean bean) {
        // mOrgid and mPhone gate the two row taps: when they are empty, those taps do nothing.
        mBean = bean;

        //获取orgid
        mOrgid = bean.getOrgid();
        //获取电话号码
        mPhone = bean.getPhone();

        //设置数据
        mTxtTitle.setText(bean.getTitle());
        mTxtInstitution.setText(bean.getCompany());
        mTxtLookNumber.setText("浏览数：" + bean.getViews());
        mTxtEndTime.setText("结束时间：" + DateUtils
                .timeStamp2Date(bean.getEndtime(), AppConfig.ISSUE_DETAIL_FORMAT));
        mTxtTextIntroduction.setText(bean.getContent());
        //设置图片
        showImage(bean.getPictures());

        //设置申请按钮样式
        if ("1".equals(bean.getIsapply())) {
            // Only the exact string "1" counts as applied; any other value, including null, leaves
            // the button tappable.
            mIsApply = true;
        } else {
            mIsApply = false;
        }
        setBtnStyle();

        //设置收藏按钮样式
        if ("1".equals(bean.getIscollect())) {
            mIsCollect = true;
        } else {
            mIsCollect = false;
        }
        // The heart icon is derived from mIsCollect: filled when collected, empty otherwise.
        final MenuItem item = mMenu.findItem(R.id.menu_titlebar_heart);
        item.setIcon(mIsCollect ?
                R.mipmap.ic_heart : R.mipmap.ic_empty_heart);

        //显示
        mScrollView.setVisibility(View.VISIBLE);
    }

    //添加照片
    private void showImage(final List<String> images) {
        //间距
        int margin = DimenUtils.dp2px(mContext, 20);
        //设置imageView的宽高
        LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.dp2px(mContext, 200));
        //设置间距
        layoutParams.setMargins(0, 0, 0, margin);

        // Old images are removed first because getData can run again after a 10021 message, and
        // the images would otherwise be added twice.
        mLltImageIntroduction.removeAllViews();
        // Every image view shares one LayoutParams: full width, 200dp high, 20dp bottom margin.
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            //居中剪切
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //加载图片
            ImageLoad.getIns(mContext).load(images.get(i), imageView);
            //设置宽高
            imageView.setLayoutParams(layoutParams);
            //添加到界面
            mLltImageIntroduction.addView(imageView);

            // Copied to a final local for the listener; tapping the third image, for example,
            // opens the photo page at index 2 of the same list.
            final int index = i;
            //设置监听，点击跳转到照片展示界面
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UiUtils.enterPhotoDetailPage(mContext, images, index);
                }
            });
        }
    }

    //设置申请按钮的样式
    private void setBtnStyle() {
        // true means already applied: the button gets the need_apply text on a gray background,
        // and onClick ignores taps. false restores the layout's original text and sets the blue
        // selector background.
        if (mBtnDefaultText == null) {
            // Read only on the first call, before any applied text has been set, so later calls
            // restore the layout's own label.
            mBtnDefaultText = mBtnMeetDemand.getText();
        }
        if (mIsApply) {
            mBtnMeetDemand.setText(UiUtils.getString(R.string.need_apply));
            mBtnMeetDemand.setBackgroundColor(UiUtils.getColor(R.color.gray));
        } else {
            mBtnMeetDemand.setText(mBtnDefaultText);
            mBtnMeetDemand.setBackgroundResource(R.drawable.bg_blue_selector);
        }
    }

    //menu选择事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // After either case the item is still passed on to the superclass.
            case R.id.menu_titlebar_heart:
                //收藏，取消收藏
                setCollect(item);
                break;
            case R.id.menu_titlebar_share:
                //分享
                if (UserUtils.checkLogin(NeedDetailActivity.this) && mBean != null) {
                    // Sharing needs both the login check and a loaded mBean; the popup gets the
                    // logged-in uid and the need's title, content, did and poster.
                    SharePopupWindow popupWindow = new SharePopupWindow
                            (NeedDetailActivity.this, mUser.getUid());
                    popupWindow.setTitle(mBean.getTitle())
                            .setText(mBean.getContent())
                            .setUrl("http://app.example//api/page/demand/did/" + mBean.getDid())
                            .setImgUrl("http://app.example/" + mBean.getPoster());
                    popupWindow.showAtLocation(mScrollView, Gravity.BOTTOM, 0, 0);
                    break;
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //收藏或取消收藏
    private void setCollect(MenuItem item) {
        // Nothing is sent when the login check fails; otherwise the current flag picks the
        // request: collected means cancel, not collected means collect.
        if (UserUtils.checkLogin(NeedDetailActivity.this)) {
            //取消收藏
            if (mIsCollect) {
                cancelCollect(item, mUser.getUid(), mUser.getUcode(), mDid);
            } else {
                //收藏
                collect(item, mUser.getUid(), mUser.getUcode(), mDid);
            }
        }
    }

    @OnClick({
            R.id.llt_enter_institution, //进入机构场馆中心
            R.id.llt_call_phone,        //拨打电话
            R.id.btn_meet_demand        //我要满足
    })
    public void onClick(View view) {
        // All three bound views reach here through the ViewBinder's debounced listeners, and the
        // view id picks the action.
        switch (view.getId()) {
            case R.id.llt_enter_institution:
                if (!TextUtils.isEmpty(mOrgid)) {
                    Intent intent = new Intent(mContext, OrganizeHomePageActivity.class);
                    intent.putExtra(AppConstants.EXTAR_ORGID, mOrgid);
                    startActivity(intent);
                }
                break;
            case R.id.llt_call_phone:
                //打开popwindow
                if (!TextUtils.isEmpty(mPhone))
                    PopupUtils.showCallPopup(mContext, mScrollView, "联系电话", mPhone);
                break;
            case R.id.btn_meet_demand:
                //如果没有被申请且已经登陆
                if (!mIsApply && UserUtils.checkLogin(mContext)) {
                    // Reached only when the need is not applied yet and the login check passes. A
                    // user whose id equals the need's org id gets an error toast; anyone else
                    // sends the apply request with the user loaded by getData.
                    if (mOrgid != null && mOrgid.equals(mUid)) {
                        ToastUtils.show(mContext, UiUtils.getString(R.string.error_meet_need));
                    } else {
                        //申请调用接口
                        apply(mUser.getUid(), mUser.getUcode(), mDid);
                    }
                }
                break;
        }
    }

    //申请
    private void apply(String uid, String ucode, final String did) {
        ProgressUtils.show(this);

        HttpClient.getIns()
                .createService(NeedBarService.class)
                .apply(uid, ucode, did)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call,
                                           Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();

                        // Unlike the other requests this uses a plain Callback, so both checks
                        // happen here: HTTP 200 with status 0 is success, 200 with another status
                        // toasts the server message, and any other code shows the generic error.
                        if (response.code() == 200) {

                            if (response.body().status == 0) {
                                //显示自定义的toast
                                showSuccessToast();

                                //设置申请按钮样式
                                mIsApply = true;
                                setBtnStyle();

                                //发送消息改变状态
                                Message msg = new Message();
                                // After success the button is locked through setBtnStyle, and code
                                // 10030 is posted on EventBus for other subscribers.
                                msg.what = 10030;
                                EventBus.getDefault().post(msg);
                            } else {
                                ToastUtils.show(mContext, response.body().msg);
                            }
                        } else {
                            ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        ProgressUtils.dismiss();
                        ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
                    }
                });
    }

    /**
     * Shows a centred short toast inflated from a custom layout instead of plain text.
     */
    private void showSuccessToast() {
        Toast toast = new Toast(mContext);
        //设置位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        //设置自定义的view
        View view = getLayoutInflater().inflate(R.layout.toast_need_scuuecc, null);
        toast.setView(view);
        //显示，设置显示的时长
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    //进行收藏
    private void collect(final MenuItem item, String uid, String ucode, String did) {
        ProgressUtils.show(this);

        HttpClient.getIns()
                .createService(NeedBarService.class)
                .collect(uid, ucode, did)
                .enqueue(new MyCallback<BaseBean<String>>() {
                    @Override
                    public void onSucc(Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        // The server message is toasted whether the status is 0 or not; only
                        // status 0 sets the flag, fills the heart and posts code 10055.
                        if (response.code() == 200) {
                            if (response.body().status == 0) {
                                mIsCollect = true;
                                item.setIcon(mIsCollect ?
                                        R.mipmap.ic_heart : R.mipmap.ic_empty_heart);

                                //发送消息更改收藏状态
                                Message msg = new Message();
                                msg.what = 10055;
                                EventBus.getDefault().post(msg);
                            }
                            ToastUtils.show(mContext, response.body().msg);
                        } else {
                            // A non-200 response is routed to onFail, so it gets the same
                            // dismissal and generic error toast as a failed call.
                            onFail("");
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
                    }
                });
    }

    //取消收藏
    private void cancelCollect(final MenuItem item, String uid, String ucode, String did) {
        ProgressUtils.show(this);
        HttpClient.getIns()
                .createService(NeedBarService.class)
                .cancelCollect(uid, ucode, did)
                .enqueue(new MyCallback<BaseBean<String>>() {
                    @Override
                    public void onSucc(Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        if (response.code() == 200) {
                            // Mirror of collect: status 0 clears the flag and empties the heart,
                            // and the same code 10055 is posted for both directions.
                            if (response.body().status == 0) {
                                mIsCollect = false;
                                item.setIcon(mIsCollect ?
                                        R.mipmap.ic_heart : R.mipmap.ic_empty_heart);

                                //发送消息更改收藏状态
                                Message msg = new Message();
                                msg.what = 10055;
                                EventBus.getDefault().post(msg);
                            }
                            ToastUtils.show(mContext, response.body().msg);
                        } else {
                            onFail("");
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
                    }
                });
    }


    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Code 10021 refetches the detail so the apply and collect flags, button style and icon
        // are rebuilt from the server. Other codes, including the 10030 and 10055 this activity
        // posts itself, are ignored here.
        switch (message.what) {
            case 10021:
                //更新收藏和申请的状态
                getData();

                ProgressUtils.dismiss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the guarded register in onStart.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Shows a store's detail page from a ShopDetailBean passed in the intent and lets a logged-in user
 * collect or uncollect the store from a toolbar heart. The views are filled only once the options
 * menu exists, because showData also sets the heart icon; onCreateOptionsMenu stores mMenu and
 * then calls it. mIsCollect and mCollectLoaded are shared by showData, the two network callbacks
 * and the saved state, so a toggle made here wins over the bean's server flag after recreation. A
 * successful toggle also posts an EventBus Message so that other screens can react.
 */
package com.melretia.yida.ui.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.ShopDetailBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.RankingListService;
import com.melretia.yida.utils.DateUtils;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class StoreIntroduceActivity extends BaseActivity {
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.img_sex)
    ImageView mImgSex;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.rtb_grade)
    RatingBar mRtbGrade;
    @BindView(R.id.txt_collect)
    TextView mTxtCollect;
    @BindView(R.id.llt_grade)
    LinearLayout mLltGrade;
    @BindView(R.id.txt_upor)
    TextView mTxtUpor;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.txt_phone)
    TextView mTxtPhone;
    @BindView(R.id.rtb_matchstar)
    RatingBar mRtbMatchstar;
    @BindView(R.id.rtb_attitudestar)
    RatingBar mRtbAttitudestar;
    /**
     * Read from the intent in onCreateActivity but only rendered later, in onCreateOptionsMenu.
     */
    private ShopDetailBean mBean;
    private Menu mMenu;
    //是否已经收藏
    private boolean mIsCollect = false;
    //收藏状态是否已取得
    private boolean mCollectLoaded = false;
    private User mUser;
    /**
     * Taken from the bean in showData and sent by both collect requests, so it is set only after
     * the menu has been created.
     */
    private String mSid;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_store_introduce;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.store_introduce));
        mBean = (ShopDetailBean) getIntent().getSerializableExtra(AppConstants.EXTAR_BEAN);
        // Restores the heart state and marks it loaded so that showData keeps it rather than
        // reverting to the bean's iscollect, which still holds the value from when the screen was
        // opened.
        if (savedInstanceState != null && savedInstanceState.containsKey("is_collect")) {
            mIsCollect = savedInstanceState.getBoolean("is_collect");
            mCollectLoaded = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreateActivity checks for.
        outState.putBoolean("is_collect", mIsCollect);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The user is reread on every start, so a login made on another screen is seen on return;
        // when getUser gives null, mUser is null and setCollect returns early.
        if (SPUtils.getUser(mContext, "key_user_info", "") != null) {
            mUser = SPUtils.getUser(mContext, "key_user_info", "");
        } else {
            mUser = null;
        }

    }

    /**
     * Fills every view from the bean and, the first time only, syncs mIsCollect with the server flag. Only "1" counts as
     * collected; any other value, null included, means not collected. mMenu must already be set.
     * Stars, matchstar and attitudestar must be number strings, since Float.valueOf throws
     * otherwise.
     */
    private void showData(ShopDetailBean bean) {
        mSid = bean.getSid();
        ImageLoad.getIns(mContext).loadCircle(bean.getPoster(), mImgIcon, R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
        mTxtName.setText(bean.getSname());
        mRtbGrade.setRating(Float.valueOf(bean.getStars()));
        mTxtCollect.setText(bean.getCollects() + UiUtils.getString(R.string.already_collect));
        mTxtUpor.setText(TextUtils.isEmpty(bean.getPlaces()) ? "常驻地：无" : "常驻地：" + bean.getPlaces());
        mTxtTime.setText("开店时间：" + DateUtils.getDateStr(bean.getCtime()));
        mTxtPhone.setText("服务电话：" + bean.getPhone());
        //是否已经收藏
        if (mCollectLoaded) {
            //保持当前收藏状态
        } else if ("1".equals(bean.getIscollect())) {
            //已经收藏
            mIsCollect = true;
        } else {
            //没有收藏
            mIsCollect = false;
        }
        // Set after the first run so that any later showData call, such as when the menu is
        // created again, keeps the state changed by the heart instead of the bean's flag.
        mCollectLoaded = true;
        //设置收藏状态
        MenuItem item = mMenu.findItem(R.id.menu_titlebar_heart);
        // For example, on first load a bean with iscollect "1" shows the filled heart, while after
        // a restore with is_collect false the empty heart shows whatever the bean says.
        item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);

        mRtbMatchstar.setRating(Float.valueOf(bean.getMatchstar()));
        mRtbAttitudestar.setRating(Float.valueOf(bean.getAttitudestar()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the heart is handled here; every item, the heart included, still reaches the
        // superclass.
        switch (item.getItemId()) {
            case R.id.menu_titlebar_heart://收藏
                setCollect(item);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // mMenu must hold the inflated menu before showData looks up the heart item in it.
        getMenuInflater().inflate(R.menu.menu_titlebar_collect, menu);
        mMenu = menu;
        showData(mBean);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 收藏或取消收藏
     *
     * @param item
     */
    private void setCollect(MenuItem item) {
        //验证是否登录
        if (!UserUtils.checkLogin(this)) return;
        // checkLogin is asked first, and mUser is checked as well because onStart can leave it
        // null while the request needs its uid and ucode. mIsCollect then picks the direction:
        // true sends a cancel and false a collect, and only a success reply flips it.
        if (null == mUser) return;
        //验证是否已经收藏
        if (mIsCollect) {//已经收藏--取消收藏
            cancelCollect(item, mUser.getUid(), mUser.getUcode(), mSid);
        } else {//未收藏--收藏
            collect(item, mUser.getUid(), mUser.getUcode(), mSid);
        }
    }

    /**
     * 商铺收藏
     *
     * @param item
     * @param uid
     * @param ucode
     * @param sid
     */
    private void collect(MenuItem item, String uid, String ucode, String sid) {
        // The progress dialog is dismissed on both callback paths, including a non-200 code routed
        // through onFail.
        ProgressUtils.show(this);
        HttpClient.getIns().createService(RankingListService.class).collect(uid, ucode, sid).enqueue(new MyCallback<BaseBean<String>>() {
            @Override
            public void onSucc(retrofit2.Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                if (response.code() == 200) {
                    // HTTP 200 alone is not success: only status 0 flips the heart and posts the
                    // event, while the server's msg is toasted either way.
                    if (response.body().status == 0) {
                        //收藏成功
                        mIsCollect = true;
                        item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);
                        Message msg = new Message();
                        // Subscribers tell this collect event apart by its what value;
                        // cancelCollect posts a different one.
                        msg.what = 10029;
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

    /**
     * 取消商铺收藏
     *
     * @param item
     * @param uid
     * @param ucode
     * @param sid
     */
    private void cancelCollect(MenuItem item, String uid, String ucode, String sid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(RankingListService.class).cancelCollect(uid, ucode, sid).enqueue(new MyCallback<BaseBean<String>>() {
            @Override
            public void onSucc(retrofit2.Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                if (response.code() == 200) {
                    // Mirrors collect: status 0 clears mIsCollect and shows the empty heart.
                    if (response.body().status == 0) {
                        //取消收藏成功
                        mIsCollect = false;
                        item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);
                        //一个收藏取消的event
                        Message msg = new Message();
                        // This value differs from the one collect posts, so subscribers can tell a
                        // removal from an addition.
                        msg.what = 10035;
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
}

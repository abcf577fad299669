/*
 * Shows one course's details, fetched by the course id passed in the launching Intent. It lets the
 * user favourite, share or buy the course, open the lecturer page, switch between three lower tabs
 * and download or open an attachment. onCreateActivity prepares the tabs, indicator lines and
 * download helper, but the detail request is sent from onCreateOptionsMenu, so the menu that holds
 * the favourite icon exists when setDataShow fills the views. setDataShow keeps the response in
 * mBean, which the click and menu handlers check or read. The activity registers with EventBus in
 * onStart and unregisters in onDestroy; a reload message sends the request again.
 */
package com.melretia.yida.ui.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.CourseDetailBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.CourseBarService;
import com.melretia.yida.ui.fragment.CourseCommenetFragment;
import com.melretia.yida.ui.fragment.CourseDetailFragment;
import com.melretia.yida.ui.fragment.CourseRecordFragment;
import com.melretia.yida.ui.popup.SharePopupWindow;
import com.melretia.yida.utils.DateUtils;
import com.melretia.yida.utils.DialogUtils;
import com.melretia.yida.utils.DownloadHelp;
import com.melretia.yida.utils.FileUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;
import com.melretia.yida.utils.ViewAnimationUtils;
import com.melretia.yida.utils.WindowUtils;
import com.melretia.yida.widget.BannerLayout;
import com.melretia.yida.widget.ShieldSlideScrollview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 课程详情页
 */
public class CourseDetailActivity extends BaseActivity {

    @BindView(R.id.txt_title)TextView mTxtTitle;
    @BindView(R.id.txt_yida_price)TextView mYidaPrice;
    @BindView(R.id.txt_bazaar_price)TextView mBazaarPrice;
    @BindView(R.id.txt_teacher_name)TextView mTxtTeacherName;
    @BindView(R.id.txt_place)TextView mTxtPlace;
    @BindView(R.id.txt_time)TextView mTxtTime;
    @BindView(R.id.txt_course_type)TextView mTxtCourseType;
    @BindView(R.id.txt_course_territory)TextView mTxtCourseTerritory;
    @BindView(R.id.txt_isBill)TextView mTxtIsBill;
    @BindView(R.id.frameLayout)FrameLayout mFrameLayout;
    @BindView(R.id.fab_backtop)FloatingActionButton mFabBacktop;
    @BindView(R.id.btn_buy)Button mBtnBuy;
    @BindView(R.id.banner)BannerLayout mBanner;
    @BindView(R.id.scrollView)ShieldSlideScrollview mScrollView;
    @BindView(R.id.llt_place)LinearLayout mLltPlace;
    @BindView(R.id.llt_time)LinearLayout mLltTime;
    @BindView(R.id.txt_copyright_course)TextView mTxtCopyrightCourse;// 版权规格
    @BindView(R.id.txt_isCoprCourse)TextView mTxtIsCoprCourse;
    @BindView(R.id.txt_trainingObject)TextView mTxtTrainingObject;
    @BindView(R.id.txt_bail)TextView mTxtBail;
    @BindView(R.id.llt_bail)LinearLayout mLltBail;
    @BindView(R.id.txt_course_duration)TextView mTxtCourseDuration;
    @BindView(R.id.txt_istTravelOnBusiness)TextView mTxtIstTravelOnBusiness;
    @BindView(R.id.rlt_content)RelativeLayout mRltContent;// 内容布局
    /**
     * The last loaded course; it is null until the first detail response, and the share, lecturer
     * and buy actions do nothing while it is null.
     */
    private CourseDetailBean mBean;
    /**
     * Current favourite state from the server; it picks the heart icon and decides whether the
     * heart item calls collect or cancelCollect.
     */
    private boolean mIsCollect;
    /**
     * Set in onCreateOptionsMenu before getData runs, because setDataShow looks up the heart item
     * in it.
     */
    private Menu mMenu;
    /**
     * True when the course category is "8"; it selects which block of the detail layout
     * setDataShow fills.
     */
    private boolean mIsPrivateCourse = false;
    /**
     * Set by getData from whether a user is stored; buy does nothing while it is false.
     */
    private boolean mIsLogin;
    private DownloadHelp mDownloadHelp;
    /**
     * The stored user, read only when one exists; the favourite and share actions take its uid and
     * code.
     */
    private User mUser;
    @BindView(R.id.txt_enter_homepage)TextView mTxtEnterHomepage;
    @BindView(R.id.line_bottom)View mLineBottom;
    @BindView(R.id.line_top)View mLineTop;
    @BindView(R.id.txt_course_comment)TextView mTxtCourseComment;
    @BindView(R.id.txt_course_detailed)TextView mTxtCourseDetailed;
    @BindView(R.id.txt_course_record)TextView mTxtCourseRecord;
    private List<Fragment> mFragments;
    /**
     * Tab labels in the same order as mFragments, so one index selects both a label and a
     * fragment.
     */
    private List<TextView>mTextViews = new ArrayList<>();
    @BindView(R.id.fab_file_down)FloatingActionButton mFabFileDown;
    /**
     * Course id from the launching Intent; it is sent with the detail request and with the
     * favourite calls.
     */
    public String mCid;



    @Override
    public int getLayoutRes() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.course_detail));

        // The order of these adds fixes tab indexes 0, 1 and 2, which onClick uses.
        mTextViews.add(mTxtCourseDetailed);
        mTextViews.add(mTxtCourseComment);
        mTextViews.add(mTxtCourseRecord);

        // The back-to-top button starts hidden and is handed to the scroll view through setFab.
        mFabBacktop.hide();
        mScrollView.setFab(mFabBacktop);

        initIndicate();

        initFragment();

        // The id is read here, but getData first uses it only after the options menu is created.
        mCid = getIntent().getStringExtra(AppConstants.EXTAR_CID);

        mDownloadHelp = new DownloadHelp(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the check stops a return from
        // the background from registering the same subscriber twice, which EventBus rejects.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_course_detail, menu);
        mMenu = menu;
        // Loading starts here rather than in onCreateActivity, so mMenu is set before the response
        // reaches setDataShow.
        getData();
        return super.onCreateOptionsMenu(menu);
    }

    public void getData(){
        // A null stored user means a guest: the request goes without a uid and the buy button
        // keeps its default background.
        if(SPUtils.getUser(this,"key_user_info", "") == null){
            mIsLogin = false;
            getCourseDetail(mCid, null);
        }else{// 已经登录
            mIsLogin = true;
            // 获取当前用户
            mUser = SPUtils.getUser(this,"key_user_info", "");
            // A logged-in request adds the uid, and the buy button switches to the blue
            // background.
            getCourseDetail(mCid, mUser.getUid());
            mBtnBuy.setBackgroundResource(R.drawable.bg_blue_selector);
        }
    }

    /**
     * Rating fields copied from each detail response in setDataShow; they read "0" until the first
     * response arrives.
     */
    public String mStars = "0";
    public String mStara = "0";
    public String mStarb = "0";
    public String mStarc = "0";
    public String mStard = "0";
    public String mStare = "0";

    private void getCourseDetail(String cid, String uid) {
        // The progress dialog is dismissed in both callbacks, so it does not stay up after a
        // failed request.
        ProgressUtils.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        // uid is left out entirely when it is empty, which is the only way the guest request
        // differs from a logged-in one.
        if(!TextUtils.isEmpty(uid)){
            params.put("uid", uid);
        }
        HttpClient.getIns().createService(CourseBarService.class).getCourseDetail(params).enqueue(new MyCallback<CourseDetailBean>() {
            @Override
            public void onSucc(Response<CourseDetailBean> response) {
                ProgressUtils.dismiss();
                // Only the payload inside the wrapper body is passed on, and setDataShow fills the
                // whole page from it.
                CourseDetailBean body = response.body().getData();
                setDataShow(body);
            }

            @Override
            public void onFail(String message) {
                ProgressUtils.dismiss();
            }
        });
    }

    private void collect(final MenuItem item, String uid, String ucode,String cid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(CourseBarService.class).collect(uid, ucode, cid).enqueue(new MyCallback<BaseBean<String>>() {
            @Override
            public void onSucc(Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                // Only an HTTP 200 is read further; anything else goes through onFail and shows
                // the generic error toast. Within a 200, status 0 flips the state and the icon,
                // and the server's msg is shown in both cases.
                if(response.code() == 200){
                    if(response.body().status == 0){
                        mIsCollect = true;
                        // 切换图片
                        item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);
                        // 通知收藏状态变化
                        Message msg = new Message();
                        // Posted on EventBus so other subscribers learn that the favourite state
                        // changed; cancelCollect posts the same code.
                        msg.what = 10052;
                        EventBus.getDefault().post(msg);
                    }
                    ToastUtils.show(mContext, response.body().msg);
                }else{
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

    private void cancelCollect(final MenuItem item, String uid, String ucode, String cid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(CourseBarService.class).cancelCollect(uid, ucode, cid).enqueue(new MyCallback<BaseBean<String>>() {
            @Override
            public void onSucc(Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                if(response.code() == 200) {
                    if (response.body().status == 0) {
                        // Same flow as collect, with the state set to false instead.
                        mIsCollect = false;
                        // 切换图标
                        item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);
                        // 通知收藏状态变化
                        Message msg = new Message();
                        msg.what = 10052;
                        EventBus.getDefault().post(msg);
                    }
                    ToastUtils.show(mContext, response.body().msg);
                }else {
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

    private void setDataShow(final CourseDetailBean bean) {
        mBean = bean;
        mStars = bean.getStars();
        mStara = bean.getStara();
        mStarb = bean.getStarb();
        mStarc = bean.getStarc();
        mStard = bean.getStard();
        mStare = bean.getStare();
        // The server sends the favourite state as a string, and only "1" counts as favourited.
        if(bean.getIscollect().equals("1")){
            mIsCollect = true;
        }else{
            mIsCollect = false;
        }
        // This lookup needs mMenu, which is why loading is started from onCreateOptionsMenu.
        MenuItem item = mMenu.findItem(R.id.menu_titlebar_heart);
        item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);

        if("8".equals(bean.getCategory())){
            mIsPrivateCourse = true;
        }else{
            mIsPrivateCourse = false;
        }
        ForegroundColorSpan blackCorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.txt_333));
        if(mIsPrivateCourse){// 私教课程显示布局
            mLltBail.setVisibility(View.VISIBLE);
            mTxtCourseDuration.setVisibility(View.VISIBLE);
            mTxtIstTravelOnBusiness.setVisibility(View.VISIBLE);

            mTxtIsCoprCourse.setVisibility(View.GONE);
            mBtnBuy.setText(UiUtils.getString(R.string.bespeak_buy));
            mTxtBail.setText(bean.getDeposit() + "%");
            // 课程时长
            SpannableString timeSpanStr = new SpannableString("课程时长：" + bean.getDays() + "天");
            // Characters 0 to 5 are the label 课程时长：, which is drawn in the darker colour; the day
            // count keeps the view's own colour.
            timeSpanStr.setSpan(blackCorSpan, 0, 5, 34);
            mTxtCourseDuration.setText(timeSpanStr);
            // 是否包含差旅
            String isTobStr = "是否包含差旅：";
            if("1".equals(bean.getIstravelfee())){
                isTobStr += "是";
            }else{
                isTobStr += "否";
            }
            SpannableString isTobSpanStr = new SpannableString(isTobStr);
            isTobSpanStr.setSpan(blackCorSpan, 0,isTobStr.length() - 1, 34);
            mTxtIstTravelOnBusiness.setText(isTobSpanStr);

            // Unlike the other branch, private courses have no per-person suffix before the market
            // price.
            mBazaarPrice.setText(" | 市场价：" + UiUtils.getString(R.string.money_sign) + bean.getMarket_price());

        }else{
            mLltPlace.setVisibility(View.VISIBLE);
            mLltTime.setVisibility(View.VISIBLE);
            // 是否版权课程
            String isCoprStr = "是否是版权课程：";
            if("1".equals(bean.getIscp())){
                isCoprStr += "是";
            }else{
                isCoprStr += "否";
            }
            SpannableString isCoprSpanStr = new SpannableString(isCoprStr);
            isCoprSpanStr.setSpan(blackCorSpan, 0,isCoprStr.length() - 1, 34);
            mTxtIsCoprCourse.setText(isCoprSpanStr);

            mBtnBuy.setText(UiUtils.getString(R.string.buy_immediately));
            mTxtPlace.setText(TextUtils.isEmpty(bean.getAddress())? UiUtils.getString(R.string.empty) : bean.getAddress());
            // Start and end times are both formatted by DateUtils.timeStamp2Date with the same
            // pattern and joined by a dash.
            mTxtTime.setText(DateUtils.timeStamp2Date(bean.getStarttime(), "yyyy-MM-dd HH:mm") + " — " + DateUtils.timeStamp2Date(bean.getEndtime(), "yyyy-MM-dd HH:mm"));
            mBazaarPrice.setText("/人" + " | 市场价：" + UiUtils.getString(R.string.money_sign) + bean.getMarket_price());
        }

        mBanner.setViewUrls(bean.getPictures());
        // 标题
        SpannableString titleSpanStr = new SpannableString(UiUtils.getString(R.string.course_tip) + bean.getGname());
        ForegroundColorSpan colorBlueSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.blue));
        // Colours the first four characters of the title, which come from the course_tip string
        // placed before the course name.
        titleSpanStr.setSpan(colorBlueSpan, 0, 4, 34);
        mTxtTitle.setText(titleSpanStr);
        // 是否版权课程
        mTxtCopyrightCourse.setVisibility(bean.getIscp().equals("1")? View.VISIBLE : View.GONE);
        // 易达价格
        SpannableString spanString = new SpannableString("易达价：" + UiUtils.getString(R.string.money_sign) + bean.getPrice());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.blue));
        AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(12, true);
        AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan(18, true);
        // 易达价： is four characters, so index 4 onward is the currency sign and the price. With a
        // one-character sign and price 199 the text is 8 characters: indices 4 to 8 become blue at
        // 18dp, then 4 to 5 gets 12dp so the sign is set smaller.
        spanString.setSpan(colorSpan, 4, spanString.length(), 34);
        spanString.setSpan(bigSizeSpan, 4, spanString.length(), 18);
        spanString.setSpan(smallSizeSpan, 4, 5, 18);
        mYidaPrice.setText(spanString);
        mTxtTeacherName.setText(bean.getTeachname());
        // 课程类型
        SpannableString typeSpanStr = new SpannableString("课程类型：" + UiUtils.getCourseType(bean.getCategory()));
        typeSpanStr.setSpan(blackCorSpan, 0, 5, 34);
        mTxtCourseType.setText(typeSpanStr);
        // 课程领域
        SpannableString terrSpanStr = new SpannableString(TextUtils.isEmpty(bean.getScopes()) ? "课程领域：无" : "课程领域：" + bean.getScopes());
        terrSpanStr.setSpan(blackCorSpan, 0, 5, 34);
        mTxtCourseTerritory.setText(terrSpanStr);
        // 培训对象
        SpannableString traSpanStr = new SpannableString(TextUtils.isEmpty(bean.getTargets()) ? "培训对象：无" : "培训对象：" +  bean.getTargets());
        traSpanStr.setSpan(blackCorSpan, 0, 5, 34);
        mTxtCourseTerritory.setText(terrSpanStr);
        mTxtTrainingObject.setText(traSpanStr);
        // 是否包含发票
        String isBillStr = "是否包含发票：";
        if("1".equals(bean.getIsinvoice())){
            isBillStr += "是";
        }else{
            isBillStr += "否";
        }
        SpannableString isBillSpanStr = new SpannableString(isBillStr);
        isBillSpanStr.setSpan(blackCorSpan, 0,isBillStr.length() - 1, 34);
        mTxtIsBill.setText(isBillSpanStr);

        mBanner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the photo viewer on the tapped banner image, passing the full picture list
                // and the tapped position.
                UiUtils.enterPhotoDetailPage(CourseDetailActivity.this, bean.getPictures(), position);
            }
        });

        // The download button appears only when an attachment exists; its icon shows download or
        // view depending on whether checkFile finds the file already saved.
        if(!TextUtils.isEmpty(bean.getAttatch())){
            mFabFileDown.show();
            if(!mDownloadHelp.checkFile(bean.getAttatch())){// 文件不存在,显示附件下载图标
                mFabFileDown.setImageResource(R.mipmap.ic_file_down);
            }else{
                mFabFileDown.setImageResource(R.mipmap.ic_look_file);
            }
        }else{
            mFabFileDown.hide();
        }

        // The content layout is revealed only after every view above it has been filled.
        mRltContent.setVisibility(View.VISIBLE);
    }

    // 初始化指示线条
    private void initIndicate(){
        // Each indicator line is one third of the screen width, one per tab; on a 1080-pixel
        // screen each line is 360 pixels wide.
        int screenWidth = WindowUtils.getScreenWidth(this);
        ViewGroup.LayoutParams lineTopParams = mLineTop.getLayoutParams();
        ViewGroup.LayoutParams lineBottomParams = mLineBottom.getLayoutParams();
        lineTopParams.width = screenWidth / 3;
        lineBottomParams.width = screenWidth / 3;
        mLineTop.setLayoutParams(lineTopParams);
        mLineBottom.setLayoutParams(lineBottomParams);
    }

    private void initFragment(){
        mFragments = new ArrayList<>();
        // The order matches mTextViews: 0 is details, 1 is comments and 2 is records, and the
        // details fragment is shown at start.
        mFragments.add(new CourseDetailFragment());
        mFragments.add(new CourseCommenetFragment());
        mFragments.add(new CourseRecordFragment());
        switchFragment(mFragments.get(0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_titlebar_heart:// 收藏
                setCollect(item);
                break;
            case R.id.menu_titlebar_share:// 分享
                // Sharing needs a logged-in user and a loaded course; the share link is built from
                // the course id.
                if(UserUtils.checkLogin(this) && mBean != null) {
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(this, mUser.getUid());
                    sharePopupWindow.setTitle(UiUtils.getString(R.string.course_detail))
                            .setText(mBean.getGname())
                            .setUrl("http://share.example//api/page/course/cid/" + mBean.getCid())
                            .setImgUrl("http://share.example/logo.png");
                    sharePopupWindow.showAtLocation(mScrollView, Gravity.BOTTOM, 0, 0);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setCollect(MenuItem item) {
        if(UserUtils.checkLogin(this)){
            // Does nothing when checkLogin fails; otherwise the current state decides whether to
            // add or remove the favourite.
            if (mIsCollect) {
                cancelCollect(item, mUser.getUid(), mUser.getUcode(), mCid);
            }else{
                collect(item, mUser.getUid(), mUser.getUcode(), mCid);
            }
        }
    }

    @OnClick({R.id.fab_backtop,R.id.btn_buy,R.id.txt_enter_homepage,R.id.txt_course_detailed,R.id.txt_course_comment,R.id.txt_course_record,R.id.fab_file_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_backtop:// 返回顶部
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.btn_buy:// 购买
                buy();
                break;
            case R.id.txt_enter_homepage:// 进入讲师详情页
                if(mBean != null) {
                    Intent intent = new Intent(mContext, LecturerHomePageActivity.class);
                    intent.putExtra(AppConstants.EXTAR_TID, mBean.getTid());
                    startActivity(intent);
                }
                break;
            case R.id.txt_course_detailed:// 课程详情
                setCourseDeatil(0);
                break;
            case R.id.txt_course_comment:// 课程评论
                setCourseComment(1);
                break;
            case R.id.txt_course_record:// 课程记录
                setCourseRecord(2);
                break;
            case R.id.fab_file_down:// 课程附件下载
                // This button is shown only once a loaded course has an attachment, so mBean is
                // set by the time it can be tapped.
                downloadFile(mBean.getAttatch());
                break;
        }
    }

    // 下载文件
    private void downloadFile(final String attatch){
        // A saved file is opened directly; otherwise a download starts and the listener reports
        // its result.
        if(mDownloadHelp.checkFile(attatch)){// 文件已存在
            // 查看文件
            lookFile(attatch);
        }else{
            // 开始下载
            mDownloadHelp.downFile(attatch);
            mDownloadHelp.setOnDownloadListener(new DownloadHelp.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String downloadPath) {
                    DialogUtils.showDialog(CourseDetailActivity.this,"下载完成！附件已下载到：" + downloadPath, null);
                    // After a successful download the button switches to the view icon.
                    mFabFileDown.setImageResource(R.mipmap.ic_look_file);
                }

                @Override
                public void onDownloadFail() {
                    DialogUtils.showDialog(CourseDetailActivity.this, UiUtils.getString(R.string.hint), "下载失败！是否要重新下载？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retries with the same attachment name.
                            mDownloadHelp.downFile(attatch);
                        }
                    });
                }
            });
        }
    }

    // 查看文件
    private void lookFile(String attatch){
        // The catch covers the case where no app can handle the open-file Intent; the dialog then
        // gives the file path so the user can open it by hand.
        Intent intent = FileUtils.openFile(mDownloadHelp.getFilePath(attatch));
        try {
            startActivity(intent);
        }catch (Exception e){
            DialogUtils.showDialog(this,"打开失败！请手动打开，附件所在目录为：" + mDownloadHelp.getFilePath(attatch), null);
        }
    }

    /**
     * Does nothing for guests. The end time is read as seconds, to match currentTimeMillis / 1000,
     * and must be numeric for categories other than 8, 9 and 10, the only ones refused after the
     * course has ended; parseLong throws otherwise.
     */
    private void buy(){
        if(mIsLogin && mBean != null) {
            //当前时间
            Long currentTime = System.currentTimeMillis() / 1000;
            Intent intent;
            if ("8".equals(mBean.getCategory())){// 私教课程预约订单
                intent = new Intent(mContext, BespeakCourseActivity.class);
            }else if("9".equals(mBean.getCategory()) || "10".equals(mBean.getCategory())) {
                intent = new Intent(mContext, FirmOrderActivity.class);
            } else {// 普通课程订单
                //课程结束时间
                long courseTime = Long.parseLong(mBean.getEndtime());
                if (currentTime > courseTime) {
                    ToastUtils.show(mContext, "已超过上课时间，不可购买");
                    return;
                }
                intent = new Intent(mContext, BuyPageActivity.class);
            }
            // All three order screens receive the course id under the same extra key.
            intent.putExtra(AppConstants.EXTAR_CID, mBean.getCid());
            startActivity(intent);
        }
    }

    // 课程详情
    private void setCourseDeatil(int position) {
        // Position 0 selects both the first label and the details fragment; the comment and record
        // methods differ only in the index they receive.
        setTextColor(position, mTextViews);
        setIndicateMove(position);
        switchFragment(mFragments.get(position));
    }

    // 课程评论
    private void setCourseComment(int position) {
        setTextColor(position, mTextViews);
        setIndicateMove(position);
        switchFragment(mFragments.get(position));
    }

    // 上课记录
    private void setCourseRecord(int position) {
        setTextColor(position, mTextViews);
        setIndicateMove(position);
        switchFragment(mFragments.get(position));
    }

    /**
     * @param i 切换选中的页面
     * @param textViews 所有的文本框
     * */
    private void setTextColor(int i, List<TextView>textViews){
        // All labels are reset to grey first, so exactly one label shows the dark colour
        // afterwards.
        for(TextView textview : textViews){
            textview.setTextColor(UiUtils.getColor(R.color.color_63666b));
        }
        textViews.get(i).setTextColor(UiUtils.getColor(R.color.txt_333));

    }

    /**指示线条移动
     * @param i 选中的页面
     * */
    private void setIndicateMove( int i){
        // Both lines animate from their current x to width × index; at 360 pixels wide, tab 2
        // places them at 720. The last argument is the animation length passed to
        // ViewAnimationUtils.
        ViewAnimationUtils.translationX(mLineTop, mLineTop.getX(), mLineTop.getWidth() * i, 100);
        ViewAnimationUtils.translationX(mLineBottom, mLineBottom.getX(), mLineBottom.getWidth() * i, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            // Reload: any open progress dialog is dismissed first, then getData sends a fresh
            // detail request, which shows its own dialog.
            case 10021:// 重新加载课程数据
                ProgressUtils.dismiss();
                getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, and skips unregistering when nothing is
        // registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

}

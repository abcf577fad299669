/*
 * Shows a lecturer's page: the header with follow and like counts, profile lines, three text
 * sections that link to detail pages, an availability calendar and a video list. onCreateActivity
 * reads the lecturer id and a teacher-mode flag from the intent. getData then loads the lecturer
 * record; only after that succeeds does getTeacherSchedule load the available dates, and only
 * after that does showData fill the views from both results. Follow and like taps call the server
 * and, when it reports success, flip mIsFollow or mIsThumb and move the displayed count by one.
 * EventBus messages either reload the whole page or add one to the view count of the last opened
 * video.
 */
package com.melretia.yida.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.LecturerVideoAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.LecturerHomeBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.bean.VideosBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.LecturerBarService;
import com.melretia.yida.http.api.PublicService;
import com.melretia.yida.ui.activity.my.ChatActivity;
import com.melretia.yida.ui.popup.SharePopupWindow;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.PopupUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;
import com.melretia.yida.utils.ViewAnimationUtils;
import com.melretia.yida.widget.CalendarView;
import com.melretia.yida.widget.RecycleViewDivider;
import com.melretia.yida.widget.ShieldSlideScrollview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @function: 讲师详情页
 */

public class LecturerHomePageActivity extends BaseActivity {
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.img_sex)
    ImageView mImgSex;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.rtb_grade)
    RatingBar mRtbGrade;
    @BindView(R.id.txt_pageview)
    TextView mTxtPageview;
    @BindView(R.id.llt_grade)
    LinearLayout mLltGrade;
    @BindView(R.id.txt_follow)
    TextView mTxtFollow;
    @BindView(R.id.txt_follow_number)
    TextView mTxtFollowNumber;
    @BindView(R.id.llt_add_follow)
    LinearLayout mLltAddFollow;
    @BindView(R.id.llt_reward)
    LinearLayout mLltReward;
    @BindView(R.id.img_thumb)
    ImageView mImgThumb;
    @BindView(R.id.txt_click_like_number)
    TextView mTxtClickLikeNumber;
    @BindView(R.id.llt_click_like)
    LinearLayout mLltClickLike;
    @BindView(R.id.llt_follow)
    LinearLayout mLltFollow;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    @BindView(R.id.txt_institution)
    TextView mTxtInstitution;
    @BindView(R.id.txt_upor)
    TextView mTxtUpor;
    @BindView(R.id.txt_territory)
    TextView mTxtTerritory;
    @BindView(R.id.txt_trade)
    TextView mTxtTrade;
    @BindView(R.id.txt_tag)
    TextView mTxtTag;
    @BindView(R.id.txt_enter_store)
    TextView mTxtEnterStore;
    @BindView(R.id.txt_trainer_introduction)
    TextView mTxtTrainerIntroduction;
    @BindView(R.id.txt_courses)
    TextView mTxtCourses;
    @BindView(R.id.txt_live)
    TextView mTxtLive;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_see_more)
    TextView mTxtSeeMore;
    @BindView(R.id.scrollView)
    ShieldSlideScrollview mScrollView;
    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;
    @BindView(R.id.llt_online_message)
    LinearLayout mLltOnlineMessage;
    @BindView(R.id.llt_call)
    LinearLayout mLltCall;
    @BindView(R.id.llt_bottom)
    LinearLayout mLltBottom;
    @BindView(R.id.txt_select_month)
    TextView mTextSelectMonth;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.llt_look_more)
    LinearLayout mLLtLookMore;
    @BindView(R.id.rlt_content)
    RelativeLayout mRltContent;
    @BindView(R.id.txt_follower_number)
    TextView mTxtFollowerNumber;

    /**
     * This is the same list object handed to the adapter in initAdapter, so it must exist before
     * the adapter is built.
     */
    private List<VideosBean> mDatas;
    private LecturerVideoAdapter mAdapter;
    private boolean mIsFollow = false;//是否关注，默认没有关注
    private boolean mIsThumb = false;//是否点过赞，默认没有点赞
    private int mVideoPosition;//用于标记视频item位置，用于观看次数+1
    private User mUser;
    private String mTid = null;//讲师id
    /**
     * It holds the lecturer record between the first request and the schedule request, because
     * showData runs only after both have returned.
     */
    private LecturerHomeBean mLecturerBean;
    /**
     * It is set only when showData runs. The share, chat and call handlers test it for null, so
     * they do nothing until the page has loaded.
     */
    private LecturerHomeBean mBean;
    /**
     * Taken from the intent. When true, showData shows the follower count instead of the follow
     * row, the bottom bar is made invisible, and no share menu is inflated.
     */
    private boolean mIsTeacher = false;
    private List<String> mOptionalDates;//老师可选日期

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lecturer_homepage;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("");
        // Created before initAdapter, because the adapter is built around this list.
        mDatas = new ArrayList<>();
        mFabBacktop.hide();
        mScrollView.setFab(mFabBacktop);
        initAdapter();
        // If the intent has no id this is null, and it is still sent as the tid parameter.
        mTid = getIntent().getStringExtra(AppConstants.EXTAR_TID);
        mIsTeacher = getIntent().getBooleanExtra(AppConstants.EXTAR_IS_MY_TEACHER, false);
        // This starts the request chain. The content only becomes visible at the end of showData,
        // after both requests have succeeded.
        getData();
    }

    private void getData() {
        // With a saved user, their uid goes into the request. Without one, mUser is set to null
        // and only tid is sent, so the follow and like taps then stop at the login check.
        if (SPUtils.getUser(mContext, "key_user_info", "") != null) {
            mUser = SPUtils.getUser(mContext, "key_user_info", "");
            getData(mTid, mUser.uid);
        } else {
            mUser = null;
            getData(mTid, null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity returns to the foreground, so registration is
        // guarded to avoid registering twice with EventBus.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30, UiUtils.getColor(R.color.color_efeef4)));
        mAdapter = new LecturerVideoAdapter(R.layout.item_rlv_lecturer_video, mDatas);
        // The empty view is inflated with the RecyclerView's parent as the source of layout params
        // but is not attached to it. The adapter shows it while the list is empty.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row is remembered before leaving, so the later view-count message can
                // find and redraw that row.
                mVideoPosition = position;
                VideosBean bean = mAdapter.getData().get(position);
                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                intent.putExtra(AppConstants.EXTAR_BEAN, bean);
                startActivity(intent);
            }
        });
    }

    /**
     * @function: 获取数据
     */
    private void getData(String tid, String uid) {
        // The progress indicator stays up across both chained requests. It is dismissed by the
        // schedule request, or by whichever request fails.
        ProgressUtils.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        // uid is left out entirely when it is null or empty, rather than being sent blank.
        if (!TextUtils.isEmpty(uid))
            params.put("uid", uid);
        HttpClient.getIns().createService(LecturerBarService.class).getLecturerHome(params).enqueue(new MyCallback<LecturerHomeBean>() {
            @Override
            public void onSucc(Response<LecturerHomeBean> response) {
                // The record is only stored here. Drawing waits until the schedule request also
                // returns.
                mLecturerBean = response.body().getData();
                // This passes the mTid field rather than the tid parameter, which are the same
                // value in every call shown.
                getTeacherSchedule(mTid);
            }

            @Override
            public void onFail(String message) {
                // When the first request fails, neither the schedule request nor showData runs, so
                // mBean stays null and the content is never made visible.
                ProgressUtils.dismiss();
            }
        });
    }

    /**
     * 获取讲师日程
     *
     * @param tid 讲师id
     */
    private void getTeacherSchedule(String tid) {
        HttpClient.getIns().createService(LecturerBarService.class).getLecturerSchedule(tid).enqueue(new MyCallback<BaseBean<List<String>>>() {
            @Override
            public void onSucc(Response<BaseBean<List<String>>> response) {
                ProgressUtils.dismiss();
                // The date list may be null or empty. showData hands it to the calendar only when
                // it has at least one entry.
                mOptionalDates = response.body().getData();
                showData(mLecturerBean);
            }

            @Override
            public void onFail(String message) {
                // A schedule failure also skips showData, so the lecturer record already fetched
                // is never displayed.
                ProgressUtils.dismiss();
            }
        });
    }

    private void showData(LecturerHomeBean bean) {
        // mBean is assigned first; from this point the null-checked click and menu handlers become
        // active.
        mBean = bean;
        if (mIsTeacher) {
            mTxtFollowerNumber.setVisibility(View.VISIBLE);
            mTxtFollowerNumber.setText("粉丝数：" + bean.getFollows());
            mLltFollow.setVisibility(View.GONE);
            // INVISIBLE rather than GONE, so the bottom bar still takes up its space in teacher
            // mode.
            mLltBottom.setVisibility(View.INVISIBLE);
        } else {
            mTxtFollowerNumber.setVisibility(View.GONE);
            mLltFollow.setVisibility(View.VISIBLE);
            mLltBottom.setVisibility(View.VISIBLE);
        }
        setTitle(bean.getRname() + UiUtils.getString(R.string.teacher_homepage));
        ImageLoad.getIns(mContext).loadCircle(bean.getAvator(), mImgIcon, R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
        mTxtName.setText(bean.getRname() + UiUtils.getString(R.string.lecturer));
        // Only the codes "1" and "2" choose an icon. Any other value, including null, hides the
        // sex icon.
        if ("1".equals(bean.getSex())) {
            mImgSex.setImageResource(R.mipmap.ic_sex_man);
        } else if ("2".equals(bean.getSex())) {
            mImgSex.setImageResource(R.mipmap.ic_sex_woman);
        } else {
            mImgSex.setVisibility(View.GONE);
        }
        // The star text must parse as a number, because Float.valueOf throws on null or
        // non-numeric text.
        mRtbGrade.setRating(Float.valueOf(bean.getStars()));
        // Only the exact string "1" counts as followed. Every other value leaves the follow button
        // in its not-followed state.
        if ("1".equals(bean.getIsfollow())) {
            mIsFollow = true;
        } else {
            mIsFollow = false;
        }
        showFollow();
        // This text is parsed again by follow and cancelFollow to add or subtract one, so it must
        // be a decimal integer.
        mTxtFollowNumber.setText(bean.getFollows());
        if ("1".equals(bean.getIsthumb())) {
            mIsThumb = true;
        } else {
            mIsThumb = false;
        }
        showThumb();
        mTxtClickLikeNumber.setText(bean.getThumbs());
        // An empty fee is shown as zero. For example, fee "200" gives the label 课酬：, then the
        // money sign, then "200".
        SpannableString priceSpanStr = new SpannableString(TextUtils.isEmpty(bean.getClassfee()) ? "课酬：" + UiUtils.getString(R.string.money_sign) + "0" : "课酬：" + UiUtils.getString(R.string.money_sign) + bean.getClassfee());
        SpannableString instSpanStr = new SpannableString(TextUtils.isEmpty(bean.getOrgname()) ? "所属机构：个人" : "所属机构：" + bean.getOrgname());
        SpannableString uporSpanStr = new SpannableString(TextUtils.isEmpty(bean.getPlaces()) ? "常驻地：" + UiUtils.getString(R.string.empty) : "常驻地：" + bean.getPlaces());
        SpannableString terrSpanStr = new SpannableString(TextUtils.isEmpty(bean.getScopes()) ? "擅长领域：" + UiUtils.getString(R.string.empty) : "擅长领域：" + bean.getScopes());
        SpannableString tradeSpanStr = new SpannableString(TextUtils.isEmpty(bean.getIndustry()) ? "擅长行业：" + UiUtils.getString(R.string.empty) : "擅长行业：" + bean.getIndustry());
        SpannableString tagSpanStr = new SpannableString(TextUtils.isEmpty(bean.getTags()) ? "标签：" + UiUtils.getString(R.string.empty) : "标签：" + bean.getTags());
        ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.blue));
        ForegroundColorSpan redColorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.red));
        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.txt_666));
        // Each span starts right after its label, full-width colon included: 课酬： is 3 characters,
        // so the money sign and fee are colored blue and the label keeps its default color.
        priceSpanStr.setSpan(blueColorSpan, 3, priceSpanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//高亮：课酬
        mTxtPrice.setText(priceSpanStr);
        // 所属机构： is 5 characters, so only the organisation name, or 个人 when empty, is grayed.
        instSpanStr.setSpan(grayColorSpan, 5, instSpanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//高亮：所属机构
        mTxtInstitution.setText(instSpanStr);
        // 常驻地： is 4 characters, one shorter than the 5-character labels on the two lines that
        // follow.
        uporSpanStr.setSpan(grayColorSpan, 4, uporSpanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//高亮：常驻地
        mTxtUpor.setText(uporSpanStr);
        terrSpanStr.setSpan(grayColorSpan, 5, terrSpanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//高亮：擅长领域
        mTxtTerritory.setText(terrSpanStr);
        tradeSpanStr.setSpan(grayColorSpan, 5, tradeSpanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//高亮：擅长行业
        mTxtTrade.setText(tradeSpanStr);
        // 标签： is 3 characters. The tags use red, unlike the gray of the other profile lines.
        tagSpanStr.setSpan(redColorSpan, 3, tagSpanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//高亮：标签
        mTxtTag.setText(tagSpanStr);
        // With no available dates, the calendar is left in its current state instead of being
        // given an empty list.
        if (mOptionalDates != null && mOptionalDates.size() > 0)
            mCalendarView.setOptionalDate(mOptionalDates);
        // The month label is read back from the calendar so it matches whatever month the calendar
        // is currently showing.
        mTextSelectMonth.setText(mCalendarView.getDate());
        mCalendarView.setClickable(false);
        mTxtTrainerIntroduction.setText(TextUtils.isEmpty(bean.getIntroduce()) ? UiUtils.getString(R.string.empty) : bean.getIntroduce());
        // The link text is appended after the section's own text. The three sections repeat this
        // pattern, differing only in the title string and the trailing type number 1, 2 or 3 in
        // the page path.
        SpannableString introduceSpan = new SpannableString("【查看更多】");
        introduceSpan.setSpan(new ClickableSpan() {//设置部分文字可点击
            @Override
            public void updateDrawState(TextPaint ds) {
                // The default link drawing runs first, then its color is replaced with red and its
                // underline removed.
                super.updateDrawState(ds);
                ds.setColor(UiUtils.getColor(R.color.red));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // The detail page opens in the in-app browser, with a title made from the
                // lecturer's name and this section's label.
                Intent intent = new Intent(mContext, BrowserActivity.class);
                intent.putExtra(AppConstants.EXTRA_TITLE, bean.getRname() + UiUtils.getString(R.string.teacher_introduce));
                intent.putExtra(AppConstants.EXTAR_URL, "http://server.example/api/page/teacherdetail/tid/" + bean.getTid() + "/type/1");
                startActivity(intent);
            }
        }, 0, introduceSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTxtTrainerIntroduction.append(introduceSpan);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod, so without
        // this line the appended link would not respond.
        mTxtTrainerIntroduction.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        mTxtCourses.setText(TextUtils.isEmpty(bean.getClazzinfo()) ? UiUtils.getString(R.string.empty) : bean.getClazzinfo());
        SpannableString clazzinfoSpan = new SpannableString("【查看更多】");
        clazzinfoSpan.setSpan(new ClickableSpan() {//设置部分文字可点击
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(UiUtils.getColor(R.color.red));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, BrowserActivity.class);
                intent.putExtra(AppConstants.EXTRA_TITLE, bean.getRname() + UiUtils.getString(R.string.teacher_courses));
                intent.putExtra(AppConstants.EXTAR_URL, "http://server.example/api/page/teacherdetail/tid/" + bean.getTid() + "/type/2");
                startActivity(intent);
            }
        }, 0, clazzinfoSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTxtCourses.append(clazzinfoSpan);
        mTxtCourses.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        mTxtLive.setText(TextUtils.isEmpty(bean.getExperience()) ? UiUtils.getString(R.string.empty) : bean.getExperience());
        SpannableString experienceSpan = new SpannableString("【查看更多】");
        experienceSpan.setSpan(new ClickableSpan() {//设置部分文字可点击
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(UiUtils.getColor(R.color.red));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, BrowserActivity.class);
                intent.putExtra(AppConstants.EXTRA_TITLE, bean.getRname() + UiUtils.getString(R.string.teacher_experience));
                intent.putExtra(AppConstants.EXTAR_URL, "http://server.example/api/page/teacherdetail/tid/" + bean.getTid() + "/type/3");
                startActivity(intent);
            }
        }, 0, experienceSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTxtLive.append(experienceSpan);
        mTxtLive.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        // When the lecturer has no videos, the adapter keeps its current list, which is empty on
        // the first load, and the see-more row is hidden.
        if (bean.getVideos() != null && bean.getVideos().size() > 0) {
            mAdapter.setNewData(bean.getVideos());
        } else {
            mLLtLookMore.setVisibility(View.GONE);
        }
        // Content is revealed only after every field above has been filled, so a partially drawn
        // page is never shown.
        mRltContent.setVisibility(View.VISIBLE);
    }

    private void showThumb() {
        // This keeps the like icon matching mIsThumb. It runs after each change to that flag.
        if (mIsThumb) {
            mImgThumb.setImageResource(R.mipmap.ic_click_like_pressed);
        } else {
            mImgThumb.setImageResource(R.mipmap.ic_click_like_normal);
        }
    }

    private void showFollow() {
        // The button text shows the action a tap will perform: cancel when already followed,
        // follow otherwise.
        if (mIsFollow) {
            mTxtFollow.setText(UiUtils.getString(R.string.cancle_follow));
        } else {
            mTxtFollow.setText(UiUtils.getString(R.string.add_follow));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_titlebar_share:
                // When the user is not logged in, the share item falls through to the default
                // handling without opening the share popup.
                if (!UserUtils.checkLogin(this)) {
                    return super.onOptionsItemSelected(item);
                }
                if (mBean != null && !mIsTeacher) {
                    // Sharing waits for the page to load and is skipped in teacher mode. The image
                    // link is formed by prefixing the server host to the avatar path.
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(this, mUser.getUid());
                    sharePopupWindow.setTitle(mBean.getRname() + UiUtils.getString(R.string.lecturer))
                            .setText(mBean.getIntroduce())
                            .setUrl("http://server.example//api/page/teacher/tid/" + mBean.getTid())
                            .setImgUrl("http://server.example" + mBean.getAvator());
                    sharePopupWindow.showAtLocation(mScrollView, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item is inflated only outside teacher mode, which matches the mIsTeacher check
        // in onOptionsItemSelected.
        if (!mIsTeacher) {
            getMenuInflater().inflate(R.menu.menu_titlebar_share, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @OnClick({R.id.img_select_last_month, R.id.img_select_next_month, R.id.llt_add_follow, R.id.llt_reward, R.id.llt_click_like, R.id.txt_enter_store, R.id.txt_see_more, R.id.fab_backtop, R.id.llt_online_message, R.id.llt_call})
    public void onClick(View view) {
        // Cases that navigate by setting this intent are launched at the end. Cases that act
        // directly, or only start their own intent, leave it null.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_select_last_month:
                mCalendarView.setLastMonth();
                mTextSelectMonth.setText(mCalendarView.getDate());
                break;
            case R.id.img_select_next_month:
                mCalendarView.setNextMonth();
                mTextSelectMonth.setText(mCalendarView.getDate());
                break;
            case R.id.llt_add_follow://关注/取消关注
                if (!UserUtils.checkLogin(mContext)) {
                    return;
                }
                // The current user's uid is sent both as the acting user and as the follower, with
                // the lecturer id as the one being followed.
                if (mIsFollow) {
                    cancelFollow(mUser.uid, mUser.ucode, mTid, mUser.uid);
                } else {
                    follow(mUser.uid, mUser.ucode, mTid, mUser.uid);//关注
                }
                break;
            case R.id.llt_reward://打赏
                if (!UserUtils.checkLogin(mContext)) {
                    return;
                }
                intent = new Intent(mContext, RewardActivity.class);
                intent.putExtra(AppConstants.EXTAR_TOUID, mTid);
                break;
            case R.id.llt_click_like://点赞/取消点赞
                if (!UserUtils.checkLogin(mContext)) {
                    return;
                }
                // This uses the same argument order as follow: uid twice, with the lecturer id as
                // the one being liked.
                if (mIsThumb) {
                    cancelThumb(mUser.uid, mUser.ucode, mTid, mUser.uid);
                } else {
                    thumb(mUser.uid, mUser.ucode, mTid, mUser.uid);//点赞
                }
                break;
            case R.id.txt_enter_store:
                intent = new Intent(mContext, StoreHomePageActivity.class);
                // Unlike the chat and call cases, this reads mBean without checking it for null.
                intent.putExtra(AppConstants.EXTAR_SID, mBean.getSid());
                break;
            case R.id.llt_online_message://在线留言
                if (!UserUtils.checkLogin(mContext)) {
                    return;
                }
                if (mBean != null) {
                    Intent chatIntent = new Intent(mContext, ChatActivity.class);
                    chatIntent.putExtra(AppConstants.EXTAR_AVATOR, mBean.getAvator());
                    chatIntent.putExtra(AppConstants.EXTAR_UID, mBean.getTid());
                    chatIntent.putExtra(AppConstants.EXTAR_NICKNAME, mBean.getRname());
                    startActivity(chatIntent);
                }
                break;

            case R.id.llt_call://联系
                // Calling needs no login. The popup gets the lecturer's name label and phone
                // number.
                if (mBean != null) {
                    PopupUtils.showCallPopup(mContext, mScrollView, mBean.getRname() + UiUtils.getString(R.string.teacher_phone), mBean.getPhone());
                }
                break;
            case R.id.txt_see_more://查看更多视频
                intent = new Intent(mContext, MoreVideoActivity.class);
                intent.putExtra(AppConstants.EXTAR_TID, mTid);
                break;
            case R.id.fab_backtop://返回顶部
                // Scrolls the page content back to the top.
                mScrollView.fullScroll(View.FOCUS_UP);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 关注--->api
     *
     * @param uid      用户ID
     * @param ucode    用户系统编号
     * @param mainid   被关注者ID
     * @param followid 关注者ID
     */
    private void follow(String uid, String ucode, String mainid, String followid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(PublicService.class).follow(uid, ucode, mainid, followid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // The indicator is dismissed on every outcome, success or failure, before the
                // result is examined.
                ProgressUtils.dismiss();
                if (response.code() == 200) {
                    // Success needs HTTP 200 and a body status of 0. For any 200 reply the
                    // server's message is shown, even when the follow was refused.
                    if (response.body().status == 0) {
                        // The count is changed locally instead of being re-read from the server:
                        // for example "12" becomes "13".
                        mTxtFollowNumber.setText(String.valueOf(Integer.valueOf(mTxtFollowNumber.getText().toString()) + 1));
                        mIsFollow = true;
                        showFollow();
                    }
                    ToastUtils.show(mContext, response.body().msg);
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
     * 取消关注
     *
     * @param uid      用户ID
     * @param ucode    用户系统编号
     * @param mainid   被关注者ID
     * @param followid 关注者ID
     */
    private void cancelFollow(String uid, String ucode, String mainid, String followid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(PublicService.class).cancelFollow(uid, ucode, mainid, followid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                if (response.code() == 200) {
                    if (response.body().status == 0) {
                        // Mirrors follow: on success the displayed count drops by one, for example
                        // "13" to "12", and the button switches back to follow.
                        mTxtFollowNumber.setText(String.valueOf(Integer.valueOf(mTxtFollowNumber.getText().toString()) - 1));
                        mIsFollow = false;
                        showFollow();
                    }
                    ToastUtils.show(mContext, response.body().msg);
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
     * 点赞
     */
    private void thumb(String uid, String ucode, String mainid, String thumbid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(PublicService.class).thumb(uid, ucode, mainid, thumbid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                if (response.code() == 200) {
                    if (response.body().status == 0) {
                        // Same local update as follow, applied to the like count. Only liking
                        // plays the thumb animation.
                        mTxtClickLikeNumber.setText(String.valueOf(Integer.valueOf(mTxtClickLikeNumber.getText().toString()) + 1));
                        mIsThumb = true;
                        showThumb();
                        ViewAnimationUtils.thumb(mImgThumb);
                    }
                    ToastUtils.show(mContext, response.body().msg);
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
     * 取消点赞
     */
    private void cancelThumb(String uid, String ucode, String mainid, String thumbid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(PublicService.class).cancelThumb(uid, ucode, mainid, thumbid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                if (response.code() == 200) {
                    if (response.body().status == 0) {
                        // The like count drops by one and the icon returns to normal, with no
                        // animation.
                        mTxtClickLikeNumber.setText(String.valueOf(Integer.valueOf(mTxtClickLikeNumber.getText().toString()) - 1));
                        mIsThumb = false;
                        showThumb();
                    }
                    ToastUtils.show(mContext, response.body().msg);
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
     * Events are delivered on the main thread, so the handlers can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 10021://重新获取数据
                // A full reload also re-reads the saved user, so a login made elsewhere shows up
                // in the follow and like state.
                getData();
                break;
            case 10056://刷新视频播放量
                // Adds one to the last clicked row, e.g. "35" becomes "36", and redraws only that
                // row, when it is the video played (MoreVideoActivity's plays post 10056 too). This
                // needs a numeric views string; an mVideoPosition outside the current list is skipped.
                if (mVideoPosition >= mAdapter.getData().size()) break;
                VideosBean bean = mAdapter.getData().get(mVideoPosition);
                if (!bean.getVid().equals(message.obj)) break;
                bean.setViews(String.valueOf(Integer.valueOf(bean.getViews()) + 1));
                mAdapter.notifyItemChanged(mVideoPosition);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Registration lasts from onStart until destruction, so events still arrive while the
        // activity is stopped in the background.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

}

/*
 * Shows one expert's profile page, with a header (avatar, sex, rating, follow and like counts),
 * detail lines, an introduction, a schedule calendar and a list of answered questions, and lets
 * the viewer follow, like, reward, ask a question or share. onCreateActivity sets which actions
 * are visible from the organzation_main extra, then calls getData. getData reads the stored user,
 * decides whether the viewer is the expert, and requests the page from MavinService; showData
 * fills every view from the response and keeps the bean in mBean for later clicks. Follow and like
 * clicks call PublicService, and on success adjust the shown count by one and flip mIsFollow or
 * mIsThumb. An EventBus subscription, registered in onStart and removed in onDestroy, reloads the
 * page on a specific message code.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.adapter.MavinAnswerAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.MavinHomePageBean;
import com.melretia.yida.bean.QuestionsBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MavinService;
import com.melretia.yida.http.api.PublicService;
import com.melretia.yida.ui.popup.SharePopupWindow;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;
import com.melretia.yida.utils.ViewAnimationUtils;
import com.melretia.yida.widget.CalendarView;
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
 * 达人首页
 */
public class MavinHomePageActivity extends BaseActivity {

    /**
     * These view fields are filled by the ViewBinder and stay valid until it unbinds them.
     */
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.img_sex)
    ImageView mImgSex;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.rtb_grade)
    RatingBar mRtbGrade;
    @BindView(R.id.llt_grade)
    LinearLayout mLltGrade;
    @BindView(R.id.txt_follow_number)
    TextView mTxtFollowNumber;
    @BindView(R.id.llt_add_follow)
    LinearLayout mLltAddFollow;
    @BindView(R.id.llt_reward)
    LinearLayout mLltReward;
    @BindView(R.id.txt_click_like_number)
    TextView mTxtClickLikeNumber;
    @BindView(R.id.llt_click_like)
    LinearLayout mLltClickLike;
    @BindView(R.id.llt_follow)
    LinearLayout mLltFollow;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;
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
    @BindView(R.id.txt_mavin_introduce)
    TextView mTxtMavinIntroduce;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.scrollView)
    ShieldSlideScrollview mScrollView;
    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;
    @BindView(R.id.llt_quiz)
    LinearLayout mLltQuiz;
    @BindView(R.id.txt_select_month)
    TextView mTextSelectMonth;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.rlt_content)
    RelativeLayout mRltcontent;
    @BindView(R.id.txt_follow)
    TextView mTxtFollow;
    @BindView(R.id.img_thumb)
    ImageView mImgThumb;
    @BindView(R.id.tv_fensi)
    TextView mTvFensi;
    @BindView(R.id.img_select_last_month)
    ImageButton mImgSelectLastMonth;
    @BindView(R.id.img_select_next_month)
    ImageButton mImgSelectNextMonth;
    /**
     * The expert id comes from the launching intent; it is compared with the viewer's uid and sent
     * as expertid and as mainid in the follow and like requests.
     */
    private String mExpertid;
    /**
     * Mirrors the server's isfollow value and is flipped locally after a successful follow or
     * cancel; onClick uses it to choose which request to send.
     */
    private boolean mIsFollow = false;
    /**
     * Same role as mIsFollow, but for the like state and the thumb requests.
     */
    private boolean mIsThumb = false;
    /**
     * Stays null until the first page load succeeds; the share menu checks for this before using
     * it.
     */
    private MavinHomePageBean mBean;
    /**
     * The same list instance is handed to the adapter in initAdapter.
     */
    private List<QuestionsBean> mDatas = new ArrayList<>();
    private MavinAnswerAdapter mAdapter;
    /**
     * mIsLogin, mUser and mIsMavin are all set together in getData() from the stored user.
     */
    private boolean mIsLogin;
    private User mUser;
    private boolean mIsMavin;
    /**
     * Holds the organzation_main extra; "1" hides the interactive actions, and onCreateOptionsMenu
     * reads it again to hide sharing.
     */
    private String state;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mavin_detail;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The back-to-top button starts hidden, and the scroll view is given a reference to it.
        initToolbar("");
        mFabBacktop.hide();
        mScrollView.setFab(mFabBacktop);
        // The adapter must exist before getData runs, because showData later calls setNewData on
        // it.
        initAdapter();
        mExpertid = getIntent().getStringExtra(AppConstants.EXTAR_EXPERTID);
        state = getIntent().getStringExtra("organzation_main");
        // For example, state "1" hides follow, reward, like and quiz and shows the fan count. Any
        // other non-empty value, or a missing extra, shows follow, reward and like and hides the
        // fan count; only the missing case also forces the grade row visible.
        if (!TextUtils.isEmpty(state)) {
            if (state.equals("1")) {
                mLltAddFollow.setVisibility(View.GONE);
                mLltReward.setVisibility(View.GONE);
                mTvFensi.setVisibility(View.VISIBLE);
                mLltClickLike.setVisibility(View.GONE);
                mLltQuiz.setVisibility(View.GONE);
            } else {
                mLltAddFollow.setVisibility(View.VISIBLE);
                mLltReward.setVisibility(View.VISIBLE);
                mTvFensi.setVisibility(View.GONE);
                mLltClickLike.setVisibility(View.VISIBLE);
                mLltClickLike.setVisibility(View.VISIBLE);
            }
        } else {
            mLltAddFollow.setVisibility(View.VISIBLE);
            mLltReward.setVisibility(View.VISIBLE);
            mLltGrade.setVisibility(View.VISIBLE);
            mTvFensi.setVisibility(View.GONE);
            mLltClickLike.setVisibility(View.VISIBLE);
            mLltClickLike.setVisibility(View.VISIBLE);
        }

        getData();

    }

    /**
     * The empty view is inflated against the RecyclerView's parent so it gets matching layout
     * params without being attached (false); the adapter shows it when the question list is empty.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MavinAnswerAdapter(R.layout.item_rlv_mavin_answer, mDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.txt_hint)).setText(UiUtils.getString(R.string.empty_question));
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * A null from SPUtils.getUser means no stored login. For example, with stored uid "42" and
     * mExpertid "42" the viewer is on their own page, so mIsMavin is true and the quiz button is
     * grayed out.
     */
    private void getData() {
        if (SPUtils.getUser(this, "key_user_info", "") != null) {
            mIsLogin = true;
            mUser = SPUtils.getUser(this, "key_user_info", "");
            if (mUser.uid.equals(mExpertid)) {
                mIsMavin = true;
            } else {
                mIsMavin = false;
            }
            getData(mExpertid, mUser.uid);
        } else {
            mUser = null;
            mIsLogin = false;
            getData(mExpertid, null);
        }
        // Button styling depends only on the login and ownership flags, so it is applied right
        // after the request is sent, without waiting for the response.
        setBtnStyle();
    }

    private void setBtnStyle() {
        // The quiz button looks active only when the viewer is logged in and is not the expert,
        // which matches the checks onClick makes for llt_quiz.
        if (mIsLogin && !mIsMavin) {
            mLltQuiz.setBackgroundResource(R.drawable.bg_blue_selector);
        } else {
            mLltQuiz.setBackgroundColor(UiUtils.getColor(R.color.gray));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * The progress dialog is dismissed on both success and failure; uid is added only when
     * non-empty, so an anonymous view sends just expertid.
     */
    private void getData(String expertid, String uid) {
        ProgressUtils.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("expertid", expertid);
        if (!TextUtils.isEmpty(uid))
            params.put("uid", uid);
        HttpClient.getIns().createService(MavinService.class).getMavinHomePage(params).enqueue(new MyCallback<MavinHomePageBean>() {
            @Override
            public void onSucc(Response<MavinHomePageBean> response) {
                ProgressUtils.dismiss();
                // The page data is unwrapped from the response body and passed straight to
                // showData.
                MavinHomePageBean bean = response.body().getData();
                showData(bean);
            }

            @Override
            public void onFail(String message) {
                // On failure nothing is rendered, so views keep their initial state and mBean
                // stays as it was.
                ProgressUtils.dismiss();
            }
        });
    }


    private void showData(final MavinHomePageBean bean) {
        mBean = bean;
        setTitle(bean.getRname() + UiUtils.getString(R.string.mavin_homepage));
        ImageLoad.getIns(mContext).loadCircle(bean.getAvator(), mImgIcon, R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
        // Sex "1" selects the male icon and "2" the female icon; any other value, including null,
        // hides the icon.
        if ("1".equals(bean.getSex())) {
            mImgSex.setImageResource(R.mipmap.ic_sex_man);
        } else if ("2".equals(bean.getSex())) {
            mImgSex.setImageResource(R.mipmap.ic_sex_woman);
        } else {
            mImgSex.setVisibility(View.GONE);
        }
        mTxtName.setText(bean.getRname() + UiUtils.getString(R.string.mavin));
        if (!TextUtils.isEmpty(bean.getStars())) {
            // The rating is a string parsed as a float, and only when it is non-empty.
            mRtbGrade.setRating(Float.valueOf(bean.getStars()));
        }
        // Only the exact string "1" counts as followed; null or any other value means not
        // followed.
        if ("1".equals(bean.getIsfollow())) {
            mIsFollow = true;
        } else {
            mIsFollow = false;
        }
        showFollow();

        // The follower count fills both the header counter and the fan-count label used when state
        // is "1".
        mTxtFollowNumber.setText(bean.getFollows());
        mTvFensi.setText("粉丝数：" + bean.getFollows());
        if ("1".equals(bean.getIsthumb())) {
            mIsThumb = true;
        } else {
            mIsThumb = false;
        }
        showThumb();
        mTxtClickLikeNumber.setText(bean.getThumbs());

        // Each detail line is a label plus the value, or the label plus "无" when the value is
        // empty.
        SpannableString priceSpanStr = new SpannableString(
                TextUtils.isEmpty(bean.getClassfee()) ? "课酬：无" : "课酬：" + UiUtils.getString(R.string.money_sign) + bean.getClassfee());
        SpannableString uporSpanStr = new SpannableString(
                TextUtils.isEmpty(bean.getPlaces()) ? "常驻地：无" : "常驻地：" + bean.getPlaces());
        SpannableString terrSpanStr = new SpannableString(
                TextUtils.isEmpty(bean.getScopes()) ? "擅长领域：无" : "擅长领域：" + bean.getScopes());
        SpannableString tradeSpanStr = new SpannableString(
                TextUtils.isEmpty(bean.getIndustry()) ? "擅长行业：无" : "擅长行业：" + bean.getIndustry());
        SpannableString tagSpanStr = new SpannableString(
                TextUtils.isEmpty(bean.getTags()) ? "标签：无" : "标签：" + bean.getTags());


        ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.blue));
        ForegroundColorSpan redColorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.red));
        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.txt_666));

        // The span start equals the label length, counting the full-width colon. "课酬：" is 3
        // characters, so the blue span starts at index 3 and covers the currency sign and fee;
        // "常驻地：" is 4, "擅长领域：" and "擅长行业：" are 5, and "标签：" is 3.
        priceSpanStr.setSpan(blueColorSpan, 3, priceSpanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTxtPrice.setText(priceSpanStr);

        uporSpanStr.setSpan(grayColorSpan, 4, uporSpanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTxtUpor.setText(uporSpanStr);

        terrSpanStr.setSpan(grayColorSpan, 5, terrSpanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTxtTerritory.setText(terrSpanStr);

        tradeSpanStr.setSpan(grayColorSpan, 5, tradeSpanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTxtTrade.setText(tradeSpanStr);

        tagSpanStr.setSpan(redColorSpan, 3, tagSpanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTxtTag.setText(tagSpanStr);

        // "无" stands in when the expert has no introduction, so the link appended below always
        // follows some text.
        mTxtMavinIntroduce.setText(TextUtils.isEmpty(bean.getIntroduce()) ? "无" : bean.getIntroduce());


        // A clickable "【查看更多】" is appended after the introduction. Tapping it opens
        // BrowserActivity with a title built from the name and an expert detail page address built
        // from the expert id.
        SpannableString lookMoreSpanString = new SpannableString("【查看更多】");
        lookMoreSpanString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(UiUtils.getColor(R.color.red));
                // The link text is drawn in red without the default underline.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, BrowserActivity.class);
                intent.putExtra(AppConstants.EXTRA_TITLE, bean.getRname() + UiUtils.getString(R.string.mavin_introduces));
                intent.putExtra(AppConstants.EXTAR_URL, "http://m25.app.example/api/page/expertdetail/expertid/" + bean.getExpertid());
                startActivity(intent);
            }
        }, 0, lookMoreSpanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTxtMavinIntroduce.append(lookMoreSpanString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link would do nothing.
        mTxtMavinIntroduce.setMovementMethod(LinkMovementMethod.getInstance());

        // Schedule dates are applied only when the list is non-empty; otherwise the calendar keeps
        // its defaults.
        if (bean.getSchedules() != null && bean.getSchedules().size() > 0) {
            mCalendarView.setOptionalDate(bean.getSchedules());
        }
        // The month label is read back from the calendar, so it always matches the month the
        // calendar shows.
        mTextSelectMonth.setText(mCalendarView.getDate());

        mCalendarView.setClickable(false);

        // The question list replaces the adapter's data, and only then is the content area made
        // visible, so a failed load never shows it.
        mAdapter.setNewData(bean.getQuestions());
        mRltcontent.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the thumb icon between pressed and normal according to mIsThumb.
     */
    private void showThumb() {
        if (mIsThumb) {
            mImgThumb.setImageResource(R.mipmap.ic_click_like_pressed);
        } else {
            mImgThumb.setImageResource(R.mipmap.ic_click_like_normal);
        }
    }

    /**
     * Switches the follow button text between the cancel and add strings according to mIsFollow.
     */
    private void showFollow() {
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
                // Sharing requires a login check and a loaded bean. The popup gets the expert's
                // name as title, the introduction as text, a page address built from the expert
                // id, and the avatar path prefixed with the site host as the image, and is shown
                // at the bottom of the screen anchored to the scroll view.
                if (UserUtils.checkLogin(this) && mBean != null) {

                    SharePopupWindow sharePopupWindow = new SharePopupWindow(this, mUser.getUid());
                    sharePopupWindow.setTitle(mBean.getRname() + UiUtils.getString(R.string.mavin))
                            .setText(mBean.getIntroduce())
                            .setUrl("http://m25.app.example//api/page/expert/expertid/" + mBean.getExpertid())
                            .setImgUrl("http://m25.app.example" + mBean.getAvator());
                    sharePopupWindow.showAtLocation(mScrollView, Gravity.BOTTOM, 0, 0);
                }

                break;
        }
        // Every item, handled or not, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_titlebar_share, menu);
        MenuItem actionSetting = menu.findItem(R.id.menu_titlebar_share);
        // The share item is hidden only when state is "1", matching the hidden actions set in
        // onCreateActivity.
        if (!TextUtils.isEmpty(state)) {
            if (state.equals("1")) {
                actionSetting.setVisible(false);
            } else {
                actionSetting.setVisible(true);
            }
        } else {
            actionSetting.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Every bound click listener lands here, and the case is chosen by the clicked view's id.
     */
    @OnClick({R.id.img_select_last_month, R.id.img_select_next_month, R.id.llt_add_follow, R.id.llt_reward, R.id.llt_click_like, R.id.txt_enter_store, R.id.fab_backtop, R.id.llt_quiz})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // Asking a question requires a login, a viewer who is not the expert, and a known
            // expert id; a click that fails any of these does nothing.
            case R.id.llt_quiz:
                if (!mIsLogin) {
                    return;
                } else if (mIsMavin) {
                    return;
                } else if (TextUtils.isEmpty(mExpertid)) {
                    return;
                }
                intent = new Intent(mContext, QuizActivity.class);
                intent.putExtra(AppConstants.EXTAR_EXPERTID, mExpertid);
                startActivity(intent);
                break;

            case R.id.fab_backtop:
                // Scrolls the page back to the top.
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.img_select_last_month:
                // After each month change the label is refreshed from the calendar.
                mCalendarView.setLastMonth();
                mTextSelectMonth.setText(mCalendarView.getDate());
                break;
            case R.id.img_select_next_month:
                mCalendarView.setNextMonth();
                mTextSelectMonth.setText(mCalendarView.getDate());
                break;
            case R.id.llt_add_follow:
                // checkLogin decides whether the action goes ahead. mIsFollow picks the request,
                // and the viewer's uid is passed as both uid and followid, with the expert id as
                // mainid.
                if (UserUtils.checkLogin(mContext)) {
                    if (mIsFollow) {
                        cancelFollow(mUser.uid, mUser.ucode, mExpertid, mUser.uid);
                    } else {
                        follow(mUser.uid, mUser.ucode, mExpertid, mUser.uid);
                    }
                }
                break;
            // Like works the same way as follow, using mIsThumb to choose between thumb and
            // cancelThumb.
            case R.id.llt_click_like:
                if (UserUtils.checkLogin(mContext)) {
                    if (mIsThumb) {
                        cancelThumb(mUser.uid, mUser.ucode, mExpertid, mUser.uid);
                    } else {
                        thumb(mUser.uid, mUser.ucode, mExpertid, mUser.uid);
                    }
                }
                break;
            case R.id.txt_enter_store:
                intent = new Intent(mContext, StoreHomePageActivity.class);
                // Opens the expert's store, passing the store id from the loaded page data.
                intent.putExtra(AppConstants.EXTAR_SID, mBean.getSid());
                startActivity(intent);
                break;
            case R.id.llt_reward:
                if (UserUtils.checkLogin(mContext)) {
                    intent = new Intent(mContext, RewardActivity.class);
                    // The reward screen receives the expert id as the recipient.
                    intent.putExtra(AppConstants.EXTAR_TOUID, mExpertid);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * On HTTP 200 the server message is always shown, but only status 0 changes state. The count
     * is derived from the displayed text: "12" becomes "13". A non-200 response or a network
     * failure shows the generic request error.
     */
    private void follow(String uid, String ucode, String mainid, String followid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(PublicService.class).follow(uid, ucode, mainid, followid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                if (response.code() == 200) {
                    if (response.body().status == 0) {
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
     * Mirror of follow: on status 0 the shown count drops by one ("13" becomes "12") and the
     * button text switches back to the add label.
     */
    private void cancelFollow(String uid, String ucode, String mainid, String followid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(PublicService.class).cancelFollow(uid, ucode, mainid, followid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                if (response.code() == 200) {
                    if (response.body().status == 0) {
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
     * Like request: on status 0 the like count shown rises by one, the icon switches to pressed,
     * and the thumb animation plays.
     */
    private void thumb(String uid, String ucode, String mainid, String thumbid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(PublicService.class).thumb(uid, ucode, mainid, thumbid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                if (response.code() == 200) {
                    if (response.body().status == 0) {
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
     * Unlike request: on status 0 the like count shown drops by one and the icon returns to
     * normal, with no animation.
     */
    private void cancelThumb(String uid, String ucode, String mainid, String thumbid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(PublicService.class).cancelThumb(uid, ucode, mainid, thumbid).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                if (response.code() == 200) {
                    if (response.body().status == 0) {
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
     * Delivered on the main thread. A Message whose what is 10021 reloads the whole page through
     * getData(); any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 10021:
                getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids calling unregister on a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

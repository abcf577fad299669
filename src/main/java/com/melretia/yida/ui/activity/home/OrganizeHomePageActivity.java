/*
 * Shows an organization's profile page. onCreateActivity reads the org id and an optional mode
 * flag from the Intent, sets up the lecturer grid, and calls getData; the network result reaches
 * showData, which fills the bound views and caches the bean in mBean. The follow and like buttons
 * pick a request from the current mIsFollow or mIsThumb flag, and a successful reply flips the
 * flag and moves the shown count by one. Taps elsewhere open other activities with ids from the
 * Intent or mBean. An EventBus subscription, registered in onStart and dropped in onDestroy, lets
 * another screen trigger a full reload.
 */
package com.melretia.yida.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.LecturerListAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.OrganizeDetailBean;
import com.melretia.yida.bean.TeachersBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.OrganizeBarService;
import com.melretia.yida.http.api.PublicService;
import com.melretia.yida.ui.activity.my.ChatActivity;
import com.melretia.yida.ui.popup.SharePopupWindow;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.LogUtils;
import com.melretia.yida.utils.PopupUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;
import com.melretia.yida.utils.ViewAnimationUtils;
import com.melretia.yida.widget.RecycleViewDivider;
import com.melretia.yida.widget.ShieldSlideScrollview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 机构主页
 */
public class OrganizeHomePageActivity extends BaseActivity {

    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;
    @BindView(R.id.scrollView)
    ShieldSlideScrollview mScrollView;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.rtb_grade)
    RatingBar mRtbGrade;
    @BindView(R.id.txt_pageview)
    TextView mTxtPageview;
    @BindView(R.id.txt_follow_number)
    TextView mTxtFollowNumber;
    @BindView(R.id.llt_add_follow)
    LinearLayout mLltAddFollow;
    @BindView(R.id.img_thumb)
    ImageView mImgThumb;
    @BindView(R.id.txt_click_like_number)
    TextView mTxtClickLikeNumber;
    @BindView(R.id.llt_click_like)
    LinearLayout mLltClickLike;
    @BindView(R.id.txt_scale)
    TextView mTxtScale;
    @BindView(R.id.ll_scale)
    LinearLayout mLlScale;
    @BindView(R.id.txt_address)
    TextView mTxtAddress;
    @BindView(R.id.txt_territory)
    TextView mTxtTerritory;
    @BindView(R.id.txt_trade)
    TextView mTxtTrade;
    @BindView(R.id.txt_enter_store)
    TextView mTxtEnterStore;
    @BindView(R.id.txt_agency_introduction)
    TextView mTxtAgencyIntroduction;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_see_more)
    TextView mTxtSeeMore;
    @BindView(R.id.txt_online_message)
    TextView mTxtOnlineMessage;
    @BindView(R.id.txt_follow)
    TextView mTxtFollow;
    @BindView(R.id.llt_look_more)
    LinearLayout mLltLookMore;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.txt_call)
    TextView mTxtCall;
    @BindView(R.id.llt_bottom)
    LinearLayout mLltBottom;
    @BindView(R.id.rlt_content)
    RelativeLayout mRltContent;
    @BindView(R.id.llt_follow)
    LinearLayout mLltFollow;
    @BindView(R.id.ll_dial)
    LinearLayout mLlDial;
    @BindView(R.id.tv_fensi)
    TextView mTvFensi;

    /**
     * Saved user from preferences, or null for a guest; its uid and ucode are sent by the follow
     * and like requests.
     */
    private User mUser;
    /**
     * Local mirror of the server's follow state: set by showData, flipped only after a successful
     * follow or cancel request, and it decides which request the next tap sends.
     */
    private boolean mIsFollow = false;
    /**
     * Same role as mIsFollow for the like button, driving showThumb and the choice between thumb
     * and cancelThumb.
     */
    private boolean mIsThumb = false;
    /**
     * Backing list for mAdapter; showData refills it in place and hands it to the adapter again.
     */
    private List<TeachersBean> mDatas = new ArrayList<>();
    /**
     * Organization id from the Intent, used for the detail request, the follow and like calls, the
     * detail link and the more-lecturers page.
     */
    private String mOrgid = null;
    private LecturerListAdapter mAdapter;
    /**
     * Last loaded detail; null until the first successful request, which is why sharing, chat and
     * calling check it first.
     */
    private OrganizeDetailBean mBean;
    /**
     * Mode flag from the Intent: the value "1" hides following and dialing, shows a fan count, and
     * hides sharing; null, empty or any other value shows the normal page.
     */
    private String organzation;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_institution_detail;
    }

    /**
     * Order matters: the fab is hidden before the scroll view takes it, and the adapter is built
     * before getData so showData has something to fill; the visibility switch mirrors the menu
     * rule in onCreateOptionsMenu.
     */
    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("");
        mFabBacktop.hide();
        mScrollView.setFab(mFabBacktop);
        initAdapter();
        mOrgid = getIntent().getStringExtra(AppConstants.EXTAR_ORGID);
        organzation = getIntent().getStringExtra("organzation_main");
        if (!TextUtils.isEmpty(organzation)) {
            if (organzation.equals("1")) {
                mLltFollow.setVisibility(View.GONE);
                mLlDial.setVisibility(View.GONE);
                mTvFensi.setVisibility(View.VISIBLE);
            } else {
                mLltFollow.setVisibility(View.VISIBLE);
                mLlDial.setVisibility(View.VISIBLE);
                mTvFensi.setVisibility(View.GONE);
            }
        } else {
            mLltFollow.setVisibility(View.VISIBLE);
            mLlDial.setVisibility(View.VISIBLE);
            mTvFensi.setVisibility(View.GONE);
        }

        getData();
    }

    @Override
    protected void onStart() {
        // Registration is guarded because onStart runs each time the activity returns to the
        // foreground, and EventBus throws when the same subscriber registers twice.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reads the saved user on every call, so a reload after logging in sends the new uid and the
     * follow and like flags come back for that user; a guest sends no uid.
     */
    private void getData() {
        if (SPUtils.getUser(mContext, "key_user_info", "") != null) {
            mUser = SPUtils.getUser(mContext, "key_user_info", "");
            getData(mOrgid, mUser.uid);
        } else {
            mUser = null;
            getData(mOrgid, null);

        }
    }

    /**
     * Builds a two-column grid whose span lookup makes items of view type 1 fill a whole row while
     * others take one column; showData assigns the types.
     */
    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30, UiUtils.getColor(R.color.color_efeef4)));
        mAdapter = new LecturerListAdapter(mDatas);
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false));
        mRecyclerView.setAdapter(mAdapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: five lecturers get types 1,2,2,1,2, so the rows are one wide card, two
                // half cards, one wide card, then a single half card.
                return mAdapter.getItemViewType(position) == 1 ? 2 : 1;
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TeachersBean bean = (TeachersBean) mAdapter.getData().get(position);
                Intent intent = new Intent(mContext, LecturerHomePageActivity.class);
                intent.putExtra(AppConstants.EXTAR_TID, bean.getTid());
                startActivity(intent);
                // Bumps the view count only locally, for example "12" becomes "13", and redraws
                // just that card so the change shows on return without a reload; the count string
                // must parse as an integer.
                bean.setViews(String.valueOf(Integer.valueOf(bean.getViews()) + 1));
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Shows the progress dialog, then posts the org id, adding uid only when it is non-empty so a
     * guest request carries just orgid; both callbacks dismiss the dialog, and a failure leaves
     * the page as it was.
     */
    private void getData(String orgid, String uid) {
        ProgressUtils.show(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("orgid", orgid);
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        HttpClient.getIns();
        HttpClient.createService(OrganizeBarService.class)
                .getOrganizeDetail(map).enqueue(new MyCallback<OrganizeDetailBean>() {
            @Override
            public void onSucc(Response<OrganizeDetailBean> response) {
                ProgressUtils.dismiss();
                // The response body wraps the detail under getData; showData is reached only on
                // success.
                OrganizeDetailBean body = response.body().getData();
                showData(body);
            }

            @Override
            public void onFail(String error) {
                ProgressUtils.dismiss();
            }
        });
    }

    /**
     * Fills every view from the bean and keeps it in mBean for later taps; it runs again on each
     * reload, replacing the shown values.
     */
    private void showData(OrganizeDetailBean bean) {
        mBean = bean;
        if (!TextUtils.isEmpty(bean.getCompany())) {
            setTitle(bean.getCompany() + UiUtils.getString(R.string.organize_homepage));
        } else {
            setTitle("");
        }
        ImageLoad.getIns(mContext).loadCircle(bean.getAvator(), mImgIcon, R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
        mTxtName.setText(bean.getCompany());
        // Stars arrive as a string; an empty value skips parsing and leaves the bar at its
        // previous rating.
        if (!TextUtils.isEmpty(bean.getStars())) {
            mRtbGrade.setRating(Float.valueOf(bean.getStars()));
        }
        mTxtPageview.setText(bean.getViews());
        // Only the exact string "1" means followed; a missing flag (a guest) is not followed. The
        // same rule applies to isthumb below.
        if (!"1".equals(bean.getIsfollow())) {
            mIsFollow = false;
        } else {
            mIsFollow = true;
        }
        showFollow();
        // The follow counter and the fan-count label take the same value, so whichever mode is
        // active shows it.
        if (!TextUtils.isEmpty(bean.getFollows())) {
            mTxtFollowNumber.setText(bean.getFollows());
            mTvFensi.setText("粉丝数：" + bean.getFollows());
        } else {
            mTxtFollowNumber.setText("");
            mTvFensi.setText("粉丝数：");
        }
        if (!"1".equals(bean.getIsthumb())) {
            mIsThumb = false;
        } else {
            mIsThumb = true;
        }
        showThumb();
        // thumb and cancelThumb later parse this text as an integer, so it is the base for their
        // plus or minus one.
        mTxtClickLikeNumber.setText(bean.getThumbs());
        mTxtScale.setText(bean.getScale());
        // Each label keeps its prefix and falls back to the shared empty string when the field is
        // empty.
        mTxtAddress.setText(TextUtils.isEmpty(bean.getPlaces()) ? "地点：" + UiUtils.getString(R.string.empty) : "地点：" + bean.getPlaces());
        mTxtTerritory.setText(TextUtils.isEmpty(bean.getScopes()) ? "领域：" + UiUtils.getString(R.string.empty) : "领域：" + bean.getScopes());
        mTxtTrade.setText(TextUtils.isEmpty(bean.getIndustry()) ? "行业：" + UiUtils.getString(R.string.empty) : "行业：" + bean.getIndustry());
        mTxtAgencyIntroduction.setText(TextUtils.isEmpty(bean.getIntroduce()) ? UiUtils.getString(R.string.empty) : bean.getIntroduce());
        // The intro text is set just above and this link is appended to it, so each showData call
        // ends with exactly one link instead of stacking them.
        SpannableString spannableString = new SpannableString("【查看更多】");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(UiUtils.getColor(R.color.red));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, BrowserActivity.class);
                // mBean is read at tap time, after showData has set it.
                intent.putExtra(AppConstants.EXTRA_TITLE, mBean.getCompany() + "详情");
                intent.putExtra(AppConstants.EXTAR_URL, "http://m25.portal.example/api/page/orgdetail/orgid/" + mOrgid);
                LogUtils.e("机构的id" + mOrgid);
                startActivity(intent);
            }
        }, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTxtAgencyIntroduction.append(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mTxtAgencyIntroduction.setMovementMethod(LinkMovementMethod.getInstance());
        // An empty teacher list hides the look-more row and leaves mDatas as it was.
        if (bean.getTeachers().size() > 0) {
            mDatas.clear();
            for (int i = 0; i < bean.getTeachers().size(); i++) {
                TeachersBean teach = bean.getTeachers().get(i);
                // Every third lecturer, starting at index 0, becomes a full-width type 1 card; for
                // example six lecturers give wide, pair, wide, pair.
                teach.setItemType(i % 3 == 0 ? 1 : 2);
                mDatas.add(teach);
            }
            mAdapter.setNewData(mDatas);
        } else {
            mLltLookMore.setVisibility(View.GONE);
        }
        // The content block is made visible only here, after a successful load.
        mRltContent.setVisibility(View.VISIBLE);

    }

    /**
     * Label reflects mIsFollow, cancel when following and add otherwise; call it after every
     * change to the flag.
     */
    private void showFollow() {
        if (mIsFollow) {
            mTxtFollow.setText(UiUtils.getString(R.string.cancle_follow));
        } else {
            mTxtFollow.setText(UiUtils.getString(R.string.add_follow));
        }
    }

    /**
     * Icon reflects mIsThumb, pressed when liked and normal otherwise; call it after every change
     * to the flag.
     */
    private void showThumb() {
        if (mIsThumb) {
            mImgThumb.setImageResource(R.mipmap.ic_click_like_pressed);
        } else {
            mImgThumb.setImageResource(R.mipmap.ic_click_like_normal);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sharing needs loaded details and a passing login check; title, text and image come from
        // mBean and the user's uid goes to the popup, and every item still falls through to the
        // base handler.
        switch (item.getItemId()) {
            case R.id.menu_titlebar_share:
                if (mBean != null && UserUtils.checkLogin(OrganizeHomePageActivity.this)) {
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(this, mUser.getUid());
                    sharePopupWindow
                            .setTitle(mBean.getCompany())
                            .setText(mBean.getIntroduce())
                            .setUrl("http://m25.portal.example//api/page/orgnize/orgid/" + mBean.getOrgid())
                            .setImgUrl("http://m25.portal.example" + mBean.getAvator());
                    sharePopupWindow.showAtLocation(mScrollView, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_titlebar_share, menu);
        MenuItem actionSetting = menu.findItem(R.id.menu_titlebar_share);

        // The share item is hidden in the "1" mode, matching the views hidden in onCreateActivity.
        if (!TextUtils.isEmpty(organzation)) {
            if (organzation.equals("1")) {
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
     * Single handler for the seven bound click views, dispatched by view id; the binder calls it
     * through its debounced listeners.
     */
    @OnClick({R.id.llt_add_follow, R.id.llt_click_like, R.id.txt_enter_store, R.id.txt_see_more, R.id.fab_backtop, R.id.txt_online_message, R.id.txt_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_backtop:
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.llt_add_follow:
                // Following and liking require a login; the user's uid is sent twice, as the
                // acting user and as the follow id, with the org id as the main id.
                if (UserUtils.checkLogin(mContext)) {
                    if (mIsFollow) {
                        cancelFollow(mUser.uid, mUser.ucode, mOrgid, mUser.uid);
                    } else {
                        follow(mUser.uid, mUser.ucode, mOrgid, mUser.uid);
                    }
                }
                break;
            case R.id.llt_click_like:
                if (UserUtils.checkLogin(mContext)) {
                    if (mIsThumb) {
                        cancelThumb(mUser.uid, mUser.ucode, mOrgid, mUser.uid);
                    } else {
                        thumb(mUser.uid, mUser.ucode, mOrgid, mUser.uid);
                    }
                }
                break;
            case R.id.txt_enter_store:
                Intent storeIntent = new Intent(mContext, StoreHomePageActivity.class);
                storeIntent.putExtra(AppConstants.EXTAR_SID, mBean.getSid());
                startActivity(storeIntent);
                break;
            case R.id.txt_online_message:
                if (UserUtils.checkLogin(mContext) && mBean != null) {
                    // Chat opens with the org id as the peer uid and the company name and avatar
                    // for display.
                    Intent chatIntent = new Intent(mContext, ChatActivity.class);
                    chatIntent.putExtra(AppConstants.EXTAR_AVATOR, mBean.getAvator());
                    chatIntent.putExtra(AppConstants.EXTAR_UID, mBean.getOrgid());
                    chatIntent.putExtra(AppConstants.EXTAR_NICKNAME, mBean.getCompany());
                    startActivity(chatIntent);
                }
                break;
            case R.id.txt_call:
                // Calling needs loaded details for the name and phone number.
                if (mBean != null) {
                    PopupUtils.showCallPopup(mContext, mScrollView, mBean.getCompany() + UiUtils.getString(R.string.call_phone), mBean.getPhone());
                }
                break;
            case R.id.txt_see_more:
                // Uses the Intent's org id rather than mBean, so it works before the details load.
                Intent intent = new Intent(mContext, MoreLecturerActivity.class);
                intent.putExtra(AppConstants.EXTAR_ORGID, mOrgid);
                startActivity(intent);
                break;
        }
    }

    /**
     * On HTTP 200 the server message is shown, but the count, flag and label change only when
     * status is 0, for example a shown count of 7 becomes 8; any other HTTP code or a transport
     * failure shows the generic error, and the dialog is dismissed on every path.
     */
    private void follow(String uid, String ucode, String mainid, String followid) {
        ProgressUtils.show(this);
        HttpClient.getIns();
        HttpClient.createService(PublicService.class).follow(uid, ucode, mainid, followid)
                .enqueue(new Callback<BaseBean<String>>() {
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
     * Mirror of follow: status 0 lowers the shown count by one, for example 8 to 7, and clears
     * mIsFollow so the next tap follows again.
     */
    private void cancelFollow(String uid, String ucode, String mainid, String followid) {
        ProgressUtils.show(this);
        HttpClient.getIns();
        HttpClient.createService(PublicService.class).cancelFollow(uid, ucode, mainid, followid)
                .enqueue(new Callback<BaseBean<String>>() {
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
     * Same flow as follow for likes, plus a short animation on the thumb icon after the flag and
     * icon are updated.
     */
    private void thumb(String uid, String ucode, String mainid, String thumbid) {
        ProgressUtils.show(this);
        HttpClient.getIns();
        HttpClient.createService(PublicService.class).thumb(uid, ucode, mainid, thumbid)
                .enqueue(new Callback<BaseBean<String>>() {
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
     * Mirror of thumb without the animation: status 0 lowers the like count by one and restores
     * the normal icon.
     */
    private void cancelThumb(String uid, String ucode, String mainid, String thumbid) {
        ProgressUtils.show(this);
        HttpClient.getIns();
        HttpClient.createService(PublicService.class).cancelThumb(uid, ucode, mainid, thumbid)
                .enqueue(new Callback<BaseBean<String>>() {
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

    @Subscribe
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 10021:
                getData();
                ProgressUtils.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters to match onStart, so EventBus no longer holds the finished activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

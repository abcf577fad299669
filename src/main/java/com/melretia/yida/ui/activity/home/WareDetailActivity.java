/*
 * Shows one goods item. It reads the item's cid from the launching intent, loads its detail over
 * HTTP, and fills the banner, title, address, prices, favorite icon and attachment button from the
 * result. The load starts from onCreateOptionsMenu, not onCreateActivity, because showData sets
 * the favorite icon through mMenu, which exists only after the menu is inflated. Three tabs switch
 * among three fragments and slide two indicator lines. Click handlers download or open the
 * attachment, scroll to the top, add to the cart or open FirmOrderActivity, and the menu toggles
 * favorite or opens sharing; EventBus is registered in onStart and unregistered in onDestroy, and
 * a message whose what is 10021 reloads the detail.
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
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.bean.WareDetailBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.CourseBarService;
import com.melretia.yida.http.api.RankingListService;
import com.melretia.yida.http.api.ShoppingCarServer;
import com.melretia.yida.ui.fragment.CourseCommenetFragment;
import com.melretia.yida.ui.fragment.CourseDetailFragment;
import com.melretia.yida.ui.fragment.CourseRecordFragment;
import com.melretia.yida.ui.popup.SharePopupWindow;
import com.melretia.yida.utils.DialogUtils;
import com.melretia.yida.utils.DownloadHelp;
import com.melretia.yida.utils.FileUtils;
import com.melretia.yida.utils.LogUtils;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WareDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    BannerLayout mBanner;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_address)
    TextView mTxtAddress;
    @BindView(R.id.txt_yida_price)
    TextView mTxtYidaPrice;
    @BindView(R.id.txt_bazaar_price)
    TextView mTxtBazaarPrice;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.fab_file_down)
    FloatingActionButton mFabFileDown;
    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;
    @BindView(R.id.txt_add_shopping_cart)
    TextView mTxtAddShoppingCart;
    @BindView(R.id.txt_buy_immediately)
    TextView mTxtBuyImmediately;
    @BindView(R.id.scrollView)
    ShieldSlideScrollview mScrollView;
    @BindView(R.id.line_top)
    View mLineTop;
    @BindView(R.id.line_bottom)
    View mLineBottom;
    @BindView(R.id.rlt_content)
    RelativeLayout mRltContent;
    @BindViews({R.id.txt_detailed, R.id.txt_comment, R.id.txt_record})
    List<TextView> mTextViews;
    /**
     * Goods id taken from the intent extra. It is sent with the detail request and with the cart
     * and favorite requests.
     */
    public String mCid;
    private List<Fragment> mFragments;
    /**
     * Filled from the stored user by getData(). It is set to null when no user is stored, and then
     * the detail request omits uid; uCode and mUser keep their earlier values in that case.
     */
    private String mUid;
    private String uCode;
    /**
     * Set in onCreateOptionsMenu before the first load, because showData looks up the favorite
     * item in it.
     */
    private Menu mMenu;
    /**
     * Mirrors the server's iscollect value after each load and flips only after a favorite or
     * unfavorite request succeeds. setCollect reads it to choose which request to send.
     */
    private boolean mIsCollect = false;
    private DownloadHelp mDownloadHelp;
    /**
     * The last loaded detail. It stays null until the first successful response, which is why the
     * buy and share actions check it.
     */
    private WareDetailBean mBean;
    private User mUser;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ware_detail;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.ware_detail));
        // Both buttons start hidden. showData shows the file button only when the item has an
        // attachment.
        mFabBacktop.hide();
        mFabFileDown.hide();
        mScrollView.setFab(mFabBacktop);
        mCid = getIntent().getStringExtra(AppConstants.EXTAR_CID);
        mDownloadHelp = new DownloadHelp(this);
        // initIndicate sizes the indicator lines and initFragment shows the first tab; neither
        // needs server data, so both run before any load.
        initIndicate();
        initFragment();

    }

    private void getData() {
        // SPUtils.getUser is called once to test for a stored user and again to read it. Only its
        // uid and ucode are kept for later requests.
        if (SPUtils.getUser(this, "key_user_info", "") != null) {
            mUser = SPUtils.getUser(this, "key_user_info", "");
            mUid = mUser.getUid();
            uCode = mUser.getUcode();
        } else {
            mUid = null;
        }
        getData(mCid, mUid);
    }

    /**
     * Shows the progress dialog, which both callbacks dismiss. uid is added only when non-empty,
     * so a null or empty uid sends just cid.
     */
    private void getData(String cid, String uid) {
        ProgressUtils.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        HttpClient.getIns().createService(RankingListService.class)
                .getGoodsDetail(params)
                .enqueue(new MyCallback<BaseBean<WareDetailBean>>() {
                    @Override
                    public void onSucc(Response<BaseBean<WareDetailBean>> response) {
                        ProgressUtils.dismiss();
                        // Stores the bean before binding it, so the file, buy and share handlers
                        // can read it later.
                        mBean = response.body().getData();
                        showData(mBean);
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                    }
                });
    }

    private void showData(final WareDetailBean bean) {
        mBanner.setViewUrls(bean.getPictures());
        // Tapping a banner image opens the photo page at that index, over this bean's picture
        // list.
        mBanner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UiUtils.enterPhotoDetailPage(WareDetailActivity.this, bean.getPictures(), position);
            }
        });
        mTxtTitle.setText(bean.getGname());
        // A null or empty address shows R.string.empty instead.
        mTxtAddress.setText(TextUtils.isEmpty(bean.getAddress()) ? UiUtils.getString(R.string.empty) : bean.getAddress());
        // The label "易达价：" is four characters long, so index 4 is where the money sign starts.
        // With a one-character sign and price 99, the text is 7 characters: characters 4 to 7 get
        // the blue color and the 18dp size, and a 12dp span is also set on character 4 alone.
        SpannableString spanString = new SpannableString("易达价：" + UiUtils.getString(R.string.money_sign) + bean.getPrice());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.blue));
        // The true flag makes both sizes density-independent pixels rather than raw pixels.
        AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(12, true);
        AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan(18, true);
        spanString.setSpan(colorSpan, 4, spanString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(bigSizeSpan, 4, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(smallSizeSpan, 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTxtYidaPrice.setText(spanString);
        mTxtBazaarPrice.setText("/人 | 市场价：" + UiUtils.getString(R.string.money_sign) + bean.getMarket_price());
        // Only the exact string "1" counts as collected; null, "0" or any other value clears the
        // flag.
        if ("1".equals(bean.getIscollect())) mIsCollect = true;
        else mIsCollect = false;
        // Relies on mMenu being set, which onCreateOptionsMenu does before it starts its own load.
        MenuItem item = mMenu.findItem(R.id.menu_titlebar_heart);
        item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);
        // The icon depends on whether DownloadHelp already finds the file locally: a missing file
        // shows the download icon, a present one shows the view icon.
        if (!TextUtils.isEmpty(bean.getAttatch())) {
            mFabFileDown.show();
            if (!mDownloadHelp.checkFile(bean.getAttatch())) {
                mFabFileDown.setImageResource(R.mipmap.ic_file_down);
            } else {
                mFabFileDown.setImageResource(R.mipmap.ic_look_file);
            }
        } else {
            mFabFileDown.hide();
        }
        // The content is made visible only here, after every field above has been filled.
        mRltContent.setVisibility(View.VISIBLE);
    }

    private void initIndicate() {
        // Each indicator line is one third of the screen width, one per tab. Integer division
        // means a 1080-pixel-wide screen gives both lines a width of 360.
        int screenWidth = WindowUtils.getScreenWidth(this);
        ViewGroup.LayoutParams lineTopParams = mLineTop.getLayoutParams();
        ViewGroup.LayoutParams lineBottomParams = mLineBottom.getLayoutParams();
        lineTopParams.width = (screenWidth / 3);
        lineBottomParams.width = (screenWidth / 3);
        mLineTop.setLayoutParams(lineTopParams);
        mLineBottom.setLayoutParams(lineBottomParams);
    }

    private void initFragment() {
        // Fragment order matches the mTextViews tab order: 0 is details, 1 is comments, 2 is
        // records. The first one is shown at start.
        mFragments = new ArrayList<>();
        mFragments.add(new CourseDetailFragment());
        mFragments.add(new CourseCommenetFragment());
        mFragments.add(new CourseRecordFragment());
        switchFragment(mFragments.get(0));
    }

    @OnClick({R.id.txt_detailed, R.id.txt_comment, R.id.txt_record, R.id.fab_file_down, R.id.fab_backtop, R.id.txt_add_shopping_cart, R.id.txt_buy_immediately})
    public void onClick(View view) {
        switch (view.getId()) {
            // 细节
            case R.id.txt_detailed:
                setWareDeatil(0);
                break;
            // 评论
            case R.id.txt_comment:
                setWareComment(1);
                break;
            // 记录
            case R.id.txt_record:
                setWareRecord(2);
                break;
            // 下载或查看附件
            case R.id.fab_file_down:
                // This button is shown only by showData, and only when the attachment is
                // non-empty, so mBean is set whenever it can be tapped.
                downloadFile(mBean.getAttatch());
                break;
            // 回到顶部
            case R.id.fab_backtop:
                mScrollView.fullScroll(View.FOCUS_UP);
                break;
            // 添加购物车
            case R.id.txt_add_shopping_cart:
                // checkLogin gates the request. mUid and uCode come from the latest getData, not
                // from a fresh read of the stored user.
                if (UserUtils.checkLogin(this)) {
                    addShoppingcar(mUid, uCode, mCid);
                }
                break;
            // 立即购买
            case R.id.txt_buy_immediately:
                // Also requires a loaded bean. The order screen receives the bean's own cid rather
                // than mCid.
                if (UserUtils.checkLogin(this) && mBean != null) {
                    Intent intent = new Intent(mContext, FirmOrderActivity.class);
                    intent.putExtra(AppConstants.EXTAR_CID, mBean.getCid());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * If the file is already present, it is opened. Otherwise a download starts, and the listener
     * reports the saved path and swaps the button to the view icon on success, or offers a retry
     * on failure.
     */
    private void downloadFile(final String attatch) {
        if (mDownloadHelp.checkFile(attatch)) {
            lookFile(attatch);
        } else {
            LogUtils.e("继续下载");
            mDownloadHelp.downFile(attatch);
            mDownloadHelp.setOnDownloadListener(new DownloadHelp.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String downloadPath) {
                    LogUtils.e("继续下载11111");
                    DialogUtils.showDialog(WareDetailActivity.this, "下载完成！附件已下载到：" + downloadPath, null);
                    mFabFileDown.setImageResource(R.mipmap.ic_look_file);
                }

                @Override
                public void onDownloadFail() {
                    LogUtils.e("继续下载2222");
                    DialogUtils.showDialog(WareDetailActivity.this, UiUtils.getString(R.string.hint), "下载失败！是否要重新下载？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The retry downloads the same attachment string that this method
                            // captured.
                            mDownloadHelp.downFile(attatch);
                        }
                    });
                }
            });

        }
    }


    /**
     * FileUtils.openFile builds the viewing intent. If no installed app can handle it,
     * startActivity throws, and the dialog shows the local path so the file can be opened by hand.
     */
    private void lookFile(String attatch) {
        Intent intent = FileUtils.openFile(mDownloadHelp.getFilePath(attatch));
        try {
            startActivity(intent);
        } catch (Exception e) {
            DialogUtils.showDialog(this, "打开失败！请手动打开，附件所在目录为：" + mDownloadHelp.getFilePath(attatch), null);
        }
    }

    /**
     * Highlights the tab at position, slides the indicators under it, and shows the fragment at
     * the same index. The comment and record methods below do the same with their own positions.
     */
    private void setWareDeatil(int position) {
        UiUtils.setTextColor(mTextViews.get(position), mTextViews);
        setIndicateMove(position);
        switchFragment(mFragments.get(position));
    }

    private void setWareComment(int position) {
        UiUtils.setTextColor(mTextViews.get(position), mTextViews);
        setIndicateMove(position);
        switchFragment(mFragments.get(position));
    }

    private void setWareRecord(int position) {
        UiUtils.setTextColor(mTextViews.get(position), mTextViews);
        setIndicateMove(position);
        switchFragment(mFragments.get(position));
    }

    private void setIndicateMove(int position) {
        // Animates from the line's current x to its width times position. With 360-wide lines, tab
        // 2 moves both lines to x 720 and tab 0 moves them back to 0.
        ViewAnimationUtils.translationX(mLineTop, mLineTop.getX(), mLineTop.getWidth() * position, 100);
        ViewAnimationUtils.translationX(mLineBottom, mLineBottom.getX(), mLineBottom.getWidth() * position, 100);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_titlebar_heart:
                setCollect(item);
                break;
            case R.id.menu_titlebar_share:
                // Sharing needs a login and a loaded bean. The popup gets the stored user's uid
                // plus the item's name, both prices, a page link built from its cid, and a logo
                // image.
                if (UserUtils.checkLogin(this) && mBean != null) {
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(this, mUser.getUid());
                    sharePopupWindow.setTitle(mBean.getGname())
                            .setText("原价：" + mBean.getMarket_price() + " " + "易达价：" + mBean.getPrice())
                            .setUrl("http://app.example//api/page/course/cid/" + mBean.getCid())
                            .setImgUrl("http://app.example/logo.png");
                    sharePopupWindow.showAtLocation(mRltContent, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
        // Every item, handled or not, also goes to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Storing the menu before getData lets showData set the favorite icon; this is where the
        // detail is first requested.
        getMenuInflater().inflate(R.menu.menu_course_detail, menu);
        mMenu = menu;
        getData();
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Picks unfavorite or favorite from the current flag. The item passed along is the one whose
     * icon the response updates.
     */
    private void setCollect(MenuItem item) {
        if (UserUtils.checkLogin(this)) {
            if (mIsCollect)
                cancelCollect(item, mUser.getUid(), mUser.getUcode(), mCid);
            else
                collect(item, mUser.getUid(), mUser.getUcode(), mCid);
        }
    }

    private void collect(final MenuItem item, String uid, String ucode, String cid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(CourseBarService.class)
                .collect(uid, ucode, cid)
                .enqueue(new MyCallback<BaseBean<String>>() {
                    @Override
                    public void onSucc(Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        // Only HTTP 200 with body status 0 changes the flag and icon and posts a
                        // Message whose what is 10053. Any 200 reply shows the server's msg as a
                        // toast, and a non-200 reply goes to onFail, which shows the generic
                        // error.
                        if (response.code() == 200) {
                            if (response.body().status == 0) {
                                mIsCollect = true;
                                item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);
                                // 通知收藏状态已改变
                                Message msg = new Message();
                                msg.what = 10053;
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

    private void cancelCollect(final MenuItem item, String uid, String ucode, String cid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(CourseBarService.class)
                .cancelCollect(uid, ucode, cid)
                .enqueue(new MyCallback<BaseBean<String>>() {
                    @Override
                    public void onSucc(Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        if (response.code() == 200) {
                            // Same handling as collect, except that success clears the flag and
                            // shows the empty heart.
                            if (response.body().status == 0) {
                                mIsCollect = false;
                                item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);
                                // 通知收藏状态已改变
                                Message msg = new Message();
                                msg.what = 10053;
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

    private void addShoppingcar(String uid, String ucode, String cid) {
        ProgressUtils.show(mContext);
        // Uses a plain Retrofit Callback instead of MyCallback, so the HTTP status is checked
        // here. A 200 shows the server's msg whatever its body status; other codes and network
        // failures show the generic error.
        HttpClient.getIns().createService(ShoppingCarServer.class)
                .addShopping(uid, ucode, cid).
                enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        if (response.code() == 200) {
                            if (response.body().status == 0) {
                                ToastUtils.show(mContext, response.body().msg);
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

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen comes back to the foreground, and EventBus throws if
        // the same subscriber registers twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * MAIN delivers events on the UI thread, so the reload can touch views. Only what 10021 is
     * handled; any other code, including the 10053 this screen posts, is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 10021:
                getData();
                ProgressUtils.dismiss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps events arriving while the screen is stopped in the
        // background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

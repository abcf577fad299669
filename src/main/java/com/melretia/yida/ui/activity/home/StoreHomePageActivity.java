/*
 * Shows one store's page: a header with the store's name, icon, rating and collect count above a
 * paged list of its goods, plus filter and sort controls, a favourite heart and a share action.
 * The store id comes from the launching intent. Creating the options menu calls getData, which
 * reads the stored user and calls getShopDetail; its success fills the header and heart and
 * requests list page 1. mPage, mType and mSortorder are shared by the filter clicks, the load-more
 * callback and the list response, and the response drops any page that is no longer current.
 * Favourite changes post EventBus messages that this same activity receives to update its count.
 */
package com.melretia.yida.ui.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.ShopGoodsAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.ShopDetailBean;
import com.melretia.yida.bean.ShopGoodsBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.RankingListService;
import com.melretia.yida.ui.popup.FilterPopupWindow;
import com.melretia.yida.ui.popup.SharePopupWindow;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;
import com.melretia.yida.widget.RecycleViewDivider;
import com.melretia.yida.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

//店铺首页
public class StoreHomePageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * These three are filled by the view binder from the layout and nulled again when it unbinds.
     */
    @BindView(R.id.recyclerView)
    ZRecyclerView mRecyclerView;
    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;
    @BindView(R.id.rlt_content)
    RelativeLayout mRltContent;

    /**
     * Order matters: onClick and setPriceData index into it as 0 all, 1 synthesize, 2 sales
     * volume, 3 good comments, 4 price, so price must stay last.
     */
    private List<TextView> mFilterViews = new ArrayList<>();//筛选选项
    private TextView mTxtName;//店名
    private TextView mTxtCollect;//收藏数
    private RatingBar mRtbGrade;//五星评分
    private ImageView mImgIcon;//店铺头像
    private ImageView mImgSex;//性别图标
    private ShopGoodsAdapter mAdapter;
    private Menu mMenu;
    /**
     * Picks whether a heart tap cancels or collects; set from the server in showData and after
     * each successful collect or cancel.
     */
    private boolean mIsCollect = false;
    /**
     * Flipped on every price tap before it is read, so the first tap sends sortorder "3" with the
     * up arrow and the second sends "4" with the down arrow.
     */
    private boolean isPriceTop = false;

    private List<String> mFilters; //筛选
    /**
     * The page the list currently wants: reset to 1 by refreshes and shop detail, raised by load
     * more, lowered again when a later page fails.
     */
    private int mPage = 1;
    /**
     * Null leaves the type parameter out of the request; the filter popup sets it to the chosen
     * index plus one.
     */
    private String mType = null;
    private String mSortorder = null;
    /**
     * Index last chosen in the filter popup, handed to every new popup.
     */
    private int mCurPosition = 0;

    private String mSid;//店铺id
    private ShopDetailBean mBean;
    /**
     * Null when no user is stored; the shop detail request then omits uid.
     */
    private String mUid;
    private User mUser;

    /**
     * The same list instance backs the adapter: cleared and refilled for page 1, appended to for
     * later pages.
     */
    private List<ShopGoodsBean> mDatas = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_store;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // initAdapter must run before initHeadView, which adds the header to mAdapter; mSid is
        // only read later, by requests started from onCreateOptionsMenu.
        initView();
        initFilter();
        initAdapter();
        initHeadView();
        mSid = getIntent().getStringExtra(AppConstants.EXTAR_SID);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus rejects registering the same subscriber twice, and only onDestroy unregisters,
        // so onStart running again after onStop needs this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        mRecyclerView.setFab(mFabBacktop);
        mFabBacktop.hide();
        initToolbar("");
    }

    private void initFilter() {
        mFilters = new ArrayList<>();
        // Copied into mFilters for the popup; a chosen entry's zero-based index plus one becomes
        // mType.
        String[] filters = getResources().getStringArray(R.array.filter_store);
        for (String filter : filters) {
            mFilters.add(filter);
        }
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //设置分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, 30, UiUtils.getColor(R.color.recycler_line)));
        mAdapter = new ShopGoodsAdapter(mContext, mDatas);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnLoadMoreListener(this);
        // The parent supplies layout params only; with attachToRoot false the view stays detached
        // until the adapter shows it.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                final ShopGoodsBean bean = mAdapter.getData().get(position);
                String category = bean.getCategory();
                // Category "9" or "10" opens ware detail; every other category, null included,
                // opens course detail. Both pass the item's cid.
                if ("9".equals(category) || "10".equals(category)) {
                    Intent intent = new Intent(mContext, WareDetailActivity.class);
                    intent.putExtra(AppConstants.EXTAR_CID, bean.getCid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CourseDetailActivity.class);
                    intent.putExtra(AppConstants.EXTAR_CID, bean.getCid());
                    startActivity(intent);
                }

            }
        });
    }

    private void initHeadView() {
        View headView = getLayoutInflater().inflate(R.layout.include_store_header, (ViewGroup) mRecyclerView.getParent(), false);
        mImgIcon = headView.findViewById(R.id.img_icon);
        mImgSex = headView.findViewById(R.id.img_sex);
        mTxtName = headView.findViewById(R.id.txt_name);
        mTxtCollect = headView.findViewById(R.id.txt_collect);
        mRtbGrade = headView.findViewById(R.id.rtb_grade);

        // These five labels are locals and stay reachable afterwards only through mFilterViews.
        TextView mTxtAll = headView.findViewById(R.id.txt_all);
        TextView mTxtSynthesize = headView.findViewById(R.id.txt_synthesize);
        TextView mTxtSalesVolume = headView.findViewById(R.id.txt_sales_volume);
        TextView mTxtNiceComment = headView.findViewById(R.id.txt_nice_comment);
        TextView mTxtPrice = headView.findViewById(R.id.txt_price);

        mTxtAll.setOnClickListener(this);
        mTxtSynthesize.setOnClickListener(this);
        mTxtSalesVolume.setOnClickListener(this);
        mTxtNiceComment.setOnClickListener(this);
        mTxtPrice.setOnClickListener(this);
        // The icon shares the activity's listener, and onClick opens the store introduction for
        // it.
        mImgIcon.setOnClickListener(this);

        mFilterViews.add(mTxtAll);
        mFilterViews.add(mTxtSynthesize);
        mFilterViews.add(mTxtSalesVolume);
        mFilterViews.add(mTxtNiceComment);
        mFilterViews.add(mTxtPrice);

        // As an adapter header, the store info scrolls with the goods list.
        mAdapter.addHeaderView(headView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_course_detail, menu);
        mMenu = menu;
        // The request starts only after mMenu is assigned, so showData can look up the heart item
        // when the response arrives.
        getData();
        return super.onCreateOptionsMenu(menu);
    }

    public void getData() {

        // A non-null stored user supplies the uid; otherwise mUid is reset to null so a stale id
        // is not sent.
        if (SPUtils.getUser(mContext, "key_user_info", "") != null) {
            mUser = SPUtils.getUser(mContext, "key_user_info", "");
            mUid = mUser.getUid();
        } else {
            mUid = null;
        }
        getShopDetail(mSid, mUid);
    }

    private void getShopDetail(String sid, String uid) {
        // This progress stays up through the list request: the detail success does not dismiss it,
        // but the current page's list response or any failure does.
        ProgressUtils.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("sid", sid);
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        HttpClient.getIns().createService(RankingListService.class)
                .getShopDetail(params)
                .enqueue(new MyCallback<ShopDetailBean>() {
                    @Override
                    public void onSucc(Response<ShopDetailBean> response) {
                        // Resetting mPage to 1 makes the list response replace the items instead
                        // of appending; the list request is sent before the header is filled.
                        mPage = 1;
                        getListDatas(mSid, mPage, mType, mSortorder);
                        ShopDetailBean bean = response.body().getData();
                        showData(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                    }
                });
    }

    private void showData(ShopDetailBean bean) {
        mBean = bean;
        // Title and name keep their previous text when the server sends an empty name.
        if (!TextUtils.isEmpty(bean.getSname())) {
            setTitle(bean.getSname());
        }

        ImageLoad.getIns(mContext).loadCircle(bean.getPoster(), mImgIcon, R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);

        if (!TextUtils.isEmpty(bean.getSname())) {
            mTxtName.setText(bean.getSname());
        }

        // A null or empty star value shows zero stars; otherwise the string is parsed, so "4.5"
        // gives four and a half.
        mRtbGrade.setRating(TextUtils.isEmpty(bean.getStars()) ? 0 : Float.valueOf(bean.getStars()));
        // The count string is joined to a localized suffix, so "12" produces "12" followed by that
        // suffix.
        mTxtCollect.setText(bean.getCollects() + UiUtils.getString(R.string.already_collect));
        // Only the exact string "1" means collected; null or any other value shows the empty
        // heart.
        if ("1".equals(bean.getIscollect())) {
            mIsCollect = true;
        } else {
            mIsCollect = false;
        }
        MenuItem item = mMenu.findItem(R.id.menu_titlebar_heart);
        item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);

        // The content layout becomes visible only once store details have arrived.
        mRltContent.setVisibility(View.VISIBLE);

    }

    /**
     * sid and page are always sent; type and sortorder are sent only when non-empty.
     */
    private void getListDatas(String sid, final int page, String type, String sortorder) {
        Map<String, String> params = new HashMap<>();
        params.put("sid", sid);
        params.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(sortorder)) {
            params.put("sortorder", sortorder);
        }

        HttpClient.getIns().createService(RankingListService.class)
                .getShopGoods(params)
                .enqueue(new MyCallback<ResultList<ShopGoodsBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<ShopGoodsBean>> response) {
                        // A response for a page other than mPage is dropped, so one that arrives
                        // after refreshData has reset mPage to 1 is not shown.
                        if (page != mPage) {
                            return;
                        }
                        // Dismissing only after the page check leaves the progress up for the
                        // newer request when a stale response is dropped.
                        ProgressUtils.dismiss();
                        ResultList<ShopGoodsBean> body = response.body().getData();
                        if (mPage == 1) {
                            // Page 1 also removes footers, which drops the end-of-list footer a
                            // previous last page added.
                            mAdapter.removeAllFooterView();
                            mDatas.clear();
                        }
                        for (int i = 0; i < body.lists.size(); i++) {
                            ShopGoodsBean bean = body.lists.get(i);
                            // The item type alternates by index within this page only: indexes 0,
                            // 3 and 6 get 1, the rest 2, so a page of five is typed 1, 2, 2, 1, 2.
                            int itemType = i % 3 == 0 ? 1 : 2;
                            bean.setItemType(itemType);
                            mDatas.add(bean);
                        }

                        mAdapter.notifyDataSetChanged();

                        if (mPage == 1) {
                            // For page 1, load more is opened with the page size and whether pages
                            // remain; pageIndex 1 of pageAll 3 passes true, 3 of 3 passes false.
                            if (body.pageIndex < body.pageAll) {
                                mAdapter.openLoadMore(body.pageSize, true);
                            } else {
                                mAdapter.openLoadMore(body.pageSize, false);
                            }
                        } else {
                            if (body.pageIndex < body.pageAll) {
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                // The end-of-list footer is added only when a later page is the
                                // last one, so a single-page store shows none.
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mAdapter.addFooterView(view);
                            }
                        }

                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        // A failed later page steps mPage back so the next load more asks for it
                        // again: page 3 failing sets mPage to 2, and the next request is page 3
                        // once more. Page 1 failures, or failures after a refresh has moved mPage,
                        // leave it unchanged.
                        if (page > 1 && page == mPage) {
                            mPage--;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    /**
     * description ： 加载监听
     */
    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so that the response's page equals mPage and passes the
        // check in getListDatas.
        mPage++;
        getListDatas(mSid, mPage, mType, mSortorder);

    }

    /**
     * One handler serves both the binder-wired enter-homepage view and the header views registered
     * in initHeadView, choosing by view id.
     */
    @OnClick(R.id.llt_enter_homepage)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_icon://跳转店铺介绍
                if (mBean != null) {
                    Intent intent = new Intent(mContext, StoreIntroduceActivity.class);
                    intent.putExtra(AppConstants.EXTAR_BEAN, mBean);
                    startActivity(intent);
                }
                break;

            case R.id.txt_price:
                UiUtils.setTextColor(mFilterViews.get(4), mFilterViews);
                setPriceData();
                break;
            case R.id.txt_synthesize:
                UiUtils.setTextColor(mFilterViews.get(1), mFilterViews);
                // Synthesize clears both the filter type and the sort order; sales volume and good
                // comments change only the sort order and keep mType.
                mType = null;
                mSortorder = null;
                refreshData();
                break;
            case R.id.txt_sales_volume:
                UiUtils.setTextColor(mFilterViews.get(2), mFilterViews);
                mSortorder = "1";
                refreshData();
                break;
            case R.id.txt_nice_comment:
                UiUtils.setTextColor(mFilterViews.get(3), mFilterViews);
                mSortorder = "2";
                refreshData();
                break;
            case R.id.llt_enter_homepage://跳转讲师/机构/专家首页
                Intent intent = null;
                // Utype "1", "2" and "3" open the lecturer, organization and expert home pages,
                // each with the store's uid under its own extra key; any other value opens
                // nothing.
                if ("1".equals(mBean.getUtype())) {
                    intent = new Intent(mContext, LecturerHomePageActivity.class);
                    intent.putExtra(AppConstants.EXTAR_TID, mBean.getUid());
                } else if ("2".equals(mBean.getUtype())) {
                    intent = new Intent(mContext, OrganizeHomePageActivity.class);
                    intent.putExtra(AppConstants.EXTAR_ORGID, mBean.getUid());
                } else if ("3".equals(mBean.getUtype())) {
                    intent = new Intent(mContext, MavinHomePageActivity.class);
                    intent.putExtra(AppConstants.EXTAR_EXPERTID, mBean.getUid());
                }

                if (intent != null) {
                    startActivity(intent);
                }

                break;

            case R.id.txt_all:
                // The all label opens the filter popup instead of refreshing; the refresh happens
                // once an entry is chosen.
                showFilterPopup(mFilterViews.get(0));
                break;

        }
    }

    /**
     * description ： 筛选
     *
     * @param view
     */
    private void showFilterPopup(View view) {
        //筛选
        FilterPopupWindow popupWindow = new FilterPopupWindow(mContext, mFilters, mCurPosition, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(view);
        popupWindow.setOnFilterItemClickListener(new FilterPopupWindow.OnFilterItemClickListener() {
            @Override
            public void onItemClick(String filter, int position) {
                // The popup position is zero-based while mType is one-based, so the first entry
                // sends type "1"; the all label then shows the chosen filter's text.
                mCurPosition = position;
                mFilterViews.get(0).setText(filter);
                mType = String.valueOf(position + 1);
                refreshData();
            }
        });
    }

    /**
     * Every filter or sort change restarts at page 1 behind a progress dialog; responses for older
     * pages are then dropped by the page check.
     */
    private void refreshData() {
        ProgressUtils.show(mContext);
        mPage = 1;
        getListDatas(mSid, mPage, mType, mSortorder);
    }


    private void setPriceData() {
        isPriceTop = !isPriceTop;
        Drawable drawable;
        if (isPriceTop) {
            mSortorder = "3";
            drawable = UiUtils.getDrawable(R.mipmap.ic_filter_arrow_top);
        } else {
            mSortorder = "4";
            drawable = UiUtils.getDrawable(R.mipmap.ic_filter_arrow_bottom);
        }

        refreshData();

        // The last filter view is the price label, and the arrow is placed at its right side to
        // show the current direction.
        mFilterViews.get(mFilterViews.size() - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
            case R.id.menu_titlebar_heart:
                setCollect(item);
                break;
            case R.id.menu_titlebar_share:
                // Sharing needs a login and loaded store details; the title appends a suffix to
                // the store name, and the link and image addresses are built by appending the
                // store id and poster path to fixed addresses.
                if (UserUtils.checkLogin(this) && mBean != null) {
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(this, mUser.getUid());
                    sharePopupWindow.setTitle(mBean.getSname() + "的店铺")
                            .setText("店铺常驻地：" + mBean.getPlaces())
                            .setUrl("http://m25.shop-app.example//api/page/shop/sid/" + mBean.getSid())
                            .setImgUrl("http://m25.shop-app.example" + mBean.getPoster());
                    sharePopupWindow.showAtLocation(mRltContent, Gravity.BOTTOM, 0, 0);
                }
                break;

        }
        // Both menu cases fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    private void setCollect(MenuItem item) {
        // When checkLogin passes, mIsCollect decides whether the tap cancels or collects, using
        // the user loaded in getData.
        if (UserUtils.checkLogin(this)) {
            if (mIsCollect) {
                cancelCollect(item, mUser.getUid(), mUser.getUcode(), mSid);
            } else {
                collect(item, mUser.getUid(), mUser.getUcode(), mSid);
            }

        }
    }

    private void collect(final MenuItem item, String uid, String ucode, String sid) {

        ProgressUtils.show(this);
        HttpClient.getIns().createService(RankingListService.class)
                .collect(uid, ucode, sid)
                .enqueue(new MyCallback<BaseBean<String>>() {
                    @Override
                    public void onSucc(Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        // A non-200 reply goes through onFail and its error toast; with 200 the
                        // server message is shown whether or not status is 0.
                        if (response.code() == 200) {
                            if (response.body().status == 0) {
                                // Only status 0 changes state; the posted message reaches this
                                // activity's onMessageEvent too, which raises the shown count.
                                mIsCollect = true;
                                mBean.setIscollect("1");
                                item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);
                                Message msg = new Message();
                                msg.what = 10029;//收藏成功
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

    private void cancelCollect(final MenuItem item, String uid, String ucode, String sid) {
        ProgressUtils.show(this);
        HttpClient.getIns().createService(RankingListService.class)
                .cancelCollect(uid, ucode, sid)
                .enqueue(new MyCallback<BaseBean<String>>() {
                    @Override
                    public void onSucc(Response<BaseBean<String>> response) {
                        ProgressUtils.dismiss();
                        if (response.code() == 200) {
                            // Mirrors collect: status 0 clears the state and posts the cancel
                            // message, whose handler here lowers the count.
                            if (response.body().status == 0) {
                                mIsCollect = false;
                                mBean.setIscollect("0");
                                item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);
                                Message msg = new Message();
                                msg.what = 10035;//取消收藏成功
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
     * description ：事件回调
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Both collect and cancel post to this activity as well, so the count changes only here,
        // not in their callbacks.
        switch (message.what) {
            case 10021://重新加载店铺信息
                getData();
                break;
            case 10029://收藏成功
                mIsCollect = true;
                mBean.setIscollect("1");
                // The count string is parsed, adjusted and stored back as a string, so "12"
                // becomes "13" on collect or "11" on cancel.
                mBean.setCollects(String.valueOf(Integer.valueOf(mBean.getCollects()) + 1));
                mTxtCollect.setText(mBean.getCollects() + UiUtils.getString(R.string.already_collect));
                break;
            case 10035://取消收藏成功
                mIsCollect = false;
                mBean.setIscollect("0");
                mBean.setCollects(String.valueOf(Integer.valueOf(mBean.getCollects()) - 1));
                mTxtCollect.setText(mBean.getCollects() + UiUtils.getString(R.string.already_collect));
                break;
        }
        // Runs for every received Message, whatever its what value, syncing the heart with
        // mIsCollect; after 10021 it still shows the state from before the reload returns.
        MenuItem item = mMenu.findItem(R.id.menu_titlebar_heart);
        item.setIcon(mIsCollect ? R.mipmap.ic_heart : R.mipmap.ic_empty_heart);
    }

    /**
     * description ：销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here, not in onStop, keeps events arriving while the activity is in
        // the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}

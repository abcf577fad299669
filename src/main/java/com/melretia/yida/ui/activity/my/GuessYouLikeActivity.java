/*
 * Builds a screen of seven scrolling sections, for courses, orgs, teachers, experts, shops,
 * demands and goods, each a RecyclerView with its own adapter, empty view and item click that
 * opens a detail screen. onCreateActivity first configures every list and adapter, then reads the
 * stored user and requests home-page data; the asynchronous callback hands the response to
 * showData. showData refills the course, org, teacher and demand lists that four adapters were
 * built on, and passes the expert, shop and goods lists from the response straight to their
 * adapters. Section headers and a back-to-top button go through onClick, which picks the screen to
 * open by view id.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.HomeInstitutionListAdapter;
import com.melretia.yida.adapter.HomeMavinListAdapter;
import com.melretia.yida.adapter.HomeOtherListAdapter;
import com.melretia.yida.adapter.LecturerListAdapter;
import com.melretia.yida.adapter.NeedListAdapter;
import com.melretia.yida.adapter.NewConrseAdapter;
import com.melretia.yida.adapter.RankingContentAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.CourseBean;
import com.melretia.yida.bean.GoodsBean;
import com.melretia.yida.bean.HomePageBean;
import com.melretia.yida.bean.MavinListBean;
import com.melretia.yida.bean.NeedListBean;
import com.melretia.yida.bean.OrganizeListBean;
import com.melretia.yida.bean.RankingListBean;
import com.melretia.yida.bean.TeachersBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.HomePageService;
import com.melretia.yida.ui.activity.home.AiteMavinActivity;
import com.melretia.yida.ui.activity.home.CourseBarActivity;
import com.melretia.yida.ui.activity.home.CourseDetailActivity;
import com.melretia.yida.ui.activity.home.LecturerBarActivity;
import com.melretia.yida.ui.activity.home.LecturerHomePageActivity;
import com.melretia.yida.ui.activity.home.MavinHomePageActivity;
import com.melretia.yida.ui.activity.home.NeedBarActivity;
import com.melretia.yida.ui.activity.home.NeedDetailActivity;
import com.melretia.yida.ui.activity.home.OrganizeBarActivity;
import com.melretia.yida.ui.activity.home.OrganizeHomePageActivity;
import com.melretia.yida.ui.activity.home.RankingListActivity;
import com.melretia.yida.ui.activity.home.StoreHomePageActivity;
import com.melretia.yida.ui.activity.home.WareDetailActivity;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.RecycleViewDivider;
import com.melretia.yida.widget.ShieldSlideScrollview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GuessYouLikeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These fields are filled by the generated GuessYouLikeActivity$$ViewBinder, which assigns
     * them directly, so they must stay at package visibility and non-private.
     */
    @BindView(R.id.newRecyclerView)
    RecyclerView mNewRecyclerView;
    @BindView(R.id.hotRecyclerView)
    RecyclerView mHotRecyclerView;
    @BindView(R.id.lecturerRecyclerView)
    RecyclerView mLecturerRecyclerView;
    @BindView(R.id.mavinRecyclerView)
    RecyclerView mMavinRecyclerView;
    @BindView(R.id.rankingRecyclerView)
    RecyclerView mRankingRecyclerView;
    @BindView(R.id.needRecyclerView)
    RecyclerView mNeedRecyclerView;
    @BindView(R.id.otherRecyclerView)
    RecyclerView mOtherRecyclerView;
    @BindView(R.id.rlt_new_course)
    RelativeLayout mRltNewCourse;
    @BindView(R.id.rlt_hot_body)
    RelativeLayout mRltHotBody;
    @BindView(R.id.rlt_lecturer)
    RelativeLayout mRltLecturer;
    @BindView(R.id.rlt_mavin)
    RelativeLayout mRltMavin;
    @BindView(R.id.rlt_ranking_list)
    RelativeLayout mRltRankingList;
    @BindView(R.id.rlt_new_need)
    RelativeLayout mRltNewNeed;
    @BindView(R.id.scrollView)
    ShieldSlideScrollview mScrollView;

    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;

    /**
     * Each adapter is created once in its setup method and reused for every response; showData
     * only swaps the data inside it, so it needs the setup methods to have run first.
     */
    private NewConrseAdapter mNewConrseAdapter;
    private HomeInstitutionListAdapter mInstitutionAdapter;
    private LecturerListAdapter mLecturerAdapter;
    private HomeMavinListAdapter mMavinListAdapter;
    private RankingContentAdapter mRankingAdapter;
    private NeedListAdapter mNeedListAdapter;
    private HomeOtherListAdapter mOtherListAdapter;

    /**
     * Backing lists handed to the adapters at construction. showData clears and refills the
     * course, org, teacher and demand lists; the expert, shop and goods lists are only appended to
     * by the network callback.
     */
    private List<CourseBean> mNewsConrses = new ArrayList<>();
    private List<OrganizeListBean> mInstitutions = new ArrayList<>();
    private List<TeachersBean> mLecturers = new ArrayList<>();
    private List<MavinListBean> mMavins = new ArrayList<>();
    private List<RankingListBean> mRankingLists = new ArrayList<>();
    private List<NeedListBean> mNeeds = new ArrayList<>();
    private List<GoodsBean> mOthers = new ArrayList<>();

    private LayoutInflater mInflater;
    /**
     * Shared by every item click; each click builds a new Intent before startActivity, so no
     * extras carry over from an earlier tap.
     */
    private Intent mIntent;

    private int mRankingPosition = -1;//查看详情的位置
    /**
     * Same role as mRankingPosition, for the demand list; both stay -1 until a row is tapped.
     */
    private int mNeedPosition = -1;

    private String mUserId;
    private User mUser;
    private HomePageBean data;

    @Override
    public int getLayoutRes() {
        // The layout must hold every id the generated binder requires, or binding fails before
        // this screen can be used.
        return R.layout.activity_guessyoulike;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("猜你喜欢");
        mInflater = LayoutInflater.from(mContext);

        // The scroll view is handed the back-to-top button, which starts hidden.
        mScrollView.setFab(mFabBacktop);
        mFabBacktop.hide();

        //最新课程
        setNewConrseData();
        //热门机构
        setHotBodyData();
        //讲师
        setLecturersData();
        //专家
        setMavinData();
        //排行榜
        setRankingListData();
        //最新求购
        setNewNeedData();
        //其他产品
        setOtherData();

        // This comes after all seven setup calls because the response handler writes into their
        // adapters. mUser starts null, so the branch runs whenever getUser returns a non-null
        // object and reads its uid; a null result leaves mUserId null, and the request then goes
        // out without a uid.
        if (mUser != SPUtils.getUser(mContext, "key_user_info", "")) {
            mUser = SPUtils.getUser(mContext, "key_user_info", "");
            mUserId = mUser.getUid();
        }

        // The request is asynchronous, so the sections stay empty until the callback reaches
        // showData.
        getHomePageData(mUserId);
    }
    /**
     * Requires non-null data; a null course, org, teacher or demand list is skipped and leaves that
     * section empty. The first of every three items is type 1 and the rest are type
     * 2; for example, 7 items give 1,2,2,1,2,2,1. In the org and teacher grids, type 1 spans both
     * columns, so each full-width item is followed by a pair of half-width items.
     */
    private void showData(HomePageBean data){
        // Clearing first makes each call replace this section's contents instead of adding to
        // them.
        mNewsConrses.clear();
        for (int i=0;data.getCourse()!=null && i<data.getCourse().size();i++){
            CourseBean courseBean = data.getCourse().get(i);
            if (i%3 ==0){
                courseBean.setItemType(1);
            }else {
                courseBean.setItemType(2);
            }
            mNewsConrses.add(courseBean);
        }
        // The adapter is given back the same list object it was built on, so the click handler
        // that reads mNewsConrses and the adapter's data see the same items.
        mNewConrseAdapter.setNewData(mNewsConrses);

        mInstitutions.clear();
        for (int i=0;data.getOrg()!=null && i<data.getOrg().size();i++){
            OrganizeListBean organizeListBean = data.getOrg().get(i);
            if (i%3==0){
                organizeListBean.setItemType(1);
            }else {
                organizeListBean.setItemType(2);
            }
            mInstitutions.add(organizeListBean);
        }
        mInstitutionAdapter.setNewData(mInstitutions);
        mLecturers.clear();
        for (int i=0;data.getTeacher()!=null && i<data.getTeacher().size();i++){
            TeachersBean teachersBean = data.getTeacher().get(i);

            if (i%3==0){
                teachersBean.setItemType(1);
            }else {
                teachersBean.setItemType(2);
            }
            mLecturers.add(teachersBean);
        }
        mLecturerAdapter.setNewData(mLecturers);
        // Expert, shop and goods lists go to their adapters as received, with no item-type
        // tagging, so their rows all use one layout each.
        mMavinListAdapter.setNewData(data.getExpert());
        mRankingAdapter.setNewData(data.getShop());
        mNeeds.clear();
        // Every demand item is tagged type 2 whatever its position, unlike the one-in-three
        // pattern used for courses, orgs and teachers above.
        for (NeedListBean needListBean : data.getDemand() != null ? data.getDemand() : new ArrayList<NeedListBean>()){
            needListBean.setItemType(2);
            mNeeds.add(needListBean);
        }
        mNeedListAdapter.setNewData(mNeeds);
        mOtherListAdapter.setNewData(data.getGoods());
    }
    /**
     * 最新课程
     */
    private void setNewConrseData() {
        // Vertical list; the divider, empty view and load animation steps are the same as in the
        // other setup methods.
        mNewRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNewRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30, UiUtils.getColor(R.color.recycler_line)));
        mNewConrseAdapter = new NewConrseAdapter(mContext, mNewsConrses);
        // Inflating against the parent with attachToRoot false gives the empty view the parent's
        // layout params without adding it to the hierarchy; the adapter decides when to show it.
        View emptyView = mInflater.inflate(R.layout.layout_empty, (ViewGroup) mNewRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.txt_hint)).setText(UiUtils.getString(R.string.empty_new_course));
        mNewConrseAdapter.setEmptyView(emptyView);
        mNewConrseAdapter.openLoadAnimation();
        mNewRecyclerView.setAdapter(mNewConrseAdapter);
        //RecyclerView的item点击事件
        mNewConrseAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reading mNewsConrses works because showData hands that same list to the adapter,
                // so click positions line up with it.
                CourseBean bean = mNewsConrses.get(position);
                mIntent = new Intent(mContext, CourseDetailActivity.class);
                // The course id travels under EXTAR_CID; the goods click further down reuses that
                // key for a different screen.
                mIntent.putExtra(AppConstants.EXTAR_CID, bean.getCid());
                startActivity(mIntent);
            }
        });

    }

    /**
     * 热门机构
     */
    private void setHotBodyData() {
        // Two columns; the span lookup below widens type-1 items across both.
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mHotRecyclerView.setLayoutManager(layoutManager);
        mHotRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30, UiUtils.getColor(R.color.recycler_line)));
        mInstitutionAdapter = new HomeInstitutionListAdapter(mInstitutions);
        View emptyView = mInflater.inflate(R.layout.layout_empty, (ViewGroup) mHotRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.txt_hint)).setText(UiUtils.getString(R.string.empty_hot_data));
        mInstitutionAdapter.setEmptyView(emptyView);
        mInstitutionAdapter.openLoadAnimation();
        mHotRecyclerView.setAdapter(mInstitutionAdapter);
        //类型为1的项占满两列
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mInstitutionAdapter.getData() != null && mInstitutionAdapter.getData().size() > 0) {
                }
                // Type 1 takes both spans and every other type one. With five items tagged
                // 1,2,2,1,2 the rows are [0], [1,2], [3], [4], leaving item 4 alone in a
                // half-width cell.
                return (mInstitutionAdapter.getItemViewType(position) == 1) ? 2 : 1;
            }
        });
        //RecyclerView的item点击事件
        mInstitutionAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the adapter's data, which after showData is mInstitutions.
                OrganizeListBean bean = mInstitutionAdapter.getData().get(position);
                mIntent = new Intent(mContext, OrganizeHomePageActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_ORGID, bean.getOrgid());
                startActivity(mIntent);
                // Bumps the shown view count locally after launching the page, so "12" becomes
                // "13", and redraws only that row. A views value that is not a decimal integer
                // makes Integer.valueOf throw NumberFormatException here.
                bean.setViews(String.valueOf(Integer.valueOf(bean.getViews()) + 1));
                mInstitutionAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 讲师
     */
    private void setLecturersData() {
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mLecturerRecyclerView.setLayoutManager(layoutManager);
        mLecturerRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30, UiUtils.getColor(R.color.recycler_line)));
        mLecturerAdapter = new LecturerListAdapter(mLecturers);
        View emptyView = mInflater.inflate(R.layout.layout_empty, (ViewGroup) mLecturerRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.txt_hint)).setText(UiUtils.getString(R.string.empty_homepage_lecturer));
        mLecturerAdapter.setEmptyView(emptyView);
        mLecturerAdapter.openLoadAnimation();
        mLecturerRecyclerView.setAdapter(mLecturerAdapter);
        //类型为1的项占满两列
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Same rule as the org grid: type-1 teachers fill a whole row, type-2 teachers
                // share one.
                return (mLecturerAdapter.getItemViewType(position) == 1) ? 2 : 1;
            }
        });
        //RecyclerView的item点击事件
        mLecturerAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TeachersBean bean = mLecturerAdapter.getData().get(position);
                mIntent = new Intent(mContext, LecturerHomePageActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_TID, bean.getTid());
                startActivity(mIntent);
                // Same local view-count bump as the org grid, with the same need for a numeric
                // views string.
                bean.setViews(String.valueOf(Integer.valueOf(bean.getViews()) + 1));
                mLecturerAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 专家
     */
    private void setMavinData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal strip built with a single item layout, so there is no span or type handling
        // here.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMavinRecyclerView.setLayoutManager(linearLayoutManager);
        mMavinRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30, UiUtils.getColor(R.color.recycler_line)));
        mMavinListAdapter = new HomeMavinListAdapter(R.layout.item_rlv_mavinlist_home, mMavins);
        View emptyView = mInflater.inflate(R.layout.layout_empty, (ViewGroup) mMavinRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.txt_hint)).setText(UiUtils.getString(R.string.empty_homepage_mavin));
        mMavinListAdapter.setEmptyView(emptyView);
        mMavinListAdapter.openLoadAnimation();
        mMavinRecyclerView.setAdapter(mMavinListAdapter);
        //RecyclerView的item点击事件
        mMavinListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Indexes the adapter's data, which after showData is the response's expert list
                // rather than mMavins.
                MavinListBean bean = mMavinListAdapter.getData().get(position);
                mIntent = new Intent(mContext, MavinHomePageActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_EXPERTID, bean.getExpertid());
                startActivity(mIntent);
            }
        });
    }

    /**
     * 排行榜
     */
    private void setRankingListData() {
        mRankingRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRankingRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30, UiUtils.getColor(R.color.recycler_line)));
        mRankingAdapter = new RankingContentAdapter(R.layout.item_rlv_ranking_list, mRankingLists);
        View emptyView = mInflater.inflate(R.layout.layout_empty, (ViewGroup) mRankingRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.txt_hint)).setText(UiUtils.getString(R.string.empty_homepage_rankinglist));
        mRankingAdapter.setEmptyView(emptyView);
        mRankingAdapter.openLoadAnimation();
        mRankingRecyclerView.setAdapter(mRankingAdapter);
        //RecyclerView的item点击事件
        mRankingAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Remembers the tapped row before opening the shop page.
                mRankingPosition = position;
                RankingListBean bean = mRankingAdapter.getData().get(position);
                mIntent = new Intent(mContext, StoreHomePageActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_SID, bean.getSid());
                startActivity(mIntent);
                // Same local view-count bump as the org and teacher grids.
                bean.setViews(String.valueOf(Integer.valueOf(bean.getViews()) + 1));
                mRankingAdapter.notifyItemChanged(position);
            }
        });
    }


    /**
     * 最新求购
     */
    private void setNewNeedData() {
        mNeedRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNeedRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30, UiUtils.getColor(R.color.recycler_line)));
        mNeedListAdapter = new NeedListAdapter(mNeeds);
        View emptyView = mInflater.inflate(R.layout.layout_empty, (ViewGroup) mNeedRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.txt_hint)).setText(UiUtils.getString(R.string.empty_homepage_need));
        mNeedListAdapter.setEmptyView(emptyView);
        mNeedListAdapter.openLoadAnimation();
        mNeedRecyclerView.setAdapter(mNeedListAdapter);
        //RecyclerView的item点击事件
        mNeedListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Remembers the tapped demand row before opening its detail page.
                mNeedPosition = position;
                NeedListBean bean = mNeedListAdapter.getData().get(position);
                mIntent = new Intent(mContext, NeedDetailActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_DID, bean.getDid());
                startActivity(mIntent);
            }
        });
    }

    /**
     * 其他产品
     */
    private void setOtherData() {
        // Two equal columns with no span lookup, so every goods item takes one cell.
        mOtherRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mOtherRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30, UiUtils.getColor(R.color.recycler_line)));
        mOtherListAdapter = new HomeOtherListAdapter(R.layout.item_rlv_home_otherlist, mOthers);
        View emptyView = mInflater.inflate(R.layout.layout_empty, (ViewGroup) mOtherRecyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.txt_hint)).setText(UiUtils.getString(R.string.empty_homepage_other));
        mOtherListAdapter.setEmptyView(emptyView);
        mOtherListAdapter.openLoadAnimation();
        mOtherRecyclerView.setAdapter(mOtherListAdapter);
        //RecyclerView的item点击事件
        mOtherListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsBean bean = mOtherListAdapter.getData().get(position);
                mIntent = new Intent(mContext, WareDetailActivity.class);
                // Goods open the ware detail page, keyed by cid under the extra name the course
                // list also uses.
                mIntent.putExtra(AppConstants.EXTAR_CID, bean.getCid());
                startActivity(mIntent);
            }
        });
    }

    @OnClick({R.id.fab_backtop, R.id.rlt_new_course, R.id.rlt_hot_body, R.id.rlt_lecturer, R.id.rlt_mavin, R.id.rlt_ranking_list, R.id.rlt_new_need})
    public void onClick(View view) {
        // Only the seven ids listed in @OnClick reach here; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.fab_backtop:
                // fullScroll with FOCUS_UP moves the scroll view back to its top.
                mScrollView.fullScroll(View.FOCUS_UP);
                break;
            case R.id.rlt_new_course://跳转到最新课程
                // Each header opens its section's full list screen, with no extras attached.
                startActivity(new Intent(mContext, CourseBarActivity.class));
                break;
            case R.id.rlt_hot_body://热门机构
                startActivity(new Intent(mContext, OrganizeBarActivity.class));
                break;
            case R.id.rlt_lecturer://讲师
                startActivity(new Intent(mContext, LecturerBarActivity.class));
                break;
            case R.id.rlt_mavin://专家
                startActivity(new Intent(mContext, AiteMavinActivity.class));
                break;
            case R.id.rlt_ranking_list://排行榜
                startActivity(new Intent(mContext, RankingListActivity.class));
                break;
            case R.id.rlt_new_need://最新求购
                startActivity(new Intent(mContext, NeedBarActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {

    }
    private void getHomePageData(String uid){
        // uid is sent only when it is non-empty; a null or empty id leaves the parameter map
        // empty.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(uid)){
            params.put("uid",uid);
        }
       // enqueue runs the request asynchronously; the result comes back through MyCallback's
       // onSucc or onFail.
       Call<BaseBean<HomePageBean>> call = HttpClient.getIns().createService(HomePageService.class).getHomePageData(params);
       call.enqueue(new MyCallback<BaseBean<HomePageBean>>() {
           @Override
           public void onSucc(Response<BaseBean<HomePageBean>> response) {
               // getData() can return null; showData requires non-null data and refills the
               // lists that the lines below add to.
               HomePageBean data = response.body().getData();
               if (data != null) {
                   List<CourseBean> courses = data.getCourse();
                   // Each list is added only when it is non-null and non-empty, so a missing
                   // section adds nothing.
                   if (courses != null && courses.size() > 0) {
                       mNewsConrses.addAll(courses);
                   }
                   List<MavinListBean> mavins = data.getExpert();
                   if (mavins != null && mavins.size() > 0) {
                       mMavins.addAll(mavins);
                   }
                   List<OrganizeListBean> orgs = data.getOrg();
                   if (orgs != null && orgs.size() > 0) {
                       mInstitutions.addAll(orgs);
                   }
                   List<TeachersBean> teachers = data.getTeacher();
                   if (teachers != null && teachers.size() > 0) {
                       mLecturers.addAll(teachers);
                   }
                   List<RankingListBean> rankingLists = data.getShop();
                   if (rankingLists != null && rankingLists.size() > 0) {
                       mRankingLists.addAll(rankingLists);
                   }
                   List<GoodsBean> goods = data.getGoods();
                   if (goods != null && goods.size() > 0) {
                       mOthers.addAll(goods);
                   }
                   // Logs the course count after the append, under the tag "test".
                   Log.i("test",mNewsConrses.size()+"热门课程");
                   // Reached only for non-null data, which showData needs.
                   showData(data);
               }
           }

           // A failure leaves every section as it was, showing whatever it held before.
           @Override
           public void onFail(String msg) {

           }
       });
    }
}

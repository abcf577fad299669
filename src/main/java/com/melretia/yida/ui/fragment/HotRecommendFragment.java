/*
 * Drives a home page made of seven RecyclerView sections: courses, organizations, teachers,
 * experts, ranking, needs and goods. onCreateFragment builds each list with its layout manager,
 * divider, adapter and item-click handler over empty lists. The content arrives later as an
 * EventBus Message whose what is 10031, and showData refills every section from the HomePageBean
 * it carries. Item taps open a detail activity keyed by the bean's id, and header taps open the
 * section's full list. The last tapped ranking and need rows are remembered so that events 10029,
 * 10030 and 10035 can change counters on those rows in place.
 */
package com.melretia.yida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.CourseBean;
import com.melretia.yida.bean.GoodsBean;
import com.melretia.yida.bean.HomePageBean;
import com.melretia.yida.bean.MavinListBean;
import com.melretia.yida.bean.NeedListBean;
import com.melretia.yida.bean.OrganizeListBean;
import com.melretia.yida.bean.RankingListBean;
import com.melretia.yida.bean.TeachersBean;
import com.melretia.yida.constants.AppConstants;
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
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-热门推荐
 */

public class HotRecommendFragment extends BaseFragment {

    /**
     * These fields are filled by the companion binder. They are null before binding and again
     * after unbind, so code that reads them must run between those two points.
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

    /**
     * The course, organization, teacher and need lists are owned here and handed to their
     * adapters. showData therefore mutates them in place and only has to notify the adapter.
     */
    private List<CourseBean> mNewsConrses = new ArrayList<>();
    private List<OrganizeListBean> mInstitutions = new ArrayList<>();
    private HomeInstitutionListAdapter mInstitutionAdapter;
    private List<TeachersBean> mLecturers = new ArrayList<>();
    private LecturerListAdapter mLecturerAdapter;
    private List<MavinListBean> mMavins = new ArrayList<>();
    private HomeMavinListAdapter mMavinListAdapter;
    private List<RankingListBean> mRankingLists = new ArrayList<>();
    private RankingContentAdapter mRankingAdapter;
    private List<NeedListBean> mNeeds = new ArrayList<>();
    private NeedListAdapter mNeedListAdapter;
    private List<GoodsBean> mOthers = new ArrayList<>();
    private HomeOtherListAdapter mOtherListAdapter;

    /**
     * Created in setNewConrseData. showData calls notifyDataSetChanged on it, so the setup must
     * run before any 10031 event.
     */
    private NewConrseAdapter mNewConrseAdapter;

    /**
     * Reused by every item click. It only holds the most recent Intent and is never read after
     * startActivity.
     */
    private Intent mIntent;
    /**
     * -1 means no row has been tapped since the last data load; a row index is set only by the
     * ranking list click.
     */
    private int mRankingPosition = -1;
    /**
     * Holds the index of the last tapped need row, or -1. Event 10030 uses it, and showData resets
     * it because indices from the old list no longer apply.
     */
    private int mNeedPosition = -1;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means the root layout params in fragment_hot_recommend are not applied
        // against a container.
        return inflater.inflate(R.layout.fragment_hot_recommend, null);
    }

    /**
     * Each setup method dereferences its bound RecyclerView and creates the adapter that showData
     * later relies on. All seven must run before data arrives, or showData fails with a null
     * adapter.
     */
    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        setNewConrseData();
        setHotBodyData();
        setLecturersData();
        setMavinData();
        setRankingListData();
        setNewNeedData();
        setOtherData();
    }

    /**
     * Registration is guarded because onStart can run many times in the fragment's life.
     * Registering an already registered subscriber with EventBus throws.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the UI thread, which adapter notifications
     * require. The handler reacts to any posted Message and ignores what values that it does not
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            // The obj is cast without a check, so a 10031 message must carry a HomePageBean.
            case 10031:
                HomePageBean pageBean = (HomePageBean) msg.obj;
                showData(pageBean);
                break;
            case 10029:
                // -1 means no ranking row has been tapped since the last data load, so the event is
                // dropped. Otherwise
                // the row last opened from this list is updated.
                if (mRankingPosition != -1) {
                    RankingListBean rankingListBean = mRankingAdapter.getData().get(mRankingPosition);
                    // The count is stored as a String, so it is parsed, incremented and written
                    // back. A stored value of "7" becomes "8". A value that is not a decimal
                    // integer throws NumberFormatException.
                    rankingListBean.setCollects(String.valueOf(Integer.valueOf(rankingListBean.getCollects()) + 1));
                    mRankingAdapter.notifyItemChanged(mRankingPosition);
                }
                break;
            // Works like 10029, but on the need row last tapped and its applys count. It does
            // nothing until a need row has been tapped.
            case 10030:
                if (mNeedPosition != -1) {
                    NeedListBean needListBean = mNeedListAdapter.getData().get(mNeedPosition);
                    needListBean.setApplys(String.valueOf(Integer.valueOf(needListBean.getApplys()) + 1));
                    mNeedListAdapter.notifyItemChanged(mNeedPosition);
                }
                break;
            // The reverse of 10029: it lowers collects on the same remembered ranking row by one,
            // so "8" becomes "7".
            case 10035:
                if (mRankingPosition != -1) {
                    RankingListBean rankingBean = mRankingAdapter.getData().get(mRankingPosition);
                    rankingBean.setCollects(String.valueOf(Integer.valueOf(rankingBean.getCollects()) - 1));
                    mRankingAdapter.notifyItemChanged(mRankingPosition);
                }
                break;
        }
    }

    /**
     * Replaces all seven sections with the contents of pageBean. Each section whose getter returns
     * null is cleared rather than left unchanged.
     */
    private void showData(HomePageBean pageBean) {
        mNewsConrses.clear();
        // The null check is part of the loop condition, so a null course list just leaves
        // mNewsConrses empty after the clear.
        for (int i = 0; pageBean.getCourse() != null && i < pageBean.getCourse().size(); i++) {
            CourseBean courseBean = pageBean.getCourse().get(i);
            // Every third item, starting at index 0, gets type 1 and the rest get type 2. For five
            // items, indices 0 and 3 become type 1 and indices 1, 2 and 4 become type 2.
            courseBean.setItemType(i % 3 == 0 ? 1 : 2);
            mNewsConrses.add(courseBean);
        }
        mNewConrseAdapter.notifyDataSetChanged();
        mInstitutions.clear();
        for (int i = 0; pageBean.getOrg() != null && i < pageBean.getOrg().size(); i++) {
            OrganizeListBean organizeListBean = pageBean.getOrg().get(i);
            organizeListBean.setItemType(i % 3 == 0 ? 1 : 2);
            mInstitutions.add(organizeListBean);
        }
        mInstitutionAdapter.notifyDataSetChanged();
        mLecturers.clear();
        for (int i = 0; pageBean.getTeacher() != null && i < pageBean.getTeacher().size(); i++) {
            TeachersBean teachersBean = pageBean.getTeacher().get(i);
            teachersBean.setItemType(i % 3 == 0 ? 1 : 2);
            mLecturers.add(teachersBean);
        }
        mLecturerAdapter.notifyDataSetChanged();
        // Experts, ranking and goods pass the bean's list straight to the adapter instead of
        // copying it into the field lists. Their click handlers read getData(), so taps resolve
        // against whichever list the adapter now holds.
        mMavinListAdapter.setNewData(pageBean.getExpert());
        mRankingAdapter.setNewData(pageBean.getShop());
        // Reset right after the ranking data changes, so events 10029 and 10035 cannot index a row
        // from the previous list.
        mRankingPosition = -1;
        mNeeds.clear();
        mNeedPosition = -1;
        // A null demand list is replaced by an empty one, so the loop runs zero times. Every need
        // is forced to item type 2, whatever its position.
        for (NeedListBean needListBean : pageBean.getDemand() != null ? pageBean.getDemand() : new ArrayList<NeedListBean>()) {
            needListBean.setItemType(2);
            mNeeds.add(needListBean);
        }
        mNeedListAdapter.notifyDataSetChanged();
        mOtherListAdapter.setNewData(pageBean.getGoods());
    }

    private void setNewConrseData() {
        // The default LinearLayoutManager scrolls vertically. The HORIZONTAL constant, 30 and the
        // recycler_line colour are passed on to RecycleViewDivider.
        mNewRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNewRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL
                , 30, UiUtils.getColor(R.color.recycler_line)));
        mNewConrseAdapter = new NewConrseAdapter(mContext, mNewsConrses);
        mNewConrseAdapter.openLoadAnimation();
        mNewRecyclerView.setAdapter(mNewConrseAdapter);
        mNewConrseAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CourseBean bean = mNewConrseAdapter.getData().get(position);
                mIntent = new Intent(mContext, CourseDetailActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_CID, bean.getCid());
                startActivity(mIntent);
            }
        });
    }

    private void setHotBodyData() {
        // Two spans per row. With the span lookup below, a type-1 item uses both spans and any
        // other item uses one.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mHotRecyclerView.setLayoutManager(layoutManager);
        mHotRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL
                , 30, UiUtils.getColor(R.color.recycler_line)));
        mInstitutionAdapter = new HomeInstitutionListAdapter(mInstitutions);
        mInstitutionAdapter.openLoadAnimation();
        mHotRecyclerView.setAdapter(mInstitutionAdapter);
        // items of type 1 take the full row, others half
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mInstitutionAdapter.getItemViewType(position) == 1 ? 2 : 1;
            }
        });
        mInstitutionAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OrganizeListBean bean = mInstitutionAdapter.getData().get(position);
                mIntent = new Intent(mContext, OrganizeHomePageActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_ORGID, bean.getOrgid());
                startActivity(mIntent);
                // The detail screen is started first, then the local views count is raised by one
                // and only that row is redrawn. This assumes getViews holds a decimal integer
                // string.
                bean.setViews(String.valueOf(Integer.valueOf(bean.getViews()) + 1));
                mInstitutionAdapter.notifyItemChanged(position);
            }
        });
    }

    private void setLecturersData() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mLecturerRecyclerView.setLayoutManager(layoutManager);
        mLecturerRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL
                , 30, UiUtils.getColor(R.color.recycler_line)));
        mLecturerAdapter = new LecturerListAdapter(mLecturers);
        mLecturerAdapter.openLoadAnimation();
        mLecturerRecyclerView.setAdapter(mLecturerAdapter);
        // items of type 1 take the full row, others half
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mLecturerAdapter.getItemViewType(position) == 1 ? 2 : 1;
            }
        });
        mLecturerAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TeachersBean bean = mLecturerAdapter.getData().get(position);
                mIntent = new Intent(mContext, LecturerHomePageActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_TID, bean.getTid());
                startActivity(mIntent);
                bean.setViews(String.valueOf((Integer.valueOf(bean.getViews()) + 1)));
                mLecturerAdapter.notifyItemChanged(position);
            }
        });
    }

    private void setMavinData() {
        // Unlike the other sections, the expert list scrolls sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMavinRecyclerView.setLayoutManager(linearLayoutManager);
        mMavinRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL
                , 30, UiUtils.getColor(R.color.recycler_line)));
        mMavinListAdapter = new HomeMavinListAdapter(R.layout.item_rlv_mavinlist_home, mMavins);
        mMavinListAdapter.openLoadAnimation();
        mMavinRecyclerView.setAdapter(mMavinListAdapter);
        mMavinListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MavinListBean bean = mMavinListAdapter.getData().get(position);
                mIntent = new Intent(mContext, MavinHomePageActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_EXPERTID, bean.getExpertid());
                startActivity(mIntent);
            }
        });
    }

    private void setRankingListData() {
        mRankingRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRankingRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL
                , 30, UiUtils.getColor(R.color.recycler_line)));
        mRankingAdapter = new RankingContentAdapter(R.layout.item_rlv_ranking_list, mRankingLists);
        mRankingAdapter.openLoadAnimation();
        mRankingRecyclerView.setAdapter(mRankingAdapter);
        mRankingAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Saved before the activity starts so that later events 10029 and 10035 act on
                // this row. It stays set until the next tap or the next showData.
                mRankingPosition = position;
                RankingListBean bean = mRankingAdapter.getData().get(position);
                mIntent = new Intent(mContext, StoreHomePageActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_SID, bean.getSid());
                startActivity(mIntent);
                bean.setViews(String.valueOf(Integer.valueOf(bean.getViews()) + 1));
                mRankingAdapter.notifyItemChanged(position);
            }
        });
    }

    private void setNewNeedData() {
        mNeedRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mNeedRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL
                , 30, UiUtils.getColor(R.color.recycler_line)));
        mNeedListAdapter = new NeedListAdapter(mNeeds);
        mNeedListAdapter.openLoadAnimation();
        mNeedRecyclerView.setAdapter(mNeedListAdapter);
        mNeedListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the need section records its index without changing any counter on tap. Its
                // applys count changes only when event 10030 arrives.
                mNeedPosition = position;
                NeedListBean bean = mNeedListAdapter.getData().get(position);
                mIntent = new Intent(mContext, NeedDetailActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_DID, bean.getDid());
                startActivity(mIntent);
            }
        });
    }

    private void setOtherData() {
        // A plain two-column grid with no span lookup, so each goods item takes exactly half a
        // row.
        mOtherRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mOtherRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL
                , 30, UiUtils.getColor(R.color.recycler_line)));
        mOtherListAdapter = new HomeOtherListAdapter(R.layout.item_rlv_home_otherlist, mOthers);
        mOtherListAdapter.openLoadAnimation();
        mOtherRecyclerView.setAdapter(mOtherListAdapter);
        mOtherListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsBean bean = mOtherListAdapter.getData().get(position);
                mIntent = new Intent(mContext, WareDetailActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_CID, bean.getCid());
                startActivity(mIntent);
            }
        });
    }

    /**
     * Reached through the binder's debounced listeners on the six header layouts. Each id opens
     * the full-list activity of its section, and any other id falls through the switch.
     */
    @OnClick({R.id.rlt_new_course, R.id.rlt_hot_body, R.id.rlt_lecturer, R.id.rlt_mavin, R.id.rlt_ranking_list, R.id.rlt_new_need})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_new_course:
                startActivity(new Intent(mContext, CourseBarActivity.class));
                break;
            case R.id.rlt_hot_body:
                startActivity(new Intent(mContext, OrganizeBarActivity.class));
                break;
            case R.id.rlt_lecturer:
                startActivity(new Intent(mContext, LecturerBarActivity.class));
                break;
            case R.id.rlt_mavin:
                startActivity(new Intent(mContext, AiteMavinActivity.class));
                break;
            case R.id.rlt_ranking_list:
                startActivity(new Intent(mContext, RankingListActivity.class));
                break;
            case R.id.rlt_new_need:
                startActivity(new Intent(mContext, NeedBarActivity.class));
                break;
        }
    }

    /**
     * Unregistering only in onDestroy keeps events arriving while the fragment is stopped. The
     * check avoids calling unregister on a subscriber that is not registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

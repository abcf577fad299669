/*
 * Builds a course filter panel of four option grids and a min/max price pair, and turns the
 * choices into a CourseFilterBean posted on EventBus. onCreateFragment fills the option lists,
 * then setData gives each non-empty list a three-column adapter, a title that shows the tapped tag
 * and a one-time layout hook that records the grid's full height and collapses it to one row.
 * Arrow clicks grow or shrink a grid step by step through mHandler, using the shared mCurHeight,
 * mToHeight and mRecyclerView. confirm checks the prices, maps the titles to codes, posts the bean
 * and then calls CourseBarActivity.setContentFragment.
 */
package com.melretia.yida.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.FilterAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.CourseFilterBean;
import com.melretia.yida.bean.FilterBean;
import com.melretia.yida.ui.activity.home.CourseBarActivity;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.ViewAnimationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：课程过滤条件布局
 */
public class CourseFilterFragment extends BaseFragment {
    @BindView(R.id.txt_type_territory)
    TextView mTxtTypeTerritory;
    @BindView(R.id.img_arrow_territory)
    ImageButton mImgArrowTerritory;
    @BindView(R.id.txt_reset)
    TextView mTxtReset;
    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;
    @BindView(R.id.txt_type_object)
    TextView mTxtTypeObject;
    @BindView(R.id.img_arrow_object)
    ImageButton mImgArrowObject;
    @BindView(R.id.txt_type_course)
    TextView mTxtTypeCourse;
    @BindView(R.id.img_arrow_time)
    ImageButton mImgArrowType;
    @BindView(R.id.txt_type_isCopyrightCourse)
    TextView mTxtTypeIsCp;
    @BindView(R.id.edt_min_price)
    EditText mEdtMinPrice;
    @BindView(R.id.edt_max_price)
    EditText mEdtMaxPrice;
    @BindView(R.id.terRecyclerView)
    RecyclerView mTerRecyclerView;
    @BindView(R.id.objRecyclerView)
    RecyclerView mObjRecyclerView;
    @BindView(R.id.timeRecyclerView)
    RecyclerView mTypeRecyclerView;
    @BindView(R.id.isRecyclerView)
    RecyclerView mIsRecyclerView;
    /**
     * One title per non-empty group, in setData order; setResetting clears it at the same index as
     * mAdapters.
     */
    private List<TextView> mTitles = new ArrayList<>();
    private List<List<FilterBean>> mDatas = new ArrayList<>();
    /**
     * One adapter per non-empty group, in setData order; setResetting pairs index i here with
     * index i of mDatas, and these match while every group is non-empty.
     */
    private List<FilterAdapter> mAdapters = new ArrayList<>();
    /**
     * Full heights each grid measured on its first layout, appended as the layout hooks fire;
     * onClick reads indices 0, 1 and 2 as the territory, object and type grids.
     */
    private List<Integer> mHeights = new ArrayList<>();
    private List<FilterBean> mTerDatas;
    private List<FilterBean> mObjDatas;
    private List<FilterBean> mTypeDatas;
    private List<FilterBean> mIsDatas;
    /**
     * Height in px the running animation has reached; set from the grid's current height before
     * each run.
     */
    private int mCurHeight = 0;
    private int mToHeight = 0;
    /**
     * Grid resized by mHandler; setExpandRecyclerView replaces it on each toggle, so a step still
     * queued acts on the newest grid.
     */
    private RecyclerView mRecyclerView;
    /**
     * Each message changes the height by 30 px (the last shrinking step stops at the target) and
     * posts the next step at once, until the target
     * is reached. 10001 grows the list and 10002 shrinks it. For example, from 40 toward 130 the
     * steps are 70, 100, 130. From 40 toward 125 they are 70, 100, 130, because growing steps are
     * not clamped to the target.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10001) {
                if (mCurHeight < mToHeight) {
                    ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                    mCurHeight = mCurHeight + 30;
                    layoutParams.height = mCurHeight;
                    mRecyclerView.setLayoutParams(layoutParams);
                    mHandler.sendEmptyMessage(10001);
                }
            } else if (msg.what == 10002) {
                if (mCurHeight > mToHeight) {
                    ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                    mCurHeight = Math.max(mCurHeight - 30, mToHeight);
                    layoutParams.height = mCurHeight;
                    mRecyclerView.setLayoutParams(layoutParams);
                    mHandler.sendEmptyMessage(10002);
                }
            }
        }
    };

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coursebar_filter, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // initDatas must run first because each setData call reads a list it creates.
        initDatas();
        setData(mTerDatas, mTerRecyclerView, mTxtTypeTerritory);
        setData(mObjDatas, mObjRecyclerView, mTxtTypeObject);
        setData(mTypeDatas, mTypeRecyclerView, mTxtTypeCourse);
        setData(mIsDatas, mIsRecyclerView, mTxtTypeIsCp);
    }

    private void initDatas() {
        mTerDatas = new ArrayList<>();
        String[] territorys = getResources().getStringArray(R.array.filter_course_territory);
        for (int i = 0; i < territorys.length; i++) {
            FilterBean filterBean = new FilterBean();
            filterBean.setItemType(2);
            filterBean.setTag(territorys[i]);
            mTerDatas.add(filterBean);
        }
        mObjDatas = new ArrayList<>();
        String[] objects = getResources().getStringArray(R.array.filter_course_object);
        for (int i = 0; i < objects.length; i++) {
            FilterBean filterBean = new FilterBean();
            filterBean.setItemType(2);
            filterBean.setTag(objects[i]);
            mObjDatas.add(filterBean);
        }
        mTypeDatas = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.filter_course_type);
        for (int i = 0; i < types.length; i++) {
            FilterBean filterBean = new FilterBean();
            filterBean.setItemType(2);
            filterBean.setTag(types[i]);
            mTypeDatas.add(filterBean);
        }
        mIsDatas = new ArrayList<>();
        FilterBean yesBean = new FilterBean();
        yesBean.setItemType(2);
        yesBean.setTag("是");
        FilterBean noBean = new FilterBean();
        noBean.setItemType(2);
        noBean.setTag("否");
        FilterBean unlimitedBean = new FilterBean();
        unlimitedBean.setItemType(2);
        unlimitedBean.setTag("不限");
        mIsDatas.add(yesBean);
        mIsDatas.add(noBean);
        mIsDatas.add(unlimitedBean);

        // mDatas gets all four lists even if some are empty, in the same order as the setData
        // calls.
        mDatas.add(mTerDatas);
        mDatas.add(mObjDatas);
        mDatas.add(mTypeDatas);
        mDatas.add(mIsDatas);
    }

    /**
     * A null or empty list is skipped: no adapter, no title entry and no height hook, so later
     * groups shift to lower indices in mTitles and mAdapters.
     */
    private void setData(final List<FilterBean> datas, final RecyclerView recyclerView, final TextView title) {
        if (datas != null && datas.size() > 0) {
            // Three columns per row, so the collapsed one-row height shows up to three options.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            final FilterAdapter adapter = new FilterAdapter(datas);
            mAdapters.add(adapter);
            recyclerView.setAdapter(adapter);
            adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The tapped child is cast to TextView and its text becomes the group title
                    // that confirm later reads.
                    String tag = ((TextView) view).getText().toString();
                    title.setText(tag);
                    setSelectedState(datas, i, adapter);
                }
            });
            mTitles.add(title);
            title.setText("");
            initRecyclerViewHeight(recyclerView);
        }
    }

    /**
     * Runs once, on the grid's first global layout, when its full height with every row is known.
     */
    private void initRecyclerViewHeight(final RecyclerView recyclerView) {
        ViewTreeObserver vto2 = recyclerView.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Removed at once so later layouts neither add more heights nor collapse the grid
                // again.
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = recyclerView.getMeasuredHeight();
                mHeights.add(height);
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                // With no child laid out yet the height is recorded but the grid keeps its full
                // size. Example: a first child 40 px tall collapses the grid to 50 px, one row
                // plus 10 px.
                if (recyclerView.getChildAt(0) != null) {
                    int childHeight = recyclerView.getChildAt(0).getMeasuredHeight();
                    layoutParams.height = childHeight + 10;
                    recyclerView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * Clears every option to type 2 and marks position as type 1 unless it is -1. It then hands
     * the same list back to the adapter so the adapter redraws.
     */
    private void setSelectedState(List<FilterBean> datas, int position, FilterAdapter adapter) {
        for (FilterBean bean : datas) {
            bean.setItemType(2);
        }
        if (position != -1) {
            datas.get(position).setItemType(1);
        }
        adapter.setNewData(datas);
    }

    @OnClick({R.id.img_arrow_territory, R.id.txt_reset, R.id.txt_confirm, R.id.img_arrow_object, R.id.img_arrow_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_arrow_territory:
                setExpandRecyclerView(mTerRecyclerView, mHeights.get(0), R.id.img_arrow_territory);
                break;
            case R.id.img_arrow_object:
                setExpandRecyclerView(mObjRecyclerView, mHeights.get(1), R.id.img_arrow_object);
                break;
            case R.id.img_arrow_time:
                setExpandRecyclerView(mTypeRecyclerView, mHeights.get(2), R.id.img_arrow_time);
                break;
            case R.id.txt_reset:
                setResetting();
                break;
            case R.id.txt_confirm:
                confirm();
                break;
        }
    }

    /**
     * Chooses the direction by comparing the grid's current height with one row plus 10 px.
     * Example: with a 40 px child the row height is 50. A grid at 130 shrinks toward 50 and its
     * arrow turns 180 to 360 degrees. A grid at 50 grows toward its recorded height and the arrow
     * turns 0 to 180. Each rotation takes 300 ms. Nothing happens before the grid has a first
     * child.
     */
    private void setExpandRecyclerView(RecyclerView recyclerView, int height, int arrowId) {
        if (recyclerView != null && recyclerView.getChildAt(0) != null) {
            ImageView arrowImg = (ImageView) findViewById(arrowId);
            int childHeight = recyclerView.getChildAt(0).getMeasuredHeight();
            int curHeight = recyclerView.getHeight();
            mRecyclerView = recyclerView;
            if (curHeight > childHeight + 10) {
                mCurHeight = curHeight;
                mToHeight = childHeight + 10;
                mHandler.sendEmptyMessage(10002);
                ViewAnimationUtils.rotate(arrowImg, 180.0f, 360.0f, 300);
            } else {
                mCurHeight = curHeight;
                mToHeight = height;
                mHandler.sendEmptyMessage(10001);
                ViewAnimationUtils.rotate(arrowImg, 0.0f, 180.0f, 300);
            }
        }
    }

    /**
     * Clears selections by index in every adapted group and empties the price fields; grid heights
     * are left as they are.
     */
    private void setResetting() {
        for (int i = 0; i < mAdapters.size(); i++) {
            setSelectedState(mDatas.get(i), -1, mAdapters.get(i));
            mTitles.get(i).setText("");
        }
        mEdtMinPrice.setText("");
        mEdtMaxPrice.setText("");
    }

    /**
     * A price range is optional, but if either field is filled both must be, both must parse as
     * doubles and min must be below max; otherwise a toast is shown and nothing is sent. Example:
     * 5 and 10 pass, while 10 and 5, or abc and 10, stop here.
     */
    private void confirm() {
        CourseFilterBean filterBean = new CourseFilterBean();
        String minStr = mEdtMinPrice.getText().toString().trim();
        String maxStr = mEdtMaxPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(minStr) || !TextUtils.isEmpty(maxStr)) {
            if (TextUtils.isEmpty(minStr)) {
                ToastUtils.show(UiUtils.getContext(), "请输入最小价格");
                return;
            }
            if (TextUtils.isEmpty(maxStr)) {
                ToastUtils.show(UiUtils.getContext(), "请输入最大价格");
                return;
            }
            double min;
            double max;
            try {
                min = Double.valueOf(minStr);
                max = Double.valueOf(maxStr);
            } catch (NumberFormatException e) {
                ToastUtils.show(UiUtils.getContext(), "请输入正确的价格区间");
                return;
            }
            if (min >= max) {
                ToastUtils.show(UiUtils.getContext(), "请输入正确的价格区间");
                return;
            } else {
                String amounta = mEdtMinPrice.getText().toString().trim();
                String amountb = mEdtMaxPrice.getText().toString().trim();
                filterBean.amounta = amounta;
                filterBean.amountb = amountb;
            }
        }
        boolean hasPrice = filterBean.amounta == null && filterBean.amounta == null || (filterBean.amounta != null && filterBean.amountb != null);
        if (hasPrice) {
            String scope = mTxtTypeTerritory.getText().toString();
            String target = mTxtTypeObject.getText().toString();
            String type = mTxtTypeCourse.getText().toString();
            String iscp = mTxtTypeIsCp.getText().toString();
            if (iscp.equals("是")) {
                iscp = "1";
            } else if (iscp.equals("否")) {
                iscp = "0";
            } else {
                iscp = null;
            }
            // The tag 全部 clears a field; any other text, an empty title included, is sent as
            // shown.
            if (scope.equals("全部")) {
                filterBean.scope = null;
            } else {
                filterBean.scope = scope;
            }
            if (target.equals("全部")) {
                filterBean.target = null;
            } else {
                filterBean.target = target;
            }
            // Course type labels map to codes 1 to 8, for example 论坛 to 3; text matching none
            // leaves type untouched on the new bean.
            if (type.equals("全部")) {
                filterBean.type = null;
            } else if (type.equals("公开课")) {
                filterBean.type = "1";
            } else if (type.equals("MBA/EMBA")) {
                filterBean.type = "2";
            } else if (type.equals("论坛")) {
                filterBean.type = "3";
            } else if (type.equals("研修班")) {
                filterBean.type = "4";
            } else if (type.equals("网络课程")) {
                filterBean.type = "5";
            } else if (type.equals("教师授课")) {
                filterBean.type = "6";
            } else if (type.equals("其它课程")) {
                filterBean.type = "7";
            } else if (type.equals("内训课")) {
                filterBean.type = "8";
            }
            filterBean.iscp = iscp;

            // The event is a plain Message with what 10010 and the bean in obj. Afterwards the
            // host is cast to CourseBarActivity, so another host type throws there.
            Message msg = new Message();
            msg.what = 10010;
            msg.obj = filterBean;
            EventBus.getDefault().post(msg);

            ((CourseBarActivity) getActivity()).setContentFragment();
        }
    }
}

/*
 * Drives a four-section filter panel (type, area, field, industry), each section a three-column
 * grid of choices with a title text view showing the pick. Three sections are built from string
 * arrays at once; the area section comes from a cached string or a network request and is inserted
 * at index 1 so mDatas and mAdapters keep matching the view order. Arrow clicks animate a grid
 * between one row and its full height through a Handler that grows or shrinks it step by step.
 * Confirm turns the chosen titles into an OrganizeFilterBean, posts it on EventBus and asks the
 * host activity to show its content page.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.FilterAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.FilterBean;
import com.melretia.yida.bean.OrganizeFilterBean;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.PublicService;
import com.melretia.yida.ui.activity.home.OrganizeBarActivity;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.ViewAnimationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrganizeBarFilterFragment extends BaseFragment {

    @BindViews({R.id.timeRecyclerView,R.id.obodeRecyclerView,R.id.fieldRecyclerView,R.id.industryRecyclerView})
    List<RecyclerView> mRecyclerViews;
    @BindViews({R.id.txt_institution_type,R.id.txt_institution_obode,R.id.txt_good_field,R.id.txt_industry})
    List<TextView> mTextViews;
    @BindView(R.id.llt_content)LinearLayout mLltContent;
    /**
     * Choice lists per section, ordered like mRecyclerViews once the area list is inserted at
     * index 1.
     */
    private List<List<FilterBean>> mDatas = new ArrayList<>();
    private List<TextView> mTitles = new ArrayList<>();
    private List<FilterAdapter> mAdapters = new ArrayList<>();
    /**
     * Pre-filled with four zeros so set() by index works before any section's height has been
     * measured.
     */
    private List<Integer> mHeights = new ArrayList<>(Arrays.asList(0, 0, 0, 0));//记录每个视图的高度
    private List<FilterBean> mIndustryDatas;//所属行业
    private List<FilterBean> mTypeDatas;//机构类型
    private List<FilterBean> mFieldDatas;//擅长领域
    private List<FilterBean> mAddressDatas;//城市列表
    /**
     * mCurHeight and mToHeight carry one animation's progress between Handler messages; only one
     * grid animates at a time because they are shared.
     */
    private int mCurHeight = 0;//当前展开或隐藏的视图高度
    private int mToHeight = 0;//当前展开或隐藏的视图目标高度
    /**
     * The grid that the running Handler animation resizes.
     */
    private RecyclerView mRecyclerView;
    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_institutionbar_filter, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // The progress dialog is dismissed either on the cached-area branch or in the city request
        // callbacks.
        ProgressUtils.show(getActivity());
        initData();
    }

    private void initData() {
        //机构类型
        mTypeDatas = new ArrayList<>();
        String[] types = getResources().getStringArray(R.array.filter_organize_type);
        for (int i = 0; i < types.length; i++) {
            FilterBean bean = new FilterBean();
            bean.setItemType(2);
            bean.setTag(types[i]);
            mTypeDatas.add(bean);
        }
        mDatas.add(mTypeDatas);
        // Each section is built and bound separately; setData adds its adapter and title as a side
        // effect.
        setData(mTypeDatas, mRecyclerViews.get(0), mTextViews.get(0));


        //地区列表
        mAddressDatas = new ArrayList<>();

       // A non-empty cached city string skips the network; the panel stays hidden until area data
       // is ready.
       String cityStr = (String) SPUtils.getSP(mContext,"key_citys","");
        if (!TextUtils.isEmpty(cityStr)){
            setAddsData(cityStr);
            ProgressUtils.dismiss();
            mLltContent.setVisibility(View.VISIBLE);
        }
        else {
            // Asynchronous: the field and industry sections below are usually built before this
            // request returns.
            getCity();
        }

        //擅长领域
        mFieldDatas = new ArrayList<>();
        String[] fields = getResources().getStringArray(R.array.filter_organize_territory);
        for (int i = 0; i < fields.length; i++) {
            FilterBean bean = new FilterBean();
            bean.setItemType(2);
            bean.setTag(fields[i]);
            mFieldDatas.add(bean);
        }
        mDatas.add(mFieldDatas);
        setData(mFieldDatas, mRecyclerViews.get(2), mTextViews.get(2));

        //所属行业
        mIndustryDatas = new ArrayList<>();
        String[] trades = getResources().getStringArray(R.array.filter_course_trade);
        for (int i = 0; i < trades.length; i++) {
            FilterBean bean = new FilterBean();
            bean.setItemType(2);
            bean.setTag(trades[i]);
            mIndustryDatas.add(bean);
        }
        mDatas.add(mIndustryDatas);
        setData(mIndustryDatas, mRecyclerViews.get(3), mTextViews.get(3));
    }

    private void setAddsData(String cityStr) {

        // Row 0 is always 全部 and row i shows citys[i-1], so the list has one row more than the
        // split array.
        String[] citys = cityStr.split(File.pathSeparator);
        // The bound is inclusive for the extra 全部 row; for "A:B:" the split gives [A, B], since
        // trailing empty entries are dropped, and three rows result.
        for (int i = 0; i <= citys.length; i++) {
            FilterBean bean = new FilterBean();
            bean.setItemType(2);
            if (i== 0){
                bean.setTag("全部");
            }else {
                bean.setTag(citys[i-1]);
            }
            mAddressDatas.add(bean);
        }
        // Index 1 puts the area list in its view position whether mDatas already holds one list
        // (cached path) or three (network path).
        mDatas.add(1, mAddressDatas);
        setData(mAddressDatas, mRecyclerViews.get(1), mTextViews.get(1));
    }

    private void getCity() {

        // Callbacks run after the request finishes, so mContext and mLltContent are used later
        // than initData.
        HttpClient.getIns().createService(PublicService.class).getCityList()
                .enqueue(new Callback<BaseBean<List<String>>>() {
                    @Override
                    public void onResponse(Call<BaseBean<List<String>>> call, Response<BaseBean<List<String>>> response) {
                        // Data is used only for an HTTP 200 with body status 0; any other outcome
                        // shows the same error toast.
                        if (response.code() == 200) {
                            if (response.body().status == 0) {
                                List<String> mCity = new ArrayList<>();
                                List<String> citys = response.body().getData();
                                if (citys != null && citys.size() > 0) {
                                    mCity.add("全部");
                                    mCity.addAll(citys);
                                }
                                // Each city is followed by File.pathSeparator, so ["A", "B"] gives
                                // "A:B:" on Android, the form setAddsData splits.
                                StringBuilder sb = new StringBuilder(mCity.size());
                                if (citys != null) {
                                    for (String city : citys) {
                                        sb.append(city.concat(File.pathSeparator));
                                    }
                                }
                                setAddsData(sb.toString());
                                // Cached under the key initData reads, so later openings skip the
                                // request.
                                SPUtils.setSP(mContext,"key_citys",sb.toString());
                                mLltContent.setVisibility(View.VISIBLE);

                            } else {
                                ToastUtils.show(mContext, UiUtils.getString(R.string.error_get_data));
                            }

                        } else {
                            ToastUtils.show(mContext, UiUtils.getString(R.string.error_get_data));
                        }
                        // Dismissed on every onResponse path, success or error.
                        ProgressUtils.dismiss();
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<String>>> call, Throwable t) {
                        ProgressUtils.dismiss();
                        ToastUtils.show(mContext, UiUtils.getString(R.string.error_get_data));
                    }
                });



    }

    /**
     * An empty or null list returns early, so that section gets no adapter, title entry or height
     * setup.
     */
    private void setData(final List<FilterBean> datas, RecyclerView recyclerView, final TextView title) {
        if (datas == null || datas.size() <= 0) {
            return;
        }

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        final FilterAdapter adapter = new FilterAdapter(datas);
        // Clamping to the current size inserts at the view's index once earlier sections exist, or
        // appends otherwise, keeping mAdapters aligned with mDatas.
        mAdapters.add(Math.min(mRecyclerViews.indexOf(recyclerView), mAdapters.size()), adapter);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                String tag = ((TextView) view).getText().toString();
                title.setText(tag);
                // The title takes the tapped cell's text, and the same position is marked as the
                // single selection in the data list.
                setSelectedState(datas, i, adapter);

            }
        });
        // Always appended, so titles follow setup order rather than view order.
        mTitles.add(title);
        title.setText("");
        initRecyclerViewHeight(recyclerView);
    }

    /**
     * Runs once on first layout: stores the grid's full measured height for expanding, then
     * shrinks it to one row.
     */
    private void initRecyclerViewHeight(final RecyclerView recyclerView) {
        ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so later layout passes do not overwrite the stored height or
                // collapse the grid again.
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHeights.set(mRecyclerViews.indexOf(recyclerView), recyclerView.getMeasuredHeight());
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                if (recyclerView.getChildAt(0) != null) {
                    int childHeight = recyclerView.getChildAt(0).getMeasuredHeight();
                    // The collapsed height is the first child's height plus 10;
                    // setExpandRecyclerView uses the same sum to judge the state.
                    layoutParams.height = childHeight + 10;
                    recyclerView.setLayoutParams(layoutParams);
                }
            }
        });
    }


    /**
     * Item type 1 marks the chosen row and 2 every other; position -1 leaves all unchosen.
     */
    private void setSelectedState(List<FilterBean> datas, int position, FilterAdapter adapter) {
        for (FilterBean bean : datas) {
            bean.setItemType(2);
        }
        if (position != -1) {
            datas.get(position).setItemType(1);
        }
        // Reloading the same list makes the adapter redraw every cell in its new state.
        adapter.setNewData(datas);
    }

    @OnClick({R.id.img_arrow_institution_type, R.id.img_arrow_institution_obode, R.id.img_arrow_good_field, R.id.img_arrow_industry, R.id.txt_reset, R.id.txt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_arrow_institution_type:
                if (mHeights == null || mHeights.size() < 1) {
                    return;
                }
                // Each arrow passes its grid and the full height recorded for it on first layout.
                setExpandRecyclerView(mRecyclerViews.get(0), mHeights.get(0), R.id.img_arrow_institution_type);
                break;
            case R.id.img_arrow_institution_obode:
                if (mHeights == null || mHeights.size() < 2) {
                    return;
                }
                setExpandRecyclerView(mRecyclerViews.get(1), mHeights.get(1), R.id.img_arrow_institution_obode);
                break;
            case R.id.img_arrow_good_field:
                if (mHeights == null || mHeights.size() < 3) {
                    return;
                }
                setExpandRecyclerView(mRecyclerViews.get(2), mHeights.get(2), R.id.img_arrow_good_field);
                break;
            case R.id.img_arrow_industry:
                if (mHeights == null || mHeights.size() < 4) {
                    return;
                }
                setExpandRecyclerView(mRecyclerViews.get(3), mHeights.get(3), R.id.img_arrow_industry);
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
     * Returns without effect when the grid has no laid-out child, because the one-row height comes
     * from child 0.
     */
    private void setExpandRecyclerView(RecyclerView recyclerView, int height, int arrowId) {
        if (recyclerView == null || recyclerView.getChildAt(0) == null) {
            return;
        }
        ImageView arrowImg = (ImageView) findViewById(arrowId);

        int childHeight = recyclerView.getChildAt(0).getMeasuredHeight();
        int curHeight = recyclerView.getHeight();
        mRecyclerView = recyclerView;
        // Taller than one row means expanded, so it collapses to child height plus 10; otherwise
        // it grows to the stored full height. For child 40 and current 50, it expands.
        if (curHeight > childHeight + 10) {
            mCurHeight = curHeight;
            mToHeight = childHeight + 10;
            // Starts the Handler loop; the arrow's rotation range shows which way the grid is
            // moving.
            mHandler.sendEmptyMessage(10002);
            ViewAnimationUtils.rotate(arrowImg, 180, 360, 300);
        } else {
            mCurHeight = curHeight;
            mToHeight = height;
            mHandler.sendEmptyMessage(10001);
            ViewAnimationUtils.rotate(arrowImg, 0, 180, 300);
        }
    }

    /**
     * 重置
     */
    private void setResetting() {
        // Loops over the adapter count, clearing each section's selection through the mDatas entry
        // at the same index and blanking a title.
        for (int i = 0; i < mAdapters.size(); i++) {
            setSelectedState(mDatas.get(i), -1, mAdapters.get(i));
            mTitles.get(i).setText("");
        }
    }

    /**
     * @UseDes:确定，返回刷新数据
     */
    private void confirm(){

        // Titles are read by view index, so the text shown in each section decides the filter.
        OrganizeFilterBean bean = new OrganizeFilterBean();
        String type = mTextViews.get(0).getText().toString();
        String scope = mTextViews.get(2).getText().toString();
        String industry = mTextViews.get(3).getText().toString();
        String place = mTextViews.get(1).getText().toString();
        // The catch-all row maps to null for type, scope and place; industry uses 所有行业 instead. An
        // untouched section has empty title text and is passed on as "".
        if (type.equals("全部")){
            bean.type = null;
        }else {
            bean.type = type;
        }
        if (scope.equals("全部")){
            bean.scope = null;
        }else {
            bean.scope = scope;
        }
        if (industry.equals("所有行业")){
            bean.industry = null;
        }else {
            bean.industry = industry;
        }
        if (place.equals("全部")){
            bean.place = null;
        }else {
            bean.place = place;
        }

        // The bean travels in a Message with what 10014 on the default EventBus; subscribers tell
        // it apart by that code.
        Message msg = new Message();
        msg.what = 10014;
        msg.obj = bean;
        EventBus.getDefault().post(msg);

        //回到内容菜单页
       ((OrganizeBarActivity)getActivity()).setContentFragment();
    }






    /**
     * Code 10001 expands and 10002 collapses mRecyclerView, 30 pixels per message, each step
     * posting the next until the target is passed or met.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 10001) {
                if (mCurHeight < mToHeight) {
                    ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                    // From 40 toward 125 the heights run 70, 100, 130, so the last step can
                    // overshoot the target by up to 29.
                    mCurHeight += 30;
                    layoutParams.height = mCurHeight;
                    mRecyclerView.setLayoutParams(layoutParams);
                    mHandler.sendEmptyMessage(10001);

                }
            } else if (msg.what == 10002) {
                // Collapse mirrors expansion: from 130 toward 40 it runs 100, 70, 40, then stops.
                if (mCurHeight > mToHeight) {
                    ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                    mCurHeight -= 30;
                    layoutParams.height = mCurHeight;
                    mRecyclerView.setLayoutParams(layoutParams);
                    mHandler.sendEmptyMessage(10002);
                }
            }
        }
    };
}

/*
 * Shows a ranking filter with three grids of choices, for trade, type and place, and turns the
 * picked titles into a RankingFilterBean posted on EventBus. onCreateFragment builds the trade and
 * type lists from resources and constants, and the place list from a cached city string or, when
 * none is cached, from a network call. setData gives each list a three-column grid, an adapter and
 * a title TextView, and the parallel lists mDatas, mAdapters and mTitles share indexes. Each grid
 * first collapses to one row, and the arrows expand or collapse it through a Handler that steps
 * its height.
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
import android.widget.ImageButton;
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
import com.melretia.yida.bean.RankingFilterBean;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.PublicService;
import com.melretia.yida.ui.activity.home.RankingListActivity;
import com.melretia.yida.utils.LogUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.ViewAnimationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能 :   排行榜筛选
 */

public class RankingFilterFragment extends BaseFragment {
    @BindView(R.id.llt_content)
    LinearLayout mLltContent;

    /**
     * Entries 0, 1 and 2 pair with the same indexes in mArrowViews and mRecyclerViews.
     */
    @BindViews({R.id.txt_filter_trade, R.id.txt_filter_type, R.id.txt_filter_upor})
    List<TextView> mTextViews;
    @BindViews({R.id.img_arrow_trade, R.id.img_arrow_time, R.id.img_arrow_upor})
    List<ImageButton> mArrowViews;
    @BindViews({R.id.tradeRecyclerView, R.id.timeRecyclerView, R.id.uporRecyclerView})
    List<RecyclerView> mRecyclerViews;
    /**
     * Grid currently being resized by mHandler; set in setExpandRecyclerView.
     */
    private RecyclerView mRecyclerView;

    private List<FilterBean> mTradeDatas;
    private List<FilterBean> mTypeDatas;
    private List<FilterBean> mAddressDatas;
    /**
     * mDatas, mTitles and mAdapters gain one entry for each non-empty list passed to setData, in
     * call order. The place list therefore lands last, even when it arrives later from getCity.
     */
    private List<List<FilterBean>> mDatas = new ArrayList<>();
    private List<TextView> mTitles = new ArrayList<>();
    private List<FilterAdapter> mAdapters = new ArrayList<>();
    /**
     * Full measured grid heights, appended in the order the layout callbacks fire, each recorded
     * before its grid is collapsed to one row.
     */
    private List<Integer> mHeights = new ArrayList<>();

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ranking_filter, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        initData();
    }

    /**
     * Trade and type grids are built at once. The place grid, and the showing of mLltContent, wait
     * on the city list.
     */
    private void initData() {
        mTradeDatas = new ArrayList<>();
        String[] trades = getResources().getStringArray(R.array.filter_course_trade);
        for (int i = 0; i < trades.length; i++) {
            FilterBean bean = new FilterBean();
            // Item type 2 marks an unselected entry; setSelectedState uses 1 for the chosen one.
            bean.setItemType(2);
            bean.setTag(trades[i]);
            mTradeDatas.add(bean);
        }
        mDatas.add(mTradeDatas);
        setData(mTradeDatas, mRecyclerViews.get(0), mTextViews.get(0), mArrowViews.get(0));


        mTypeDatas = new ArrayList<>();
        FilterBean bean13 = new FilterBean();
        bean13.setItemType(2);
        bean13.setTag("个人");
        FilterBean bean14 = new FilterBean();
        bean14.setItemType(2);
        bean14.setTag("机构");
        FilterBean bean15 = new FilterBean();
        bean15.setItemType(2);
        bean15.setTag("全部");
        // 全部 is added first so it sits at position 0, ahead of 个人 and 机构. With three items this
        // list fits one row, so setData hides its arrow.
        mTypeDatas.add(bean15);
        mTypeDatas.add(bean13);
        mTypeDatas.add(bean14);
        mDatas.add(mTypeDatas);
        setData(mTypeDatas, mRecyclerViews.get(1), mTextViews.get(1), mArrowViews.get(1));


        mAddressDatas = new ArrayList<>();
        // A cached city string skips the network request; getCity stores the string under this
        // same key after a successful load.
        String cityStr = (String) SPUtils.getSP(mContext, "key_citys", "");
        if (!TextUtils.isEmpty(cityStr)) {
            setAddsData(cityStr);
            ProgressUtils.dismiss();
            mLltContent.setVisibility(View.VISIBLE);
        } else {
            getCity();
        }
    }


    /**
     * The loop runs one past the city count, so slot 0 holds 全部 and slot i holds citys[i - 1]. A
     * string with two cities splits into two entries, and the list gets three items. split drops
     * the trailing empty string left by the final separator.
     */
    private void setAddsData(String cityStr) {
        String[] citys = cityStr.split(File.pathSeparator);
        for (int i = 0; i <= citys.length; i++) {
            FilterBean bean = new FilterBean();
            bean.setItemType(2);
            if (i == 0) {
                bean.setTag("全部");
            } else {
                bean.setTag(citys[i - 1]);
            }
            mAddressDatas.add(bean);
        }
        mDatas.add(mAddressDatas);
        setData(mAddressDatas, mRecyclerViews.get(2), mTextViews.get(2), mArrowViews.get(2));
    }

    /**
     * A null or empty list is skipped entirely, so it gets no adapter, no title entry and no
     * recorded height.
     */
    private void setData(final List<FilterBean> datas, final RecyclerView recyclerView, final TextView title, ImageButton arrow) {
        if (datas != null && datas.size() > 0) {
            // Three or fewer items fill at most one row of the three-column grid, so there is
            // nothing to expand.
            if (datas.size() <= 3 && arrow != null) {
                arrow.setVisibility(View.GONE);
            }
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            final FilterAdapter adapter = new FilterAdapter(datas);
            mAdapters.add(adapter);
            recyclerView.setAdapter(adapter);
            adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The clicked child is taken to be a TextView. Its text becomes the section
                    // title, and i selects the same position in datas.
                    String tag = ((TextView) view).getText().toString();
                    title.setText(tag);
                    setSelectedState(datas, i, adapter);
                }
            });
            mTitles.add(title);
            // Titles start empty; confirm treats an empty type title as no filter.
            title.setText("");
            initRecyclerViewHeight(recyclerView);
        }
    }

    /**
     * Waits for the first layout, records the full height in mHeights, then shrinks the grid to
     * its first child's height plus 10 pixels; a 40-pixel row gives 50. If the grid has no child
     * yet, the full height is still recorded but the grid keeps its size.
     */
    private void initRecyclerViewHeight(final RecyclerView recyclerView) {
        //获取view树观察者
        ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
        //注册监听
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //要先移除监听, 不然每次重新绘制都会回调此方法
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //获取控件的高度
                mHeights.add(recyclerView.getMeasuredHeight());
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                if (recyclerView.getChildAt(0) != null) {
                    int height = recyclerView.getChildAt(0).getMeasuredHeight();
                    params.height = height + 10;
                    recyclerView.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Resets every item to type 2, then marks position as type 1. Passing -1 clears the selection,
     * which setResetting relies on.
     */
    private void setSelectedState(List<FilterBean> datas, int position, FilterAdapter adapter) {
        for (FilterBean f : datas) {
            f.setItemType(2);
        }
        if (position != -1) {
            datas.get(position).setItemType(1);
        }
        adapter.setNewData(datas);
    }

    /**
     * Each arrow needs its matching stored height. Trade reads mHeights index 0 and needs one
     * entry, and upor reads index 2 and needs three. Until then the click is ignored.
     */
    @OnClick({R.id.img_arrow_trade, R.id.img_arrow_upor, R.id.txt_reset, R.id.txt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_arrow_trade:
                if (mHeights == null || mHeights.size() < 1) return;
                setExpandRecyclerView(mRecyclerViews.get(0), mHeights.get(0), view.getId());
                break;
            case R.id.img_arrow_upor:
                if (mHeights == null || mHeights.size() < 3) return;
                setExpandRecyclerView(mRecyclerViews.get(2), mHeights.get(2), view.getId());
                break;
            case R.id.txt_reset:
                setResetting();
                break;
            case R.id.txt_confirm:
                confirm();
                break;
            default:
                break;
        }
    }

    /**
     * A grid taller than one row plus 10 pixels is treated as expanded and shrinks to that one-row
     * height; otherwise it grows to the stored full height. The arrow turns 180 degrees either way
     * over 300 ms, while mHandler does the resize.
     */
    private void setExpandRecyclerView(RecyclerView recyclerView, int height, int viewId) {
        if (recyclerView == null || recyclerView.getChildAt(0) == null) return;
        ImageView arrowImg = (ImageView) findViewById(viewId);
        int toHeight = recyclerView.getChildAt(0).getMeasuredHeight();
        int curHeight = recyclerView.getHeight();
        mRecyclerView = recyclerView;
        // With a 40-pixel row and a grid at 200, 200 > 50, so it collapses to 50. At 50 it expands
        // back to the stored height.
        if (curHeight > toHeight + 10) {
            mCurHeight = curHeight;
            mToHeight = toHeight + 10;
            mHandler.sendEmptyMessage(10002);
            ViewAnimationUtils.rotate(arrowImg, 180f, 360f, 300);
        } else {
            mCurHeight = curHeight;
            mToHeight = height;
            mHandler.sendEmptyMessage(10001);
            ViewAnimationUtils.rotate(arrowImg, 0f, 180f, 300);
        }
    }

    /**
     * Shared with mHandler: the current and target heights for the grid in mRecyclerView. A new
     * arrow click overwrites them mid-animation.
     */
    private int mCurHeight = 0, mToHeight = 0;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Each message moves the height by 30 pixels and posts the next one until the height
            // reaches or passes the target. From 50 toward 170 it goes 80, 110, 140, 170 and
            // stops.
            if (msg.what == 10001) {
                if (mCurHeight < mToHeight) {
                    ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                    mCurHeight += 30;
                    params.height = mCurHeight;
                    mRecyclerView.setLayoutParams(params);
                    mHandler.sendEmptyMessage(10001);
                }
            } else if (msg.what == 10002) {
                if (mCurHeight > mToHeight) {
                    ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                    mCurHeight -= 30;
                    params.height = mCurHeight;
                    mRecyclerView.setLayoutParams(params);
                    mHandler.sendEmptyMessage(10002);
                }
            }
        }
    };


    /**
     * Relies on mAdapters, mDatas and mTitles sharing indexes. Each list is unselected and its
     * title cleared.
     */
    private void setResetting() {
        for (int i = 0; i < mAdapters.size(); i++) {
            FilterAdapter adapter = mAdapters.get(i);
            setSelectedState(mDatas.get(i), -1, adapter);
            mTitles.get(i).setText("");
        }
    }

    /**
     * Reads the three titles as filter values and maps them to request fields. It posts the bean
     * inside a Message whose what is 10028 on the default EventBus, then asks the host to switch
     * its content, so the host must be a RankingListActivity.
     */
    private void confirm() {
        RankingFilterBean rankingFilterBean = new RankingFilterBean();
        String mType = mTextViews.get(1).getText().toString();
        String mIndusty = mTextViews.get(0).getText().toString();
        String mPlace = mTextViews.get(2).getText().toString();
        // "全部" or no choice sends null, meaning no filter. "个人" sends "1", and "机构" sends "2".
        if ("全部".equals(mType) || TextUtils.isEmpty(mType)) {
            mType = null;
        } else if ("个人".equals(mType)) {
            mType = "1";
        } else {
            mType = "2";
        }
        rankingFilterBean.type = mType;
        // Only the exact text 全部 clears place, and only 所有行业 clears industry. Any other title,
        // empty included, is passed on as is.
        if (mPlace.equals("全部")) {
            rankingFilterBean.place = null;
        } else {
            rankingFilterBean.place = mPlace;
        }
        if (mIndusty.equals("所有行业")) {
            rankingFilterBean.industry = null;
        } else {
            rankingFilterBean.industry = mIndusty;
        }

        Message msg = new Message();
        msg.what = 10028;
        msg.obj = rankingFilterBean;
        EventBus.getDefault().post(msg);

        ((RankingListActivity) getActivity()).setContentFragment();
    }


    /**
     * 获取城市列表
     */
    private void getCity() {
        // Fetches the city list asynchronously. On success it fills the place grid, caches the
        // joined string and shows mLltContent; on failure it only shows a toast.
        // ProgressUtils.dismiss runs on every outcome.
        HttpClient.getIns();
        PublicService service = HttpClient.createService(PublicService.class);
        service.getCityList().enqueue(new Callback<BaseBean<List<String>>>() {

            @Override
            public void onResponse(Call<BaseBean<List<String>>> call, Response<BaseBean<List<String>>> response) {
                if (response.code() == 200) {
                    // Only status 0 counts as success. setAddsData puts "全部" before the cities.
                    if (response.body().status == 0) {
                        List<String> mCity = new ArrayList<>();
                        List<String> citys = response.body().getData();
                        if (citys != null && citys.size() > 0) {
                            mCity.addAll(citys);
                        }
                        LogUtils.e("城市的长度", mCity.toString());
                        // Each city is followed by the path separator, so setAddsData and the
                        // cached copy split back into the same names. The constructor argument is
                        // only an initial capacity.
                        StringBuilder sb = new StringBuilder(mCity.size());
                        for (String city : mCity) {
                            sb.append(city.concat(File.pathSeparator));
                        }
                        setAddsData(sb.toString());
                        SPUtils.setSP(mContext, "key_citys", sb.toString());
                        mLltContent.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.show(mContext, UiUtils.getString(R.string.error_get_data));
                    }
                } else {
                    ToastUtils.show(mContext, UiUtils.getString(R.string.error_get_data));
                }
                ProgressUtils.dismiss();
            }

            @Override
            public void onFailure(Call<BaseBean<List<String>>> call, Throwable t) {
                ToastUtils.show(mContext, UiUtils.getString(R.string.error_get_data));
                ProgressUtils.dismiss();
            }
        });
    }

}

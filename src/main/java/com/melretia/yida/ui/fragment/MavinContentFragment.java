/*
 * Shows a paged list of experts under a header with two filter tabs, one for region scope and one
 * for course industry. onCreateFragment builds the header and adapter, then fetches page 1. A tab
 * click fills the shared filter list and opens a popup; picking an entry stores the scope or
 * industry, resets to page 1 and fetches again. Reaching the list end bumps mPage and fetches the
 * next page with the same filters. Each response is checked against the current page and filters,
 * then replaces or appends to mDatas, which the adapter shows directly.
 */
package com.melretia.yida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.MavinListAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.MavinListBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.MavinService;
import com.melretia.yida.ui.activity.home.MavinHomePageActivity;
import com.melretia.yida.ui.activity.home.QuizActivity;
import com.melretia.yida.ui.popup.FilterPopupWindow;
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

import retrofit2.Response;

/**
 * 首页-Mavin列表
 */
public class MavinContentFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBacktop;
    @BindView(R.id.recyclerView)
    ZRecyclerView mRecyclerView;

    private MavinListAdapter mAdapter;
    /**
     * Index of the chosen entry in each tab's popup, handed back to the popup as its current
     * selection the next time it opens.
     */
    private int mPosition1 = 0;
    private int mPosition2 = 0;
    /**
     * Backing list given to the adapter; it is cleared and appended in place, then followed by
     * notifyDataSetChanged, and is not reassigned.
     */
    private List<MavinListBean> mDatas = new ArrayList<>();
    /**
     * Shared by both tabs and refilled on every tab click, so it holds only the entries of the tab
     * opened last.
     */
    private List<String> mFilters = new ArrayList<>();
    private View mHeadView;

    private int mPage = 1;
    /**
     * A null scope or industry means no filter, and its key is then left out of the request.
     */
    private String mScope = null;
    private String mIndustry = null;

    TextView mTxtFiltetTag1;
    TextView mTxtFiltetTag2;
    private static final int FILTER_TYPE_TAB1 = 1;
    private static final int FILTER_TYPE_TAB2 = 2;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mavin_content, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        mRecyclerView.setFab(mFabBacktop);
        mFabBacktop.hide();
        // The header must exist before initAdapter adds it to the adapter.
        initHeadView();
        initAdapter();
        ProgressUtils.show(mContext);
        getListDatas(mPage, mScope, mIndustry);
    }

    private void initHeadView() {
        // Inflated against the recycler's parent for layout params but not attached, since the
        // adapter places it as a header.
        mHeadView = mLayoutInflater.inflate(R.layout.head_mavin_filter, (ViewGroup) mRecyclerView.getParent(),false);

        mTxtFiltetTag1 = mHeadView.findViewById(R.id.txt_filtet_tab1);
        mTxtFiltetTag2 = mHeadView.findViewById(R.id.txt_filtet_tab2);
        mTxtFiltetTag1.setOnClickListener(this);
        mTxtFiltetTag2.setOnClickListener(this);
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext,
                0, 30, UiUtils.getColor(R.color.recycler_line)));

        mAdapter = new MavinListAdapter(mDatas);
        mAdapter.addHeaderView(mHeadView);
        mAdapter.setEmptyView(mLayoutInflater.inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(),false));
        mAdapter.openLoadAnimation(2);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                MavinListBean bean = mAdapter.getData().get(i);
                Intent intent = new Intent(mContext, MavinHomePageActivity.class);
                intent.putExtra(AppConstants.EXTAR_EXPERTID, bean.getExpertid());
                startActivity(intent);
            }
        });
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (UserUtils.checkLogin(mContext)) {
                    // Reached only after checkLogin passes; an expert tapping the ask button on
                    // their own row gets a toast instead of the quiz screen.
                    User user = SPUtils.getUser(mContext, "key_user_info", "");
                    MavinListBean bean = mAdapter.getData().get(i);
                    String expertid = bean.getExpertid();
                    if (user.uid.equals(expertid)) {
                        ToastUtils.show(mContext, "您不能对自己提问！");
                        return;
                    }
                    Intent intent = new Intent(mContext, QuizActivity.class);
                    intent.putExtra(AppConstants.EXTAR_EXPERTID, expertid);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_filtet_tab1:// 组织地域
                // Cleared first so the territory entries replace, rather than follow, the previous
                // tab's entries.
                mFilters.clear();
                for (String ter : getResources().getStringArray(R.array.filter_organize_territory)) {
                    mFilters.add(ter);
                }
                showFilterPopup(mTxtFiltetTag1, FILTER_TYPE_TAB1);
                break;

            case R.id.txt_filtet_tab2:// 擅长课程行业
                mFilters.clear();
                for (String tra : getResources().getStringArray(R.array.filter_course_trade)) {
                    mFilters.add(tra);
                }
                showFilterPopup(mTxtFiltetTag2, FILTER_TYPE_TAB2);
                break;

            default:
                break;
        }
    }

    private void showFilterPopup(final View view, final int type) {
        // The tab stays highlighted while its popup is open; the dismiss listener below restores
        // the normal style.
        view.setBackgroundResource(R.drawable.bg_filter_blue);
        ((TextView) view).setTextColor(UiUtils.getColor(R.color.white_color));

        int curPosition;
        if (FILTER_TYPE_TAB1 == type) {
            curPosition = mPosition1;
        } else {
            curPosition = mPosition2;
        }

        FilterPopupWindow popupWindow = new FilterPopupWindow(mContext, mFilters, curPosition);
        popupWindow.showAsDropDown(view, 40, 40);

        popupWindow.setOnFilterItemClickListener(new FilterPopupWindow.OnFilterItemClickListener() {
            @Override
            public void onItemClick(String filter, int position) {

                if (FILTER_TYPE_TAB1 == type) {// 执行过滤操作
                    mPosition1 = position;
                    mTxtFiltetTag1.setText(filter);
                    // Choosing the catch-all entry clears the filter instead of sending it as a
                    // value.
                    if (filter.equals("全部")) {
                        mScope = null;
                    } else {
                        mScope = filter;
                    }
                } else {
                    mTxtFiltetTag2.setText(filter);
                    mPosition2 = position;
                    if (filter.equals("所有行业")) {
                        mIndustry = null;
                    } else {
                        mIndustry = filter;
                    }
                }
                // Any new choice restarts at page 1, so the reply replaces the list; a page still
                // in flight for the old filters is then dropped by the check in onSucc.
                mPage = 1;
                getListDatas(mPage, mScope, mIndustry);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setBackgroundResource(R.drawable.bg_text_homepage_selector);
                ((TextView) view).setTextColor(UiUtils.getColor(R.color.txt_999));
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advance before requesting. The callback compares its requested page with mPage to
        // decide between appending and replacing.
        mPage++;
        getListDatas(mPage, mScope, mIndustry);
    }

    private void getListDatas(final int page, final String scope, final String industry) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Empty or null filters are skipped, so with no tab choice the request carries only page.
        if (!TextUtils.isEmpty(scope)) {
            params.put("scope", scope);
        }
        if (!TextUtils.isEmpty(industry)) {
            params.put("industry", industry);
        }

        HttpClient.getIns().createService(MavinService.class)
                .getMavinList(params)
                .enqueue(new MyCallback<ResultList<MavinListBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<MavinListBean>> response) {
                        // Dismissed before the staleness check, so a dropped reply still closes
                        // the dialog.
                        ProgressUtils.dismiss();
                        // Keeps only the reply to the latest request: with page 2 of scope A in
                        // flight, picking scope B sets mPage to 1 and mScope to B, so page 2's
                        // reply fails both tests and is discarded. TextUtils.equals treats two
                        // nulls as equal.
                        if (page != mPage || !TextUtils.equals(scope, mScope) || !TextUtils.equals(industry, mIndustry)) {
                            return;
                        }
                        ResultList<MavinListBean> body = response.body().getData();
                        if (mPage == 1)
                            mDatas.clear();
                        for (int i = 0; i < body.lists.size(); i++) {
                            MavinListBean bean = body.lists.get(i);
                            // i counts within this reply, so the first row of every page uses the
                            // big layout: with 10 rows per page, page 2's first row lands at
                            // mDatas index 10 and is big too.
                            bean.setItemType(i == 0 ? MavinListBean.TYPE_ITEM_BIG : MavinListBean.TYPE_ITEM_SMALL);
                            mDatas.add(bean);
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mPage == 1) {
                            // Clears a not_loading footer left when an earlier filter reached its
                            // last page.
                            mAdapter.removeAllFooterView();
                            // Load more stays on only while pageIndex is below pageAll: 1 of 3
                            // enables it, 3 of 3 does not.
                            if (body.pageIndex < body.pageAll) {// 有下一页
                                mAdapter.openLoadMore(body.pageSize, true);
                            } else {
                                mAdapter.openLoadMore(body.pageSize, false);
                            }
                        } else {
                            if (body.pageIndex < body.pageAll) {// 有下一页
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = mLayoutInflater.inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        // A failed later page rolls mPage back so the next load-more asks for it
                        // again: page 3 failing returns mPage to 2, and the next request is for 3
                        // again. Failures of page 1 or of stale pages leave mPage alone.
                        if (page > 1 && page == mPage) {
                            mPage--;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }
}

/*
 * Shows one searchable, paged list whose kind is chosen once from the launch intent's search type:
 * all results, courses, organizations, teachers, Mavin entries, needs or issues. onCreateActivity
 * builds only the matching list and adapter. Enter in the edit box calls search, which resets to
 * page 1 and fetches. The adapter's load-more hook calls onLoadMoreRequested to fetch the next
 * page with the same query. mPage, mSearch and mSearchType are shared with every request callback;
 * those callbacks append rows and switch load-more on or off from the server's pageIndex, pageAll
 * and pageSize.
 */
package com.melretia.yida.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.LecturerBarContentAdapter;
import com.melretia.yida.adapter.MavinListAdapter;
import com.melretia.yida.adapter.NeedListAdapter;
import com.melretia.yida.adapter.NewConrseAdapter;
import com.melretia.yida.adapter.OrganizeBarContentAdapter;
import com.melretia.yida.adapter.SearchAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.CourseBean;
import com.melretia.yida.bean.IssueBean;
import com.melretia.yida.bean.MavinListBean;
import com.melretia.yida.bean.NeedListBean;
import com.melretia.yida.bean.OrganizeListBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.SearchBean;
import com.melretia.yida.bean.TeachersBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.CourseBarService;
import com.melretia.yida.http.api.HomePageService;
import com.melretia.yida.http.api.LecturerBarService;
import com.melretia.yida.http.api.MavinService;
import com.melretia.yida.http.api.NeedBarService;
import com.melretia.yida.http.api.OrganizeBarService;
import com.melretia.yida.ui.fragment.MavinIssueAdapter;
import com.melretia.yida.utils.KeyBoardUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class SearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnKeyListener {
    /**
     * Values of the AppConstants.EXTAR_SEARCH_TYPE extra; each one selects one init method in
     * onCreateActivity and one fetch method in search and onLoadMoreRequested.
     */
    public static final int TYPE_SEARCH_ALL = 1;// 全部
    public static final int TYPE_SEARCH_COURSE = 2;// 课程包
    public static final int TYPE_SEARCH_ORGANIZE = 3;// 机构
    public static final int TYPE_SEARCH_TEACHER = 4;// 老师
    public static final int TYPE_SEARCH_MAVIN = 5;// 导师
    public static final int TYPE_SEARCH_NEED = 6;// 学习需求
    public static final int TYPE_SEARCH_ISSUE = 7;// 问题
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Starts as TYPE_SEARCH_ALL and changes only when a search-type extra is present; it decides
     * which one of the list and adapter pairs below is ever created.
     */
    private int mSearchType = TYPE_SEARCH_ALL;
    private SearchAdapter mSearchAdapter;
    /**
     * Each list is created by its init method and passed to its adapter; the fetch callbacks add
     * rows to it and search clears it before page 1.
     */
    private List<SearchBean> mSearchDatas;
    private NewConrseAdapter mCourseAdapter;
    private List<CourseBean> mCourseDatas;
    private OrganizeBarContentAdapter mOrganizeAdapter;
    private List<OrganizeListBean> mOrganizeDatas;
    private LecturerBarContentAdapter mLecturerAdapter;
    private List<TeachersBean> mLecturerDatas;
    private MavinListAdapter mMavinAdapter;
    private List<MavinListBean> mMavinDatas;
    private NeedListAdapter mNeedAdapter;
    private List<NeedListBean> mNeedDatas;
    private MavinIssueAdapter mIssueAdapter;
    private List<IssueBean> mIssueDatas;
    /**
     * Page that the next or running request asks for. search sets it to 1 and onLoadMoreRequested
     * increments it before fetching. A failed later page steps it back, so the same page is
     * requested again.
     */
    private int mPage = 1;
    /**
     * Query text of the last search; load-more requests reuse it so later pages match the first
     * one.
     */
    private String mSearch;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // A missing intent, or a missing extra (getIntExtra returns the -1 default), falls back to
        // the all-results list, and mSearchType keeps TYPE_SEARCH_ALL.
        if (getIntent() == null || getIntent().getIntExtra(AppConstants.EXTAR_SEARCH_TYPE, -1) == -1) {
            initSearchAdapter();
        } else {
            mSearchType = getIntent().getIntExtra(AppConstants.EXTAR_SEARCH_TYPE, -1);
            // Each listed type builds only its own list, adapter and click handlers on the one
            // shared RecyclerView.
            switch (mSearchType) {
                case TYPE_SEARCH_ALL:
                    initSearchAdapter();
                    break;
                case TYPE_SEARCH_COURSE:
                    initCourseAdapter();
                    break;
                case TYPE_SEARCH_ORGANIZE:
                    initOrganizeAdapter();
                    break;
                case TYPE_SEARCH_TEACHER:
                    initLecturerAdapter();
                    break;
                case TYPE_SEARCH_MAVIN:
                    initMavinAdapter();
                    break;
                case TYPE_SEARCH_NEED:
                    initNeedAdapter();
                    break;
                case TYPE_SEARCH_ISSUE:
                    initIssueAdapter();
                    break;
            }
        }
        // A search starts from the Enter key through onKey, not while typing.
        mEdtSearch.setOnKeyListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the screen comes back to the foreground, so this check
        // prevents a second register call for the same subscriber; onDestroy removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Course list setup: tapping a row opens CourseDetailActivity with that course's cid.
     */
    private void initCourseAdapter() {
        mCourseDatas = new ArrayList<>();
        // Each init sets a vertical LinearLayoutManager on the same RecyclerView; onCreateActivity
        // runs only one init, so the divider is added once.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, 30, UiUtils.getColor(R.color.recycler_line)));
        mCourseAdapter = new NewConrseAdapter(mContext, mCourseDatas);
        // Inflated with the RecyclerView's parent and attachToRoot false, so it gets layout params
        // for that parent without being added to it. The adapter shows it while the list has no
        // rows, with the search hint text set below.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = emptyView.findViewById(R.id.txt_hint);
        tv.setText(UiUtils.getString(R.string.empty_search_hint));
        mCourseAdapter.setEmptyView(emptyView);
        mCourseAdapter.openLoadAnimation(3);
        mRecyclerView.setAdapter(mCourseAdapter);
        // Registers this activity, so onLoadMoreRequested is called when the user scrolls to the
        // end, once a fetch callback has enabled load-more through openLoadMore.
        mCourseAdapter.setOnLoadMoreListener(this);
        // The handler reads the adapter's current data at the tapped position, so it also covers
        // rows appended by later pages.
        mCourseAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CourseBean bean = mCourseAdapter.getData().get(position);
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra(AppConstants.EXTAR_CID, bean.getCid());
                startActivity(intent);
            }
        });
    }

    /**
     * Organization list setup: a tap opens OrganizeHomePageActivity for the row's orgid and raises
     * that row's shown view count.
     */
    private void initOrganizeAdapter() {
        mOrganizeDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, 30, UiUtils.getColor(R.color.recycler_line)));
        mOrganizeAdapter = new OrganizeBarContentAdapter(mOrganizeDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = emptyView.findViewById(R.id.txt_hint);
        tv.setText(UiUtils.getString(R.string.empty_search_hint));
        mOrganizeAdapter.setEmptyView(emptyView);
        mOrganizeAdapter.openLoadAnimation(3);
        mOrganizeAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mOrganizeAdapter);
        mOrganizeAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OrganizeListBean bean = mOrganizeAdapter.getData().get(position);
                String orgid = bean.getOrgid();
                Intent intent = new Intent(mContext, OrganizeHomePageActivity.class);
                intent.putExtra(AppConstants.EXTAR_ORGID, orgid);
                startActivity(intent);
                // The view count is stored as a string, so it is parsed, incremented and written
                // back, e.g. "41" becomes "42"; notifyItemChanged then redraws only that row with
                // the new count.
                bean.setViews(String.valueOf(Integer.valueOf(bean.getViews()) + 1));
                mOrganizeAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Teacher list setup, the same as the organization one: a tap opens LecturerHomePageActivity
     * by tid and adds one to the shown views.
     */
    private void initLecturerAdapter() {
        mLecturerDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, 30, UiUtils.getColor(R.color.recycler_line)));
        mLecturerAdapter = new LecturerBarContentAdapter(mLecturerDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = emptyView.findViewById(R.id.txt_hint);
        tv.setText(UiUtils.getString(R.string.empty_search_hint));
        mLecturerAdapter.setEmptyView(emptyView);
        mLecturerAdapter.openLoadAnimation(3);
        mLecturerAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mLecturerAdapter);
        mLecturerAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TeachersBean bean = mLecturerAdapter.getData().get(position);
                String tid = bean.getTid();
                Intent intent = new Intent(mContext, LecturerHomePageActivity.class);
                intent.putExtra(AppConstants.EXTAR_TID, tid);
                startActivity(intent);
                bean.setViews(String.valueOf(Integer.valueOf(bean.getViews()) + 1));
                mLecturerAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Mavin list setup with two handlers: a row tap opens MavinHomePageActivity, and a tap on a
     * child view inside the row opens QuizActivity for the same expertid.
     */
    private void initMavinAdapter() {
        mMavinDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, 30, UiUtils.getColor(R.color.recycler_line)));
        mMavinAdapter = new MavinListAdapter(mMavinDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = emptyView.findViewById(R.id.txt_hint);
        tv.setText(UiUtils.getString(R.string.empty_search_hint));
        mMavinAdapter.setEmptyView(emptyView);
        mMavinAdapter.openLoadAnimation(3);
        mMavinAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mMavinAdapter);

        mMavinAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MavinListBean bean = mMavinAdapter.getData().get(position);
                String expertid = bean.getExpertid();
                Intent intent = new Intent(mContext, MavinHomePageActivity.class);
                intent.putExtra(AppConstants.EXTAR_EXPERTID, expertid);
                startActivity(intent);
            }
        });
        mMavinAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // QuizActivity starts only when UserUtils.checkLogin returns true; otherwise this
                // handler starts nothing.
                if (UserUtils.checkLogin(mContext)) {
                    MavinListBean bean = mMavinAdapter.getData().get(position);
                    String expertid = bean.getExpertid();
                    Intent intent = new Intent(mContext, QuizActivity.class);
                    intent.putExtra(AppConstants.EXTAR_EXPERTID, expertid);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Need list setup: a tap opens NeedDetailActivity with the row's did.
     */
    private void initNeedAdapter() {
        mNeedDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, 30, UiUtils.getColor(R.color.recycler_line)));
        mNeedAdapter = new NeedListAdapter(mNeedDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = emptyView.findViewById(R.id.txt_hint);
        tv.setText(UiUtils.getString(R.string.empty_search_hint));
        mNeedAdapter.setEmptyView(emptyView);
        mNeedAdapter.openLoadAnimation(3);
        mNeedAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mNeedAdapter);
        mNeedAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                NeedListBean bean = mNeedAdapter.getData().get(position);
                String did = bean.getDid();
                Intent intent = new Intent(mContext, NeedDetailActivity.class);
                intent.putExtra(AppConstants.EXTAR_DID, did);
                startActivity(intent);
            }
        });
    }

    /**
     * Issue list setup. Unlike the other lists, it adds no divider, keeps the empty layout's own
     * hint text and passes 2 to openLoadAnimation.
     */
    private void initIssueAdapter() {
        mIssueDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mIssueAdapter = new MavinIssueAdapter(mIssueDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mIssueAdapter.setEmptyView(emptyView);
        mIssueAdapter.openLoadAnimation(2);
        mIssueAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mIssueAdapter);
        mIssueAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IssueBean bean = mIssueAdapter.getData().get(position);
                String qid = bean.getQid();
                Intent intent = new Intent(mContext, IssueDetailActivity.class);
                intent.putExtra(AppConstants.EXTAR_QID, qid);
                startActivity(intent);
            }
        });
    }

    /**
     * All-results list setup. Each SearchBean carries a category string and a dataid, and the tap
     * handler below chooses the target screen from the category.
     */
    private void initSearchAdapter() {
        mSearchDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, 30, UiUtils.getColor(R.color.recycler_line)));
        mSearchAdapter = new SearchAdapter(R.layout.item_rlv_search, mSearchDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = emptyView.findViewById(R.id.txt_hint);
        tv.setText(UiUtils.getString(R.string.empty_search_hint));
        mSearchAdapter.setEmptyView(emptyView);
        mSearchAdapter.openLoadAnimation(3);
        mSearchAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mSearchAdapter);

        mSearchAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SearchBean bean = mSearchAdapter.getData().get(position);
                Intent intent = null;
                // Categories "0" and "1" both open CourseDetailActivity. "5" also passes its id
                // under EXTAR_CID, but to WareDetailActivity. "7" opens BrowserActivity with a
                // titled article page.
                switch (bean.getCategory()) {
                    case "0":
                        intent = new Intent(mContext, CourseDetailActivity.class);
                        intent.putExtra(AppConstants.EXTAR_CID, bean.getDataid());
                        break;
                    case "1":
                        intent = new Intent(mContext, CourseDetailActivity.class);
                        intent.putExtra(AppConstants.EXTAR_CID, bean.getDataid());
                        break;
                    case "2":
                        intent = new Intent(mContext, OrganizeHomePageActivity.class);
                        intent.putExtra(AppConstants.EXTAR_ORGID, bean.getDataid());
                        break;
                    case "3":
                        intent = new Intent(mContext, LecturerHomePageActivity.class);
                        intent.putExtra(AppConstants.EXTAR_TID, bean.getDataid());
                        break;
                    case "4":
                        intent = new Intent(mContext, MavinHomePageActivity.class);
                        intent.putExtra(AppConstants.EXTAR_EXPERTID, bean.getDataid());
                        break;
                    case "5":
                        intent = new Intent(mContext, WareDetailActivity.class);
                        intent.putExtra(AppConstants.EXTAR_CID, bean.getDataid());
                        break;
                    case "6":
                        intent = new Intent(mContext, StoreHomePageActivity.class);
                        intent.putExtra(AppConstants.EXTAR_SID, bean.getDataid());
                        break;
                    case "7":
                        intent = new Intent(mContext, BrowserActivity.class);
                        intent.putExtra(AppConstants.EXTRA_TITLE, UiUtils.getString(R.string.news_detailed));
                        // The article address is a fixed article path with the row's dataid
                        // appended.
                        intent.putExtra(AppConstants.EXTAR_URL, "http://m25.news.example/api/page/article/aid/" + bean.getDataid());
                        break;
                }
                // A category outside "0" to "7" leaves intent null, so the tap does nothing.
                if (intent != null)
                    startActivity(intent);
            }
        });
    }

    /**
     * Fetches one page of courses matching the title, appends it to mCourseDatas and updates
     * load-more; for page 1, search has already cleared the list.
     */
    private void getCourseDatas(int page, String title) {
        //加载进度条
        ProgressUtils.show(mContext, UiUtils.getString(R.string.loading_search));
        // Parameters go as a string map: the page number as text and the query under "title".
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("title", title);
        HttpClient.getIns().createService(CourseBarService.class)
                .getCourseList(params)
                .enqueue(new MyCallback<ResultList<CourseBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<CourseBean>> response) {
                        ProgressUtils.dismiss();
                        // body.lists holds this page's rows; pageIndex, pageAll and pageSize
                        // describe paging and drive the branches below.
                        ResultList<CourseBean> body = response.body().getData();
                        for (int i = 0; i < body.lists.size(); i++) {
                            CourseBean bean = body.lists.get(i);
                            // The first row of each returned page gets item type 1 and the rest
                            // get 2, so the row at index 0 of page 2 is type 1 again.
                            bean.setItemType(i == 0 ? 1 : 2);
                            mCourseDatas.add(bean);
                        }
                        // One full refresh after all of the page's rows have been appended one at
                        // a time.
                        mCourseAdapter.notifyDataSetChanged();
                        // Uses the shared mPage, not the page argument, to tell a fresh search
                        // from a load-more.
                        if (mPage == 1) {
                            // More pages exist while pageIndex is below pageAll; e.g. pageIndex 1
                            // of pageAll 3 enables load-more, while 1 of 1 disables it.
                            if (body.pageIndex < body.pageAll) {
                                mCourseAdapter.openLoadMore(body.pageSize, true);
                            } else {
                                mCourseAdapter.openLoadMore(body.pageSize, false);
                            }
                        } else {
                            // For later pages the adapter is told the load finished and whether to
                            // keep offering more; e.g. pageIndex 3 of pageAll 3 stops it.
                            if (body.pageIndex < body.pageAll) {
                                mCourseAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mCourseAdapter.notifyDataChangedAfterLoadMore(false);
                                // On the last page a not_loading footer is added; search removes
                                // all footers before a new page 1, so footers do not pile up
                                // across searches.
                                View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mCourseAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        // Stepping mPage back makes the next load-more ask for the same page again
                        // instead of skipping it; a page-1 failure leaves mPage at 1.
                        if (mPage > 1) {
                            mPage--;
                            // Passing false tells the adapter to stop offering further pages for
                            // now.
                            mCourseAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Organization version of the getCourseDatas flow, against OrganizeBarService; its failure
     * handler also compares the request's own page.
     */
    private void getOrganizeDatas(final int page, String title) {
        //加载进度条
        ProgressUtils.show(mContext, UiUtils.getString(R.string.loading_search));
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // String.valueOf sends a null title as the text "null".
        params.put("title", String.valueOf(title));
        HttpClient.getIns().createService(OrganizeBarService.class)
                .getOrganizeList(params)
                .enqueue(new MyCallback<ResultList<OrganizeListBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<OrganizeListBean>> response) {
                        ProgressUtils.dismiss();
                        ResultList<OrganizeListBean> body = response.body().getData();
                        for (int i = 0; i < body.lists.size(); i++) {
                            OrganizeListBean bean = body.lists.get(i);
                            bean.setItemType(i == 0 ? 1 : 2);
                            mOrganizeDatas.add(bean);
                        }
                        mOrganizeAdapter.notifyDataSetChanged();
                        if (mPage == 1) {
                            if (body.pageIndex < body.pageAll) {
                                mOrganizeAdapter.openLoadMore(body.pageSize, true);
                            } else {
                                mOrganizeAdapter.openLoadMore(body.pageSize, false);
                            }
                        } else {
                            if (body.pageIndex < body.pageAll) {
                                mOrganizeAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mOrganizeAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mOrganizeAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        // page == mPage ignores a late failure from an older request. If a new
                        // search set mPage to 1 while page 3 was loading, that failure sees 3 != 1
                        // and leaves the new state alone; otherwise mPage steps back so load-more
                        // retries the page.
                        if (page > 1 && page == mPage) {
                            mPage--;
                            mOrganizeAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Teacher version of the same fetch, append and paging flow, against LecturerBarService.
     */
    private void getLecturerDatas(final int page, String title) {
        //加载进度条
        ProgressUtils.show(mContext, UiUtils.getString(R.string.loading_search));
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("title", title);
        HttpClient.getIns().createService(LecturerBarService.class)
                .getLecturerList(params)
                .enqueue(new MyCallback<ResultList<TeachersBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<TeachersBean>> response) {
                        ProgressUtils.dismiss();
                        ResultList<TeachersBean> body = response.body().getData();
                        for (int i = 0; i < body.lists.size(); i++) {
                            TeachersBean bean = body.lists.get(i);
                            bean.setItemType(i == 0 ? 1 : 2);
                            mLecturerDatas.add(bean);
                        }
                        mLecturerAdapter.notifyDataSetChanged();
                        if (mPage == 1) {
                            if (body.pageIndex < body.pageAll) {
                                mLecturerAdapter.openLoadMore(body.pageSize, true);
                            } else {
                                mLecturerAdapter.openLoadMore(body.pageSize, false);
                            }
                        } else {
                            if (body.pageIndex < body.pageAll) {
                                mLecturerAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mLecturerAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mLecturerAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        if (page > 1 && page == mPage) {
                            mPage--;
                            mLecturerAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Mavin version of the same flow, against MavinService.getMavinList.
     */
    private void getMavinDatas(final int page, String title) {
        //加载进度条
        ProgressUtils.show(mContext, UiUtils.getString(R.string.loading_search));
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("title", title);
        HttpClient.getIns().createService(MavinService.class)
                .getMavinList(params)
                .enqueue(new MyCallback<ResultList<MavinListBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<MavinListBean>> response) {
                        ProgressUtils.dismiss();
                        ResultList<MavinListBean> body = response.body().getData();
                        for (int i = 0; i < body.lists.size(); i++) {
                            MavinListBean bean = body.lists.get(i);
                            // Index 0 of each page gets TYPE_ITEM_BIG and every later row gets
                            // TYPE_ITEM_SMALL.
                            bean.setItemType(i == 0 ? MavinListBean.TYPE_ITEM_BIG : MavinListBean.TYPE_ITEM_SMALL);
                            mMavinDatas.add(bean);
                        }
                        mMavinAdapter.notifyDataSetChanged();
                        if (mPage == 1) {
                            if (body.pageIndex < body.pageAll) {
                                mMavinAdapter.openLoadMore(body.pageSize, true);
                            } else {
                                mMavinAdapter.openLoadMore(body.pageSize, false);
                            }
                        } else {
                            if (body.pageIndex < body.pageAll) {
                                mMavinAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mMavinAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mMavinAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        if (page > 1 && page == mPage) {
                            mPage--;
                            mMavinAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Need-list version of the flow; onMessageEvent also runs it again from page 1.
     */
    private void getNeedDatas(final int page, String title) {
        //加载进度条
        ProgressUtils.show(mContext, UiUtils.getString(R.string.loading_search));
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("title", title);
        HttpClient.getIns().createService(NeedBarService.class)
                .getNeedList(params)
                .enqueue(new MyCallback<ResultList<NeedListBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<NeedListBean>> response) {
                        ProgressUtils.dismiss();
                        ResultList<NeedListBean> body = response.body().getData();
                        for (int i = 0; i < body.lists.size(); i++) {
                            NeedListBean bean = body.lists.get(i);
                            bean.setItemType(i == 0 ? 1 : 2);
                            mNeedDatas.add(bean);
                        }
                        mNeedAdapter.notifyDataSetChanged();
                        if (mPage == 1) {
                            if (body.pageIndex < body.pageAll) {
                                mNeedAdapter.openLoadMore(body.pageSize, true);
                            } else {
                                mNeedAdapter.openLoadMore(body.pageSize, false);
                            }
                        } else {
                            if (body.pageIndex < body.pageAll) {
                                mNeedAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mNeedAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mNeedAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        if (page > 1 && page == mPage) {
                            mPage--;
                            mNeedAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Issue version: it calls MavinService's question list, sends the query as "words" and shows
     * the progress indicator without the search message.
     */
    private void getIssueDatas(final int page, String search) {
        //加载进度条
        ProgressUtils.show(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // A null or empty query leaves out "words", so the request then carries only the page
        // number.
        if (!TextUtils.isEmpty(search))
            params.put("words", search);
        HttpClient.getIns().createService(MavinService.class)
                .getQuesteionList(params)
                .enqueue(new MyCallback<ResultList<IssueBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<IssueBean>> response) {
                        ProgressUtils.dismiss();
                        ResultList<IssueBean> body = response.body().getData();
                        for (int i = 0; i < body.lists.size(); i++) {
                            IssueBean bean = body.lists.get(i);
                            // Every issue row gets item type 1, unlike the first-row split used by
                            // the other lists.
                            bean.setItemType(1);
                            mIssueDatas.add(bean);
                        }
                        mIssueAdapter.notifyDataSetChanged();
                        if (mPage == 1) {
                            if (body.pageIndex < body.pageAll) {
                                mIssueAdapter.openLoadMore(body.pageSize, true);
                            } else {
                                mIssueAdapter.openLoadMore(body.pageSize, false);
                            }
                        } else {
                            if (body.pageIndex < body.pageAll) {
                                mIssueAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mIssueAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mIssueAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        if (page > 1 && page == mPage) {
                            mPage--;
                            mIssueAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    /**
     * All-results fetch: HomePageService.search takes page and query as separate arguments, and
     * page 1 replaces the adapter data through setNewData.
     */
    private void getSearchDatas(final int page, String title) {
        //加载进度条
        ProgressUtils.show(mContext, UiUtils.getString(R.string.loading_search));
        HttpClient.getIns().createService(HomePageService.class)
                .search(page, title)
                .enqueue(new MyCallback<ResultList<SearchBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<SearchBean>> response) {
                        ProgressUtils.dismiss();
                        ResultList<SearchBean> body = response.body().getData();
                        // Page 1 clears the list again, refills it with body.lists and hands it to
                        // setNewData. Load-more is opened only when more pages exist; with a
                        // single page, openLoadMore is not called.
                        if (mPage == 1) {
                            mSearchDatas.clear();
                            mSearchDatas.addAll(body.lists);
                            mSearchAdapter.setNewData(mSearchDatas);
                            if (body.pageIndex < body.pageAll) {
                                mSearchAdapter.openLoadMore(body.pageSize, true);
                            }
                        } else {
                            // Later pages are appended through the adapter's addData instead of a
                            // loop over the list.
                            mSearchAdapter.addData(body.lists);
                            if (body.pageIndex < body.pageAll) {
                                mSearchAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                mSearchAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mSearchAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ProgressUtils.dismiss();
                        if (page > 1 && page == mPage) {
                            mPage--;
                            mSearchAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Called by the active adapter when the user reaches the end with load-more enabled. It
     * increments mPage first, so the fetch asks for the next page with the stored query. A type
     * not listed falls through default to the all-results fetch.
     */
    @Override
    public void onLoadMoreRequested() {
        mPage++;
        switch (mSearchType) {
            case TYPE_SEARCH_ALL:
            default:
                getSearchDatas(mPage, mSearch);
                break;
            case TYPE_SEARCH_COURSE:
                getCourseDatas(mPage, mSearch);
                break;
            case TYPE_SEARCH_ORGANIZE:
                getOrganizeDatas(mPage, mSearch);
                break;
            case TYPE_SEARCH_TEACHER:
                getLecturerDatas(mPage, mSearch);
                break;
            case TYPE_SEARCH_MAVIN:
                getMavinDatas(mPage, mSearch);
                break;
            case TYPE_SEARCH_NEED:
                getNeedDatas(mPage, mSearch);
                break;
            case TYPE_SEARCH_ISSUE:
                getIssueDatas(mPage, mSearch);
                break;
        }
    }

    /**
     * Bound to the cancel text by the view binder; its only action is closing the screen.
     */
    @OnClick(R.id.txt_cancle)
    public void onClick() {
        finish();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Reacts only to the down event of Enter, so one press runs one search, and only when
        // UiUtils.checkEmpty does not report the edit box as empty.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                && !UiUtils.checkEmpty(mEdtSearch)) {
            KeyBoardUtils.hideKeyboard(this, mEdtSearch.getRootView());
            // The search restarts from page 1, whatever page the list had reached.
            search(mPage, mEdtSearch.getText().toString());
            // Returning true consumes the Enter press; every other key returns false, so the
            // EditText handles it as usual.
            return true;
        }
        return false;
    }

    /**
     * Starts a fresh search: stores the query for later pages, sets mPage to 1, clears the active
     * list and its footers, then fetches page 1 through the fetch method for mSearchType.
     */
    private void search(int page, String search) {
        mSearch = search;
        mPage = 1;
        switch (mSearchType) {
            case TYPE_SEARCH_ALL:
            default:
                mSearchDatas.clear();
                // Removing all footers drops the not_loading footer left by the previous search's
                // last page, so it does not stay under the new results.
                mSearchAdapter.removeAllFooterView();
                getSearchDatas(mPage, mSearch);
                break;
            case TYPE_SEARCH_COURSE:
                mCourseDatas.clear();
                mCourseAdapter.removeAllFooterView();
                getCourseDatas(mPage, mSearch);
                break;
            case TYPE_SEARCH_ORGANIZE:
                mOrganizeDatas.clear();
                mOrganizeAdapter.removeAllFooterView();
                getOrganizeDatas(mPage, mSearch);
                break;
            case TYPE_SEARCH_TEACHER:
                mLecturerDatas.clear();
                mLecturerAdapter.removeAllFooterView();
                getLecturerDatas(mPage, mSearch);
                break;
            case TYPE_SEARCH_MAVIN:
                mMavinDatas.clear();
                mMavinAdapter.removeAllFooterView();
                getMavinDatas(mPage, mSearch);
                break;
            case TYPE_SEARCH_NEED:
                mNeedDatas.clear();
                mNeedAdapter.removeAllFooterView();
                getNeedDatas(mPage, mSearch);
                break;
            case TYPE_SEARCH_ISSUE:
                mIssueDatas.clear();
                mIssueAdapter.removeAllFooterView();
                getIssueDatas(mPage, mSearch);
                break;
        }
    }

    /**
     * EventBus delivers posted android.os.Message objects here while the activity is registered,
     * that is, between onStart and onDestroy.
     */
    @Subscribe
    public void onMessageEvent(Message message) {
        // Only what 10030 is handled; any other value does nothing.
        switch (message.what) {
            case 10030:
                // mNeedDatas is non-null only when the screen was opened as the need search, so
                // for the other list types the event does nothing.
                if (mNeedDatas != null) {
                    mNeedDatas.clear();
                    mNeedAdapter.removeAllFooterView();
                    // The need list is reloaded from page 1 with mSearch after clearing.
                    getNeedDatas(mPage = 1, mSearch);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription made in onStart, and only while it is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

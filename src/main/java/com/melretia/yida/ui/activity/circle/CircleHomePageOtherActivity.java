/*
 * Shows another user's circle home page. A header holds that user's avatar, sex icon, nickname,
 * signature, follow toggle and reward entry, and below it is a paged list of their circle posts.
 * onCreateActivity builds the adapter and header, then getUserData loads the profile; only its
 * success resets the page to 1 and starts getListDatas. Pull-to-refresh repeats that same path,
 * and load-more raises mPage before fetching the next page. mPage, mIsFollow and mBean are shared
 * between the async callbacks and the click handlers, which all run on the UI thread.
 */
package com.melretia.yida.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.CircleHomePageOtherAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.CircleUserInfoBean;
import com.melretia.yida.bean.QueryCircleListBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.CircleService;
import com.melretia.yida.http.api.PublicService;
import com.melretia.yida.ui.activity.home.RewardActivity;
import com.melretia.yida.ui.activity.my.ChatActivity;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CircleHomePageOtherActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_online_message)
    Button mBtnOnlineMessage;

    @BindView(R.id.llt_content)
    LinearLayout mLlltContent;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Header views are found by hand in initHeadView because they live in the inflated header
     * layout, not in the activity layout that ButterKnife binds.
     */
    private View mHeadView;
    ImageView mImgIcon;
    ImageView mImgSex;
    TextView mTxtNickname;
    TextView mTxtSign;
    LinearLayout mLltAddFollow;
    LinearLayout mLltReward;
    TextView mTxtFollow;

    /**
     * Page number of the last list request. It is set to 1 by each successful user-info load,
     * raised by load-more, and lowered again when a later page fails.
     */
    private int mPage = 1;

    /**
     * Mirrors the server's follow state. It picks the header button text and decides whether a
     * click follows or unfollows.
     */
    private boolean mIsFollow = false;
    /**
     * Profile from the last successful getUserData. The avatar click reads its avatar, so it is
     * null until the first load succeeds.
     */
    private CircleUserInfoBean mBean;
    private String mShowuid;
    private User mUser;

    private CircleHomePageOtherAdapter mAdapter;
    /**
     * Backing list handed to the adapter. Later pages are passed through setNewData and addData
     * rather than written here directly.
     */
    private List<QueryCircleListBean> mDatas = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_circle_homepage_other;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("");
        // initAdapter must run before initHeadView, because it inflates mHeadView, which
        // initHeadView then searches.
        initAdapter();
        initHeadView();
        mSwipeLayout.setOnRefreshListener(this);
        // Posted to the layout's queue so the spinner is turned on after this setup finishes. The
        // user-info callbacks turn it off again.
        mSwipeLayout.post(new Runnable() {
            @Override public void run() {
                mSwipeLayout.setRefreshing(true);
            }
        });
        // The shown user's id comes from the launching intent, and the viewer's own User comes
        // from stored preferences. Both go into every user-info request.
        mShowuid = getIntent().getStringExtra(AppConstants.EXTAR_SHOWUID);
        mUser = SPUtils.getUser(this, "key_user_info", "");
        getUserData(mShowuid, mUser.getUid());
    }

    private void initAdapter() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 30-unit divider in the recycler_line color between rows.
        mRecyclerView.addItemDecoration(
            new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 30, UiUtils.getColor(R.color.recycler_line)));
        mAdapter = new CircleHomePageOtherAdapter(R.layout.item_rlv_circle_homepage_other, mDatas);
        // The header and the empty view are inflated against the RecyclerView's parent, with
        // attach set to false, so their layout params resolve without adding them there.
        mHeadView = getLayoutInflater().inflate(R.layout.headview_circle_other_homepage, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.addHeaderView(mHeadView);
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false));
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
        // Registers this activity so the adapter calls onLoadMoreRequested once openLoadMore has
        // enabled paging in getListDatas.
        mAdapter.setOnLoadMoreListener(this);
    }

    private void initHeadView() {
        mImgIcon = mHeadView.findViewById(R.id.img_icon);
        mImgSex = mHeadView.findViewById(R.id.img_sex);
        mTxtNickname = mHeadView.findViewById(R.id.txt_nickname);
        mTxtSign = mHeadView.findViewById(R.id.txt_sign);
        mLltAddFollow = mHeadView.findViewById(R.id.llt_add_follow);
        mLltReward = mHeadView.findViewById(R.id.llt_reward);
        mTxtFollow = mHeadView.findViewById(R.id.txt_follow);
        mLltAddFollow.setOnClickListener(this);
        mImgIcon.setOnClickListener(this);
        mLltReward.setOnClickListener(this);
    }

    /**
     * Fetches the profile of showuid as seen by uid. On success it stops the spinner, renders the
     * header and reloads page 1 of the post list. On failure it only stops the spinner, so the
     * list keeps whatever it held before.
     */
    private void getUserData(String showuid, String uid) {
        HttpClient.getIns().createService(CircleService.class)
            .getCircleUserinfo(showuid, uid)
            .enqueue(new MyCallback<BaseBean<CircleUserInfoBean>>() {
                @Override public void onSucc(Response<BaseBean<CircleUserInfoBean>> response) {
                    mSwipeLayout.setRefreshing(false);
                    mBean = response.body().getData();
                    showUserInfoData(mBean);
                    // Resetting mPage to 1 here means any later page still in flight is dropped by
                    // the page check in getListDatas.
                    mPage = 1;
                    getListDatas(mShowuid, mPage);
                }

                @Override public void onFail(String message) {
                    mSwipeLayout.setRefreshing(false);
                }
            });
    }

    /**
     * Fills the header from bean and shows the content container. It also retitles the toolbar
     * with the nickname plus a suffix and wires the message button to open ChatActivity with this
     * user's avatar, id and nickname.
     */
    private void showUserInfoData(CircleUserInfoBean bean) {
        mLlltContent.setVisibility(View.VISIBLE);
        ImageLoad.getIns(mContext).loadCircle(bean.getAvator(), mImgIcon, R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
        mTxtNickname.setText(bean.getNickname());
        initToolbar(bean.getNickname() + "的主页");
        mTxtSign.setText(bean.getSign());
        // Any isfollow value other than 0 counts as followed. For example 0 gives "add follow" and
        // 1 or 2 gives "cancel follow".
        if (bean.getIsfollow() == 0) {
            mIsFollow = false;
        } else {
            mIsFollow = true;
        }
        setFollow();
        // A sex of "0" hides the icon and "1" shows the man icon. Any other value, including null,
        // shows the woman icon.
        if ("0".equals(bean.getSex())) {
            mImgSex.setVisibility(View.GONE);
        } else {
            mImgSex.setVisibility(View.VISIBLE);
            mImgSex.setImageResource("1".equals(bean.getSex()) ? R.mipmap.ic_sex_man : R.mipmap.ic_sex_woman);
        }
        mBtnOnlineMessage.setBackgroundResource(R.drawable.bg_blue_selector);
        // The listener is replaced on every refresh and captures that load's bean, so a chat
        // always opens with the latest avatar and nickname.
        mBtnOnlineMessage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra(AppConstants.EXTAR_AVATOR, bean.getAvator());
                intent.putExtra(AppConstants.EXTAR_UID, mShowuid);
                intent.putExtra(AppConstants.EXTAR_NICKNAME, bean.getNickname());
                startActivity(intent);
            }
        });
    }

    @Override public void onRefresh() {
        getUserData(mShowuid, mUser.getUid());
    }

    /**
     * Increments first and then requests that page. For example, after page 2 has loaded, this
     * asks for page 3, and a failure puts mPage back to 2.
     */
    @Override public void onLoadMoreRequested() {
        mPage++;
        getListDatas(mShowuid, mPage);
    }

    /**
     * Sets only the label text. The click handler in onClick reads mIsFollow to choose the
     * request.
     */
    public void setFollow() {
        if (mIsFollow) {
            mTxtFollow.setText(UiUtils.getString(R.string.cancle_follow));
        } else {
            mTxtFollow.setText(UiUtils.getString(R.string.add_follow));
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_icon:
                List<String> list = new ArrayList<String>();
                // Opens the photo viewer on a one-item list holding the loaded avatar, starting at
                // index 0.
                list.add(mBean.getAvator());
                UiUtils.enterPhotoDetailPage(this, list, 0);
                break;

            case R.id.llt_add_follow:
                if (mIsFollow) {//取消关注
                    // The current viewer's uid and ucode go first, then the shown user's id as
                    // mainid and the viewer's uid again as followid. The label flips only when the
                    // server confirms.
                    cancelFollow(mUser.uid, mUser.ucode, mShowuid, mUser.getUid());
                } else {
                    //加关注
                    follow(mUser.uid, mUser.ucode, mShowuid, mUser.getUid());
                }
                break;
            case R.id.llt_reward:
                // Opens RewardActivity with the shown user's id as the recipient.
                Intent intent = new Intent(mContext, RewardActivity.class);
                intent.putExtra(AppConstants.EXTAR_TOUID, mShowuid);
                startActivity(intent);
                break;
        }
    }

    /**
     * The callback ignores a response whose page no longer matches mPage, such as a later page
     * that returns after a refresh.
     */
    private void getListDatas(String uid, final int page) {
        HttpClient.getIns().createService(CircleService.class)
            .getCircleListinfo(uid, page)
            .enqueue(new MyCallback<ResultList<QueryCircleListBean>>() {
                @Override public void onSucc(Response<ResultList<QueryCircleListBean>> response) {
                    if (page != mPage) {
                        return;
                    }
                    ResultList<QueryCircleListBean> body = response.body().getData();
                    // Page 1 replaces all rows and drops an old "no more" footer. Load-more is
                    // enabled only when more pages exist; for example pageIndex 1 with pageAll 3
                    // opens it with the server's pageSize.
                    if (mPage == 1) {
                        mAdapter.removeAllFooterView();
                        mAdapter.setNewData(body.lists);
                        if (body.pageIndex < body.pageAll) {
                            mAdapter.openLoadMore(body.pageSize, true);
                        }
                    } else {
                        // Later pages append. While pageIndex is below pageAll the adapter stays
                        // ready for another load; on the last page, for example pageIndex 3 of 3,
                        // loading stops and a not_loading footer is added.
                        mAdapter.addData(body.lists);
                        if (body.pageIndex < body.pageAll) {
                            mAdapter.notifyDataChangedAfterLoadMore(true);
                        } else {
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                            View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                            mAdapter.addFooterView(view);
                        }
                    }
                }

                @Override public void onFail(String message) {
                    // Only a failed load-more for the current page is rolled back. For example,
                    // page 3 failing sets mPage to 2 so the next request asks for 3 again. A
                    // failed page 1 just shows the toast.
                    if (page == mPage && page > 1) {
                        mPage--;
                        mAdapter.notifyDataChangedAfterLoadMore(false);
                    }
                    ToastUtils.show(mContext, message);
                }
            });
    }

    /**
     * Shows a progress dialog, then sends the follow request. On HTTP 200 it sets mIsFollow to
     * true only when status is 0, but shows the server message either way. Any other code or a
     * transport failure shows a generic request error.
     */
    private void follow(String uid, String ucode, String mainid, String followid) {
        ProgressUtils.show(CircleHomePageOtherActivity.this);
        HttpClient.getIns().createService(PublicService.class).follow(uid, ucode, mainid, followid).enqueue(new Callback<BaseBean<String>>() {
            @Override public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                if (response.code() == 200) {
                    if (response.body().status == 0) {
                        mIsFollow = true;
                        setFollow();
                    }
                    ToastUtils.show(mContext, response.body().msg);
                } else {
                    ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
                }
            }

            @Override public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                ProgressUtils.dismiss();
                ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
            }
        });
    }

    /**
     * Works like follow but calls cancelFollow and sets mIsFollow to false on status 0.
     */
    private void cancelFollow(String uid, String ucode, String mainid, String followid) {
        ProgressUtils.show(CircleHomePageOtherActivity.this);
        HttpClient.getIns().createService(PublicService.class).cancelFollow(uid, ucode, mainid, followid).enqueue(new Callback<BaseBean<String>>() {
            @Override public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                if (response.code() == 200) {
                    if (response.body().status == 0) {
                        mIsFollow = false;
                        setFollow();
                    }
                    ToastUtils.show(mContext, response.body().msg);
                } else {
                    ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
                }
            }

            @Override public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                ProgressUtils.dismiss();
                ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
            }
        });
    }
}

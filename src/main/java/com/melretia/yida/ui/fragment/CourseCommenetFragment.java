/*
 * Shows a course's comments page by page in a list and, when hosted by CourseDetailActivity, also
 * shows the course's rating breakdown. onCreateFragment builds the adapter, reads the course id
 * and the ratings from the host activity, and requests page 1. Later pages come from the adapter's
 * load-more callback, which advances mPage before requesting. The response handler reads mPage to
 * decide between two cases. Page 1 replaces the data and turns on load-more if pages remain. A
 * later page appends its rows and then either re-arms load-more or adds an end-of-list footer.
 */
package com.melretia.yida.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.CourseBarCommentAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.CourseBarCommentBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.CourseBarService;
import com.melretia.yida.ui.activity.home.CourseDetailActivity;
import com.melretia.yida.ui.activity.home.WareDetailActivity;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CourseCommenetFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.txt_course_comment_grade)
    TextView mTxtCourseCommentGrade;
    @BindView(R.id.rtb_synthesize_grade)
    RatingBar mRtbSynthesizeGrade;
    @BindView(R.id.rtb_attitude_grade)
    RatingBar mRtbAttitudeGrade;
    @BindView(R.id.rtb_mentalstate_grade)
    RatingBar mRtbMentalstateGrade;
    @BindView(R.id.rtb_loremaster_grade)
    RatingBar mRtbLoremasterGrade;
    @BindView(R.id.rtb_emphasismaster_grade)
    RatingBar mRtbEmphasismasterGrade;
    @BindView(R.id.rtb_methotwield_grade)
    RatingBar mRtbMethotwieldGrade;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llt_grade)
    LinearLayout mLltGrade;

    /**
     * Built over mDatas, so the adapter and this list start out sharing the same backing data.
     */
    private CourseBarCommentAdapter mAdapter;
    /**
     * 1-based number of the page last requested; the callbacks read it when the response arrives,
     * not when the request was made.
     */
    private int mPage = 1;
    private List<CourseBarCommentBean> mDatas = new ArrayList<>();
    /**
     * Stays null when the host is neither detail activity, and the request is still sent with that
     * null id.
     */
    private String mCid;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coursebar_comment, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before getComments runs, because the response handler writes into
        // mAdapter.
        initAdapter();
        if(getActivity() instanceof CourseDetailActivity){
            CourseDetailActivity mActivity = (CourseDetailActivity) this.getActivity();
            mCid = mActivity.mCid;
            // The grade panel is made visible only for course details; for other hosts it keeps
            // whatever visibility the layout gives it.
            mLltGrade.setVisibility(View.VISIBLE);
            mTxtCourseCommentGrade.setText(mActivity.mStars);
            // Each star value must be a numeric string: "4.5" gives a rating of 4.5, while text
            // that is not a number makes Float.valueOf throw. mStars also fills the grade text
            // above.
            mRtbSynthesizeGrade.setRating(Float.valueOf(mActivity.mStars));
            mRtbAttitudeGrade.setRating(Float.valueOf(mActivity.mStara));
            mRtbMentalstateGrade.setRating(Float.valueOf(mActivity.mStarb));
            mRtbLoremasterGrade.setRating(Float.valueOf(mActivity.mStarc));
            mRtbEmphasismasterGrade.setRating(Float.valueOf(mActivity.mStard));
            mRtbMethotwieldGrade.setRating(Float.valueOf(mActivity.mStare));
        }else if(getActivity() instanceof WareDetailActivity){
            mCid = ((WareDetailActivity) this.getActivity()).mCid;
        }

        getComments(mCid, mPage);
    }

    private void initAdapter(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new CourseBarCommentAdapter(R.layout.item_coursebar_comment, mDatas);
        // The empty-state view is inflated against the list's parent with attachToRoot false, so
        // its layout params resolve without attaching it yet.
        View emptyView = mLayoutInflater.inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);
        TextView mTxtHint = emptyView.findViewById(R.id.txt_hint);
        mTxtHint.setText(UiUtils.getString(R.string.empty_comment_hint));
        mAdapter.setEmptyView(emptyView);
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this);
    }

    //获取课程评论
    private void getComments(String id, int page) {
        HttpClient.getIns();
        HttpClient.createService(CourseBarService.class)
                .getComments(id, page)
                .enqueue(new MyCallback<ResultList<CourseBarCommentBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<CourseBarCommentBean>> response) {
                        // getData unwraps the response envelope. The paging fields pageIndex,
                        // pageAll and pageSize on the page object drive the branches below.
                        ResultList<CourseBarCommentBean> body = response.body().getData();
                        if(mPage == 1){
                            mAdapter.setNewData(body.lists);
                            // With pageIndex 1 of pageAll 3, load-more is opened using the
                            // server's pageSize. With a single page it is never opened.
                            if(body.pageIndex < body.pageAll){
                                mAdapter.openLoadMore(body.pageSize, true);
                            }
                        }else{
                            mAdapter.addData(body.lists);
                            if(body.pageIndex < body.pageAll){
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            }else{
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                // Reached when the server says this page is the last one (for
                                // example pageIndex 3 of 3). A footer then marks the end of the
                                // list.
                                View view = mLayoutInflater.inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Steps mPage back so the next load-more asks for the same page again: if
                        // page 3 fails, mPage returns to 2 and the retry requests 3. A failed
                        // first page only shows the toast.
                        if(mPage > 1){
                            mPage -= 1;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                        ToastUtils.show(mContext, message);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request is sent; onFail undoes this if the
        // request fails.
        mPage += 1;
        getComments(mCid, mPage);
    }
}

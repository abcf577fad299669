/*
 * Lists the records of one course in a paged list, taking the course id from whichever detail
 * activity hosts the fragment. onCreateFragment builds the adapter before the first getRecords
 * call. Each load-more request raises mPage and, for either detail host, asks for that page. The
 * response replaces the list when mPage is 1 and appends to it otherwise, and a failed later page
 * rolls mPage back.
 */
package com.melretia.yida.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.yida.R;
import com.melretia.yida.adapter.CourseRecordAdapter;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.bean.CourseRecordBean;
import com.melretia.yida.bean.ResultList;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.CourseBarService;
import com.melretia.yida.ui.activity.home.CourseDetailActivity;
import com.melretia.yida.ui.activity.home.WareDetailActivity;
import com.melretia.yida.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CourseRecordFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
    private int mPage = 1;
    private List<CourseRecordBean> mDatas = new ArrayList<>();
	private String mCid;
    private CourseRecordAdapter mAdapter;

    @Override
	public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_coursebar_record, null);
	}

	@Override
	public void onCreateFragment(@Nullable Bundle savedInstanceState) {
		initAdapter();

		// If the host is neither detail activity, mCid stays null and is still sent.
		if (getActivity() instanceof CourseDetailActivity) {
			mCid = ((CourseDetailActivity) getActivity()).mCid;
		} else if (getActivity() instanceof WareDetailActivity) {
			mCid = ((WareDetailActivity) getActivity()).mCid;
		}
		getRecords(mCid, mPage);
	}

	private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CourseRecordAdapter(R.layout.item_rlv_course_record, mDatas);
        mAdapter.setEmptyView(mLayoutInflater.inflate(R.layout.layout_empty, null));
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this);
    }

	private void getRecords(String cid, int page) {
        HttpClient.getIns().createService(CourseBarService.class)
                .getRecords(cid, page)
                .enqueue(new MyCallback<ResultList<CourseRecordBean>>() {
                    @Override
                    public void onSucc(Response<ResultList<CourseRecordBean>> response) {
                        ResultList<CourseRecordBean> body = response.body().getData();
                        // The branch reads the mPage field, not the page argument, so it follows
                        // the page most recently requested.
                        if (mPage == 1) {
                            mAdapter.setNewData(body.lists);
                            // Load more is turned on only when pages remain; for example, page 1
                            // of pageAll 3 turns it on, while page 1 of 1 leaves it off.
                            if (body.pageIndex < body.pageAll) {
                                mAdapter.openLoadMore(body.pageSize, true);
                            }
                        } else {
                            mAdapter.addData(body.lists);
                            if (body.pageIndex < body.pageAll) {
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            } else {
                                // On the last page, the adapter stops requesting more and a
                                // not_loading footer marks the end of the list.
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                View view = mLayoutInflater.inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                                mAdapter.addFooterView(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Example: mPage is at 3 and page 3 fails, so mPage returns to 2 and the
                        // next load-more retries page 3. A page-1 failure only shows the message.
                        if (mPage > 1) {
                            mPage--;
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }
                        ToastUtils.show(mContext, message);
                    }
                });
    }

	@Override
    public void onLoadMoreRequested() {
        // The page is raised first so the request asks for the next one, and the id is read again
        // from the host activity rather than from mCid.
        mPage++;
		if (getActivity() instanceof CourseDetailActivity) {
			getRecords(((CourseDetailActivity) getActivity()).mCid, mPage);
		} else if (getActivity() instanceof WareDetailActivity) {
			getRecords(((WareDetailActivity) getActivity()).mCid, mPage);
		}
    }
}

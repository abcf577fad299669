/*
 * Shows a course's detail page in a web view, taking the course id from the host activity.
 * onCreateFragment copies mCid from CourseDetailActivity or WareDetailActivity, appends it to a
 * fixed page URL and loads it, then turns off focus on the web view.
 */
package com.melretia.yida.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseFragment;
import com.melretia.yida.ui.activity.home.CourseDetailActivity;
import com.melretia.yida.ui.activity.home.WareDetailActivity;
import com.melretia.yida.widget.ProgressWebView;

public class CourseDetailFragment extends BaseFragment {
    @BindView(R.id.webView)
    ProgressWebView mWebView;
    /**
     * Course id read from the host activity; any other host leaves it null.
     */
    private String mCid;

    @Override
    public View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coursebar_detail, null);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {

        if (getActivity() instanceof CourseDetailActivity) {
            CourseDetailActivity activity = (CourseDetailActivity) getActivity();
            mCid = activity.mCid;
        } else if (getActivity() instanceof WareDetailActivity) {
            WareDetailActivity activity = (WareDetailActivity) getActivity();
            mCid = activity.mCid;
        }
        // For example, a cid of 42 gives a URL ending in /cid/42.
        String url = "http://m25.app.example/api/page/coursedetail/cid/" + mCid;
        mWebView.loadUrl(url);
        // Both flags are cleared so the web view takes focus neither by key navigation nor by
        // touch.
        mWebView.setFocusable(false);
        mWebView.setFocusableInTouchMode(false);
    }
}

/*
 * Shows a two-page screen holding the user's questions and comments, with a pager below two tab
 * containers. onCreateActivity builds the fragment list, with questions at index 0 and comments at
 * 1, wraps it in the inner adapter and shows page 0. onClick restyles both tabs and moves the
 * pager, so the tab indexes and the list order must stay matched. The adapter holds the list and
 * can swap it for another, clearing the old fragments from the manager first.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.ui.fragment.MyCommentFragment;
import com.melretia.yida.ui.fragment.MyProposeFragment;
import com.melretia.yida.widget.MyViewPager;

import java.util.ArrayList;

/**
 * 我的问答
 */
public class MyAnswerActivity extends BaseActivity {

    @BindView(R.id.tv_mypropose1)
    TextView mTvMypropose1;
    @BindView(R.id.tv_mypropose)
    TextView mTvMypropose;
    @BindView(R.id.view_mypropose)
    View mViewMypropose;
    @BindView(R.id.ll_product)
    LinearLayout mLlProduct;
    @BindView(R.id.tv_mycomment1)
    TextView mTvMycomment1;
    @BindView(R.id.tv_mycomment)
    TextView mTvMycomment;
    @BindView(R.id.view_mycomment)
    View mViewMycomment;
    @BindView(R.id.ll_mycomment)
    LinearLayout mLlMycomment;
    @BindView(R.id.myviewpager_answer)
    MyViewPager mMyviewpagerAnswer;

    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;
    private Context mContext;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_myanswer;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("我的问答");
        mContext = this;

        mFragments = new ArrayList<>();
        // The insertion order fixes the page indexes that onClick passes to setCurrentItem: 0 for
        // questions, 1 for comments.
        mFragments.add(new MyProposeFragment());//我的提问
        mFragments.add(new MyCommentFragment());//我的评论

        mFragmentManager = getSupportFragmentManager();
        MyFragment adapter = new MyFragment(getSupportFragmentManager(), mFragments);
        mMyviewpagerAnswer.setAdapter(adapter);
        // The adapter already holds mFragments, so setFragments first removes those same fragments
        // from the manager in a transaction it runs at once. It then stores the list again and
        // notifies the pager.
        adapter.setFragments(mFragments);

        // Page 0 is shown at start; the tab colours and indicators change only in onClick.
        mMyviewpagerAnswer.setCurrentItem(0);
    }

    @OnClick({R.id.ll_product, R.id.ll_mycomment})
    public void onClick(View view) {
        // The branch is chosen by the clicked view's id. For example, ll_mycomment marks its
        // container selected, colours both comment labels text_007bfc and greys the question
        // labels with middle. It shows the comment indicator, hides the question one and moves to
        // page 1.
        switch (view.getId()) {
            case R.id.ll_product://我的提问
                mLlProduct.setSelected(true);
                mLlMycomment.setSelected(false);
                mTvMypropose1.setTextColor(getResources().getColor(R.color.text_007bfc));
                mTvMypropose.setTextColor(getResources().getColor(R.color.text_007bfc));
                mViewMypropose.setVisibility(View.VISIBLE);
                mTvMycomment1.setTextColor(getResources().getColor(R.color.middle));
                mTvMycomment.setTextColor(getResources().getColor(R.color.middle));
                mViewMycomment.setVisibility(View.GONE);
                mMyviewpagerAnswer.setCurrentItem(0);
                break;
            case R.id.ll_mycomment://我的评论
                mLlProduct.setSelected(false);
                mLlMycomment.setSelected(true);
                mTvMypropose1.setTextColor(getResources().getColor(R.color.middle));
                mTvMypropose.setTextColor(getResources().getColor(R.color.middle));
                mViewMypropose.setVisibility(View.GONE);
                mTvMycomment1.setTextColor(getResources().getColor(R.color.text_007bfc));
                mTvMycomment.setTextColor(getResources().getColor(R.color.text_007bfc));
                mViewMycomment.setVisibility(View.VISIBLE);
                mMyviewpagerAnswer.setCurrentItem(1);
                break;
        }
    }

    /**
     * Pager adapter over a list supplied by the caller: position n maps to fragments.get(n), so
     * valid positions run from 0 to size minus 1.
     */
    class MyFragment extends FragmentPagerAdapter {

        private FragmentManager fm;//声明一个FragmentManager对象
        private ArrayList<Fragment> fragments;//声明一个存放Fragment的ArrayList数组

        /**
         * This constructor leaves both fm and the list unset, so setFragments must supply a list
         * before the pager asks for items.
         */
        public MyFragment(FragmentManager fm) {
            super(fm);
        }

        public MyFragment(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fm = fm;//得到fragment管理者
            this.fragments = fragments;//从主Activity中得到并存放Fragment数组
        }

        @Override
        public Fragment getItem(int position) {//得到每个Fragment组件
            // FragmentPagerAdapter calls this only when the manager holds no fragment for the
            // position yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {//返回Fragment组件的总数
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard and re-create every page on
            // notifyDataSetChanged, so a swapped list is shown instead of cached pages.
            return POSITION_NONE;
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            // The null check skips the removal when no list was set, as after the one-argument
            // constructor.
            if (this.fragments != null) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : this.fragments) {
                    ft.remove(f);
                }
                ft.commit();
                // Running the removal now, before notifyDataSetChanged, means the re-created pages
                // no longer find the old fragments in the manager.
                fm.executePendingTransactions();
            }

            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Delegates unchanged: the base class reuses a fragment already in the manager for
            // this position or adds the one from getItem.
            return super.instantiateItem(container, position);
        }

    }

}

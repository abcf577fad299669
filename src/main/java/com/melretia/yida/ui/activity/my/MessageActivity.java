/*
 * Shows a three-tab screen whose pages are a PublishFragment, an OverdueFragment and a
 * FinishedFragment in a MyViewPager, plus a toolbar menu entry that opens PublishActivity.
 * onCreateActivity builds the fragment list and gives it to the MyFragment pager adapter. onClick
 * restyles the tab rows and moves the pager to the tapped tab's index. Positions 0, 1 and 2 must
 * stay in the same order in mFragments and in onClick.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.ui.fragment.FinishedFragment;
import com.melretia.yida.ui.fragment.OverdueFragment;
import com.melretia.yida.ui.fragment.PublishFragment;
import com.melretia.yida.widget.MyViewPager;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.view_puvlish)
    View mViewPuvlish;
    @BindView(R.id.ll_publish)
    LinearLayout mLlPublish;
    @BindView(R.id.tv_overdue)
    TextView mTvOverdue;
    @BindView(R.id.view_overdue)
    View mViewOverdue;
    @BindView(R.id.ll_overdue)
    LinearLayout mLlOverdue;
    @BindView(R.id.tv_finished)
    TextView mTvFinished;
    @BindView(R.id.view_finished)
    View mViewFinished;
    @BindView(R.id.ll_finished)
    LinearLayout mLlFinished;
    @BindView(R.id.myviewpager_requiremanager)
    MyViewPager mMyviewpagerRequiremanager;
    private ArrayList<Fragment> mFragments;
    private FragmentManager mFragmentManager;
    private Intent mIntent;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_message;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("需求管理");
        // The order in this list sets the page order: 0 publish, 1 overdue, 2 finished, matching
        // the indices passed to setCurrentItem in onClick.
        mFragments = new ArrayList<>();
        PublishFragment publishFragment = new PublishFragment();
        OverdueFragment overdueFragment = new OverdueFragment();
        FinishedFragment finishedFragment = new FinishedFragment();
        mFragments.add(publishFragment);
        mFragments.add(overdueFragment);
        mFragments.add(finishedFragment);
        mFragmentManager = getSupportFragmentManager();
        // The adapter receives the same list object here and again through setFragments below.
        MyFragment myFragment = new MyFragment(getSupportFragmentManager(),mFragments);
        mMyviewpagerRequiremanager.setAdapter(myFragment);
        // The adapter already holds a non-null list, so this call first removes each of these
        // fragments from the fragment manager in one transaction and runs it immediately. It then
        // stores the list again and notifies the pager.
        myFragment.setFragments(mFragments);
        mMyviewpagerRequiremanager.setCurrentItem(0);
    }

    @OnClick({R.id.ll_publish, R.id.ll_overdue, R.id.ll_finished})
    public void onClick(View view) {
        // Each case highlights exactly one tab. The tapped row is selected, its label takes the
        // text_007bfc color and its indicator view is shown. The other two rows are deselected,
        // take the middle color and hide their indicators with GONE.
        switch (view.getId()) {
            case R.id.ll_publish:
                mLlPublish.setSelected(true);
                mLlOverdue.setSelected(false);
                mLlFinished.setSelected(false);
                mTvPublish.setTextColor(getResources().getColor(R.color.text_007bfc));
                mViewPuvlish.setVisibility(View.VISIBLE);
                mTvOverdue.setTextColor(getResources().getColor(R.color.middle));
                mViewOverdue.setVisibility(View.GONE);
                mTvFinished.setTextColor(getResources().getColor(R.color.middle));
                mViewFinished.setVisibility(View.GONE);
                mMyviewpagerRequiremanager.setCurrentItem(0);
                break;
            case R.id.ll_overdue:
                mLlPublish.setSelected(false);
                mLlOverdue.setSelected(true);
                mLlFinished.setSelected(false);
                mTvPublish.setTextColor(getResources().getColor(R.color.middle));
                mViewPuvlish.setVisibility(View.GONE);
                mTvOverdue.setTextColor(getResources().getColor(R.color.text_007bfc));
                mViewOverdue.setVisibility(View.VISIBLE);
                mTvFinished.setTextColor(getResources().getColor(R.color.middle));
                mViewFinished.setVisibility(View.GONE);
                mMyviewpagerRequiremanager.setCurrentItem(1);
                break;
            case R.id.ll_finished:
                mLlPublish.setSelected(false);
                mLlOverdue.setSelected(false);
                mLlFinished.setSelected(true);
                mTvPublish.setTextColor(getResources().getColor(R.color.middle));
                mViewPuvlish.setVisibility(View.GONE);
                mTvOverdue.setTextColor(getResources().getColor(R.color.middle));
                mViewOverdue.setVisibility(View.GONE);
                mTvFinished.setTextColor(getResources().getColor(R.color.text_007bfc));
                mViewFinished.setVisibility(View.VISIBLE);
                mMyviewpagerRequiremanager.setCurrentItem(2);
                break;
        }
    }

    /**
     * 创建右上角菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_publish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 点击跳转到发布条目
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_publish:
                // Only menu_publish is handled; every item, handled or not, still returns the
                // superclass's result.
                mIntent = new Intent(this, PublishActivity.class);
                startActivity(mIntent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pager adapter over a list of fragments supplied by the caller. getItem and getCount read
     * that list directly, so it must be set before the pager asks for pages.
     */
    class MyFragment extends FragmentPagerAdapter {
        private FragmentManager fm;
        private ArrayList<Fragment>fragments;

        /**
         * Leaves fm and fragments null; a later setFragments then skips the removal step and only
         * stores the list.
         */
        public MyFragment(FragmentManager fm) {
            super(fm);
        }
        public MyFragment(FragmentManager fm, ArrayList<Fragment> fragments){
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object){
            // Returning POSITION_NONE for every item makes the pager treat all current pages as
            // gone on notifyDataSetChanged. It then destroys them and asks getItem again, instead
            // of keeping the fragments it already shows.
            return POSITION_NONE;
        }

        /**
         * Removes every fragment of the old list before switching lists.
         * executePendingTransactions makes the removals finish now, before notifyDataSetChanged
         * makes the pager ask for pages again.
         */
        public void setFragments(ArrayList<Fragment> fragments){
            if(this.fragments != null){
                FragmentTransaction ft = fm.beginTransaction();
                for(Fragment f:this.fragments){
                    ft.remove(f);
                }
                ft.commit();
                fm.executePendingTransactions();
            }
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position){
            // Defers to FragmentPagerAdapter, which reuses a fragment already in the manager under
            // this pager's item tag and otherwise adds the one from getItem.
            return super.instantiateItem(container,position);
        }

    }
 }

/*
 * Shows a collection screen with five tabs, each backed by a fragment shown in a paging view.
 * onCreateActivity builds the five fragments in a fixed order and hands that list to the inner
 * FragmentPagerAdapter, so list positions 0 to 4 are the page indexes. onClick maps each tab
 * container's id to the same index. It highlights the chosen tab (selected state, accent text
 * color, visible indicator view) and resets the other four before switching the page. The view
 * fields used by both methods are filled in by MyCollectionActivity$$ViewBinder.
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
import com.melretia.yida.ui.fragment.AnswerFragment;
import com.melretia.yida.ui.fragment.CourseFragment;
import com.melretia.yida.ui.fragment.MarkFragment;
import com.melretia.yida.ui.fragment.ProductFragment;
import com.melretia.yida.ui.fragment.RequireFrament;
import com.melretia.yida.widget.MyViewPager;

import java.util.ArrayList;

public class MyCollectionActivity extends BaseActivity {

    /**
     * Each tab has three views: a LinearLayout container that receives the tap, a TextView whose
     * color marks the active tab, and a View shown only under the active tab. The fields are
     * package-private so the binder in this package can assign them.
     */
    @BindView(R.id.tv_product)
    TextView mTvProduct;
    @BindView(R.id.view_product)
    View mViewProduct;
    @BindView(R.id.ll_product)
    LinearLayout mLlProduct;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.view_course)
    View mViewCourse;
    @BindView(R.id.ll_course)
    LinearLayout mLlCourse;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;
    @BindView(R.id.view_answer)
    View mViewAnswer;
    @BindView(R.id.ll_answer)
    LinearLayout mLlAnswer;
    @BindView(R.id.tv_require)
    TextView mTvRequire;
    @BindView(R.id.view_require)
    View mViewRequire;
    @BindView(R.id.ll_require)
    LinearLayout mLlRequire;
    @BindView(R.id.tv_mark)
    TextView mTvMark;
    @BindView(R.id.view_mark)
    View mViewMark;
    @BindView(R.id.ll_mark)
    LinearLayout mLlMark;
    /**
     * Pages 0 to 4 of this pager line up with the order of mFragments.
     */
    @BindView(R.id.myviewpager_collection)
    MyViewPager mMyviewpagerCollection;
    private Context mContext;
    /**
     * Shared with the adapter by reference, and its order defines the page order.
     */
    private ArrayList<Fragment> mFragments;
    private ProductFragment mProductFragment;
    private CourseFragment mCourseFragment;
    private AnswerFragment mAnswerFragment;
    private RequireFrament mRequireFrament;
    private MarkFragment mMarkFragment;
    private FragmentManager mFragmentManager;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_mycollection;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("我的收藏");
        mContext = this;
        mFragments = new ArrayList<>();
        mProductFragment = new ProductFragment();
        mCourseFragment = new CourseFragment();
        mAnswerFragment = new AnswerFragment();
        mRequireFrament = new RequireFrament();
        mMarkFragment = new MarkFragment();
        // The add order is the page order: product 0, course 1, answer 2, require 3, mark 4. The
        // setCurrentItem indexes in onClick rely on it.
        mFragments.add(mProductFragment);
        mFragments.add(mCourseFragment);
        mFragments.add(mAnswerFragment);
        mFragments.add(mRequireFrament);
        mFragments.add(mMarkFragment);
        mFragmentManager = getSupportFragmentManager();

        // The adapter keeps the manager and the list, and getItem and getCount read straight from
        // that list.
        MyFragment fragmentPagerAdapter = new MyFragment(getSupportFragmentManager(), mFragments);
        mMyviewpagerCollection.setAdapter(fragmentPagerAdapter);
        // The constructor already stored a list, so this call takes the non-null branch of
        // setFragments. It removes those fragments from the manager in one committed transaction,
        // executes it at once, then stores the same list and notifies the adapter.
        fragmentPagerAdapter.setFragments(mFragments);
        // Starts on page 0, the product fragment.
        mMyviewpagerCollection.setCurrentItem(0);
    }

    /**
     * Butter Knife binds all five containers to this one method, and the view's id decides the
     * tab.
     */
    @OnClick({R.id.ll_product, R.id.ll_course, R.id.ll_answer, R.id.ll_require, R.id.ll_mark})
    public void onClick(View view) {
        // Every case writes all five tabs, so the result does not depend on which tab was active
        // before. An id outside the five matches no case and changes nothing.
        switch (view.getId()) {
            case R.id.ll_product:
                mLlProduct.setSelected(true);
                mLlCourse.setSelected(false);
                mLlAnswer.setSelected(false);
                mLlRequire.setSelected(false);
                mLlMark.setSelected(false);

                // The active tab gets the accent color and a visible indicator. The others get the
                // middle color and GONE indicators, which also removes their space from the
                // layout.
                mTvProduct.setTextColor(getResources().getColor(R.color.text_007bfc));
                mViewProduct.setVisibility(View.VISIBLE);

                mTvCourse.setTextColor(getResources().getColor(R.color.middle));
                mViewCourse.setVisibility(View.GONE);

                mTvAnswer.setTextColor(getResources().getColor(R.color.middle));
                mViewAnswer.setVisibility(View.GONE);

                mTvRequire.setTextColor(getResources().getColor(R.color.middle));
                mViewRequire.setVisibility(View.GONE);

                mTvMark.setTextColor(getResources().getColor(R.color.middle));
                mViewMark.setVisibility(View.GONE);
                // Index 0 matches mProductFragment's position in mFragments.
                mMyviewpagerCollection.setCurrentItem(0);
                break;
            case R.id.ll_course:
                mLlProduct.setSelected(false);
                mLlCourse.setSelected(true);
                mLlAnswer.setSelected(false);
                mLlRequire.setSelected(false);
                mLlMark.setSelected(false);

                mTvProduct.setTextColor(getResources().getColor(R.color.middle));
                mViewProduct.setVisibility(View.GONE);

                mTvCourse.setTextColor(getResources().getColor(R.color.text_007bfc));
                mViewCourse.setVisibility(View.VISIBLE);

                mTvAnswer.setTextColor(getResources().getColor(R.color.middle));
                mViewAnswer.setVisibility(View.GONE);

                mTvRequire.setTextColor(getResources().getColor(R.color.middle));
                mViewRequire.setVisibility(View.GONE);

                mTvMark.setTextColor(getResources().getColor(R.color.middle));
                mViewMark.setVisibility(View.GONE);
                mMyviewpagerCollection.setCurrentItem(1);
                break;
            case R.id.ll_answer:
                mLlProduct.setSelected(false);
                mLlCourse.setSelected(false);
                mLlAnswer.setSelected(true);
                mLlRequire.setSelected(false);
                mLlMark.setSelected(false);

                mTvProduct.setTextColor(getResources().getColor(R.color.middle));
                mViewProduct.setVisibility(View.GONE);

                mTvCourse.setTextColor(getResources().getColor(R.color.middle));
                mViewCourse.setVisibility(View.GONE);

                mTvAnswer.setTextColor(getResources().getColor(R.color.text_007bfc));
                mViewAnswer.setVisibility(View.VISIBLE);

                mTvRequire.setTextColor(getResources().getColor(R.color.middle));
                mViewRequire.setVisibility(View.GONE);

                mTvMark.setTextColor(getResources().getColor(R.color.middle));
                mViewMark.setVisibility(View.GONE);
                mMyviewpagerCollection.setCurrentItem(2);
                break;
            case R.id.ll_require:
                mLlProduct.setSelected(false);
                mLlCourse.setSelected(false);
                mLlAnswer.setSelected(false);
                mLlRequire.setSelected(true);
                mLlMark.setSelected(false);

                mTvProduct.setTextColor(getResources().getColor(R.color.middle));
                mViewProduct.setVisibility(View.GONE);

                mTvCourse.setTextColor(getResources().getColor(R.color.middle));
                mViewCourse.setVisibility(View.GONE);

                mTvAnswer.setTextColor(getResources().getColor(R.color.middle));
                mViewAnswer.setVisibility(View.GONE);

                mTvRequire.setTextColor(getResources().getColor(R.color.text_007bfc));
                mViewRequire.setVisibility(View.VISIBLE);

                mTvMark.setTextColor(getResources().getColor(R.color.middle));
                mViewMark.setVisibility(View.GONE);
                mMyviewpagerCollection.setCurrentItem(3);
                break;
            case R.id.ll_mark:
                mLlProduct.setSelected(false);
                mLlCourse.setSelected(false);
                mLlAnswer.setSelected(false);
                mLlRequire.setSelected(false);
                mLlMark.setSelected(true);

                mTvProduct.setTextColor(getResources().getColor(R.color.middle));
                mViewProduct.setVisibility(View.GONE);

                mTvCourse.setTextColor(getResources().getColor(R.color.middle));
                mViewCourse.setVisibility(View.GONE);

                mTvAnswer.setTextColor(getResources().getColor(R.color.middle));
                mViewAnswer.setVisibility(View.GONE);

                mTvRequire.setTextColor(getResources().getColor(R.color.middle));
                mViewRequire.setVisibility(View.GONE);

                mTvMark.setTextColor(getResources().getColor(R.color.text_007bfc));
                mViewMark.setVisibility(View.VISIBLE);
                // Mark is the last of the five pages, index 4, which is getCount() minus one.
                mMyviewpagerCollection.setCurrentItem(4);
                break;
        }

    }

    /**
     * Pages come from a caller-supplied list rather than being created per position.
     * FragmentPagerAdapter keeps the fragments it has attached in the manager, which is why
     * setFragments removes the old ones before swapping lists.
     */
    class MyFragment extends FragmentPagerAdapter {
        private FragmentManager fm;

        private ArrayList<Fragment> fragments;

        /**
         * Leaves fragments and fm null, so setFragments must be called before the pager asks for
         * getItem or getCount. The removal branch is skipped in that case.
         */
        public MyFragment(FragmentManager fm) {
            super(fm);
        }

        public MyFragment(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        /**
         * position must lie between 0 and size minus one, because ArrayList.get throws otherwise.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * POSITION_NONE makes the pager treat every current page as removed on
         * notifyDataSetChanged. It then drops and re-requests each page instead of keeping the old
         * ones.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * The steps run in order: remove the old fragments, run the transaction synchronously so
         * the manager no longer holds them, then swap the list and notify. Without
         * executePendingTransactions the removal would still be queued while the pager
         * re-instantiates pages.
         */
        public void setFragments(ArrayList<Fragment> fragments) {
            if (this.fragments != null) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : this.fragments) {
                    ft.remove(f);
                }
                ft.commit();
                fm.executePendingTransactions();
            }
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        /**
         * Returns whatever FragmentPagerAdapter attaches or reuses for this position.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }
}

/*
 * Shows the user's question-and-answer area as four pages in a MyViewPager: awaiting answer,
 * answered, my questions and my comments, behind four tab containers. onCreateActivity builds the
 * fragment list and hands it to the inner adapter. onClick maps a tapped tab to page index 0 to 3
 * while restyling all four tabs. The position of each fragment in mFragments must stay in step
 * with the index used in onClick, since both refer to pages by that number.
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
import com.melretia.yida.ui.fragment.AnsweredFragment;
import com.melretia.yida.ui.fragment.MyCommentFragment;
import com.melretia.yida.ui.fragment.MyProposeFragment;
import com.melretia.yida.ui.fragment.WaitAnswerFragment;
import com.melretia.yida.widget.MyViewPager;

import java.util.ArrayList;

/**
 * The BindView fields are filled and cleared directly by ExpertAnswerActivity$$ViewBinder, so they
 * must stay non-private and keep the names it assigns to.
 */
public class ExpertAnswerActivity extends BaseActivity {

	@BindView(R.id.tv_waitanswe)
	TextView mTvWaitanswe;
	@BindView(R.id.view_waitanswe)
	View mViewWaitanswe;
	@BindView(R.id.ll_waitanswer)
	LinearLayout mLlWaitanswer;
	@BindView(R.id.tv_answered)
	TextView mTvAnswered;
	@BindView(R.id.view_answered)
	View mViewAnswered;
	@BindView(R.id.ll_answered)
	LinearLayout mLlAnswered;
	@BindView(R.id.tv_mypropose)
	TextView mTvMypropose;
	@BindView(R.id.view_mypropose)
	View mViewMypropose;
	@BindView(R.id.ll_mypropose)
	LinearLayout mLlMypropose;
	@BindView(R.id.tv_mycomment)
	TextView mTvMycomment;
	@BindView(R.id.view_mycomment)
	View mViewMycomment;
	@BindView(R.id.ll_mycomment)
	LinearLayout mLlMycomment;
	@BindView(R.id.myviewpager_expertanswer)
	MyViewPager mMyviewpagerExpertanswer;

	private Context mContext;
	private FragmentManager mFragmentManager;
	/**
	 * Holds the pages in display order; the same list object is shared with the adapter, so
	 * changing it changes what the pager serves.
	 */
	private ArrayList<Fragment> mFragments;

	@Override
	public int getLayoutRes() {
		return R.layout.activity_expertanswer;
	}

	@Override
	public void onCreateActivity(@Nullable Bundle savedInstanceState) {
		initToolbar("我的问答");
		mContext = this;
		mFragments = new ArrayList<>();

		// This is index 0; the order of these four adds fixes the page numbers used by
		// setCurrentItem in onClick.
		mFragments.add(new WaitAnswerFragment());//待回答
		mFragments.add(new AnsweredFragment());//已回答
		mFragments.add(new MyProposeFragment());//我的提问
		mFragments.add(new MyCommentFragment());//我的评论

		mFragmentManager = getSupportFragmentManager();
		MyFragment fragmentPagerAdapter = new MyFragment(getSupportFragmentManager(), mFragments);
		mMyviewpagerExpertanswer.setAdapter(fragmentPagerAdapter);
		// The constructor already set the adapter's list, so this call takes the removal branch:
		// every listed fragment is removed from the manager, the list is reassigned, and the pager
		// is told its data changed.
		fragmentPagerAdapter.setFragments(mFragments);
		//设置展示第一个
		mMyviewpagerExpertanswer.setCurrentItem(0);
	}

	/**
	 * Every case follows one pattern. The tapped container is selected, its label gets the
	 * text_007bfc colour and its indicator is shown. The other three are deselected, coloured with
	 * middle and hidden, and then the pager jumps to the matching page. For example, tapping
	 * ll_mypropose shows only mViewMypropose and calls setCurrentItem(2). An id outside the four
	 * cases does nothing.
	 */
	@OnClick({R.id.ll_waitanswer, R.id.ll_answered, R.id.ll_mypropose, R.id.ll_mycomment})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_waitanswer:
				mLlWaitanswer.setSelected(true);
				mLlAnswered.setSelected(false);
				mLlMypropose.setSelected(false);
				mLlMycomment.setSelected(false);

				mTvWaitanswe.setTextColor(getResources().getColor(R.color.text_007bfc));
				mViewWaitanswe.setVisibility(View.VISIBLE);

				mTvAnswered.setTextColor(getResources().getColor(R.color.middle));
				mViewAnswered.setVisibility(View.GONE);

				mTvMypropose.setTextColor(getResources().getColor(R.color.middle));
				mViewMypropose.setVisibility(View.GONE);

				mTvMycomment.setTextColor(getResources().getColor(R.color.middle));
				mViewMycomment.setVisibility(View.GONE);

				mMyviewpagerExpertanswer.setCurrentItem(0);

				break;
			case R.id.ll_answered:
				mLlWaitanswer.setSelected(false);
				mLlAnswered.setSelected(true);
				mLlMypropose.setSelected(false);
				mLlMycomment.setSelected(false);

				mTvWaitanswe.setTextColor(getResources().getColor(R.color.middle));
				mViewWaitanswe.setVisibility(View.GONE);

				mTvAnswered.setTextColor(getResources().getColor(R.color.text_007bfc));
				mViewAnswered.setVisibility(View.VISIBLE);

				mTvMypropose.setTextColor(getResources().getColor(R.color.middle));
				mViewMypropose.setVisibility(View.GONE);

				mTvMycomment.setTextColor(getResources().getColor(R.color.middle));
				mViewMycomment.setVisibility(View.GONE);

				mMyviewpagerExpertanswer.setCurrentItem(1);

				break;
			case R.id.ll_mypropose:
				mLlWaitanswer.setSelected(false);
				mLlAnswered.setSelected(false);
				mLlMypropose.setSelected(true);
				mLlMycomment.setSelected(false);

				mTvWaitanswe.setTextColor(getResources().getColor(R.color.middle));
				mViewWaitanswe.setVisibility(View.GONE);

				mTvAnswered.setTextColor(getResources().getColor(R.color.middle));
				mViewAnswered.setVisibility(View.GONE);

				mTvMypropose.setTextColor(getResources().getColor(R.color.text_007bfc));
				mViewMypropose.setVisibility(View.VISIBLE);

				mTvMycomment.setTextColor(getResources().getColor(R.color.middle));
				mViewMycomment.setVisibility(View.GONE);

				mMyviewpagerExpertanswer.setCurrentItem(2);

				break;
			case R.id.ll_mycomment:
				mLlWaitanswer.setSelected(false);
				mLlAnswered.setSelected(false);
				mLlMypropose.setSelected(false);
				mLlMycomment.setSelected(true);

				mTvWaitanswe.setTextColor(getResources().getColor(R.color.middle));
				mViewWaitanswe.setVisibility(View.GONE);

				mTvAnswered.setTextColor(getResources().getColor(R.color.middle));
				mViewAnswered.setVisibility(View.GONE);

				mTvMypropose.setTextColor(getResources().getColor(R.color.middle));
				mViewMypropose.setVisibility(View.GONE);

				mTvMycomment.setTextColor(getResources().getColor(R.color.text_007bfc));
				mViewMycomment.setVisibility(View.VISIBLE);

				mMyviewpagerExpertanswer.setCurrentItem(3);

				break;
		}
	}

	//ViewPager的适配器
	class MyFragment extends FragmentPagerAdapter {
		/**
		 * Set only by the two-argument constructor; with the one-argument constructor both fm and
		 * fragments stay null, and setFragments then skips the removal step because it checks
		 * fragments first.
		 */
		private FragmentManager fm;
		private ArrayList<Fragment> fragments;

		public MyFragment(FragmentManager fm) {
			super(fm);
		}

		public MyFragment(FragmentManager fm, ArrayList<Fragment> fragments) {
			super(fm);
			this.fm = fm;
			this.fragments = fragments;
		}


		@Override
		public Fragment getItem(int position) {
			// Positions come straight from the list, so position n gives the fragment added n-th
			// in onCreateActivity; a position at or beyond the list size throws.
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			// With the list built in onCreateActivity this is 4, which bounds the indexes onClick
			// may pass to setCurrentItem.
			return fragments.size();
		}

		/**
		 * Returning POSITION_NONE marks every page as changed, so each notifyDataSetChanged makes
		 * the pager drop and rebuild its current pages instead of keeping them.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		/**
		 * Swaps the page list. Each old fragment is removed in one transaction, and
		 * executePendingTransactions runs it at once so the removals are done before the new list
		 * is installed. notifyDataSetChanged then triggers the rebuild.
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


		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Defers wholly to FragmentPagerAdapter, which reuses a fragment the manager already
			// holds for this position and only calls getItem when none exists.
			return super.instantiateItem(container, position);
		}
	}

}

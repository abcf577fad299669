/*
 * Binds each view field of the lecturer home page activity to its view in the layout, and routes
 * taps on ten of those views to the activity's single onClick. bind looks up every id through the
 * Finder, casts the view into the target's field, and for each clickable view records it in an
 * InnerUnbinder and attaches a debouncing click listener. The returned unbinder later reverses
 * this by clearing the same fields and detaching the listeners from the recorded views. It works
 * only once per bind call. Because every lookup is required, the activity's content view must
 * already contain all of these ids when bind runs.
 */
package com.melretia.yida.ui.activity.home;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.CalendarView;
import com.melretia.yida.widget.ShieldSlideScrollview;

/**
 * T is bounded by the activity rather than fixed to it, so a subclass of the activity can be bound
 * with the same field assignments.
 */
public class LecturerHomePageActivity$$ViewBinder<T extends LecturerHomePageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found, before its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each field assignment must therefore follow its own
    // findRequiredView, before the next lookup overwrites the local.
    View view;
    // The quoted description only goes into the error raised when the id is absent, so that the
    // message names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mImgIcon'");
    target.mImgIcon = finder.castView(view, R.id.img_icon, "field 'mImgIcon'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'mImgSex'");
    target.mImgSex = finder.castView(view, R.id.img_sex, "field 'mImgSex'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.rtb_grade, "field 'mRtbGrade'");
    target.mRtbGrade = finder.castView(view, R.id.rtb_grade, "field 'mRtbGrade'");
    view = finder.findRequiredView(source, R.id.txt_pageview, "field 'mTxtPageview'");
    target.mTxtPageview = finder.castView(view, R.id.txt_pageview, "field 'mTxtPageview'");
    view = finder.findRequiredView(source, R.id.llt_grade, "field 'mLltGrade'");
    target.mLltGrade = finder.castView(view, R.id.llt_grade, "field 'mLltGrade'");
    view = finder.findRequiredView(source, R.id.txt_follow_number, "field 'mTxtFollowNumber'");
    target.mTxtFollowNumber = finder.castView(view, R.id.txt_follow_number, "field 'mTxtFollowNumber'");
    // The description names both the field and the onClick method, because this one view is the
    // field's value and also a click source.
    view = finder.findRequiredView(source, R.id.llt_add_follow, "field 'mLltAddFollow' and method 'onClick'");
    target.mLltAddFollow = finder.castView(view, R.id.llt_add_follow, "field 'mLltAddFollow'");
    // The view is kept in the unbinder as well as in the field, so unbind can still reach it to
    // remove the listener.
    unbinder.addFollowView = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through unchanged, and onClick tells the ten sources apart by
        // switching on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_reward, "field 'mLltReward' and method 'onClick'");
    target.mLltReward = finder.castView(view, R.id.llt_reward, "field 'mLltReward'");
    unbinder.rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_click_like_number, "field 'mTxtClickLikeNumber'");
    target.mTxtClickLikeNumber = finder.castView(view, R.id.txt_click_like_number, "field 'mTxtClickLikeNumber'");
    view = finder.findRequiredView(source, R.id.llt_click_like, "field 'mLltClickLike' and method 'onClick'");
    target.mLltClickLike = finder.castView(view, R.id.llt_click_like, "field 'mLltClickLike'");
    unbinder.clickLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_follow, "field 'mLltFollow'");
    target.mLltFollow = finder.castView(view, R.id.llt_follow, "field 'mLltFollow'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'mTxtPrice'");
    target.mTxtPrice = finder.castView(view, R.id.txt_price, "field 'mTxtPrice'");
    view = finder.findRequiredView(source, R.id.txt_institution, "field 'mTxtInstitution'");
    target.mTxtInstitution = finder.castView(view, R.id.txt_institution, "field 'mTxtInstitution'");
    view = finder.findRequiredView(source, R.id.txt_upor, "field 'mTxtUpor'");
    target.mTxtUpor = finder.castView(view, R.id.txt_upor, "field 'mTxtUpor'");
    view = finder.findRequiredView(source, R.id.txt_territory, "field 'mTxtTerritory'");
    target.mTxtTerritory = finder.castView(view, R.id.txt_territory, "field 'mTxtTerritory'");
    view = finder.findRequiredView(source, R.id.txt_trade, "field 'mTxtTrade'");
    target.mTxtTrade = finder.castView(view, R.id.txt_trade, "field 'mTxtTrade'");
    view = finder.findRequiredView(source, R.id.txt_tag, "field 'mTxtTag'");
    target.mTxtTag = finder.castView(view, R.id.txt_tag, "field 'mTxtTag'");
    view = finder.findRequiredView(source, R.id.txt_enter_store, "field 'mTxtEnterStore' and method 'onClick'");
    target.mTxtEnterStore = finder.castView(view, R.id.txt_enter_store, "field 'mTxtEnterStore'");
    unbinder.enterStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_trainer_introduction, "field 'mTxtTrainerIntroduction'");
    target.mTxtTrainerIntroduction = finder.castView(view, R.id.txt_trainer_introduction, "field 'mTxtTrainerIntroduction'");
    view = finder.findRequiredView(source, R.id.txt_courses, "field 'mTxtCourses'");
    target.mTxtCourses = finder.castView(view, R.id.txt_courses, "field 'mTxtCourses'");
    view = finder.findRequiredView(source, R.id.txt_live, "field 'mTxtLive'");
    target.mTxtLive = finder.castView(view, R.id.txt_live, "field 'mTxtLive'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.txt_see_more, "field 'mTxtSeeMore' and method 'onClick'");
    target.mTxtSeeMore = finder.castView(view, R.id.txt_see_more, "field 'mTxtSeeMore'");
    unbinder.seeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.fab_backtop, "field 'mFabBacktop' and method 'onClick'");
    target.mFabBacktop = finder.castView(view, R.id.fab_backtop, "field 'mFabBacktop'");
    unbinder.fabBacktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_online_message, "field 'mLltOnlineMessage' and method 'onClick'");
    target.mLltOnlineMessage = finder.castView(view, R.id.llt_online_message, "field 'mLltOnlineMessage'");
    unbinder.onlineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_call, "field 'mLltCall' and method 'onClick'");
    target.mLltCall = finder.castView(view, R.id.llt_call, "field 'mLltCall'");
    unbinder.callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_bottom, "field 'mLltBottom'");
    target.mLltBottom = finder.castView(view, R.id.llt_bottom, "field 'mLltBottom'");
    view = finder.findRequiredView(source, R.id.txt_select_month, "field 'mTextSelectMonth'");
    target.mTextSelectMonth = finder.castView(view, R.id.txt_select_month, "field 'mTextSelectMonth'");
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
    view = finder.findRequiredView(source, R.id.txt_follow, "field 'mTxtFollow'");
    target.mTxtFollow = finder.castView(view, R.id.txt_follow, "field 'mTxtFollow'");
    view = finder.findRequiredView(source, R.id.img_thumb, "field 'mImgThumb'");
    target.mImgThumb = finder.castView(view, R.id.img_thumb, "field 'mImgThumb'");
    view = finder.findRequiredView(source, R.id.llt_look_more, "field 'mLLtLookMore'");
    target.mLLtLookMore = finder.castView(view, R.id.llt_look_more, "field 'mLLtLookMore'");
    view = finder.findRequiredView(source, R.id.rlt_content, "field 'mRltContent'");
    target.mRltContent = finder.castView(view, R.id.rlt_content, "field 'mRltContent'");
    view = finder.findRequiredView(source, R.id.txt_follower_number, "field 'mTxtFollowerNumber'");
    target.mTxtFollowerNumber = finder.castView(view, R.id.txt_follower_number, "field 'mTxtFollowerNumber'");
    // The previous-month arrow has no field in the activity, only a click binding, so the
    // description names just the method and only the unbinder keeps a reference to the view.
    view = finder.findRequiredView(source, R.id.img_select_last_month, "method 'onClick'");
    unbinder.selectLastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as the previous-month arrow: there is no field, and the view is recorded only so its
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.img_select_next_month, "method 'onClick'");
    unbinder.selectNextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder to release the views. Calling bind again returns a separate
    // unbinder.
    return unbinder;
  }

  /**
   * This is an overridable hook. A subclass binder can return its own InnerUnbinder subtype that
   * clears extra fields after the ones listed here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The unbinder holds the bound target plus the ten views that received listeners, which are
   * exactly the views whose listeners unbind removes.
   */
  protected static class InnerUnbinder<T extends LecturerHomePageActivity> implements Unbinder {
    /**
     * It is non-null from construction until the first unbind. Null is the marker that the
     * bindings are already cleared.
     */
    private T target;

    View addFollowView;

    View rewardView;

    View clickLikeView;

    View enterStoreView;

    View seeMoreView;

    View fabBacktopView;

    View onlineMessageView;

    View callView;

    View selectLastMonthView;

    View selectNextMonthView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws instead of silently repeating the clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are cleared, so the unbinder no longer
      // holds the activity.
      target = null;
    }

    /**
     * For each clickable view, the listener is detached through the recorded view and the field is
     * then nulled. The two month arrows have no field, so only their listeners are removed at the
     * end.
     */
    protected void unbind(T target) {
      target.mImgIcon = null;
      target.mImgSex = null;
      target.mTxtName = null;
      target.mRtbGrade = null;
      target.mTxtPageview = null;
      target.mLltGrade = null;
      target.mTxtFollowNumber = null;
      addFollowView.setOnClickListener(null);
      target.mLltAddFollow = null;
      rewardView.setOnClickListener(null);
      target.mLltReward = null;
      target.mTxtClickLikeNumber = null;
      clickLikeView.setOnClickListener(null);
      target.mLltClickLike = null;
      target.mLltFollow = null;
      target.mTxtPrice = null;
      target.mTxtInstitution = null;
      target.mTxtUpor = null;
      target.mTxtTerritory = null;
      target.mTxtTrade = null;
      target.mTxtTag = null;
      enterStoreView.setOnClickListener(null);
      target.mTxtEnterStore = null;
      target.mTxtTrainerIntroduction = null;
      target.mTxtCourses = null;
      target.mTxtLive = null;
      target.mRecyclerView = null;
      seeMoreView.setOnClickListener(null);
      target.mTxtSeeMore = null;
      target.mScrollView = null;
      fabBacktopView.setOnClickListener(null);
      target.mFabBacktop = null;
      onlineMessageView.setOnClickListener(null);
      target.mLltOnlineMessage = null;
      callView.setOnClickListener(null);
      target.mLltCall = null;
      target.mLltBottom = null;
      target.mTextSelectMonth = null;
      target.mCalendarView = null;
      target.mTxtFollow = null;
      target.mImgThumb = null;
      target.mLLtLookMore = null;
      target.mRltContent = null;
      target.mTxtFollowerNumber = null;
      selectLastMonthView.setOnClickListener(null);
      selectNextMonthView.setOnClickListener(null);
    }
  }
}

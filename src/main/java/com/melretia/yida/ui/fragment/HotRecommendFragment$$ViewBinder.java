/*
 * Binds HotRecommendFragment's layout views to its fields and routes clicks on six header layouts
 * to its onClick. bind looks up each view in source, where a missing view fails the bind, and
 * casts it into the matching target field. For the six RelativeLayouts it also sets a debouncing
 * listener that forwards to target.onClick and keeps the view in the returned InnerUnbinder.
 * Calling unbind later clears those listeners and nulls every bound field, and it works only once.
 */
package com.melretia.yida.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

/**
 * The type bound T lets a subclass of the fragment reuse these bindings, since every assignment
 * goes through fields declared on HotRecommendFragment.
 */
public class HotRecommendFragment$$ViewBinder<T extends HotRecommendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so that each clickable view can be recorded on it as soon as its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The last argument only names the field in the error message raised when the id is absent
    // from source. It has no effect on the lookup.
    view = finder.findRequiredView(source, R.id.newRecyclerView, "field 'mNewRecyclerView'");
    target.mNewRecyclerView = finder.castView(view, R.id.newRecyclerView, "field 'mNewRecyclerView'");
    view = finder.findRequiredView(source, R.id.hotRecyclerView, "field 'mHotRecyclerView'");
    target.mHotRecyclerView = finder.castView(view, R.id.hotRecyclerView, "field 'mHotRecyclerView'");
    view = finder.findRequiredView(source, R.id.lecturerRecyclerView, "field 'mLecturerRecyclerView'");
    target.mLecturerRecyclerView = finder.castView(view, R.id.lecturerRecyclerView, "field 'mLecturerRecyclerView'");
    view = finder.findRequiredView(source, R.id.mavinRecyclerView, "field 'mMavinRecyclerView'");
    target.mMavinRecyclerView = finder.castView(view, R.id.mavinRecyclerView, "field 'mMavinRecyclerView'");
    view = finder.findRequiredView(source, R.id.rankingRecyclerView, "field 'mRankingRecyclerView'");
    target.mRankingRecyclerView = finder.castView(view, R.id.rankingRecyclerView, "field 'mRankingRecyclerView'");
    view = finder.findRequiredView(source, R.id.needRecyclerView, "field 'mNeedRecyclerView'");
    target.mNeedRecyclerView = finder.castView(view, R.id.needRecyclerView, "field 'mNeedRecyclerView'");
    view = finder.findRequiredView(source, R.id.otherRecyclerView, "field 'mOtherRecyclerView'");
    target.mOtherRecyclerView = finder.castView(view, R.id.otherRecyclerView, "field 'mOtherRecyclerView'");
    // This description names both the field and the method because this one view supplies the
    // field value and the click target.
    view = finder.findRequiredView(source, R.id.rlt_new_course, "field 'mRltNewCourse' and method 'onClick'");
    target.mRltNewCourse = finder.castView(view, R.id.rlt_new_course, "field 'mRltNewCourse'");
    // The raw view is kept because unbind must remove the listener from the view itself, after the
    // typed field on target has already been set to null.
    unbinder.rltNewCourseView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps starts at most
    // one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_hot_body, "field 'mRltHotBody' and method 'onClick'");
    target.mRltHotBody = finder.castView(view, R.id.rlt_hot_body, "field 'mRltHotBody'");
    unbinder.rltHotBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_lecturer, "field 'mRltLecturer' and method 'onClick'");
    target.mRltLecturer = finder.castView(view, R.id.rlt_lecturer, "field 'mRltLecturer'");
    unbinder.rltLecturerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_mavin, "field 'mRltMavin' and method 'onClick'");
    target.mRltMavin = finder.castView(view, R.id.rlt_mavin, "field 'mRltMavin'");
    unbinder.rltMavinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_ranking_list, "field 'mRltRankingList' and method 'onClick'");
    target.mRltRankingList = finder.castView(view, R.id.rlt_ranking_list, "field 'mRltRankingList'");
    unbinder.rltRankingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_new_need, "field 'mRltNewNeed' and method 'onClick'");
    target.mRltNewNeed = finder.castView(view, R.id.rlt_new_need, "field 'mRltNewNeed'");
    unbinder.rltNewNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder and call unbind to drop the references to the fragment's
    // views.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder that clears additional
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and the six views that had listeners set on them. The seven
   * RecyclerViews get no listener, so none of them are stored here.
   */
  protected static class InnerUnbinder<T extends HotRecommendFragment> implements Unbinder {
    private T target;

    View rltNewCourseView;

    View rltHotBodyView;

    View rltLecturerView;

    View rltMavinView;

    View rltRankingListView;

    View rltNewNeedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so the single-use check and the nulling of target always wrap any overridden
     * unbind(T). A second call throws because target is already null.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The order matches bind. Listeners are cleared through the saved views, because the
     * fragment's fields are nulled on the neighbouring lines.
     */
    protected void unbind(T target) {
      target.mNewRecyclerView = null;
      target.mHotRecyclerView = null;
      target.mLecturerRecyclerView = null;
      target.mMavinRecyclerView = null;
      target.mRankingRecyclerView = null;
      target.mNeedRecyclerView = null;
      target.mOtherRecyclerView = null;
      rltNewCourseView.setOnClickListener(null);
      target.mRltNewCourse = null;
      rltHotBodyView.setOnClickListener(null);
      target.mRltHotBody = null;
      rltLecturerView.setOnClickListener(null);
      target.mRltLecturer = null;
      rltMavinView.setOnClickListener(null);
      target.mRltMavin = null;
      rltRankingListView.setOnClickListener(null);
      target.mRltRankingList = null;
      rltNewNeedView.setOnClickListener(null);
      target.mRltNewNeed = null;
    }
  }
}

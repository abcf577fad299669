/*
 * Connects the views of GuessYouLikeActivity's layout to its fields and routes taps on the section
 * headers and the back-to-top button to the activity's onClick. bind looks up each id in source,
 * casts it to the field's type and stores it on the target. For the clickable views it also keeps
 * the view in an InnerUnbinder, so the listener can be detached from that same view later. The
 * returned unbinder is the only way to undo the bindings: its unbind nulls every bound field,
 * clears the click listeners, and may be called once.
 */
package com.melretia.yida.ui.activity.my;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.ShieldSlideScrollview;

/**
 * T is the activity or a subclass of it; bind writes straight into the activity's package-visible
 * fields, which works only because this binder sits in the same package.
 */
public class GuessYouLikeActivity$$ViewBinder<T extends GuessYouLikeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The protected factory lets a subclass binder return its own InnerUnbinder with more fields
    // to clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every view listed here must exist in the layout; castView then converts the view to the
    // field's declared type.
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
    // Clickable views take four steps: find, cast into the field, remember the raw view in the
    // unbinder, then attach a listener. The remembered view is what unbind later uses to remove
    // the listener.
    view = finder.findRequiredView(source, R.id.rlt_new_course, "field 'mRltNewCourse' and method 'onClick'");
    target.mRltNewCourse = finder.castView(view, R.id.rlt_new_course, "field 'mRltNewCourse'");
    unbinder.rltNewCourseView = view;
    // The debouncing listener filters rapid repeat taps and then forwards the view to the
    // activity's single onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_hot_body, "field 'mRltHotBody' and method 'onClick'");
    target.mRltHotBody = finder.castView(view, R.id.rlt_hot_body, "field 'mRltHotBody'");
    unbinder.rltHotBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_lecturer, "field 'mRltLecturer' and method 'onClick'");
    target.mRltLecturer = finder.castView(view, R.id.rlt_lecturer, "field 'mRltLecturer'");
    unbinder.rltLecturerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_mavin, "field 'mRltMavin' and method 'onClick'");
    target.mRltMavin = finder.castView(view, R.id.rlt_mavin, "field 'mRltMavin'");
    unbinder.rltMavinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_ranking_list, "field 'mRltRankingList' and method 'onClick'");
    target.mRltRankingList = finder.castView(view, R.id.rlt_ranking_list, "field 'mRltRankingList'");
    unbinder.rltRankingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_new_need, "field 'mRltNewNeed' and method 'onClick'");
    target.mRltNewNeed = finder.castView(view, R.id.rlt_new_need, "field 'mRltNewNeed'");
    unbinder.rltNewNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view gets no listener, so the unbinder keeps no reference to it and only nulls
    // the field.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.fab_backtop, "field 'mFabBacktop' and method 'onClick'");
    target.mFabBacktop = finder.castView(view, R.id.fab_backtop, "field 'mFabBacktop'");
    unbinder.fabBacktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bind stores this unbinder nowhere else, so the caller must keep it to release the bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the seven clickable views whose listeners must be removed on unbind.
   */
  protected static class InnerUnbinder<T extends GuessYouLikeActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a second call is detected.
     */
    private T target;

    View rltNewCourseView;

    View rltHotBodyView;

    View rltLecturerView;

    View rltMavinView;

    View rltRankingListView;

    View rltNewNeedView;

    View fabBacktopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws IllegalStateException instead of touching fields that are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields in the order bind set them; for each clickable view the listener is cleared
     * on the view kept at bind time, then the field is nulled. It is protected so a subclass
     * unbinder can override it.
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
      target.mScrollView = null;
      fabBacktopView.setOnClickListener(null);
      target.mFabBacktop = null;
    }
  }
}

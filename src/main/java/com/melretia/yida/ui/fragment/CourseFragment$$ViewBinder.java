/*
 * Connects CourseFragment's list and pull-to-refresh fields to the views with matching ids in the
 * given source. It returns an Unbinder that later clears those same two fields. bind must run
 * before the fragment reads either field, and after unbind both are null again.
 */
package com.melretia.yida.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class CourseFragment$$ViewBinder<T extends CourseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that it holds the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_course, "field 'mRcCourse'");
    target.mRcCourse = finder.castView(view, R.id.rc_course, "field 'mRcCourse'");
    view = finder.findRequiredView(source, R.id.srl_course, "field 'mSrlCourse'");
    target.mSrlCourse = finder.castView(view, R.id.srl_course, "field 'mSrlCourse'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CourseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after clearing, so a second unbind call throws and each binding can
      // be released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRcCourse = null;
      target.mSrlCourse = null;
    }
  }
}

/*
 * Looks up the activity's RecyclerView and SwipeRefreshLayout by resource id in the given source,
 * casts them and stores them into the target's fields. It returns an unbinder that holds the
 * target and later nulls those same fields.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyRequirActivity$$ViewBinder<T extends MyRequirActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error that is raised if no view with this id
    // exists in the source.
    view = finder.findRequiredView(source, R.id.rc_myrequire, "field 'mRcMyrequire'");
    target.mRcMyrequire = finder.castView(view, R.id.rc_myrequire, "field 'mRcMyrequire'");
    view = finder.findRequiredView(source, R.id.srl_myrequire, "field 'mSrlMyrequire'");
    target.mSrlMyrequire = finder.castView(view, R.id.srl_myrequire, "field 'mSrlMyrequire'");
    return unbinder;
  }

  /** Creates a unbinder for the view bindings of com.melretia.yida.ui.activity.my.MyRequirActivity. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyRequirActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works only once: the target is cleared after the first call, so a second call
      // throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulling both fields drops the activity's references to its views.
      target.mRcMyrequire = null;
      target.mSrlMyrequire = null;
    }
  }
}

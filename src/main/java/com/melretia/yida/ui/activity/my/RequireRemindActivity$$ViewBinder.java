/*
 * Binds the two annotated views of RequireRemindActivity, the list and its swipe-refresh
 * container, by resource id and returns an unbinder that nulls them again. bind must run first;
 * the returned InnerUnbinder holds the target until unbind clears both fields, and a second unbind
 * call throws.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class RequireRemindActivity$$ViewBinder<T extends RequireRemindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports the quoted field description if the layout lacks this id, so a
    // renamed view id fails at binding time rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.rc_requireremind, "field 'mRcRequireremind'");
    target.mRcRequireremind = finder.castView(view, R.id.rc_requireremind, "field 'mRcRequireremind'");
    view = finder.findRequiredView(source, R.id.srf_requireremind, "field 'mSrfRequireremind'");
    target.mSrfRequireremind = finder.castView(view, R.id.srf_requireremind, "field 'mSrfRequireremind'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RequireRemindActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, any repeat call fails here instead of
      // acting on a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRcRequireremind = null;
      target.mSrfRequireremind = null;
    }
  }
}

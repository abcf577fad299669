/*
 * Binds the fragment's list view and swipe-refresh layout fields to views looked up by id, and
 * returns an unbinder that later sets both fields to null. bind has to run before the fields are
 * used. The unbinder can clear them only once, because it drops its target after the first call.
 */
package com.melretia.yida.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class RequireFrament$$ViewBinder<T extends RequireFrament> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if no view has this id, and the quoted field name is used in that
    // error.
    view = finder.findRequiredView(source, R.id.rc_require, "field 'mRcRequire'");
    target.mRcRequire = finder.castView(view, R.id.rc_require, "field 'mRcRequire'");
    view = finder.findRequiredView(source, R.id.srl_require, "field 'mSrlRequire'");
    target.mSrlRequire = finder.castView(view, R.id.srl_require, "field 'mSrlRequire'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RequireFrament> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call lands here because the target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRcRequire = null;
      target.mSrlRequire = null;
    }
  }
}

/*
 * Binds MyExchangeActivity's list and its swipe-refresh container as required views by id, and
 * returns an unbinder that clears both fields exactly once; a second unbind throws.
 */
package com.melretia.yida.ui.activity.mall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class MyExchangeActivity$$ViewBinder<T extends MyExchangeActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // None of these views gets a click listener, so the unbinder only needs to hold the target.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_myexchange, "field 'mRcMyexchange'");
    target.mRcMyexchange = finder.castView(view, R.id.rc_myexchange, "field 'mRcMyexchange'");
    view = finder.findRequiredView(source, R.id.srf_myexchage, "field 'mSrfMyexchage'");
    target.mSrfMyexchage = finder.castView(view, R.id.srf_myexchage, "field 'mSrfMyexchage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyExchangeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, making a repeat call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls both bound fields so the activity no longer references the detached views.
     */
    protected void unbind(T target) {
      target.mRcMyexchange = null;
      target.mSrfMyexchage = null;
    }
  }
}

/*
 * Assigns MyFollowActivity's list and pull-to-refresh views from its layout. It returns an
 * unbinder that nulls both fields, once. No click handlers are bound, so the unbinder holds only
 * the target.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class MyFollowActivity$$ViewBinder<T extends MyFollowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both lookups throw if the id is missing or the view has the wrong type, and the message uses
    // the quoted field name.
    view = finder.findRequiredView(source, R.id.rc_myfollow, "field 'mRcMyfollow'");
    target.mRcMyfollow = finder.castView(view, R.id.rc_myfollow, "field 'mRcMyfollow'");
    view = finder.findRequiredView(source, R.id.sr_myfollow, "field 'mSrMyfollow'");
    target.mSrMyfollow = finder.castView(view, R.id.sr_myfollow, "field 'mSrMyfollow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyFollowActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice is rejected, since target is the only state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRcMyfollow = null;
      target.mSrMyfollow = null;
    }
  }
}

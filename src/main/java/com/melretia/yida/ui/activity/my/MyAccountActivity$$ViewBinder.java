/*
 * Binds two views from a MyAccountActivity's source, the RecyclerView rc_myaccount and the
 * SwipeRefreshLayout srl_myaccount, into mRcMyaccount and mSrlMyaccount, then returns an unbinder
 * holding the activity. Unbinding nulls both fields once; the unbinder drops its target reference
 * afterwards.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Both ids use findRequiredView, so the layout must contain each of them for binding to
    // succeed.
    view = finder.findRequiredView(source, R.id.rc_myaccount, "field 'mRcMyaccount'");
    target.mRcMyaccount = finder.castView(view, R.id.rc_myaccount, "field 'mRcMyaccount'");
    view = finder.findRequiredView(source, R.id.srl_myaccount, "field 'mSrlMyaccount'");
    target.mSrlMyaccount = finder.castView(view, R.id.srl_myaccount, "field 'mSrlMyaccount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyAccountActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target means unbind already ran, so repeated calls throw rather than null fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRcMyaccount = null;
      target.mSrlMyaccount = null;
    }
  }
}

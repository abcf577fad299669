/*
 * Binds the waiting-answer fragment's list and its refresh layout by finding each required view id
 * in the source and casting it into the matching target field, then hands back an unbinder that
 * nulls those same fields. bind has to run before unbind, and the unbinder works once only.
 */
package com.melretia.yida.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class WaitAnswerFragment$$ViewBinder<T extends WaitAnswerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_waitanswer, "field 'mRcWaitanswer'");
    target.mRcWaitanswer = finder.castView(view, R.id.rc_waitanswer, "field 'mRcWaitanswer'");
    view = finder.findRequiredView(source, R.id.sfl_waitanswer, "field 'mSflWaitanswer'");
    target.mSflWaitanswer = finder.castView(view, R.id.sfl_waitanswer, "field 'mSflWaitanswer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WaitAnswerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null right after the fields are cleared, a second unbind call
      // always ends in this exception rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRcWaitanswer = null;
      target.mSflWaitanswer = null;
    }
  }
}

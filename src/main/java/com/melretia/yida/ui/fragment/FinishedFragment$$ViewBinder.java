/*
 * Butter Knife view binder for FinishedFragment. bind finds the RecyclerView and the
 * SwipeRefreshLayout by id in the source, casts them, and stores them in the fragment's two
 * fields. It returns an unbinder that holds the fragment and sets the same two fields back to null
 * when it is released.
 */
package com.melretia.yida.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class FinishedFragment$$ViewBinder<T extends FinishedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_finished, "field 'mRcFinished'");
    target.mRcFinished = finder.castView(view, R.id.rc_finished, "field 'mRcFinished'");
    view = finder.findRequiredView(source, R.id.srl_finished, "field 'mSrlFinished'");
    target.mSrlFinished = finder.castView(view, R.id.srl_finished, "field 'mSrlFinished'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FinishedFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so each unbinder works only once; a second
      // call throws here and does not touch the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRcFinished = null;
      target.mSrlFinished = null;
    }
  }
}

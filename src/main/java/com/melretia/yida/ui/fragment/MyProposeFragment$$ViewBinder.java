package com.melretia.yida.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class MyProposeFragment$$ViewBinder<T extends MyProposeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_mypropose, "field 'mRcMypropose'");
    target.mRcMypropose = finder.castView(view, R.id.rc_mypropose, "field 'mRcMypropose'");
    view = finder.findRequiredView(source, R.id.srl_mypropose, "field 'mSrlMypropose'");
    target.mSrlMypropose = finder.castView(view, R.id.srl_mypropose, "field 'mSrlMypropose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyProposeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears the view fields so the fragment holds no views once unbound.
      target.mRcMypropose = null;
      target.mSrlMypropose = null;
    }
  }
}

/*
 * Binds the evaluation fragment's order list and refresh layout from required view ids, casting
 * each one into the target's field. It returns an unbinder whose single allowed unbind call sets
 * both fields back to null. Calling it a second time throws instead of touching the target again.
 */
package com.melretia.yida.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class WaitEvaluteFragment$$ViewBinder<T extends WaitEvaluteFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.order_waitevalute, "field 'mOrderWaitevalute'");
    target.mOrderWaitevalute = finder.castView(view, R.id.order_waitevalute, "field 'mOrderWaitevalute'");
    view = finder.findRequiredView(source, R.id.srl_waitevalute, "field 'mSrlWaitevalute'");
    target.mSrlWaitevalute = finder.castView(view, R.id.srl_waitevalute, "field 'mSrlWaitevalute'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WaitEvaluteFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the fields are cleared, so only the first call gets past this
      // check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind filled, so after unbinding the fragment holds no
     * views.
     */
    protected void unbind(T target) {
      target.mOrderWaitevalute = null;
      target.mSrlWaitevalute = null;
    }
  }
}

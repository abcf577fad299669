/*
 * Binds the two views of the order search screen and clears them again. bind looks up the
 * RecyclerView and the SwipeRefreshLayout by id in the source, casts them onto the target's
 * fields, and returns an unbinder that holds the target. unbind nulls both fields and then drops
 * the target, so a second unbind throws IllegalStateException. createUnbinder lets a subclass
 * supply its own unbinder.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class OrderSearchActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.my.OrderSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, using the quoted field description, when the id is absent from the
    // layout, so both views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.order_ordersearch, "field 'mOrderOrdersearch'");
    target.mOrderOrdersearch = finder.castView(view, R.id.order_ordersearch, "field 'mOrderOrdersearch'");
    view = finder.findRequiredView(source, R.id.srl_ordersearch, "field 'mSrlOrdersearch'");
    target.mSrlOrdersearch = finder.castView(view, R.id.srl_ordersearch, "field 'mSrlOrdersearch'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.my.OrderSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mOrderOrdersearch = null;
      target.mSrlOrdersearch = null;
    }
  }
}

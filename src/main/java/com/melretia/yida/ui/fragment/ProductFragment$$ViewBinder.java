/*
 * Connects ProductFragment's two view fields to its inflated layout and clears them again. bind
 * looks up each required view by id in the source, casts it to the field's type and stores it on
 * the target. It then returns an unbinder that holds the target until unbind nulls both fields.
 */
package com.melretia.yida.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class ProductFragment$$ViewBinder<T extends ProductFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_product, "field 'mRcProduct'");
    target.mRcProduct = finder.castView(view, R.id.rc_product, "field 'mRcProduct'");
    view = finder.findRequiredView(source, R.id.srl_product, "field 'mSrlProduct'");
    target.mSrlProduct = finder.castView(view, R.id.srl_product, "field 'mSrlProduct'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProductFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder clears its fields
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRcProduct = null;
      target.mSrlProduct = null;
    }
  }
}

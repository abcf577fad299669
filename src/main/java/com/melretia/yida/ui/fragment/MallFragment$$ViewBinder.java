/*
 * Binds and later clears the mall fragment's list and swipe-refresh views. bind looks up each id
 * in the source, casts the view into the matching field of the target, and returns an unbinder
 * that holds the target. Calling unbind nulls both fields and drops the target, so a second unbind
 * throws.
 */
package com.melretia.yida.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class MallFragment$$ViewBinder<T extends MallFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // This is a required lookup: if the layout lacks rc_mall or ap_mall, binding fails with the
    // field name in the message instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.rc_mall, "field 'mRcMall'");
    target.mRcMall = finder.castView(view, R.id.rc_mall, "field 'mRcMall'");
    view = finder.findRequiredView(source, R.id.ap_mall, "field 'mApMall'");
    target.mApMall = finder.castView(view, R.id.ap_mall, "field 'mApMall'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MallFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRcMall = null;
      target.mApMall = null;
    }
  }
}

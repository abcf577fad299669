/*
 * Binds and later clears the collection fragment's list and swipe-refresh views. bind looks up
 * each required id in the source, casts the view into the matching target field, and returns an
 * unbinder that keeps the target. unbind nulls both fields and then drops the target, so a
 * repeated call throws.
 */
package com.melretia.yida.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class MarkFragment$$ViewBinder<T extends MarkFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // If rc_mark or srl_mark is missing from the layout, binding fails with the field name in the
    // message rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.rc_mark, "field 'mRcMark'");
    target.mRcMark = finder.castView(view, R.id.rc_mark, "field 'mRcMark'");
    view = finder.findRequiredView(source, R.id.srl_mark, "field 'mSrlMark'");
    target.mSrlMark = finder.castView(view, R.id.srl_mark, "field 'mSrlMark'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MarkFragment> implements Unbinder {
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
      target.mRcMark = null;
      target.mSrlMark = null;
    }
  }
}

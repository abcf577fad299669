/*
 * Wires MyCommentFragment's list and refresh-layout fields to the views in its inflated layout,
 * and clears them again later. bind finds each required view by id in source, casts it and assigns
 * it to the target's field. It then returns an InnerUnbinder that holds the target. Calling unbind
 * on that object nulls both fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.melretia.yida.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class MyCommentFragment$$ViewBinder<T extends MyCommentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the library's error when the id is absent or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.rc_mycomment, "field 'mRcMycomment'");
    target.mRcMycomment = finder.castView(view, R.id.rc_mycomment, "field 'mRcMycomment'");
    view = finder.findRequiredView(source, R.id.srl_mycomment, "field 'mSrlMycomment'");
    target.mSrlMycomment = finder.castView(view, R.id.srl_mycomment, "field 'mSrlMycomment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyCommentFragment> implements Unbinder {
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

    /**
     * Overridable hook; unbind() calls it once, just before it forgets the target.
     */
    protected void unbind(T target) {
      target.mRcMycomment = null;
      target.mSrlMycomment = null;
    }
  }
}

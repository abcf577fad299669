/*
 * Looks up the list view and the swipe-refresh view in a source by resource id and stores them in
 * the fragment's fields. It returns an unbinder that later sets those same two fields back to
 * null. Unbinding works once: the unbinder drops its target afterwards, so a second call throws.
 */
package com.melretia.yida.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class PublishFragment$$ViewBinder<T extends com.melretia.yida.ui.fragment.PublishFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder with extra
    // clearing steps.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the target field in the error raised when the id is not found
    // in the source.
    view = finder.findRequiredView(source, R.id.rc_publish, "field 'mRcPublish'");
    target.mRcPublish = finder.castView(view, R.id.rc_publish, "field 'mRcPublish'");
    view = finder.findRequiredView(source, R.id.srl_publish, "field 'mSrlPublish'");
    target.mSrlPublish = finder.castView(view, R.id.srl_publish, "field 'mSrlPublish'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.melretia.yida.ui.fragment.PublishFragment> implements Unbinder {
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
      target.mRcPublish = null;
      target.mSrlPublish = null;
    }
  }
}

/*
 * Binds the receiver screen's list and its pull-to-refresh container into the activity's fields
 * with ButterKnife; neither view gets a listener here, so the unbinder only holds the activity.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class RequireReceiveActivity$$ViewBinder<T extends RequireReceiveActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails if the id is missing from the layout, naming the field in the error.
    view = finder.findRequiredView(source, R.id.rc_require, "field 'mRcRequire'");
    target.mRcRequire = finder.castView(view, R.id.rc_require, "field 'mRcRequire'");
    view = finder.findRequiredView(source, R.id.srl_require, "field 'mSrlRequire'");
    target.mSrlRequire = finder.castView(view, R.id.srl_require, "field 'mSrlRequire'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RequireReceiveActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a second call because the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls both fields so the activity no longer references the views.
     */
    protected void unbind(T target) {
      target.mRcRequire = null;
      target.mSrlRequire = null;
    }
  }
}

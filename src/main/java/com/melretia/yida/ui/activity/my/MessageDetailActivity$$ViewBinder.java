/*
 * Binds MessageDetailActivity's list and its pull-to-refresh container to the activity's fields
 * and returns an unbinder that clears them. Both views are required, so binding fails if the
 * layout lacks either id. The returned InnerUnbinder works once; a second unbind throws because
 * its target is already null.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_messagedetail, "field 'mRcMessagedetail'");
    target.mRcMessagedetail = finder.castView(view, R.id.rc_messagedetail, "field 'mRcMessagedetail'");
    view = finder.findRequiredView(source, R.id.srl_messagedetail, "field 'mSrlMessagedetail'");
    target.mSrlMessagedetail = finder.castView(view, R.id.srl_messagedetail, "field 'mSrlMessagedetail'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageDetailActivity> implements Unbinder {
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
     * Only nulls the two fields, since bind attached no listeners.
     */
    protected void unbind(T target) {
      target.mRcMessagedetail = null;
      target.mSrlMessagedetail = null;
    }
  }
}

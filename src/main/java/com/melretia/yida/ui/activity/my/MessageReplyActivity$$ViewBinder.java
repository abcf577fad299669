/*
 * Binds MessageReplyActivity's RecyclerView and SwipeRefreshLayout to the activity's fields and
 * returns an unbinder that later nulls them. Both ids are required, so a layout missing either one
 * fails the binding. InnerUnbinder clears its target after the first unbind, so calling unbind
 * twice throws.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class MessageReplyActivity$$ViewBinder<T extends MessageReplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_messagereply, "field 'mRcMessagereply'");
    target.mRcMessagereply = finder.castView(view, R.id.rc_messagereply, "field 'mRcMessagereply'");
    view = finder.findRequiredView(source, R.id.srl_messagereply, "field 'mSrlMessagereply'");
    target.mSrlMessagereply = finder.castView(view, R.id.srl_messagereply, "field 'mSrlMessagereply'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageReplyActivity> implements Unbinder {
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
     * Only clears the two fields, since no listeners were set in bind.
     */
    protected void unbind(T target) {
      target.mRcMessagereply = null;
      target.mSrlMessagereply = null;
    }
  }
}

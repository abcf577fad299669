/*
 * Binds the RecyclerView with id rc_messages from the given source into a MessagesActivity's
 * mRcMessages field using Butter Knife's Finder, and returns an unbinder holding that activity.
 * Unbinding sets the field back to null.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class MessagesActivity$$ViewBinder<T extends MessagesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_messages, "field 'mRcMessages'");
    target.mRcMessages = finder.castView(view, R.id.rc_messages, "field 'mRcMessages'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessagesActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so a second call fails here instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRcMessages = null;
    }
  }
}

/*
 * Binds the trade-message list and its pull-to-refresh layout into TradeMessageActivity's fields
 * by resource id, and returns an unbinder that nulls both fields. Binding must happen once after
 * the layout is in place, and unbind may run only once: a second call finds no target and throws
 * IllegalStateException.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class TradeMessageActivity$$ViewBinder<T extends TradeMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout that lacks this id fails here, inside bind, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.rc_trademessage, "field 'mRcTrademessage'");
    target.mRcTrademessage = finder.castView(view, R.id.rc_trademessage, "field 'mRcTrademessage'");
    view = finder.findRequiredView(source, R.id.srl_trademessage, "field 'mSrlTrademessage'");
    target.mSrlTrademessage = finder.castView(view, R.id.srl_trademessage, "field 'mSrlTrademessage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TradeMessageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are nulled is what lets the null check above detect a
      // repeated call.
      target = null;
    }

    protected void unbind(T target) {
      target.mRcTrademessage = null;
      target.mSrlTrademessage = null;
    }
  }
}

/*
 * Binds the reminder list and its pull-to-refresh layout into SignInRemindeActivity's fields by
 * resource id, and returns an unbinder that nulls both fields again. Binding must run once after
 * the layout is set, and unbind may run only once, because a second call finds the target already
 * cleared and throws.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class SignInRemindeActivity$$ViewBinder<T extends SignInRemindeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the source, so a layout without either
    // view fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rc_signinreminde, "field 'mRcSigninreminde'");
    target.mRcSigninreminde = finder.castView(view, R.id.rc_signinreminde, "field 'mRcSigninreminde'");
    view = finder.findRequiredView(source, R.id.srl_signinremind, "field 'mSrlSigninremind'");
    target.mSrlSigninremind = finder.castView(view, R.id.srl_signinremind, "field 'mSrlSigninremind'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SignInRemindeActivity> implements Unbinder {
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
      target.mRcSigninreminde = null;
      target.mSrlSigninremind = null;
    }
  }
}

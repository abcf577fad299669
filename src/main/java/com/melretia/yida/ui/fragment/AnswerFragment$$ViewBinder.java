/*
 * Binds the answer list's RecyclerView and SwipeRefreshLayout into the fragment's fields by id.
 * findRequiredView fails when either id is missing from the layout. No listeners are attached, so
 * unbinding only nulls the two fields.
 */
package com.melretia.yida.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class AnswerFragment$$ViewBinder<T extends AnswerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AnswerFragment$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_answer, "field 'mRcAnswer'");
    target.mRcAnswer = finder.castView(view, R.id.rc_answer, "field 'mRcAnswer'");
    view = finder.findRequiredView(source, R.id.srl_answer, "field 'mSrlAnswer'");
    target.mSrlAnswer = finder.castView(view, R.id.srl_answer, "field 'mSrlAnswer'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AnswerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws here instead of nulling
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRcAnswer = null;
      target.mSrlAnswer = null;
    }
  }
}

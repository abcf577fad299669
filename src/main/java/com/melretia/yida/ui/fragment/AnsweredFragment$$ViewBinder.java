/*
 * Looks up the answered list and its swipe-refresh layout in the given source by id, casts each to
 * its field type and stores it in the target fragment, then returns an unbinder that nulls the
 * same two fields.
 */
package com.melretia.yida.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class AnsweredFragment$$ViewBinder<T extends AnsweredFragment> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field, so a view missing from the layout is reported against
    // mRcAnswered rather than as a bare id.
    view = finder.findRequiredView(source, R.id.rc_answered, "field 'mRcAnswered'");
    target.mRcAnswered = finder.castView(view, R.id.rc_answered, "field 'mRcAnswered'");
    view = finder.findRequiredView(source, R.id.sfl_answered, "field 'mSflAnswered'");
    target.mSflAnswered = finder.castView(view, R.id.sfl_answered, "field 'mSflAnswered'");
    return unbinder;
  }

  /**
   * Protected, so a subclass may return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AnsweredFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: target is cleared below, so a second call throws instead of
      // nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRcAnswered = null;
      target.mSflAnswered = null;
    }
  }
}

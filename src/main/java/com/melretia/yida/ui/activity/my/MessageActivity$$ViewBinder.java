/*
 * Binds MessageActivity's three tab rows, with their labels and indicator views, and its pager to
 * the activity's fields. It also routes clicks on each tab row to the activity's onClick. bind
 * finds each view by id in the source, stores it in the matching field and returns an
 * InnerUnbinder. That unbinder keeps the three clickable rows so it can later detach their
 * listeners and null every field bind set. A binding can be unbound only once.
 */
package com.melretia.yida.ui.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.MyViewPager;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable row can be recorded on it as soon as that
    // row is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the id is missing from the source, and castView fails if
    // the view is not of the field's type; both errors quote the field name given here.
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish'");
    target.mTvPublish = finder.castView(view, R.id.tv_publish, "field 'mTvPublish'");
    view = finder.findRequiredView(source, R.id.view_puvlish, "field 'mViewPuvlish'");
    target.mViewPuvlish = view;
    view = finder.findRequiredView(source, R.id.ll_publish, "field 'mLlPublish' and method 'onClick'");
    target.mLlPublish = finder.castView(view, R.id.ll_publish, "field 'mLlPublish'");
    unbinder.publishView = view;
    // The debouncing listener passes the click to target.onClick and ignores clicks that arrive
    // before the main thread has handled the previous one, so a quick double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_overdue, "field 'mTvOverdue'");
    target.mTvOverdue = finder.castView(view, R.id.tv_overdue, "field 'mTvOverdue'");
    view = finder.findRequiredView(source, R.id.view_overdue, "field 'mViewOverdue'");
    target.mViewOverdue = view;
    view = finder.findRequiredView(source, R.id.ll_overdue, "field 'mLlOverdue' and method 'onClick'");
    target.mLlOverdue = finder.castView(view, R.id.ll_overdue, "field 'mLlOverdue'");
    unbinder.overdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finished, "field 'mTvFinished'");
    target.mTvFinished = finder.castView(view, R.id.tv_finished, "field 'mTvFinished'");
    view = finder.findRequiredView(source, R.id.view_finished, "field 'mViewFinished'");
    target.mViewFinished = view;
    view = finder.findRequiredView(source, R.id.ll_finished, "field 'mLlFinished' and method 'onClick'");
    target.mLlFinished = finder.castView(view, R.id.ll_finished, "field 'mLlFinished'");
    unbinder.finishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myviewpager_requiremanager, "field 'mMyviewpagerRequiremanager'");
    target.mMyviewpagerRequiremanager = finder.castView(view, R.id.myviewpager_requiremanager, "field 'mMyviewpagerRequiremanager'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageActivity> implements Unbinder {
    private T target;

    View publishView;

    View overdueView;

    View finishedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the three click listeners so the rows stop calling into the activity, and clears
     * every field bind assigned.
     */
    protected void unbind(T target) {
      target.mTvPublish = null;
      target.mViewPuvlish = null;
      publishView.setOnClickListener(null);
      target.mLlPublish = null;
      target.mTvOverdue = null;
      target.mViewOverdue = null;
      overdueView.setOnClickListener(null);
      target.mLlOverdue = null;
      target.mTvFinished = null;
      target.mViewFinished = null;
      finishedView.setOnClickListener(null);
      target.mLlFinished = null;
      target.mMyviewpagerRequiremanager = null;
    }
  }
}

/*
 * Binds SetActivity's seven annotated views by resource id and, for six of them, installs a
 * debouncing click listener that forwards to target.onClick. The InnerUnbinder keeps its own
 * reference to each clickable view so that unbind can remove those listeners and then null the
 * activity fields; tv_cache gets no listener and is only nulled. Binding must come before
 * unbinding, and unbinding twice throws.
 */
package com.melretia.yida.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the onClick method, so a missing view id is
    // reported against both bindings.
    view = finder.findRequiredView(source, R.id.iv_feedback, "field 'mIvFeedback' and method 'onClick'");
    target.mIvFeedback = finder.castView(view, R.id.iv_feedback, "field 'mIvFeedback'");
    // Kept on the unbinder rather than read back from the activity field, so unbind can still
    // reach the view to remove its listener.
    unbinder.ivFeedbackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_feedback, "field 'mRvFeedback' and method 'onClick'");
    target.mRvFeedback = finder.castView(view, R.id.rv_feedback, "field 'mRvFeedback'");
    unbinder.rvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_aboutus, "field 'mIvAboutus' and method 'onClick'");
    target.mIvAboutus = finder.castView(view, R.id.iv_aboutus, "field 'mIvAboutus'");
    unbinder.ivAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_aboutus, "field 'mRlAboutus' and method 'onClick'");
    target.mRlAboutus = finder.castView(view, R.id.rl_aboutus, "field 'mRlAboutus'");
    unbinder.rlAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clearcache, "field 'mLlClearcache' and method 'onClick'");
    target.mLlClearcache = finder.castView(view, R.id.ll_clearcache, "field 'mLlClearcache'");
    unbinder.llClearcacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quitlogin, "field 'mTvQuitlogin' and method 'onClick'");
    target.mTvQuitlogin = finder.castView(view, R.id.tv_quitlogin, "field 'mTvQuitlogin'");
    unbinder.tvQuitloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_cache only displays text, so it is bound without a listener and the unbinder does not
    // track it.
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'mTvCache'");
    target.mTvCache = finder.castView(view, R.id.tv_cache, "field 'mTvCache'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the six clickable views; they are all set during bind and must be non-null by the time
   * unbind(T) runs.
   */
  protected static class InnerUnbinder<T extends SetActivity> implements Unbinder {
    View ivFeedbackView;
    View rvFeedbackView;
    View ivAboutusView;
    View rlAboutusView;
    View llClearcacheView;
    View tvQuitloginView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is cleared before the matching field is nulled, releasing the anonymous
      // listener's reference to the activity.
      ivFeedbackView.setOnClickListener(null);
      target.mIvFeedback = null;
      rvFeedbackView.setOnClickListener(null);
      target.mRvFeedback = null;
      ivAboutusView.setOnClickListener(null);
      target.mIvAboutus = null;
      rlAboutusView.setOnClickListener(null);
      target.mRlAboutus = null;
      llClearcacheView.setOnClickListener(null);
      target.mLlClearcache = null;
      tvQuitloginView.setOnClickListener(null);
      target.mTvQuitlogin = null;
      target.mTvCache = null;
    }
  }
}

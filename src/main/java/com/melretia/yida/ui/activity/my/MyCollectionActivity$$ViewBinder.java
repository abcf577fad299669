/*
 * Connects MyCollectionActivity's annotated fields to the views of its layout and routes taps on
 * the five tab containers to the activity's onClick. bind looks up each required view by id, casts
 * it to the field's type and stores it on the activity. For the clickable containers it also keeps
 * the view in an InnerUnbinder. That unbinder, returned by bind, later detaches the click
 * listeners and nulls every field, and it can be used only once.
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

/**
 * The type parameter lets the same binder serve subclasses of MyCollectionActivity, since every
 * field is set through the target.
 */
public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it while
    // binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error. castView reports a type mismatch with the same text.
    view = finder.findRequiredView(source, R.id.tv_product, "field 'mTvProduct'");
    target.mTvProduct = finder.castView(view, R.id.tv_product, "field 'mTvProduct'");
    view = finder.findRequiredView(source, R.id.view_product, "field 'mViewProduct'");
    target.mViewProduct = view;
    // The description names both the field and onClick because this one lookup serves both the
    // field binding and the click binding.
    view = finder.findRequiredView(source, R.id.ll_product, "field 'mLlProduct' and method 'onClick'");
    target.mLlProduct = finder.castView(view, R.id.ll_product, "field 'mLlProduct'");
    // The unbinder holds its own reference so it can remove the listener without relying on the
    // activity field, which it also nulls.
    unbinder.llProductView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been let through. It then hands the view to onClick, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course, "field 'mTvCourse'");
    target.mTvCourse = finder.castView(view, R.id.tv_course, "field 'mTvCourse'");
    view = finder.findRequiredView(source, R.id.view_course, "field 'mViewCourse'");
    target.mViewCourse = view;
    view = finder.findRequiredView(source, R.id.ll_course, "field 'mLlCourse' and method 'onClick'");
    target.mLlCourse = finder.castView(view, R.id.ll_course, "field 'mLlCourse'");
    unbinder.llCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'mTvAnswer'");
    target.mTvAnswer = finder.castView(view, R.id.tv_answer, "field 'mTvAnswer'");
    view = finder.findRequiredView(source, R.id.view_answer, "field 'mViewAnswer'");
    target.mViewAnswer = view;
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'mLlAnswer' and method 'onClick'");
    target.mLlAnswer = finder.castView(view, R.id.ll_answer, "field 'mLlAnswer'");
    unbinder.llAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_require, "field 'mTvRequire'");
    target.mTvRequire = finder.castView(view, R.id.tv_require, "field 'mTvRequire'");
    view = finder.findRequiredView(source, R.id.view_require, "field 'mViewRequire'");
    target.mViewRequire = view;
    view = finder.findRequiredView(source, R.id.ll_require, "field 'mLlRequire' and method 'onClick'");
    target.mLlRequire = finder.castView(view, R.id.ll_require, "field 'mLlRequire'");
    unbinder.llRequireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'mTvMark'");
    target.mTvMark = finder.castView(view, R.id.tv_mark, "field 'mTvMark'");
    view = finder.findRequiredView(source, R.id.view_mark, "field 'mViewMark'");
    target.mViewMark = view;
    view = finder.findRequiredView(source, R.id.ll_mark, "field 'mLlMark' and method 'onClick'");
    target.mLlMark = finder.castView(view, R.id.ll_mark, "field 'mLlMark'");
    unbinder.llMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager gets no listener; only the five containers switch pages.
    view = finder.findRequiredView(source, R.id.myviewpager_collection, "field 'mMyviewpagerCollection'");
    target.mMyviewpagerCollection = finder.castView(view, R.id.myviewpager_collection, "field 'mMyviewpagerCollection'");
    // Returned so the caller can later release the bindings; bind itself keeps no state.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder, for instance one that
   * overrides unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the five views whose click listeners must be detached.
   */
  protected static class InnerUnbinder<T extends MyCollectionActivity> implements Unbinder {
    /**
     * unbind() sets this to null, and a null here marks the bindings as already released.
     */
    private T target;

    View llProductView;

    View llCourseView;

    View llAnswerView;

    View llRequireView;

    View llMarkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails fast instead of dereferencing a cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the per-field work so this object no longer references the activity.
      target = null;
    }

    /**
     * Each container's listener is detached before its field is nulled. The anonymous listeners
     * capture the target, so removing them stops the views from holding the activity.
     */
    protected void unbind(T target) {
      target.mTvProduct = null;
      target.mViewProduct = null;
      llProductView.setOnClickListener(null);
      target.mLlProduct = null;
      target.mTvCourse = null;
      target.mViewCourse = null;
      llCourseView.setOnClickListener(null);
      target.mLlCourse = null;
      target.mTvAnswer = null;
      target.mViewAnswer = null;
      llAnswerView.setOnClickListener(null);
      target.mLlAnswer = null;
      target.mTvRequire = null;
      target.mViewRequire = null;
      llRequireView.setOnClickListener(null);
      target.mLlRequire = null;
      target.mTvMark = null;
      target.mViewMark = null;
      llMarkView.setOnClickListener(null);
      target.mLlMark = null;
      target.mMyviewpagerCollection = null;
    }
  }
}

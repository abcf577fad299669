/*
 * Connects ExpertAnswerActivity to its inflated layout. bind looks up each required view by id,
 * casts it into the matching activity field, hooks the four tab containers to the activity's
 * onClick, and returns an InnerUnbinder. The unbinder keeps its own references to those four
 * containers so it can detach their listeners while clearing the activity fields, and it may be
 * unbound only once per bind.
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

public class ExpertAnswerActivity$$ViewBinder<T extends ExpertAnswerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each tab container can be recorded on it as soon as it is
    // found; createUnbinder is a protected hook that a subclass can override to return its own
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error; castView likewise fails with a descriptive error when the view is not of the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.tv_waitanswe, "field 'mTvWaitanswe'");
    target.mTvWaitanswe = finder.castView(view, R.id.tv_waitanswe, "field 'mTvWaitanswe'");
    view = finder.findRequiredView(source, R.id.view_waitanswe, "field 'mViewWaitanswe'");
    // The indicator under each tab is kept as a plain View, so no cast is needed.
    target.mViewWaitanswe = view;
    view = finder.findRequiredView(source, R.id.ll_waitanswer, "field 'mLlWaitanswer' and method 'onClick'");
    target.mLlWaitanswer = finder.castView(view, R.id.ll_waitanswer, "field 'mLlWaitanswer'");
    // The container is kept on the unbinder so unbind can remove its listener without reading it
    // back from the activity field.
    unbinder.llWaitanswerView = view;
    // All four tabs route to the same onClick, which tells them apart by view id; the debouncing
    // listener drops further clicks until the previous one has been handled, so a quick double tap
    // switches pages once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_answered, "field 'mTvAnswered'");
    target.mTvAnswered = finder.castView(view, R.id.tv_answered, "field 'mTvAnswered'");
    view = finder.findRequiredView(source, R.id.view_answered, "field 'mViewAnswered'");
    target.mViewAnswered = view;
    view = finder.findRequiredView(source, R.id.ll_answered, "field 'mLlAnswered' and method 'onClick'");
    target.mLlAnswered = finder.castView(view, R.id.ll_answered, "field 'mLlAnswered'");
    unbinder.llAnsweredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mypropose, "field 'mTvMypropose'");
    target.mTvMypropose = finder.castView(view, R.id.tv_mypropose, "field 'mTvMypropose'");
    view = finder.findRequiredView(source, R.id.view_mypropose, "field 'mViewMypropose'");
    target.mViewMypropose = view;
    view = finder.findRequiredView(source, R.id.ll_mypropose, "field 'mLlMypropose' and method 'onClick'");
    target.mLlMypropose = finder.castView(view, R.id.ll_mypropose, "field 'mLlMypropose'");
    unbinder.llMyproposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mycomment, "field 'mTvMycomment'");
    target.mTvMycomment = finder.castView(view, R.id.tv_mycomment, "field 'mTvMycomment'");
    view = finder.findRequiredView(source, R.id.view_mycomment, "field 'mViewMycomment'");
    target.mViewMycomment = view;
    view = finder.findRequiredView(source, R.id.ll_mycomment, "field 'mLlMycomment' and method 'onClick'");
    target.mLlMycomment = finder.castView(view, R.id.ll_mycomment, "field 'mLlMycomment'");
    unbinder.llMycommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager has no click binding, so only its field is set and nothing about it is kept on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.myviewpager_expertanswer, "field 'mMyviewpagerExpertanswer'");
    target.mMyviewpagerExpertanswer = finder.castView(view, R.id.myviewpager_expertanswer, "field 'mMyviewpagerExpertanswer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExpertAnswerActivity> implements Unbinder {
    private T target;

    View llWaitanswerView;

    View llAnsweredView;

    View llMyproposeView;

    View llMycommentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so the same bindings cannot be cleared
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and marks these bindings as cleared.
      target = null;
    }

    /**
     * Each tab's listener is detached before its field is nulled, so the containers stop calling
     * into the activity even if the views outlive it.
     */
    protected void unbind(T target) {
      target.mTvWaitanswe = null;
      target.mViewWaitanswe = null;
      llWaitanswerView.setOnClickListener(null);
      target.mLlWaitanswer = null;
      target.mTvAnswered = null;
      target.mViewAnswered = null;
      llAnsweredView.setOnClickListener(null);
      target.mLlAnswered = null;
      target.mTvMypropose = null;
      target.mViewMypropose = null;
      llMyproposeView.setOnClickListener(null);
      target.mLlMypropose = null;
      target.mTvMycomment = null;
      target.mViewMycomment = null;
      llMycommentView.setOnClickListener(null);
      target.mLlMycomment = null;
      target.mMyviewpagerExpertanswer = null;
    }
  }
}

/*
 * Binds the views of MyAnswerActivity's layout to its fields and attaches click handlers to its
 * two tab containers, then returns an unbinder that undoes all of it. bind looks up each view by
 * id through the Finder and casts it to the field's type. For the two clickable containers it also
 * keeps the view in the unbinder, so their listeners can be cleared later. unbind may run only
 * once; a second call throws.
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

public class MyAnswerActivity$$ViewBinder<T extends MyAnswerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be stored in it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from source, so every
    // id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_mypropose1, "field 'mTvMypropose1'");
    target.mTvMypropose1 = finder.castView(view, R.id.tv_mypropose1, "field 'mTvMypropose1'");
    view = finder.findRequiredView(source, R.id.tv_mypropose, "field 'mTvMypropose'");
    target.mTvMypropose = finder.castView(view, R.id.tv_mypropose, "field 'mTvMypropose'");
    view = finder.findRequiredView(source, R.id.view_mypropose, "field 'mViewMypropose'");
    // A field declared as plain View needs no cast.
    target.mViewMypropose = view;
    // The description names both the field and the handler because this one view feeds both.
    view = finder.findRequiredView(source, R.id.ll_product, "field 'mLlProduct' and method 'onClick'");
    target.mLlProduct = finder.castView(view, R.id.ll_product, "field 'mLlProduct'");
    unbinder.llProductView = view;
    // Both containers route to the single target.onClick, which tells them apart by view id; the
    // debouncing listener drops repeated clicks that arrive before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mycomment1, "field 'mTvMycomment1'");
    target.mTvMycomment1 = finder.castView(view, R.id.tv_mycomment1, "field 'mTvMycomment1'");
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
    view = finder.findRequiredView(source, R.id.myviewpager_answer, "field 'mMyviewpagerAnswer'");
    target.mMyviewpagerAnswer = finder.castView(view, R.id.myviewpager_answer, "field 'mMyviewpagerAnswer'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyAnswerActivity> implements Unbinder {
    private T target;

    View llProductView;

    View llMycommentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag: it is nulled after clearing, so a second unbind
      // throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvMypropose1 = null;
      target.mTvMypropose = null;
      target.mViewMypropose = null;
      // Listeners are removed through the views held here, because the target's fields are nulled
      // alongside.
      llProductView.setOnClickListener(null);
      target.mLlProduct = null;
      target.mTvMycomment1 = null;
      target.mTvMycomment = null;
      target.mViewMycomment = null;
      llMycommentView.setOnClickListener(null);
      target.mLlMycomment = null;
      target.mMyviewpagerAnswer = null;
    }
  }
}

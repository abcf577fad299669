/*
 * Butter Knife binder for AiteMavinActivity: bind finds each required view in the source, casts it
 * into the matching activity field and sends clicks on three views to the activity's one onClick
 * method. It keeps those three clickable views in an InnerUnbinder. When that unbinder's unbind
 * runs, it detaches the listeners and nulls the fields, and it can do this only once.
 */
package com.melretia.yida.ui.activity.home;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class AiteMavinActivity$$ViewBinder<T extends AiteMavinActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any view is looked up so each clickable view can be stored in
    // it as it is bound. createUnbinder is protected so a subclass can return its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method for that error.
    view = finder.findRequiredView(source, R.id.llt_search, "field 'mLltSearch' and method 'onClick'");
    target.mLltSearch = finder.castView(view, R.id.llt_search, "field 'mLltSearch'");
    unbinder.lltSearchView = view;
    // Butter Knife's debouncing listener ignores a second click posted before the first is
    // handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.frameLayout, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, R.id.spinner, "field 'mSpinner'");
    view = finder.findRequiredView(source, R.id.fab_backtop, "field 'mFabBacktop' and method 'onClick'");
    target.mFabBacktop = finder.castView(view, R.id.fab_backtop, "field 'mFabBacktop'");
    unbinder.fabBacktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llt_quiz binds only a click method and has no field, so nothing is assigned on the target.
    // The view is kept only so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.llt_quiz, "method 'onClick'");
    unbinder.lltQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AiteMavinActivity> implements Unbinder {
    private T target;

    View lltSearchView;

    View fabBacktopView;

    View lltQuizView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of touching fields that are already null; clearing target
      // afterwards marks this unbinder as used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views as well as fields being nulled, so the views
     * stop holding a reference back to the activity.
     */
    protected void unbind(T target) {
      lltSearchView.setOnClickListener(null);
      target.mLltSearch = null;
      target.mFrameLayout = null;
      target.mSpinner = null;
      fabBacktopView.setOnClickListener(null);
      target.mFabBacktop = null;
      lltQuizView.setOnClickListener(null);
    }
  }
}

/*
 * Looks up the activity's recycler view, back-to-top button and content layout by id and casts
 * each into the target's fields. It also sends clicks on the enter-homepage view to the activity's
 * onClick through a debouncing listener. bind returns an InnerUnbinder that holds the target and
 * that clicked view. Calling unbind nulls the fields and removes the listener; a second call
 * throws because the target was cleared by the first.
 */
package com.melretia.yida.ui.activity.home;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.ZRecyclerView;

public class StoreHomePageActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.home.StoreHomePageActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source; the description string names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fab_backtop, "field 'mFabBacktop'");
    target.mFabBacktop = finder.castView(view, R.id.fab_backtop, "field 'mFabBacktop'");
    view = finder.findRequiredView(source, R.id.rlt_content, "field 'mRltContent'");
    target.mRltContent = finder.castView(view, R.id.rlt_content, "field 'mRltContent'");
    view = finder.findRequiredView(source, R.id.llt_enter_homepage, "method 'onClick'");
    // Kept on the unbinder only, since no activity field holds this view, so that unbind can
    // remove its click listener later.
    unbinder.lltEnterHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * bind uses whatever unbinder this returns; it is protected so a subclass can supply its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.home.StoreHomePageActivity> implements Unbinder {
    private T target;

    View lltEnterHomepageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target is what makes the check in unbind reject every later call.
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mFabBacktop = null;
      target.mRltContent = null;

      lltEnterHomepageView.setOnClickListener(null);
    }
  }
}

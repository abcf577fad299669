/*
 * Binds a CircleFragment's list and swipe-refresh layout into its fields by id and routes the
 * publish button's clicks to the fragment's onClick. The returned unbinder keeps its own reference
 * to that button, because no fragment field holds it, and on unbind nulls both fields and removes
 * the click listener.
 */
package com.melretia.yida.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class CircleFragment$$ViewBinder<T extends CircleFragment> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    // The description names the method, so a missing button is reported against onClick.
    view = finder.findRequiredView(source, R.id.fab_publish, "method 'onClick'");
    unbinder.fabPublishView = view;
    // The debouncing listener drops clicks that follow another too closely, so a quick double tap
    // is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CircleFragment> implements Unbinder {
    private T target;

    /**
     * Set only by bind, and kept so unbind can remove the listener that refers to the target.
     */
    View fabPublishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, since target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mSwipeLayout = null;

      // Removing the listener drops the anonymous listener's reference to the target.
      fabPublishView.setOnClickListener(null);
    }
  }
}

/*
 * Binds the views of a LecturerBarFilterFragment layout to the fragment's fields and sends clicks
 * on five views to its onClick method. bind looks up each view by id through the Finder and
 * assigns single views and view lists to the target. It also records each click-wired view on an
 * InnerUnbinder. Calling unbind on that unbinder clears the fragment's fields and removes those
 * listeners. It may be called only once, because a second call throws.
 */
package com.melretia.yida.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class LecturerBarFilterFragment$$ViewBinder<T extends LecturerBarFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click-wired view can be stored on it as it is
    // bound; unbind later needs these references to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source layout, and the quoted
    // description names the member the view was needed for.
    view = finder.findRequiredView(source, R.id.edt_min_price, "field 'mEdtMinPrice'");
    target.mEdtMinPrice = finder.castView(view, R.id.edt_min_price, "field 'mEdtMinPrice'");
    view = finder.findRequiredView(source, R.id.edt_max_price, "field 'mEdtMaxPrice'");
    target.mEdtMaxPrice = finder.castView(view, R.id.edt_max_price, "field 'mEdtMaxPrice'");
    view = finder.findRequiredView(source, R.id.llt_content, "field 'mLltContent'");
    target.mLltContent = finder.castView(view, R.id.llt_content, "field 'mLltContent'");
    view = finder.findRequiredView(source, R.id.img_arrow_territory, "method 'onClick'");
    unbinder.territoryArrowView = view;
    // DebouncingOnClickListener passes a click on to doClick only if no other debounced click has
    // fired in the same frame, so near-simultaneous taps on these views reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_arrow_trade, "method 'onClick'");
    unbinder.tradeArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_arrow_upor, "method 'onClick'");
    unbinder.uporArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_reset, "method 'onClick'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each list keeps the order of the ids given here, and the fragment pairs mTextViews.get(i)
    // with mRecyclerViews.get(i) by that index, so reordering either list changes which title
    // belongs to which grid.
    target.mTextViews = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.txt_lecturer_territory, "field 'mTextViews'"), 
        (TextView) finder.findRequiredView(source, R.id.txt_lecturer_trade, "field 'mTextViews'"), 
        (TextView) finder.findRequiredView(source, R.id.txt_type_type, "field 'mTextViews'"), 
        (TextView) finder.findRequiredView(source, R.id.txt_lecturer_is_certificate, "field 'mTextViews'"), 
        (TextView) finder.findRequiredView(source, R.id.txt_lecturer_upor, "field 'mTextViews'"));
    target.mRecyclerViews = Utils.listOf(
        (RecyclerView) finder.findRequiredView(source, R.id.terRecyclerView, "field 'mRecyclerViews'"), 
        (RecyclerView) finder.findRequiredView(source, R.id.tradeRecyclerView, "field 'mRecyclerViews'"), 
        (RecyclerView) finder.findRequiredView(source, R.id.typeRecyclerView, "field 'mRecyclerViews'"), 
        (RecyclerView) finder.findRequiredView(source, R.id.isRecyclerView, "field 'mRecyclerViews'"), 
        (RecyclerView) finder.findRequiredView(source, R.id.uporRecyclerView, "field 'mRecyclerViews'"));
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that clears additional
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the five click-wired views so their listeners can be detached after
   * binding.
   */
  protected static class InnerUnbinder<T extends LecturerBarFilterFragment> implements Unbinder {
    private T target;

    View territoryArrowView;

    View tradeArrowView;

    View uporArrowView;

    View resetView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, which makes this check reject any later
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every bound field of the fragment to null and removes the five click listeners; the
     * views are otherwise left as they are.
     */
    protected void unbind(T target) {
      target.mEdtMinPrice = null;
      target.mEdtMaxPrice = null;
      target.mLltContent = null;
      territoryArrowView.setOnClickListener(null);
      tradeArrowView.setOnClickListener(null);
      uporArrowView.setOnClickListener(null);
      resetView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
      target.mTextViews = null;
      target.mRecyclerViews = null;
    }
  }
}

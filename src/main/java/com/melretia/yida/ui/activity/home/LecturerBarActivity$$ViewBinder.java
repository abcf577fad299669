/*
 * Wires LecturerBarActivity's views after its layout is inflated. It looks up the frame layout and
 * the four sort tabs by id and assigns them to the activity's fields. It gives five views
 * debounced click listeners that all forward to the activity's one onClick method. The views that
 * hold listeners are kept in the returned InnerUnbinder, so unbind can detach them and null the
 * fields. Because the unbinder drops its target after the first unbind, a second call throws.
 */
package com.melretia.yida.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class LecturerBarActivity$$ViewBinder<T extends LecturerBarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error raised when the id cannot be found in
    // the source.
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.frameLayout, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.txt_synthesize, "method 'onClick'");
    // The unbinder keeps this view so unbind can remove its listener; the same view is looked up
    // again below for mFilterViews.
    unbinder.viewSynthesize = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_sales_volume, "method 'onClick'");
    unbinder.viewSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_nice_comment, "method 'onClick'");
    unbinder.viewNiceComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_price, "method 'onClick'");
    unbinder.viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The filter tab gets a click listener but is left out of mFilterViews, so it never takes part
    // in the tab highlighting.
    view = finder.findRequiredView(source, R.id.txt_filter, "method 'onClick'");
    unbinder.viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order fixes the indexes the activity reads: 0 is synthesize, 1 sales volume, 2 nice
    // comment and 3 price.
    target.mFilterViews = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.txt_synthesize, "field 'mFilterViews'"),
        finder.<TextView>findRequiredView(source, R.id.txt_sales_volume, "field 'mFilterViews'"),
        finder.<TextView>findRequiredView(source, R.id.txt_nice_comment, "field 'mFilterViews'"),
        finder.<TextView>findRequiredView(source, R.id.txt_price, "field 'mFilterViews'"));
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LecturerBarActivity> implements Unbinder {
    private T target;

    View viewSynthesize;

    View viewSalesVolume;

    View viewNiceComment;

    View viewPrice;

    View viewFilter;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target makes a second unbind hit the guard above instead of touching a
      // released activity.
      target = null;
    }

    protected void unbind(T target) {
      target.mFrameLayout = null;
      viewSynthesize.setOnClickListener(null);
      viewSalesVolume.setOnClickListener(null);
      viewNiceComment.setOnClickListener(null);
      viewPrice.setOnClickListener(null);
      viewFilter.setOnClickListener(null);
      target.mFilterViews = null;
    }
  }
}

/*
 * Wires the course bar screen's views to a CourseBarActivity: it finds the filter label and four
 * sort labels in the source, stores the filter label and a list of the four sort labels on the
 * target, and sends clicks on all five to the target's onClick. The returned unbinder keeps each
 * clicked view so that it can later remove the listeners and clear the target's fields. Unbinding
 * is allowed once only.
 */
package com.melretia.yida.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class CourseBarActivity$$ViewBinder<T extends CourseBarActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the source; the description string names
    // the field and method for that error.
    view = finder.findRequiredView(source, R.id.txt_filter, "field 'mTxtFilter' and method 'onClick'");
    target.mTxtFilter = finder.castView(view, R.id.txt_filter, "field 'mTxtFilter'");
    // The view is kept in the unbinder because unbind needs it to detach the listener after the
    // target's field is cleared.
    unbinder.filterView = view;
    // DebouncingOnClickListener collapses rapid repeated taps before they reach the target's
    // single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_synthesize, "method 'onClick'");
    unbinder.synthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_sales_volume, "method 'onClick'");
    unbinder.salesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_nice_comment, "method 'onClick'");
    unbinder.niceCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_price, "method 'onClick'");
    unbinder.priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order (synthesize, sales volume, nice comment, price) fixes the indices 0 to 3 that
    // the activity uses for each sort label.
    target.mFilterViews = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.txt_synthesize, "field 'mFilterViews'"), 
        finder.<TextView>findRequiredView(source, R.id.txt_sales_volume, "field 'mFilterViews'"), 
        finder.<TextView>findRequiredView(source, R.id.txt_nice_comment, "field 'mFilterViews'"), 
        finder.<TextView>findRequiredView(source, R.id.txt_price, "field 'mFilterViews'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five clicked views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends CourseBarActivity> implements Unbinder {
    private T target;

    View filterView;

    View synthesizeView;

    View salesVolumeView;

    View niceCommentView;

    View priceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed as well as fields cleared, so the views no longer call back into the
     * activity after unbinding.
     */
    protected void unbind(T target) {
      filterView.setOnClickListener(null);
      target.mTxtFilter = null;
      synthesizeView.setOnClickListener(null);
      salesVolumeView.setOnClickListener(null);
      niceCommentView.setOnClickListener(null);
      priceView.setOnClickListener(null);
      target.mFilterViews = null;
    }
  }
}

/*
 * Binds OrganizeBarActivity's views to its fields and its click handler, and later removes that
 * binding. bind finds the frame layout and the four tab views in source. Each tab gets a
 * debouncing listener that forwards to target.onClick and is stored in the unbinder so its
 * listener can be detached later. Three of the tabs are also collected into mFilterViews in a
 * fixed order. The returned InnerUnbinder keeps the target until unbind runs once.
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

public class OrganizeBarActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.home.OrganizeBarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, quoting the description string, if the id is not in the view tree.
    // So a layout without any of these ids stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.frameLayout, "field 'mFrameLayout'");
    // The tab views are only given listeners, not stored on the target, so the unbinder keeps its
    // own reference to each one for unbind.
    view = finder.findRequiredView(source, R.id.txt_synthesize, "method 'onClick'");
    unbinder.txtSynthesize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_sales_volume, "method 'onClick'");
    unbinder.txtSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_nice_comment, "method 'onClick'");
    unbinder.txtNiceComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_filter, "method 'onClick'");
    unbinder.txtFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order fixes the indexes: 0 is synthesize, 1 is sales volume and 2 is nice comment. The
    // activity reads entries by those positions, so reordering the ids changes which view each
    // sort method passes on. txt_filter is not in this list.
    target.mFilterViews = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.txt_synthesize, "field 'mFilterViews'"), 
        finder.<TextView>findRequiredView(source, R.id.txt_sales_volume, "field 'mFilterViews'"), 
        finder.<TextView>findRequiredView(source, R.id.txt_nice_comment, "field 'mFilterViews'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.home.OrganizeBarActivity> implements Unbinder {
    private T target;

    View txtSynthesize;

    View txtSalesVolume;

    View txtNiceComment;

    View txtFilter;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled only after unbind(target) has run, so a second call throws instead of
      // acting on fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFrameLayout = null;

      txtSynthesize.setOnClickListener(null);
      txtSalesVolume.setOnClickListener(null);
      txtNiceComment.setOnClickListener(null);
      txtFilter.setOnClickListener(null);
      target.mFilterViews = null;
    }
  }
}

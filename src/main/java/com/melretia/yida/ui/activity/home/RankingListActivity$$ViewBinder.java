/*
 * Binds RankingListActivity's views: the frame layout field, five tab views whose debounced clicks
 * forward to target.onClick, and an mFilterViews list built from four of those tabs. Each tab view
 * is also kept in the unbinder so that unbind can remove its listener. unbind nulls the target's
 * two fields and detaches all five listeners, and it can run only once.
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

public class RankingListActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.home.RankingListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView throws with its description text if the id is missing from the view
    // tree, so binding needs all six ids to be present.
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.<FrameLayout>castView(view, R.id.frameLayout, "field 'mFrameLayout'");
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
    // txt_collect_number is bound both as a click target and as the fourth list entry, while
    // txt_filter gets only a click listener.
    view = finder.findRequiredView(source, R.id.txt_collect_number, "method 'onClick'");
    unbinder.txtCollectNumber = view;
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
    // The order maps synthesize, sales volume, nice comment and collect number to indexes 0 to 3.
    // The activity reads these entries by position.
    target.mFilterViews = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.txt_synthesize, "field 'mFilterViews'"), 
        finder.<TextView>findRequiredView(source, R.id.txt_sales_volume, "field 'mFilterViews'"), 
        finder.<TextView>findRequiredView(source, R.id.txt_nice_comment, "field 'mFilterViews'"), 
        finder.<TextView>findRequiredView(source, R.id.txt_collect_number, "field 'mFilterViews'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.home.RankingListActivity> implements Unbinder {
    private T target;

    View txtSynthesize;

    View txtSalesVolume;

    View txtNiceComment;

    View txtCollectNumber;

    View txtFilter;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after unbind(target) runs, so a second call throws rather than acting on
      // fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFrameLayout = null;

      // Every listener set in bind is removed here, which also drops each listener's path back to
      // the activity.
      txtSynthesize.setOnClickListener(null);
      txtSalesVolume.setOnClickListener(null);
      txtNiceComment.setOnClickListener(null);
      txtCollectNumber.setOnClickListener(null);
      txtFilter.setOnClickListener(null);
      target.mFilterViews = null;
    }
  }
}

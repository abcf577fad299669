/*
 * Wires the pay-success screen's two text views into the activity's fields and sends their clicks
 * to its onClick. It returns an unbinder that later undoes both steps. For each view, bind looks
 * it up by id, casts it into the target field, keeps the raw view in the unbinder, and then
 * attaches a debouncing click listener. The unbinder detaches those listeners and nulls the
 * fields, and it may run only once.
 */
package com.melretia.yida.ui.activity.shopcart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each view can be recorded in it as soon as it is found.
    PaySuccessActivity$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_checkorder, "field 'mTvCheckorder' and method 'onClick'");
    target.mTvCheckorder = finder.castView(view, R.id.tv_checkorder, "field 'mTvCheckorder'");
    // The raw view is kept so unbind can clear its listener without going through the target
    // field.
    viewBinding.checkOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bakehomepage, "field 'mTvBakehomepage' and method 'onClick'");
    target.mTvBakehomepage = finder.castView(view, R.id.tv_bakehomepage, "field 'mTvBakehomepage'");
    viewBinding.homepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PaySuccessActivity> implements Unbinder {
    private T target;

    View checkOrderView;

    View homepageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag, so a second unbind throws instead of touching views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      checkOrderView.setOnClickListener(null);
      target.mTvCheckorder = null;

      homepageView.setOnClickListener(null);
      target.mTvBakehomepage = null;
    }
  }
}

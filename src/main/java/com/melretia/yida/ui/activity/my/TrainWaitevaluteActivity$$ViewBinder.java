/*
 * Binds the activity's views by resource id into its fields and routes clicks on the pay view to
 * the activity's onClick through a debouncing listener. bind looks up each view, casts it to the
 * field's type and returns an InnerUnbinder that holds the target and the pay view. Calling unbind
 * on that object removes the click listener and nulls every bound field. A second call throws
 * IllegalStateException because the target has been cleared.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class TrainWaitevaluteActivity$$ViewBinder<T extends TrainWaitevaluteActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is not found in source, so every id
    // bound here must be present in the inflated layout.
    view = finder.findRequiredView(source, R.id.rc_trainwaitpay, "field 'mRcTrainwaitpay'");
    target.mRcTrainwaitpay = finder.castView(view, R.id.rc_trainwaitpay, "field 'mRcTrainwaitpay'");
    view = finder.findRequiredView(source, R.id.rc_coursetime, "field 'mRcCoursetime'");
    target.mRcCoursetime = finder.castView(view, R.id.rc_coursetime, "field 'mRcCoursetime'");
    view = finder.findRequiredView(source, R.id.tv_courseaddress, "field 'mTvCourseaddress'");
    target.mTvCourseaddress = finder.castView(view, R.id.tv_courseaddress, "field 'mTvCourseaddress'");
    view = finder.findRequiredView(source, R.id.tv_coursedays, "field 'mTvCoursedays'");
    target.mTvCoursedays = finder.castView(view, R.id.tv_coursedays, "field 'mTvCoursedays'");
    view = finder.findRequiredView(source, R.id.tv_courseprice, "field 'mTvCourseprice'");
    target.mTvCourseprice = finder.castView(view, R.id.tv_courseprice, "field 'mTvCourseprice'");
    view = finder.findRequiredView(source, R.id.tv_amountprice, "field 'mTvAmountprice'");
    target.mTvAmountprice = finder.castView(view, R.id.tv_amountprice, "field 'mTvAmountprice'");
    view = finder.findRequiredView(source, R.id.tv_priceflag, "field 'mTvPriceflag'");
    target.mTvPriceflag = finder.castView(view, R.id.tv_priceflag, "field 'mTvPriceflag'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    // The view is kept on the unbinder so its listener can still be removed after the field on the
    // target is nulled.
    unbinder.tvPayView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totalprice, "field 'mTvTotalprice'");
    target.mTvTotalprice = finder.castView(view, R.id.tv_totalprice, "field 'mTvTotalprice'");
    view = finder.findRequiredView(source, R.id.tv_priceflag2, "field 'mTvPriceflag2'");
    target.mTvPriceflag2 = finder.castView(view, R.id.tv_priceflag2, "field 'mTvPriceflag2'");
    return unbinder;
  }

  /**
   * This factory is protected, so a subclass binder can supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TrainWaitevaluteActivity> implements Unbinder {
    private T target;

    View tvPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final, so the null check and the clearing of target always run; subclasses
     * override unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes any later unbind call throw rather than null the fields again.
      target = null;
    }

    protected void unbind(T target) {
      target.mRcTrainwaitpay = null;
      target.mRcCoursetime = null;
      target.mTvCourseaddress = null;
      target.mTvCoursedays = null;
      target.mTvCourseprice = null;
      target.mTvAmountprice = null;
      target.mTvPriceflag = null;
      target.mTvTime = null;
      // The saved tvPayView is used rather than target.mTvPay, so removing the listener does not
      // depend on the field's current value.
      tvPayView.setOnClickListener(null);
      target.mTvPay = null;
      target.mTvTotalprice = null;
      target.mTvPriceflag2 = null;
    }
  }
}

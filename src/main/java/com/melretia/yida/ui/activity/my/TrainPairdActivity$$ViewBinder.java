/*
 * Binds the views of TrainPairdActivity's layout to its fields and connects the pay button to its
 * click handler. bind finds each required view by id through the Finder, casts it to the field
 * type and assigns it to the target. Only tv_pay gets a debouncing listener, and that view is
 * stored on the returned InnerUnbinder. unbind then removes that listener and nulls all eleven
 * fields, and it may run once: after it clears target, a second call throws IllegalStateException.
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

public class TrainPairdActivity$$ViewBinder<T extends TrainPairdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first, so that tvPayView can be stored on it as soon as the pay button is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string ends up in the error raised when the layout lacks this id.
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
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    // Kept so that unbind can clear the listener on this exact view.
    unbinder.tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument because tv_pay is the only view routed to it.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totalprice, "field 'mTvTotalprice'");
    target.mTvTotalprice = finder.castView(view, R.id.tv_totalprice, "field 'mTvTotalprice'");
    view = finder.findRequiredView(source, R.id.tv_priceflag2, "field 'mTvPriceflag2'");
    target.mTvPriceflag2 = finder.castView(view, R.id.tv_priceflag2, "field 'mTvPriceflag2'");
    // The unbinder carries both the target and the pay view; the caller uses it to release them
    // later.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TrainPairdActivity> implements Unbinder {
    private T target;

    /**
     * The only view whose listener has to be detached on unbind.
     */
    View tvPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a repeat call, because the first unbind leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed before mTvPay is nulled, and both refer to the same view.
     */
    protected void unbind(T target) {
      target.mRcTrainwaitpay = null;
      target.mRcCoursetime = null;
      target.mTvCourseaddress = null;
      target.mTvCoursedays = null;
      target.mTvCourseprice = null;
      target.mTvAmountprice = null;
      target.mTvPriceflag = null;
      target.mTvTime = null;
      tvPayView.setOnClickListener(null);
      target.mTvPay = null;
      target.mTvTotalprice = null;
      target.mTvPriceflag2 = null;
    }
  }
}

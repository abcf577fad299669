/*
 * Binds the views of the TrainWaitPayActivity layout to the activity's fields and connects the pay
 * view's click to its onClick method. bind looks up each view by id in the source through the
 * Finder and casts it into the target field. It also stores the pay view on the returned unbinder.
 * The unbinder holds the target until unbind clears every bound field and the click listener, then
 * drops the target, so it can be used only once.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class TrainWaitPayActivity$$ViewBinder<T extends TrainWaitPayActivity> implements ViewBinder<T> {
  /**
   * Each pair of lines finds a required view by id and casts it into the matching field. The
   * quoted text is only the description used if a view is missing or has the wrong type. Every
   * field is assigned before returning, so the activity can use them right after binding.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_ordernumber, "field 'mTvOrdernumber'");
    target.mTvOrdernumber = finder.castView(view, R.id.tv_ordernumber, "field 'mTvOrdernumber'");
    view = finder.findRequiredView(source, R.id.tv_orderstate, "field 'mTvOrderstate'");
    target.mTvOrderstate = finder.castView(view, R.id.tv_orderstate, "field 'mTvOrderstate'");
    view = finder.findRequiredView(source, R.id.iv_goodpicture, "field 'mIvGoodpicture'");
    target.mIvGoodpicture = finder.castView(view, R.id.iv_goodpicture, "field 'mIvGoodpicture'");
    view = finder.findRequiredView(source, R.id.tv_gooddescripe, "field 'mTvGooddescripe'");
    target.mTvGooddescripe = finder.castView(view, R.id.tv_gooddescripe, "field 'mTvGooddescripe'");
    view = finder.findRequiredView(source, R.id.tv_copyright, "field 'mTvCopyright'");
    target.mTvCopyright = finder.castView(view, R.id.tv_copyright, "field 'mTvCopyright'");
    view = finder.findRequiredView(source, R.id.tv_lecturename, "field 'mTvLecturename'");
    target.mTvLecturename = finder.castView(view, R.id.tv_lecturename, "field 'mTvLecturename'");
    view = finder.findRequiredView(source, R.id.tv_newprice, "field 'mTvNewprice'");
    target.mTvNewprice = finder.castView(view, R.id.tv_newprice, "field 'mTvNewprice'");
    view = finder.findRequiredView(source, R.id.tv_oldprice, "field 'mTvOldprice'");
    target.mTvOldprice = finder.castView(view, R.id.tv_oldprice, "field 'mTvOldprice'");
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
    // This one view backs both a field and the click method, so the description names both, and
    // the same reference gets the listener below.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    // Kept on the unbinder because the local view is overwritten by later lookups, and unbind
    // needs this exact view to detach its listener.
    unbinder.payView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap on the pay view runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totalprice, "field 'mTvTotalprice'");
    target.mTvTotalprice = finder.castView(view, R.id.tv_totalprice, "field 'mTvTotalprice'");
    view = finder.findRequiredView(source, R.id.tv_priceflag2, "field 'mTvPriceflag2'");
    target.mTvPriceflag2 = finder.castView(view, R.id.tv_priceflag2, "field 'mTvPriceflag2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Owns the activity reference between bind and unbind. payView has package access so bind can
   * set it directly.
   */
  protected static class InnerUnbinder<T extends TrainWaitPayActivity> implements Unbinder {
    private T target;

    View payView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after the per-field reset makes the unbinder single-use. A second
     * call finds null and throws IllegalStateException instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvOrdernumber = null;
      target.mTvOrderstate = null;
      target.mIvGoodpicture = null;
      target.mTvGooddescripe = null;
      target.mTvCopyright = null;
      target.mTvLecturename = null;
      target.mTvNewprice = null;
      target.mTvOldprice = null;
      target.mRcCoursetime = null;
      target.mTvCourseaddress = null;
      target.mTvCoursedays = null;
      target.mTvCourseprice = null;
      target.mTvAmountprice = null;
      target.mTvPriceflag = null;
      target.mTvTime = null;
      // The listener is detached before the fields are cleared, so the pay view no longer holds
      // the anonymous listener that references the target activity.
      payView.setOnClickListener(null);
      target.mTvPay = null;
      target.mTvTotalprice = null;
      target.mTvPriceflag2 = null;
    }
  }
}

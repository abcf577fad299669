/*
 * Binds the pay-order screen's layout views into the activity's fields and wires the pay view's
 * click to the activity's onClick, then returns an unbinder that undoes both. bind looks up each
 * required view by id in source and casts it to the field's declared type. It also stores the pay
 * view on the unbinder so its listener can be detached later. unbind clears every field and can
 * run only once, because the target reference is dropped afterwards.
 */
package com.melretia.yida.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

/**
 * The type bound is DummyWaitPayActivity or a subclass, so one binder serves any subclass that
 * keeps these fields.
 */
public class DummyWaitPayActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.my.DummyWaitPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the pay view can be recorded on it during
    // binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description is used only in the error Butter Knife raises when the id is absent
    // from source, so binding fails immediately rather than leaving a null field.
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
    view = finder.findRequiredView(source, R.id.tv_newprice, "field 'mTvNewprice'");
    target.mTvNewprice = finder.castView(view, R.id.tv_newprice, "field 'mTvNewprice'");
    view = finder.findRequiredView(source, R.id.tv_oldprice, "field 'mTvOldprice'");
    target.mTvOldprice = finder.castView(view, R.id.tv_oldprice, "field 'mTvOldprice'");
    view = finder.findRequiredView(source, R.id.tv_lecturename, "field 'mTvLecturename'");
    target.mTvLecturename = finder.castView(view, R.id.tv_lecturename, "field 'mTvLecturename'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_amountprice, "field 'mTvAmountprice'");
    target.mTvAmountprice = finder.castView(view, R.id.tv_amountprice, "field 'mTvAmountprice'");
    view = finder.findRequiredView(source, R.id.tv_priceflag, "field 'mTvPriceflag'");
    target.mTvPriceflag = finder.castView(view, R.id.tv_priceflag, "field 'mTvPriceflag'");
    view = finder.findRequiredView(source, R.id.tv_createtime, "field 'mTvCreatetime'");
    target.mTvCreatetime = finder.castView(view, R.id.tv_createtime, "field 'mTvCreatetime'");
    // This description names both the field and the method because this one view fills mTvPay and
    // also drives the click handler.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    // The view is kept separately from target.mTvPay so unbind can still detach the listener after
    // the field has been nulled.
    unbinder.tvPayView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totalprice, "field 'mTvTotalprice'");
    target.mTvTotalprice = finder.castView(view, R.id.tv_totalprice, "field 'mTvTotalprice'");
    view = finder.findRequiredView(source, R.id.tv_priceflag2, "field 'mTvPriceflag2'");
    target.mTvPriceflag2 = finder.castView(view, R.id.tv_priceflag2, "field 'mTvPriceflag2'");
    // The caller must hold this unbinder and call unbind when the activity's views go away.
    return unbinder;
  }

  /**
   * This hook lets a subclass binder supply its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the clicked view until unbind releases them.
   */
  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.my.DummyWaitPayActivity> implements Unbinder {
    private T target;

    View tvPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently
      // repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and lets the activity be collected.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvOrdernumber = null;
      target.mTvOrderstate = null;
      target.mIvGoodpicture = null;
      target.mTvGooddescripe = null;
      target.mTvCopyright = null;
      target.mTvNewprice = null;
      target.mTvOldprice = null;
      target.mTvLecturename = null;
      target.mTvAddress = null;
      target.mTvTime = null;
      target.mTvPrice = null;
      target.mTvAmountprice = null;
      target.mTvPriceflag = null;
      target.mTvCreatetime = null;
      // The listener is removed before the field is cleared so the view no longer holds the
      // anonymous listener, which captures the target.
      tvPayView.setOnClickListener(null);
      target.mTvPay = null;
      target.mTvTotalprice = null;
      target.mTvPriceflag2 = null;
    }
  }
}

/*
 * Wires the views of TradeSuccessActivity's layout into its fields, connects two of them to its
 * onClick handler, and later undoes that wiring. bind looks up each required view by resource id
 * through the Finder, casts it to the field's declared type and stores it on the target activity.
 * The two clickable containers also get a debouncing click listener and are recorded on the
 * unbinder. The InnerUnbinder that bind returns holds the target until unbind runs, which detaches
 * both listeners and nulls every bound field. A second unbind throws, because the first one clears
 * the target.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class TradeSuccessActivity$$ViewBinder<T extends TradeSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that clickable views can be recorded on it as
    // they are bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the method, so the error for a missing view says
    // what needed it.
    view = finder.findRequiredView(source, R.id.llt_add_address, "field 'mLlAndaddress' and method 'onClick'");
    target.mLlAndaddress = finder.castView(view, R.id.llt_add_address, "field 'mLlAndaddress'");
    // The view is kept so that unbind can remove its listener directly, without another lookup by
    // id.
    unbinder.lltAddAddressView = view;
    // The debouncing listener keeps a quick run of taps from firing onClick once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable containers call the same onClick with the tapped view, and the activity
        // tells them apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_acceptperson, "field 'mTvAcceptperson'");
    target.mTvAcceptperson = finder.castView(view, R.id.tv_acceptperson, "field 'mTvAcceptperson'");
    view = finder.findRequiredView(source, R.id.tv_acceptname, "field 'mTvAcceptname'");
    target.mTvAcceptname = finder.castView(view, R.id.tv_acceptname, "field 'mTvAcceptname'");
    view = finder.findRequiredView(source, R.id.tv_acceptnumber, "field 'mTvAcceptnumber'");
    target.mTvAcceptnumber = finder.castView(view, R.id.tv_acceptnumber, "field 'mTvAcceptnumber'");
    view = finder.findRequiredView(source, R.id.tv_acceptaddressperson, "field 'mTvAcceptaddressperson'");
    target.mTvAcceptaddressperson = finder.castView(view, R.id.tv_acceptaddressperson, "field 'mTvAcceptaddressperson'");
    view = finder.findRequiredView(source, R.id.tv_acceptaddress, "field 'mTvAcceptaddress'");
    target.mTvAcceptaddress = finder.castView(view, R.id.tv_acceptaddress, "field 'mTvAcceptaddress'");
    view = finder.findRequiredView(source, R.id.ll_addressshow, "field 'mLlAddressshow' and method 'onClick'");
    target.mLlAddressshow = finder.castView(view, R.id.ll_addressshow, "field 'mLlAddressshow'");
    unbinder.llAddressshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to RecyclerView, which the activity needs before onCreateActivity can give it a layout
    // manager.
    view = finder.findRequiredView(source, R.id.rc_waitpay, "field 'mRcWaitpay'");
    target.mRcWaitpay = finder.castView(view, R.id.rc_waitpay, "field 'mRcWaitpay'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_amountprice, "field 'mTvAmountprice'");
    target.mTvAmountprice = finder.castView(view, R.id.tv_amountprice, "field 'mTvAmountprice'");
    view = finder.findRequiredView(source, R.id.tv_priceflag, "field 'mTvPriceflag'");
    target.mTvPriceflag = finder.castView(view, R.id.tv_priceflag, "field 'mTvPriceflag'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_feemoney, "field 'mTvFeemoney'");
    target.mTvFeemoney = finder.castView(view, R.id.tv_feemoney, "field 'mTvFeemoney'");
    // Callers must keep this unbinder, because it is the only handle that can release the
    // bindings.
    return unbinder;
  }

  /**
   * The unbinder is built through this protected hook, so a subclass can return its own
   * InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TradeSuccessActivity> implements Unbinder {
    private T target;

    /**
     * Holds the same view as mLlAndaddress, so the listener can still be removed from it.
     */
    View lltAddAddressView;

    View llAddressshowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The guard makes unbind a one-time operation: once target is nulled, any later call fails
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears in the same order bind assigned, removing each listener before nulling the field that
     * shares its view.
     */
    protected void unbind(T target) {
      lltAddAddressView.setOnClickListener(null);
      target.mLlAndaddress = null;
      target.mTvAcceptperson = null;
      target.mTvAcceptname = null;
      target.mTvAcceptnumber = null;
      target.mTvAcceptaddressperson = null;
      target.mTvAcceptaddress = null;
      llAddressshowView.setOnClickListener(null);
      target.mLlAddressshow = null;
      target.mRcWaitpay = null;
      target.mTvPrice = null;
      target.mTvAmountprice = null;
      target.mTvPriceflag = null;
      target.mTvTime = null;
      target.mTvFeemoney = null;
    }
  }
}

/*
 * Binds the twelve views that TradeCloseActivity declares into its fields by resource id, and
 * routes clicks on the two address rows to the activity's onClick. The returned unbinder keeps
 * those two row views so it can detach their listeners, then nulls every field. unbind is allowed
 * once; a second call throws because the target has already been cleared.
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

public class TradeCloseActivity$$ViewBinder<T extends TradeCloseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the onClick method, so the error for a missing view
    // says what the view was needed for. findRequiredView throws rather than returning null.
    view = finder.findRequiredView(source, R.id.llt_add_address, "field 'mLlAndaddress' and method 'onClick'");
    target.mLlAndaddress = finder.castView(view, R.id.llt_add_address, "field 'mLlAndaddress'");
    // Stored on the unbinder because the target's field is nulled during unbind, while the
    // listener still has to be removed from this same view.
    unbinder.llAndaddressView = view;
    // After one accepted click, the debouncing listener ignores clicks on any debounced view until
    // a re-enable it posts to the main thread has run. The accepted click is passed to onClick
    // with the clicked view, and the activity switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Handled like the add-address row: its debounced listener also forwards to onClick, and the
    // view is kept so the listener can be removed on unbind.
    view = finder.findRequiredView(source, R.id.ll_addressshow, "field 'mLlAddressshow' and method 'onClick'");
    target.mLlAddressshow = finder.castView(view, R.id.ll_addressshow, "field 'mLlAddressshow'");
    unbinder.llAddressshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TradeCloseActivity> implements Unbinder {
    private T target;

    View llAndaddressView;

    View llAddressshowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target is the sign of an earlier unbind, so a repeated call is rejected instead
      // of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed before the fields go null, through the views stored at bind time, so
      // these views no longer call into the released activity.
      llAndaddressView.setOnClickListener(null);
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
    }
  }
}

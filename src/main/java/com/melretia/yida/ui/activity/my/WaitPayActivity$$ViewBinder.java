/*
 * Wires WaitPayActivity's view fields and click handling to a layout through ButterKnife's Finder,
 * and later undoes that wiring. bind looks up each required view by id and casts it into the
 * matching field on the target. For the three clickable views (pay text, select-log icon,
 * logistics row) it also installs a debouncing listener that forwards to target.onClick, and
 * stores those views on the InnerUnbinder. The returned unbinder clears each field bind set and
 * removes those three listeners, and it can be used only once.
 */
package com.melretia.yida.ui.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class WaitPayActivity$$ViewBinder<T extends WaitPayActivity> implements ViewBinder<T> {
  /**
   * Binding is all or nothing: findRequiredView throws if any id is absent from source, so a
   * layout missing one of these views fails here instead of leaving a null field. The description
   * string passed with each lookup is what that error names.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // bound; createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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
    view = finder.findRequiredView(source, R.id.ll_addressshow, "field 'mLlAddressshow'");
    target.mLlAddressshow = finder.castView(view, R.id.ll_addressshow, "field 'mLlAddressshow'");
    view = finder.findRequiredView(source, R.id.tv_ordernumber, "field 'mTvOrdernumber'");
    target.mTvOrdernumber = finder.castView(view, R.id.tv_ordernumber, "field 'mTvOrdernumber'");
    view = finder.findRequiredView(source, R.id.tv_orderstate, "field 'mTvOrderstate'");
    target.mTvOrderstate = finder.castView(view, R.id.tv_orderstate, "field 'mTvOrderstate'");
    view = finder.findRequiredView(source, R.id.rc_secondwaitpay, "field 'mRcSecondwaitpay'");
    target.mRcSecondwaitpay = finder.castView(view, R.id.rc_secondwaitpay, "field 'mRcSecondwaitpay'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_amountprice, "field 'mTvAmountprice'");
    target.mTvAmountprice = finder.castView(view, R.id.tv_amountprice, "field 'mTvAmountprice'");
    view = finder.findRequiredView(source, R.id.tv_priceflag, "field 'mTvPriceflag'");
    target.mTvPriceflag = finder.castView(view, R.id.tv_priceflag, "field 'mTvPriceflag'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // This lookup's description names both the field and onClick because the same view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    // The listener lives on the view, not on the field, so the unbinder needs its own reference to
    // detach it after the target's fields are nulled.
    unbinder.payView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on pay reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totalprice, "field 'mTvTotalprice'");
    target.mTvTotalprice = finder.castView(view, R.id.tv_totalprice, "field 'mTvTotalprice'");
    view = finder.findRequiredView(source, R.id.tv_priceflag2, "field 'mTvPriceflag2'");
    target.mTvPriceflag2 = finder.castView(view, R.id.tv_priceflag2, "field 'mTvPriceflag2'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'");
    target.mTvFee = finder.castView(view, R.id.tv_fee, "field 'mTvFee'");
    view = finder.findRequiredView(source, R.id.tv_nologistics, "field 'mTvNologistics'");
    target.mTvNologistics = finder.castView(view, R.id.tv_nologistics, "field 'mTvNologistics'");
    view = finder.findRequiredView(source, R.id.tv_logaddress, "field 'mTvLogaddress'");
    target.mTvLogaddress = finder.castView(view, R.id.tv_logaddress, "field 'mTvLogaddress'");
    view = finder.findRequiredView(source, R.id.tv_logstate, "field 'mTvLogstate'");
    target.mTvLogstate = finder.castView(view, R.id.tv_logstate, "field 'mTvLogstate'");
    view = finder.findRequiredView(source, R.id.tv_logtime, "field 'mTvLogtime'");
    target.mTvLogtime = finder.castView(view, R.id.tv_logtime, "field 'mTvLogtime'");
    // The select-log icon follows the same pattern as the pay view: field, stored reference for
    // unbinding, and a debounced forward to onClick.
    view = finder.findRequiredView(source, R.id.iv_selectlog, "field 'mIvSelectlog' and method 'onClick'");
    target.mIvSelectlog = finder.castView(view, R.id.iv_selectlog, "field 'mIvSelectlog'");
    unbinder.selectLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logistics row is the third clickable view; onClick treats it the same as the select-log
    // icon.
    view = finder.findRequiredView(source, R.id.rl_yeslogistics, "field 'mRlYeslogistics' and method 'onClick'");
    target.mRlYeslogistics = finder.castView(view, R.id.rl_yeslogistics, "field 'mRlYeslogistics'");
    unbinder.yesLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder to release the views and listeners later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the three views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends WaitPayActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View payView;

    View selectLogView;

    View yesLogisticsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws IllegalStateException instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared through the overridable unbind(T) before the target reference is
      // dropped.
      unbind(target);
      target = null;
    }

    /**
     * Clears fields in the same order bind set them, detaching each stored view's listener just
     * before nulling its field.
     */
    protected void unbind(T target) {
      target.mTvAcceptperson = null;
      target.mTvAcceptname = null;
      target.mTvAcceptnumber = null;
      target.mTvAcceptaddressperson = null;
      target.mTvAcceptaddress = null;
      target.mLlAddressshow = null;
      target.mTvOrdernumber = null;
      target.mTvOrderstate = null;
      target.mRcSecondwaitpay = null;
      target.mTvPrice = null;
      target.mTvAmountprice = null;
      target.mTvPriceflag = null;
      target.mTvTime = null;
      payView.setOnClickListener(null);
      target.mTvPay = null;
      target.mTvTotalprice = null;
      target.mTvPriceflag2 = null;
      target.mTvFee = null;
      target.mTvNologistics = null;
      target.mTvLogaddress = null;
      target.mTvLogstate = null;
      target.mTvLogtime = null;
      selectLogView.setOnClickListener(null);
      target.mIvSelectlog = null;
      yesLogisticsView.setOnClickListener(null);
      target.mRlYeslogistics = null;
    }
  }
}

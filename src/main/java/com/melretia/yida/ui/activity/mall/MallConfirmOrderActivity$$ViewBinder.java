/*
 * Binds the confirm-order screen's views into the activity's fields and connects three of them to
 * the activity's onClick. bind looks up each id in source, casts the view into the matching field,
 * and keeps the three clickable views in an InnerUnbinder. That unbinder later removes their
 * listeners and nulls every field. unbind may run only once, because a second call throws.
 */
package com.melretia.yida.ui.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class MallConfirmOrderActivity$$ViewBinder<T extends MallConfirmOrderActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the field, if its id is absent from the layout.
   * Binding then stops at that view, and fields assigned before it keep their values.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llt_add_address, "field 'mLlAndaddress' and method 'onClick'");
    target.mLlAndaddress = finder.castView(view, R.id.llt_add_address, "field 'mLlAndaddress'");
    // The view itself is kept because unbind nulls the target field but still has to remove the
    // listener from this view.
    unbinder.lltAddAddressView = view;
    // All three listeners forward to the same target.onClick, which tells them apart by view id.
    // The debouncing listener drops a repeat click that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text and image views below are bound as fields only, with no listener and no entry in
    // the unbinder.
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
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_integral, "field 'mIvIntegral'");
    target.mIvIntegral = finder.castView(view, R.id.iv_integral, "field 'mIvIntegral'");
    view = finder.findRequiredView(source, R.id.tv_left_integral_num, "field 'mTvLeftIntegralNum'");
    target.mTvLeftIntegralNum = finder.castView(view, R.id.tv_left_integral_num, "field 'mTvLeftIntegralNum'");
    view = finder.findRequiredView(source, R.id.tv_totalintegral, "field 'mTvTotalintegral'");
    target.mTvTotalintegral = finder.castView(view, R.id.tv_totalintegral, "field 'mTvTotalintegral'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_poster, "field 'mIvPoster'");
    target.mIvPoster = finder.castView(view, R.id.iv_poster, "field 'mIvPoster'");
    view = finder.findRequiredView(source, R.id.tv_descripe, "field 'mTvDescripe'");
    target.mTvDescripe = finder.castView(view, R.id.tv_descripe, "field 'mTvDescripe'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and the three views that received click listeners. A null target
   * marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends MallConfirmOrderActivity> implements Unbinder {
    private T target;

    View lltAddAddressView;

    View llAddressshowView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of touching views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The anonymous listeners capture the target, so they are removed before the fields are
     * nulled. Without this, the views would keep the activity reachable after unbinding.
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
      target.mIvIntegral = null;
      target.mTvLeftIntegralNum = null;
      target.mTvTotalintegral = null;
      tvConfirmView.setOnClickListener(null);
      target.mTvConfirm = null;
      target.mIvPoster = null;
      target.mTvDescripe = null;
    }
  }
}

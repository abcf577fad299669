/*
 * Connects the cart fragment's layout views to its fields and sends clicks on the select-all box,
 * the pay text and the delete text to the fragment's onClick. bind looks up each view in source by
 * id, casts it to the field's type and assigns it. It also keeps the three clickable views on an
 * InnerUnbinder, whose unbind later clears the same fields and listeners and may run only once.
 */
package com.melretia.yida.ui.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class ShopcartFragment$$ViewBinder<T extends ShopcartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; it is returned once every field is set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted description if the id is absent from source, so
    // binding stops at the first missing view; castView likewise reports a view whose class does
    // not match the field.
    view = finder.findRequiredView(source, R.id.lv_listView, "field 'mLvListView'");
    target.mLvListView = finder.castView(view, R.id.lv_listView, "field 'mLvListView'");
    view = finder.findRequiredView(source, R.id.cb_allshopping, "field 'mCbSelect' and method 'onClick'");
    target.mCbSelect = finder.castView(view, R.id.cb_allshopping, "field 'mCbSelect'");
    // Kept so unbind can detach this listener, since unbind only nulls the field on the target.
    unbinder.cbSelectView = view;
    // The debouncing listener lets one click through and drops repeats that arrive before it
    // resets, so a double tap reaches onClick once; all three listeners call the same onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_selectall, "field 'mTvSelectall'");
    target.mTvSelectall = finder.castView(view, R.id.tv_selectall, "field 'mTvSelectall'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'mLlPay'");
    target.mLlPay = finder.castView(view, R.id.ll_pay, "field 'mLlPay'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    unbinder.tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    unbinder.tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_cart, "field 'mIvShopCart'");
    target.mIvShopCart = finder.castView(view, R.id.iv_shop_cart, "field 'mIvShopCart'");
    view = finder.findRequiredView(source, R.id.ll_shoping_cart, "field 'mLlShopingCart'");
    target.mLlShopingCart = finder.castView(view, R.id.ll_shoping_cart, "field 'mLlShopingCart'");
    view = finder.findRequiredView(source, R.id.ll_on_shopping, "field 'mLlOnShopping'");
    target.mLlOnShopping = finder.castView(view, R.id.ll_on_shopping, "field 'mLlOnShopping'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'");
    target.mTvFee = finder.castView(view, R.id.tv_fee, "field 'mTvFee'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ShopcartFragment> implements Unbinder {
    private T target;

    View cbSelectView;

    View tvPayView;

    View tvDeleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the unbound flag: it is nulled after the first unbind, so a second call
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLvListView = null;

      // Each listener is removed through the view kept on the unbinder, before the matching field
      // on the target is nulled.
      cbSelectView.setOnClickListener(null);
      target.mCbSelect = null;
      target.mTvSelectall = null;
      target.mTvPrice = null;
      target.mLlPay = null;

      tvPayView.setOnClickListener(null);
      target.mTvPay = null;

      tvDeleteView.setOnClickListener(null);
      target.mTvDelete = null;

      target.mIvShopCart = null;
      target.mLlShopingCart = null;
      target.mLlOnShopping = null;
      target.mTvTitlebarTitle = null;
      target.mTvFee = null;
      target.mToolbar = null;
    }
  }
}

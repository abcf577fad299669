/*
 * Wires the views of BuyIntegralActivity's layout into the activity's fields and routes clicks on
 * four of them to its single onClick method. bind looks up each view by id, casts it into the
 * matching field of the target, and for each clickable view also records it in an InnerUnbinder.
 * unbind later uses those recorded views to detach the listeners and then nulls all eight bound
 * fields. unbind only works after bind has run, and it can succeed only once.
 */
package com.melretia.yida.ui.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

/**
 * Generic over T so a subclass of the activity can be bound by the same code and still reach its
 * fields.
 */
public class BuyIntegralActivity$$ViewBinder<T extends com.melretia.yida.ui.activity.mall.BuyIntegralActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as that
    // view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.gv_buyintegral, "field 'mGvBuyintegral'");
    target.mGvBuyintegral = finder.castView(view, R.id.gv_buyintegral, "field 'mGvBuyintegral'");
    view = finder.findRequiredView(source, R.id.iv_zhifubao, "field 'mIvZhifubao'");
    target.mIvZhifubao = finder.castView(view, R.id.iv_zhifubao, "field 'mIvZhifubao'");
    // The description names both the field and the method because this one view carries a field
    // binding and a click binding.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onClick'");
    target.mTvBuy = finder.castView(view, R.id.tv_buy, "field 'mTvBuy'");
    // Keeping the view here lets unbind clear the listener even after the target's field has been
    // set to null.
    unbinder.tvBuyView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on the buy button does
    // not start two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weixin_select, "field 'mIvWeixinSelect' and method 'onClick'");
    target.mIvWeixinSelect = finder.castView(view, R.id.iv_weixin_select, "field 'mIvWeixinSelect'");
    unbinder.weixinSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zhibao_select, "field 'mIvZhibaoSelect' and method 'onClick'");
    target.mIvZhibaoSelect = finder.castView(view, R.id.iv_zhibao_select, "field 'mIvZhibaoSelect'");
    unbinder.zhibaoSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_balance, "field 'mIvBalance'");
    target.mIvBalance = finder.castView(view, R.id.iv_balance, "field 'mIvBalance'");
    view = finder.findRequiredView(source, R.id.tv_balance_money, "field 'mTvBalanceMoney'");
    target.mTvBalanceMoney = finder.castView(view, R.id.tv_balance_money, "field 'mTvBalanceMoney'");
    view = finder.findRequiredView(source, R.id.iv_balance_select, "field 'mIvBalanceSelect' and method 'onClick'");
    target.mIvBalanceSelect = finder.castView(view, R.id.iv_balance_select, "field 'mIvBalanceSelect'");
    unbinder.balanceSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.mall.BuyIntegralActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private T target;

    View tvBuyView;

    View weixinSelectView;

    View zhibaoSelectView;

    View balanceSelectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws instead of touching fields that were already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, so the view releases its reference to
     * the activity.
     */
    protected void unbind(T target) {
      target.mGvBuyintegral = null;
      target.mIvZhifubao = null;
      tvBuyView.setOnClickListener(null);
      target.mTvBuy = null;
      weixinSelectView.setOnClickListener(null);
      target.mIvWeixinSelect = null;
      zhibaoSelectView.setOnClickListener(null);
      target.mIvZhibaoSelect = null;
      target.mIvBalance = null;
      target.mTvBalanceMoney = null;
      balanceSelectView.setOnClickListener(null);
      target.mIvBalanceSelect = null;
    }
  }
}

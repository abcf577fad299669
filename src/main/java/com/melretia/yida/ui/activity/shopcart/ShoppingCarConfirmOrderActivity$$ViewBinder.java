/*
 * Connects the confirm-order screen's layout views to the activity's fields and click handler, and
 * later undoes that link. bind looks up each required view by id from source, casts it into the
 * matching target field and, for the eleven clickable views, records the view in the unbinder and
 * attaches a debouncing listener that forwards to target.onClick. The InnerUnbinder that bind
 * returns holds the target and those eleven views. Its first unbind removes every listener and
 * nulls every bound field, and a second call throws.
 */
package com.melretia.yida.ui.activity.shopcart;

import android.support.v7.widget.Toolbar;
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
import com.melretia.yida.widget.NoScrollListView;

/**
 * Fields are assigned directly on target, so each bound field of the activity must be visible to
 * this package and must not be private.
 */
public class ShoppingCarConfirmOrderActivity$$ViewBinder<T extends ShoppingCarConfirmOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found. createUnbinder is the hook a subclass can override to supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this description when the id is absent from the layout. The
    // lookups run in a fixed order, so a missing view leaves the earlier fields and listeners
    // already set, and no unbinder is returned.
    view = finder.findRequiredView(source, R.id.llt_add_address, "field 'mLlAndaddress' and method 'onClick'");
    // castView converts the view to the field's declared type, here LinearLayout; a layout element
    // of another type fails at this call.
    target.mLlAndaddress = finder.castView(view, R.id.llt_add_address, "field 'mLlAndaddress'");
    // The view is kept in the unbinder rather than read back from the activity field, so unbind
    // can still clear its listener even if the activity has reassigned or nulled that field.
    unbinder.llAndaddressView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    // Display-only views get a field but no listener, and they are not recorded in the unbinder.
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
    // The cast succeeds only if the layout uses the project's NoScrollListView or a subclass of
    // it.
    view = finder.findRequiredView(source, R.id.lv_confirm, "field 'mLvConfirm'");
    target.mLvConfirm = finder.castView(view, R.id.lv_confirm, "field 'mLvConfirm'");
    view = finder.findRequiredView(source, R.id.tv_feemoney, "field 'mTvFeemoney'");
    target.mTvFeemoney = finder.castView(view, R.id.tv_feemoney, "field 'mTvFeemoney'");
    view = finder.findRequiredView(source, R.id.tv_goodprice, "field 'mTvGoodprice'");
    target.mTvGoodprice = finder.castView(view, R.id.tv_goodprice, "field 'mTvGoodprice'");
    view = finder.findRequiredView(source, R.id.tv_gooddescripe, "field 'mTvGooddescripe'");
    target.mTvGooddescripe = finder.castView(view, R.id.tv_gooddescripe, "field 'mTvGooddescripe'");
    view = finder.findRequiredView(source, R.id.tv_goodtoolprice, "field 'mTvGoodtoolprice'");
    target.mTvGoodtoolprice = finder.castView(view, R.id.tv_goodtoolprice, "field 'mTvGoodtoolprice'");
    view = finder.findRequiredView(source, R.id.tv_fapiao, "field 'mTvFapiao'");
    target.mTvFapiao = finder.castView(view, R.id.tv_fapiao, "field 'mTvFapiao'");
    view = finder.findRequiredView(source, R.id.ic_back, "field 'mIcBack' and method 'onClick'");
    target.mIcBack = finder.castView(view, R.id.ic_back, "field 'mIcBack'");
    unbinder.icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weixin, "field 'mIvWeixin'");
    target.mIvWeixin = finder.castView(view, R.id.iv_weixin, "field 'mIvWeixin'");
    view = finder.findRequiredView(source, R.id.iv_weixin_select, "field 'mIvWeixinSelect' and method 'onClick'");
    target.mIvWeixinSelect = finder.castView(view, R.id.iv_weixin_select, "field 'mIvWeixinSelect'");
    unbinder.ivWeixinSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weixin, "field 'mRlWeixin' and method 'onClick'");
    target.mRlWeixin = finder.castView(view, R.id.rl_weixin, "field 'mRlWeixin'");
    unbinder.rlWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zhifubao, "field 'mIvZhifubao'");
    target.mIvZhifubao = finder.castView(view, R.id.iv_zhifubao, "field 'mIvZhifubao'");
    view = finder.findRequiredView(source, R.id.iv_zhibao_select, "field 'mIvZhibaoSelect' and method 'onClick'");
    target.mIvZhibaoSelect = finder.castView(view, R.id.iv_zhibao_select, "field 'mIvZhibaoSelect'");
    unbinder.ivZhibaoSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'mRlZhifubao' and method 'onClick'");
    target.mRlZhifubao = finder.castView(view, R.id.rl_zhifubao, "field 'mRlZhifubao'");
    unbinder.rlZhifubaoView = view;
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
    unbinder.ivBalanceSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_balance, "field 'mRlBalance' and method 'onClick'");
    target.mRlBalance = finder.castView(view, R.id.rl_balance, "field 'mRlBalance'");
    unbinder.rlBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commitpay, "field 'mTvCommitpay' and method 'onClick'");
    target.mTvCommitpay = finder.castView(view, R.id.tv_commitpay, "field 'mTvCommitpay'");
    unbinder.commitpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fapiao, "field 'mLlFapiao' and method 'onClick'");
    target.mLlFapiao = finder.castView(view, R.id.ll_fapiao, "field 'mLlFapiao'");
    unbinder.llFapiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    // Toolbar is the support-library class imported above, so the layout must use that widget
    // rather than the platform Toolbar.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_money1, "field 'mTvMoney1'");
    target.mTvMoney1 = finder.castView(view, R.id.tv_money1, "field 'mTvMoney1'");
    view = finder.findRequiredView(source, R.id.tv_money2, "field 'mTvMoney2'");
    target.mTvMoney2 = finder.castView(view, R.id.tv_money2, "field 'mTvMoney2'");
    view = finder.findRequiredView(source, R.id.tv_money3, "field 'mTvMoney3'");
    target.mTvMoney3 = finder.castView(view, R.id.tv_money3, "field 'mTvMoney3'");
    // The caller must keep this object to call unbind later; bind itself stores no reference to
    // it.
    return unbinder;
  }

  /**
   * A protected factory, so a binder for a subclass of the activity can return a subclass of
   * InnerUnbinder that also clears its own bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the eleven click-bound views between bind and unbind. The view fields are
   * package-visible so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends ShoppingCarConfirmOrderActivity> implements Unbinder {
    /**
     * This becomes null after the first unbind and acts as the guard against a second one.
     */
    private T target;

    View llAndaddressView;
    View llAddressshowView;
    View llFapiaoView;
    View icBackView;
    View commitpayView;
    View rlWeixinView;
    View ivWeixinSelectView;
    View rlZhifubaoView;
    View ivZhibaoSelectView;
    View rlBalanceView;
    View ivBalanceSelectView;

    /**
     * Only the target is set here. The view fields are filled afterwards by bind, as each view is
     * found.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, before any field or listener is touched again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing happens before target is nulled, so the overridable unbind(T) still receives the
      // live activity.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is detached before its matching field is nulled. Detaching drops the
      // anonymous listener, and with it that listener's reference to the activity.
      llAndaddressView.setOnClickListener(null);
      target.mLlAndaddress = null;
      target.mTvAcceptperson = null;
      target.mTvAcceptname = null;
      target.mTvAcceptnumber = null;
      target.mTvAcceptaddressperson = null;
      target.mTvAcceptaddress = null;
      llAddressshowView.setOnClickListener(null);
      target.mLlAddressshow = null;
      target.mLvConfirm = null;
      target.mTvFeemoney = null;
      target.mTvGoodprice = null;
      target.mTvGooddescripe = null;
      target.mTvGoodtoolprice = null;
      target.mTvFapiao = null;
      icBackView.setOnClickListener(null);
      target.mIcBack = null;
      target.mIvWeixin = null;
      ivWeixinSelectView.setOnClickListener(null);
      target.mIvWeixinSelect = null;
      rlWeixinView.setOnClickListener(null);
      target.mRlWeixin = null;
      target.mIvZhifubao = null;
      ivZhibaoSelectView.setOnClickListener(null);
      target.mIvZhibaoSelect = null;
      rlZhifubaoView.setOnClickListener(null);
      target.mRlZhifubao = null;
      target.mIvBalance = null;
      target.mTvBalanceMoney = null;
      ivBalanceSelectView.setOnClickListener(null);
      target.mIvBalanceSelect = null;
      rlBalanceView.setOnClickListener(null);
      target.mRlBalance = null;
      commitpayView.setOnClickListener(null);
      target.mTvCommitpay = null;
      llFapiaoView.setOnClickListener(null);
      target.mLlFapiao = null;
      target.mTvTitlebarTitle = null;
      target.mToolbar = null;
      target.mTvMoney1 = null;
      target.mTvMoney2 = null;
      target.mTvMoney3 = null;
    }
  }
}

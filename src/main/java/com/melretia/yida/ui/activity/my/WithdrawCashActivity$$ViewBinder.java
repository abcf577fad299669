/*
 * Wires a WithdrawCashActivity to its layout: bind looks up each view by resource id in the given
 * source, casts it to the field's type and stores it on the target, then attaches click listeners
 * that forward to the target's onClick for the four clickable views. The returned InnerUnbinder
 * keeps its own references to those four views so that unbind can detach their listeners and null
 * every bound field on the target. bind must run before the target reads any bound field, and
 * unbind may run only once per bind.
 */
package com.melretia.yida.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

/**
 * Every field is assigned through T, so a subclass of the activity can reuse these bindings.
 */
public class WithdrawCashActivity$$ViewBinder<T extends WithdrawCashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so a layout missing any of these views stops bind at that view.
    view = finder.findRequiredView(source, R.id.tv_surplusmoney, "field 'mTvSurplusmoney'");
    target.mTvSurplusmoney = finder.castView(view, R.id.tv_surplusmoney, "field 'mTvSurplusmoney'");
    view = finder.findRequiredView(source, R.id.ll_currentintegral, "field 'mLlCurrentintegral'");
    target.mLlCurrentintegral = finder.castView(view, R.id.ll_currentintegral, "field 'mLlCurrentintegral'");
    view = finder.findRequiredView(source, R.id.iv_yinlian, "field 'mIvYinlian'");
    target.mIvYinlian = finder.castView(view, R.id.iv_yinlian, "field 'mIvYinlian'");
    // The description names both the field and the click method because this one view serves both
    // roles; the other clickable views use the same wording.
    view = finder.findRequiredView(source, R.id.iv_yinlian_selected, "field 'mIvYinlianSelected' and method 'onClick'");
    target.mIvYinlianSelected = finder.castView(view, R.id.iv_yinlian_selected, "field 'mIvYinlianSelected'");
    // The view is kept on the unbinder so unbind can remove its listener without depending on the
    // target field, which unbind also clears.
    unbinder.ivYinlianSelectedView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, then forwards the clicked view to onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_selectbankcard, "field 'mTvSelectbankcard' and method 'onClick'");
    target.mTvSelectbankcard = finder.castView(view, R.id.tv_selectbankcard, "field 'mTvSelectbankcard'");
    unbinder.tvSelectbankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_bankofdeposit, "field 'mEtBankofdeposit'");
    target.mEtBankofdeposit = finder.castView(view, R.id.et_bankofdeposit, "field 'mEtBankofdeposit'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, R.id.et_account, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.et_account_again, "field 'mEtAccountAgain'");
    target.mEtAccountAgain = finder.castView(view, R.id.et_account_again, "field 'mEtAccountAgain'");
    view = finder.findRequiredView(source, R.id.et_accounname, "field 'mEtAccounname'");
    target.mEtAccounname = finder.castView(view, R.id.et_accounname, "field 'mEtAccounname'");
    view = finder.findRequiredView(source, R.id.ll_yinlian, "field 'mLlYinlian'");
    target.mLlYinlian = finder.castView(view, R.id.ll_yinlian, "field 'mLlYinlian'");
    view = finder.findRequiredView(source, R.id.iv_zhifubao, "field 'mIvZhifubao'");
    target.mIvZhifubao = finder.castView(view, R.id.iv_zhifubao, "field 'mIvZhifubao'");
    view = finder.findRequiredView(source, R.id.iv_zhifubao_selected, "field 'mIvZhifubaoSelected' and method 'onClick'");
    target.mIvZhifubaoSelected = finder.castView(view, R.id.iv_zhifubao_selected, "field 'mIvZhifubaoSelected'");
    unbinder.ivZhifubaoSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "field 'mLlZhifubao'");
    target.mLlZhifubao = finder.castView(view, R.id.ll_zhifubao, "field 'mLlZhifubao'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_moneyvalue, "field 'mTvMoneyValue'");
    target.mTvMoneyValue = finder.castView(view, R.id.tv_moneyvalue, "field 'mTvMoneyValue'");
    view = finder.findRequiredView(source, R.id.tv_zhifubaoaccount, "field 'mTvZhifubaoaccount'");
    target.mTvZhifubaoaccount = finder.castView(view, R.id.tv_zhifubaoaccount, "field 'mTvZhifubaoaccount'");
    view = finder.findRequiredView(source, R.id.tv_zhifubaoname, "field 'mTvZhifubaoname'");
    target.mTvZhifubaoname = finder.castView(view, R.id.tv_zhifubaoname, "field 'mTvZhifubaoname'");
    // The caller keeps this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * This factory is overridable so a subclass binder can supply its own InnerUnbinder, for
   * instance one whose unbind(T) also clears subclass fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target and the four clickable views; target is set to null after the first
   * unbind, which is how a repeated unbind is detected.
   */
  protected static class InnerUnbinder<T extends com.melretia.yida.ui.activity.my.WithdrawCashActivity> implements Unbinder {
    private T target;

    View ivYinlianSelectedView;

    View tvSelectbankcardView;

    View ivZhifubaoSelectedView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call lands here because target was set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the saved view reference before the matching target field
     * is cleared, and clearing every field drops the activity's references to its views.
     */
    protected void unbind(T target) {
      target.mTvSurplusmoney = null;
      target.mLlCurrentintegral = null;
      target.mIvYinlian = null;
      ivYinlianSelectedView.setOnClickListener(null);
      target.mIvYinlianSelected = null;
      tvSelectbankcardView.setOnClickListener(null);
      target.mTvSelectbankcard = null;
      target.mEtBankofdeposit = null;
      target.mEtAccount = null;
      target.mEtAccountAgain = null;
      target.mEtAccounname = null;
      target.mLlYinlian = null;
      target.mIvZhifubao = null;
      ivZhifubaoSelectedView.setOnClickListener(null);
      target.mIvZhifubaoSelected = null;
      target.mLlZhifubao = null;
      tvConfirmView.setOnClickListener(null);
      target.mTvConfirm = null;
      target.mTvMoneyValue = null;
      target.mTvZhifubaoaccount = null;
      target.mTvZhifubaoname = null;
    }
  }
}

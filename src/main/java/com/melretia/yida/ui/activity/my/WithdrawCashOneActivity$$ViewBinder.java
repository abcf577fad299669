/*
 * Binds the withdrawal screen's views to fields on the activity and sends clicks on the
 * set-account and confirm views to the activity's onClick. bind looks up each view by id through
 * the Finder, casts it to the field's type and assigns it. It returns an InnerUnbinder that keeps
 * the two clickable views so their listeners can be removed later. unbind nulls every bound field
 * and may run only once; a second call throws IllegalStateException.
 */
package com.melretia.yida.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;

public class WithdrawCashOneActivity$$ViewBinder<T extends WithdrawCashOneActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView passes a description naming the field so a missing id can be reported
   * against it; the layout therefore has to contain all ten ids before any field is usable.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the click-target views can be recorded on it as soon as they
    // are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_surplusmoney, "field 'tvSurplusmoney'");
    target.tvSurplusmoney = finder.castView(view, R.id.tv_surplusmoney, "field 'tvSurplusmoney'");
    view = finder.findRequiredView(source, R.id.ll_currentintegral, "field 'llCurrentintegral'");
    target.llCurrentintegral = finder.castView(view, R.id.ll_currentintegral, "field 'llCurrentintegral'");
    view = finder.findRequiredView(source, R.id.tv_set_account, "field 'tvSetAccount' and method 'onClick'");
    target.tvSetAccount = finder.castView(view, R.id.tv_set_account, "field 'tvSetAccount'");
    // Kept on the unbinder because the listener must be cleared from the view itself, independent
    // of the target field nulled later.
    unbinder.setAccountView = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of clicks reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_draw_num, "field 'etDrawNum'");
    target.etDrawNum = finder.castView(view, R.id.et_draw_num, "field 'etDrawNum'");
    view = finder.findRequiredView(source, R.id.tv_draw_bank, "field 'tvDrawBank'");
    target.tvDrawBank = finder.castView(view, R.id.tv_draw_bank, "field 'tvDrawBank'");
    view = finder.findRequiredView(source, R.id.tv_draw_openbank, "field 'tvDrawOpenbank'");
    target.tvDrawOpenbank = finder.castView(view, R.id.tv_draw_openbank, "field 'tvDrawOpenbank'");
    view = finder.findRequiredView(source, R.id.tv_draw_banknum, "field 'tvDrawBanknum'");
    target.tvDrawBanknum = finder.castView(view, R.id.tv_draw_banknum, "field 'tvDrawBanknum'");
    view = finder.findRequiredView(source, R.id.tv_draw_name, "field 'tvDrawName'");
    target.tvDrawName = finder.castView(view, R.id.tv_draw_name, "field 'tvDrawName'");
    view = finder.findRequiredView(source, R.id.ll_draw_info, "field 'llDrawInfo'");
    target.llDrawInfo = finder.castView(view, R.id.ll_draw_info, "field 'llDrawInfo'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returned to the caller, who must keep it and call unbind when the views go away.
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra bindings; the default
   * just wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WithdrawCashOneActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, so it also serves as the already-cleared flag.
     */
    private T target;

    View setAccountView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes a repeated unbind fail at the check above instead of touching
      // stale views.
      target = null;
    }

    /**
     * Listeners are detached through the stored views rather than the target's fields, since those
     * fields are being nulled in this same pass.
     */
    protected void unbind(T target) {
      target.tvSurplusmoney = null;
      target.llCurrentintegral = null;
      setAccountView.setOnClickListener(null);
      target.tvSetAccount = null;
      target.etDrawNum = null;
      target.tvDrawBank = null;
      target.tvDrawOpenbank = null;
      target.tvDrawBanknum = null;
      target.tvDrawName = null;
      target.llDrawInfo = null;
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
    }
  }
}

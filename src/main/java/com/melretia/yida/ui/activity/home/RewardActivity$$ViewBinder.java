/*
 * Connects RewardActivity's annotated fields to the views in its layout, wires four of those views
 * to the activity's single onClick handler, and returns an unbinder that undoes both. bind looks
 * up each required view by id through the Finder, casts it to the field's type and assigns it on
 * the target. For each clickable view it also keeps a reference in the InnerUnbinder so the
 * listener can be removed later. Calling unbind on the returned object clears the fields and
 * listeners once; a second call throws.
 */
package com.melretia.yida.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.melretia.yida.R;
import com.melretia.yida.widget.CheckBoxSample;

public class RewardActivity$$ViewBinder<T extends RewardActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the description string when the id is absent
    // from the layout, so a layout missing any of these views stops binding here.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edt_input_money, "field 'mEdtInputMoney'");
    target.mEdtInputMoney = finder.castView(view, R.id.edt_input_money, "field 'mEdtInputMoney'");
    view = finder.findRequiredView(source, R.id.llt_pay_wechat, "field 'mLltPayWechat' and method 'onClick'");
    target.mLltPayWechat = finder.castView(view, R.id.llt_pay_wechat, "field 'mLltPayWechat'");
    // The view is also saved on the unbinder because its click listener has to be detached in
    // unbind; the other three clickable views follow the same pattern.
    unbinder.wechatView = view;
    // All four registered views forward to the same target.onClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_pay_ali, "field 'mLltPayAli' and method 'onClick'");
    target.mLltPayAli = finder.castView(view, R.id.llt_pay_ali, "field 'mLltPayAli'");
    unbinder.aliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_pay_balance, "field 'mLltPayBalance' and method 'onClick'");
    target.mLltPayBalance = finder.castView(view, R.id.llt_pay_balance, "field 'mLltPayBalance'");
    unbinder.balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_balance, "field 'mTxtBalance'");
    target.mTxtBalance = finder.castView(view, R.id.txt_balance, "field 'mTxtBalance'");
    // The order of this list matters: RewardActivity.onClick uses index 0, 1 and 2 for the wechat,
    // ali and balance rows, so reordering these ids changes which box gets checked.
    target.mCheckboxs = Utils.listOf(
        finder.<CheckBoxSample>findRequiredView(source, R.id.cbx_pay_wechat, "field 'mCheckboxs'"), 
        finder.<CheckBoxSample>findRequiredView(source, R.id.cbx_pay_ali, "field 'mCheckboxs'"), 
        finder.<CheckBoxSample>findRequiredView(source, R.id.cbx_pay_balance, "field 'mCheckboxs'"));
    return unbinder;
    }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four clickable views between bind and unbind; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends RewardActivity> implements Unbinder {
    private T target;

    View wechatView;

    View aliView;

    View balanceView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // clearing an activity twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached as well as fields nulled, so the views can no longer call into the
     * activity once it is unbound.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mEdtInputMoney = null;
      wechatView.setOnClickListener(null);
      target.mLltPayWechat = null;
      aliView.setOnClickListener(null);
      target.mLltPayAli = null;
      balanceView.setOnClickListener(null);
      target.mLltPayBalance = null;
      confirmView.setOnClickListener(null);
      target.mBtnConfirm = null;
      target.mTxtBalance = null;
      target.mCheckboxs = null;
    }
  }
}
